/*
 * Shows the full video list on top of BaseListView2. The constructor sets the list URL,
 * responseHanle parses each response into VideoItem rows, and getView fills each reused row with
 * the show name and show picture. The row layout and holder match those of the history list, but
 * the text and image come from the show fields rather than the title and cover.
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
 * 视频列表
 */
public class MyVideoListView extends BaseListView2<VideoItem> {

    public MyVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl(UrlConstant.ALLVIDEOLIST_URL);
        // Hides the inherited search bar, so only the list fetched from the URL above is shown.
        uiSearchView.setVisibility(GONE);
    }

    public void setType(readItem itemListener){
       this.itemListener = itemListener;
    }

    readItem itemListener;

    @Override
    protected View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.my_video_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final VideoItem obj = getItem(i);
        initView(viewHolder.img);
        viewHolder.name.setText(obj.getShowName());
        // Glide loads the picture into the reused image view and shows noimg_icon if loading
        // fails.
        Glide.with(context).load(obj.getShowPicUrl()).error(R.drawable.noimg_icon).into(viewHolder.img);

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
        // The height is 45% of the screen width in pixels, so a 720 px screen gives 324 px; unlike
        // the history list, the max height is left unset.
        lp.height = (int) (width*0.45);
        img.setLayoutParams(lp);

}

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils) {
        if (null != httpUtils){
            // The data.rows list is stored as the result object only when HttpUtils is present.
            jrDataResult.setResultObject( httpUtils.getList(VideoItem.class, "data.rows"));
        }
        return jrDataResult;
    }

    public interface readItem{
        void getItem(int position);
    }
}
