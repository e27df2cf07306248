/*
 * Shows a paged list of vehicle models through BaseListViewPageNew, with a set of filter ids held
 * as fields. The constructor sets the endpoint path and the source type. responseHanle reads the
 * list found under data.list into WholeCar items. getView fills a recycled row with name,
 * emission, fuel and picture, a hot label, and up to two highlight tags built on the fly.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.WholeCar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.view.BaseListViewPageNew;

public class WholeCarListView extends BaseListViewPageNew<WholeCar> {
    String strainId;
    String trafficId;
    String emissionId;
    String fuelId;
    String fieldId;
    int levelId;
    String driverTypeId;
    int brandId;
    int catId;
    public WholeCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model");
        putParam("sourceType", "A");
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        // A new row is inflated only when no recycled view is given. Otherwise the holder comes
        // back from the tag, and every field is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.whole_car_item, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();

        }
        WholeCar wholeCar = getItem(position);
        h.wholecarname.setText(wholeCar.getName());
        h.emissionName.setText(wholeCar.getEmissionName());
        h.fuelName.setText(wholeCar.getFuelName());
        // Tags from the previous item are cleared first, so a reused row whose new item has no
        // highlights shows none.
        h.statusLin.removeAllViews();
        if (wholeCar.getHighlightsNames() != null && !wholeCar.getHighlightsNames().equals("")) {

            h.statusLin.removeAllViews();
            // Split on commas, e.g. "A,B,C" gives three parts, of which only the first two become
            // tags.
            String[] statusStr = wholeCar.getHighlightsNames().split(",");

            //动态布局  每次记得移除再添加不然会重复
            int length = 0;
            // At most two tags are built: five parts give 2, one part gives 1.
            if (statusStr.length > 2) {
                length = 2;
            } else {
                length = statusStr.length;
            }
            for (int i = 0; i < length; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(context);
                // Each tag gets its own drawable from the resource.
                Drawable drawable = getResources().getDrawable(R.drawable.bg_edittext_mach_select_home);
                drawable.setBounds(0, 0, 45, 45);
                // Margins and padding are raw pixel values.
                layoutParams.setMargins(5, 5, 5, 5);
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor("#FF9EA1A2"));
                textView.setText(statusStr[i] + "");
                textView.setBackground(drawable);
                textView.setPadding(15, 5, 15, 5);
                textView.setLayoutParams(layoutParams);
                h.statusLin.addView(textView);
            }

        }

        Glide.with(context).load(wholeCar.getImgPath()).error(R.drawable.noimg_icon).into(h.wholecarimg);
        //标签
        if (wholeCar.getIsHot() == 1) {
            h.is_top.setVisibility(VISIBLE);
        } else {
            h.is_top.setVisibility(GONE);
        }
        return convertView;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {

        if (httpUtils != null) {

            // This response keeps its items at data.list, not at a plain data field.
            String data = httpUtils.getObject(String.class, "data.list");

            // The JSON list becomes WholeCar items and is set as the result object.
            result.setResultObject(new JSONUtil(data).getList(WholeCar.class, ""));

        }
        return result;
    }

    static class ViewHolder {
        RoundCornerImageView wholecarimg;
        TextView wholecarname;
        TextView emissionName;
        TextView fuelName;
        TextView is_top;
        RelativeLayout backimg;
        LinearLayout statusLin;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
