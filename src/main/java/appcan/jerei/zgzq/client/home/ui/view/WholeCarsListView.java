/*
 * Shows vehicle models as picture cards with a category name, loaded through BaseListViewPage from
 * a server page with fixed method, sid and source type parameters. responseHanle turns the data
 * string into WholeCar items. getView fills each recycled row and sizes its image to the screen
 * width before the picture loads.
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
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.WholeCar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.view.BaseListViewPage;

public class WholeCarsListView extends BaseListViewPage<WholeCar> {
    public WholeCarsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl("/core/service/app/wcm/cms/vehicle/model/control.jsp");
        putParam("method", "getModelList");
        putParam("sid", 89);
        putParam("sourceType", "A");
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_video_item, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        WholeCar homegall = getItem(position);
        // Sizing runs on every bind, reused rows included, before Glide loads into the image.
        initView(h.img);
        h.name.setText(homegall.getCatName());
        // A failed image load shows the noimg icon.
        Glide.with(context).load(homegall.getImgPath()).error(R.drawable.noimg_icon).into(h.img);


        return convertView;
    }

    /**
     * Makes the image as wide as its parent and 45% of the screen width tall. The image must
     * already have layout params, since they are changed in place.
     */
    public void initView(ImageView img) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layout = img.getLayoutParams();
        // The cast truncates, e.g. 1080 gives 486, and 1079 gives 485.55, which becomes 485.
        layout.height = (int) (width * 0.45);
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        img.setLayoutParams(layout);
    }


    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        if (httpUtils != null) {
            // The data field is parsed as a JSON list of WholeCar objects; with no HttpUtils, the
            // result is returned unchanged.
            String data = httpUtils.getObject(String.class, "data");
            result.setResultObject(new JSONUtil(data).getList(WholeCar.class, ""));

        }
        return result;
    }


    static class ViewHolder {
        RoundCornerImageView img;
        TextView name;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
