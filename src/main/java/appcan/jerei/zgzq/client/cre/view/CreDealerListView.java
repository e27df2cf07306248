/*
 * Shows a paged dealer list for one vehicle model, loaded from the queryDealerList endpoint, and
 * lets the user dial a dealer. The constructor sets the URL and default request parameters, and
 * the setters update the id and coordinates. responseHanle turns the response's data.list into
 * CreDealer items. getView renders each item with a recycled ViewHolder and offers a confirmed
 * phone call.
 */
package appcan.jerei.zgzq.client.cre.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView3New;

import java.util.List;

public class CreDealerListView extends BaseListView3New<CreDealer> {

    List<CreDealer> deaList;
    private double latitude;
    private double longitude;
    private int machineId;
    private Context context;

    public CreDealerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // At this point the fields still hold their defaults, so modelId is sent as 0. Because 0.0
        // is not Double.MIN_VALUE, the first branch runs and both coordinates go out as 0.0 until
        // setLongitude and setLatitude put new values.
        setUrl("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerList");
        putParam("modelId", machineId);
        if (latitude != Double.MIN_VALUE) {
            putParam("longitude", longitude);
            putParam("latitude", latitude);
        } else {
            putParam("longitude", 0);
            putParam("latitude", 0);
        }
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(final int position, View v, ViewGroup arg2) {
        ViewHolder holder;
        // A view is inflated only when the list passes no recycled one. The holder is kept in the
        // tag so that reused rows skip the view lookups.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_dealer, arg2, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final CreDealer en = getItem(position);
        holder.dealerName.setText(en.getDealer_name());
        if (en.getDistance() != null) {
            String str = en.getDistance();
            double d = Double.parseDouble(str);
        }
        // Writes the result of StringUtils.double2String on the parsed distance, with 2 as the
        // second argument, back into the item. Later calls parse that stored text again, so it
        // must stay parseable, or Double.parseDouble throws NumberFormatException.
        if (en.getDistance() != null) {
            en.setDistance(StringUtils.double2String(Double.parseDouble(en.getDistance()), 2));
        }
        // A null distance shows an empty label. A value such as "3.50" is shown as "3.50km |".
        holder.distance.setText(en.getDistance() == null ? "" : en.getDistance() + "km |");
        holder.addr.setText(en.getAddress() != null ? en.getAddress() : "");
        holder.callDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls are offered only for a non-null, non-empty phone. The cast requires the
                // view's context to be a CreDealerListActivity, or a ClassCastException follows on
                // click.
                if (en.getPhone() != null && !"".equals(en.getPhone())) {
                    //拨打电话
                    ((CreDealerListActivity)context).showAlertDialog("温馨提示", "您确定拨打电话？", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + en.getPhone());
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }, "取消", null);
                }
            }
        });
        return v;
    }

    /**
     * The machine id is sent under the "id" key, while the constructor used "modelId".
     */
    public void setMachineId(int machineId) {
        this.machineId = machineId;
        putParam("id", machineId);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        putParam("longitude", longitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        putParam("latitude", latitude);
    }

    /**
     * If utils is non-null, the data.list node is logged and parsed into a CreDealer list, which
     * is stored as the result object. With a null utils the result is returned unchanged.
     */
    @Override
    protected JRDataResult responseHanle(JRDataResult
                                                                     result, HttpUtils utils) {
        if (utils != null) {
            Log.i("经销商", utils.getObject(String.class, "data.list"));
            result.setResultObject(utils.getList(CreDealer.class, "data.list"));

        }
        return result;
    }


    public List<CreDealer> getDeaList() {
        return deaList;
    }

    public void setDeaList(List<CreDealer> deaList) {
        this.deaList = deaList;
    }

    /**
     * Holds the four item views so getView can fill a recycled row without looking them up again.
     */
    static class ViewHolder {
        TextView dealerName;
        TextView distance;
        TextView addr;
        LinearLayout callDealer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
