/*
 * Shows the user's watched video history as a list built on BaseListView2. The constructor points
 * the list at the history URL, responseHanle turns each server response into VideoItem rows, and
 * getView renders each row with a title and a cover image sized from the screen width. Rows are
 * inflated once and reused through the ViewHolder kept in the view's tag.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.view.BaseListView2;

/**
 * 我的历史视频列表
 */
public class MyHistoryVideoListView extends BaseListView2<VideoItem> {

    public MyHistoryVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl(UrlConstant.ALLHISVIDEOLIST_URL);
        // Hides the search bar inherited from the base list, so rows come only from the URL set
        // above.
        uiSearchView.setVisibility(GONE);
    }

    public void setType(readItem itemListener){
       this.itemListener = itemListener;
    }

    readItem itemListener;

    @Override
    protected View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // A null view means no row is available to recycle, so the layout is inflated and its
        // holder is stored in the tag; otherwise the holder is read back from that tag.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.my_video_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final VideoItem obj = getItem(i);
        initView(viewHolder.img);
        viewHolder.name.setText(obj.getTitle());
        Glide.with(context).load(obj.getCoverUrl()).error(R.drawable.noimg_icon).into(viewHolder.img);


        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.img)
        RoundCornerImageView img;
        @InjectView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /*初始化图片框*/
    public void initView(ImageView img) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams lp =  img.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 45% of the screen width in pixels, truncated: a 1080 px wide screen gives
        // 486 px, and the max height below matches it.
        lp.height = (int) (width*0.45);
        img.setLayoutParams(lp);
        img.setMaxHeight((int) (width*0.45));
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils) {
        if (null != httpUtils){
            // Reads the row list from the data.rows path of the response; with no HttpUtils the
            // result is returned unchanged.
            jrDataResult.setResultObject( httpUtils.getList(VideoItem.class, "data.rows"));
        }
        return jrDataResult;
    }

    public interface readItem{
        void getItem(int position);
    }
}
