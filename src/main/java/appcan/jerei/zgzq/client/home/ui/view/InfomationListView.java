/*
 * A list widget that pages notices from a fixed relative endpoint through the BaseListView2New
 * base class. responseHanle extracts data.list from each response and parses it into
 * NewInfomationEntity items. getView renders each item with one of three row layouts, picked by
 * how many images the item carries. ViewHolder caches the row's views, which ButterKnife binds by
 * id, and recycled rows reuse it. Each branch resets the visibility of every layout, because a
 * recycled row may have last shown a different one.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.login.model.ImgEntity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.BaseListView2New;

import java.util.List;

public class InfomationListView extends BaseListView2New<NewInfomationEntity> {
    private String linktype;

    public InfomationListView(Context context, AttributeSet attrs) {
        // The endpoint must be set here so the base class knows where to request pages. The
        // inherited search bar is hidden because this list offers no search.
        super(context, attrs);
        setUrl("ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeListPage");
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated without attaching it to parent, and its holder is stored as
            // the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.newtoushi_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewInfomationEntity newInfomationEntity = getItem(position);
        // A null image list is treated like an empty one and falls through to the text-only
        // layout.
        if (newInfomationEntity.getNewImgList() != null && newInfomationEntity.getNewImgList().size() > 0) {
            // With five images, only indices 0 to 2 are loaded, and the rest are ignored.
            if (newInfomationEntity.getNewImgList().size() >= 3) {
                viewHolder.ll_1.setVisibility(View.VISIBLE);
                viewHolder.ll_2.setVisibility(View.GONE);
                viewHolder.ll_3.setVisibility(View.GONE);
                // tv_ll2 must be hidden explicitly, because a recycled row may have left it
                // visible.
                viewHolder.tv_ll2.setVisibility(View.GONE);
                viewHolder.tv_time1.setText(newInfomationEntity.getPub_date());
                viewHolder.tv_name1.setText(newInfomationEntity.getTitle());
                // Appending "" turns the count into a String, so setText shows it as text rather
                // than taking a number as a resource id.
                viewHolder.tv_liu1.setText(newInfomationEntity.getView_count() + "");
                viewHolder.tv_zan1.setText(newInfomationEntity.getPraise_count() + "");
                // Glide loads each image asynchronously and shows noimg_icon if loading fails.
                Glide.with(context).load(newInfomationEntity.getNewImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(viewHolder.iv_itme1);
                Glide.with(context).load(newInfomationEntity.getNewImgList().get(1).getImg()).error(R.drawable.noimg_icon).into(viewHolder.iv_itme2);
                Glide.with(context).load(newInfomationEntity.getNewImgList().get(2).getImg()).error(R.drawable.noimg_icon).into(viewHolder.iv_itme3);
                // No divider under the last row. With 10 items, position 9 hides it and positions
                // 0 to 8 show it.
                viewHolder.tv_ll1.setVisibility(position == getDataList().size() - 1 ? View.GONE : View.VISIBLE);
                // Zero selects the not-liked icon. Any other value, not just 1, selects the liked
                // icon.
                if (newInfomationEntity.getIs_praise() == 0) {
                    viewHolder.iv_dian1.setImageResource(R.drawable.dianzan_new);
                } else {
                    viewHolder.iv_dian1.setImageResource(R.drawable.yidianzan_new_on);
                }

            } else if (newInfomationEntity.getNewImgList().size() >= 1 && newInfomationEntity.getNewImgList().size() < 3) {
                // This branch is reached for one or two images, and only the first image is shown,
                // in img4.
                viewHolder.ll_3.setVisibility(View.GONE);
                viewHolder.ll_2.setVisibility(View.VISIBLE);
                // Shown first and hidden again below for the last row. Both steps are needed,
                // since the recycled row keeps whatever was set before.
                viewHolder.tv_ll2.setVisibility(View.VISIBLE);
                viewHolder.ll_1.setVisibility(View.GONE);
                viewHolder.tv_liu2.setText(newInfomationEntity.getView_count() + "");
                viewHolder.tv_zan2.setText(newInfomationEntity.getPraise_count() + "");
                viewHolder.tv_name2.setText(newInfomationEntity.getTitle());
                viewHolder.tv_time2.setText(newInfomationEntity.getPub_date());
                Glide.with(context).load(newInfomationEntity.getNewImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(viewHolder.img4);
                if (position == getDataList().size() - 1) {
                    viewHolder.tv_ll2.setVisibility(View.GONE);
                }
                if (newInfomationEntity.getIs_praise() == 0) {
                    viewHolder.iv_dian2.setImageResource(R.drawable.dianzan_new);
                } else {
                    viewHolder.iv_dian2.setImageResource(R.drawable.yidianzan_new_on);
                }
            }
        } else {
            // No images: the text-only layout ll_3, with its own praise icon and divider.
            if (newInfomationEntity.getIs_praise() == 0) {
                viewHolder.iv_dian3.setImageResource(R.drawable.dianzan_new);
            } else {
                viewHolder.iv_dian3.setImageResource(R.drawable.yidianzan_new_on);
            }
            viewHolder.ll_3.setVisibility(View.VISIBLE);
            viewHolder.ll_1.setVisibility(View.GONE);
            viewHolder.ll_2.setVisibility(View.GONE);
            viewHolder.tv_ll2.setVisibility(View.GONE);
            viewHolder.tv_liu3.setText(newInfomationEntity.getView_count() + "");
            viewHolder.tv_zan3.setText(newInfomationEntity.getPraise_count() + "");
            viewHolder.tv_name3.setText(newInfomationEntity.getTitle());
            viewHolder.tv_time3.setText(newInfomationEntity.getPub_date());
            viewHolder.tv_ll3.setVisibility(position == getDataList().size() - 1 ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the list that created it. Each field is filled
     * by id from the row layout.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name2)
        TextView tv_name2;
        @InjectView(R.id.tv_name3)
        TextView tv_name3;

        @InjectView(R.id.tv_time1)
        TextView tv_time1;
        @InjectView(R.id.tv_time2)
        TextView tv_time2;
        @InjectView(R.id.tv_time3)
        TextView tv_time3;

        @InjectView(R.id.tv_liu1)
        TextView tv_liu1;
        @InjectView(R.id.tv_liu2)
        TextView tv_liu2;
        @InjectView(R.id.tv_liu3)
        TextView tv_liu3;

        @InjectView(R.id.tv_zan1)
        TextView tv_zan1;
        @InjectView(R.id.tv_zan2)
        TextView tv_zan2;
        @InjectView(R.id.tv_zan3)
        TextView tv_zan3;

        @InjectView(R.id.img4)
        RoundCornerImageView img4;

        @InjectView(R.id.iv_itme1)
        RoundCornerImageView iv_itme1;
        @InjectView(R.id.iv_itme2)
        RoundCornerImageView iv_itme2;
        @InjectView(R.id.iv_itme3)
        RoundCornerImageView iv_itme3;

        @InjectView(R.id.tv_name1)
        TextView tv_name1;
        @InjectView(R.id.tv_ll2)
        TextView tv_ll2;

        @InjectView(R.id.ll_1)
        LinearLayout ll_1;
        @InjectView(R.id.ll_2)
        LinearLayout ll_2;
        @InjectView(R.id.ll_3)
        LinearLayout ll_3;
        @InjectView(R.id.tv_ll1)
        TextView tv_ll1;
        @InjectView(R.id.tv_ll3)
        TextView tv_ll3;

        @InjectView(R.id.iv_dian1)
        ImageView iv_dian1;
        @InjectView(R.id.iv_dian2)
        ImageView iv_dian2;
        @InjectView(R.id.iv_dian3)
        ImageView iv_dian3;

        ViewHolder(View view) {
            // Fills every annotated field through the generated injector, which throws if the row
            // layout lacks one of the ids.
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils) {
        if (httpUtils != null) {
            String mEntity = httpUtils.getObject(String.class, "data.list");
            List<NewInfomationEntity> dataList = new JSONUtil(mEntity).getList(NewInfomationEntity.class, "", ImgEntity.class);
            jrDataResult.setResultObject(dataList);
        }
        return jrDataResult;
    }
}
