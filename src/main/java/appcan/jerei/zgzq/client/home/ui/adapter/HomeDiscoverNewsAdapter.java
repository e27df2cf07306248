/*
 * Binds NewInfomationEntity items into item_home_discover_news rows of a BaseQuickAdapter list
 * that also implements LoadMoreModule. convert sets the top badge, the view and praise counts, the
 * title, the date and a thumbnail. It also forwards taps on the row to an OnItemClickListener
 * supplied by the caller. The type field, changed through setType, decides whether any top badge
 * may appear.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeDiscoverNewsAdapter extends BaseQuickAdapter<NewInfomationEntity, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public HomeDiscoverNewsAdapter(Context context) {
        super(R.layout.item_home_discover_news);
        this.context = context;
    }

    public int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    private int type = 0;

    /**
     * Any value other than 0 hides every top badge. notifyDataSetChanged rebinds the rows, so the
     * change shows at once.
     */
    public void setType(int t) {
        type = t;
        notifyDataSetChanged();
    }

    OnItemClickListener onItemClickListener;

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewInfomationEntity newInfomationEntity) {
        helper.getView(R.id.ll).setVisibility(View.VISIBLE);
        // Taps do nothing until setOnClickListener has supplied a listener. The entity is captured
        // on each bind, so a recycled row forwards the item it currently shows.
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(newInfomationEntity.getType(), newInfomationEntity.getId(), newInfomationEntity.getInfoId(), newInfomationEntity.getVideo_url());
                }
            }
        });
        // The badge shows only when the entity's isTop is 1 and the adapter's type is 0. In every
        // other case it is set to GONE, clearing any badge left on a recycled row.
        if (newInfomationEntity.getIsTop() == 1 && type == 0) {
            helper.getView(R.id.is_top2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_top2).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_liu2, newInfomationEntity.getView_count() + "");

        // An is_praise of 0 shows the not-praised icon, and any other value shows the praised one.
        if (newInfomationEntity.getIs_praise() == 0) {
            helper.setImageResource(R.id.iv_dian2, R.drawable.dianzan_new);
        } else {
            helper.setImageResource(R.id.iv_dian2, R.drawable.yidianzan_new_on);
        }
        helper.setText(R.id.tv_zan2, newInfomationEntity.getPraise_count() + "");


        helper.setText(R.id.tv_name2, newInfomationEntity.getTitle());
        helper.setText(R.id.tv_time2, newInfomationEntity.getPub_date());

        // The thumbnail is chosen in this order: the first entry of the image list, then the video
        // URL, then the noimg_icon drawable when neither exists.
        if (newInfomationEntity.getNewImgList() != null && newInfomationEntity.getNewImgList().size() != 0) {
            Glide.with(context).load(newInfomationEntity.getNewImgList().get(0).getImg()).error(R.drawable.noimg_icon).into((ImageView) helper.getView(R.id.img4));
        } else {
            if (!StringUtils.isEmpty(newInfomationEntity.getVideo_url())) {
                // No image: use the video's first frame as the thumbnail
                Glide.with(context).load(newInfomationEntity.getVideo_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.noimg_icon).error(R.drawable.noimg_icon).fallback(R.drawable.noimg_icon).into((ImageView) helper.getView(R.id.img4));
            } else {
                Glide.with(context).load(R.drawable.noimg_icon).into((ImageView) helper.getView(R.id.img4));
            }
        }


    }

    public interface OnItemClickListener {
        void onItemClick(int type, int id, int infoId, String url);
    }
}
