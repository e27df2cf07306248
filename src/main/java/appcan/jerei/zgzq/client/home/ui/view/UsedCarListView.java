/*
 * Shows a paged list of used cars for the logged-in member, fetched from a server page through the
 * NoBaseListViewPage base. The constructor sets the endpoint and the method and member parameters.
 * responseHanle turns the response's data string into UsedCarMode items. getView fills a recycled
 * row with each item's text, picture and saved state.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;
import appcan.jerei.zgzq.client.login.model.UserModel;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.view.NoBaseListViewPage;

public class UsedCarListView extends NoBaseListViewPage<UsedCarMode> {

    public UsedCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl("/core/service/app/wcm/used/car/control.jsp");
        // The member id is read from the login state once, when the view is built.
        UserModel user = CommBiz.instance().loginMember();
        putParam("method", "usedCarList");
        putParam("memberId", user.getMemberId());
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        // A new row is inflated, and its holder stored as the tag, only when no recycled view is
        // given. Otherwise the holder is read back from the tag, so every field below is set again
        // for the new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.used_car_item, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();

        }
        UsedCarMode usedCarMode = getItem(position);
        h.brand_name.setText(usedCarMode.getBrand_name());
        h.cat_name.setText(usedCarMode.getCat_name());
        h.emission_name.setText(usedCarMode.getEmission_name());
        // Joined with " | ", e.g. year 2018, platform A and city B give "2018 | A | B".
        h.factory_yea.setText(usedCarMode.getFactory_year() + " | " + usedCarMode.getDriver_platform_name() + " | " + usedCarMode.getCity());
        // Concatenating an empty string makes the price a string, so setText never treats it as a
        // resource id.
        h.tv_price.setText(usedCarMode.getPrice() + "");

        // A failed image load shows the noimg icon.
        Glide.with(context).load(usedCarMode.getImg()).error(R.drawable.noimg_icon).into(h.userdcarimg);
        //是否收藏
        if (usedCarMode.getIs_praise() == 1) {
            h.iv_praise.setBackgroundResource(R.drawable.yishoucang);
        } else {
            h.iv_praise.setBackgroundResource(R.drawable.weishoucang);
        }
        return convertView;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {

        // With no HttpUtils, the result is returned unchanged.
        if (httpUtils != null) {
            int count = httpUtils.getObject(Integer.class, "count");
            String data = httpUtils.getObject(String.class, "data");
            // The data field is parsed as a JSON list of UsedCarMode objects and becomes the
            // result object.
            result.setResultObject(new JSONUtil(data).getList(UsedCarMode.class, ""));

        }
        return result;
    }

    static class ViewHolder {
        ImageView userdcarimg;
        TextView brand_name;
        TextView cat_name;
        TextView emission_name;
        TextView factory_yea;
        TextView tv_price;
        ImageView iv_praise;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
