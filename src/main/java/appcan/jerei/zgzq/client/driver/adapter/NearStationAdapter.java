/*
 * Binds each StationEntity into a near_station_item row for a RecyclerView list of nearby
 * stations. convert picks one of two display modes from nearType, which is fixed at construction.
 * In mode 1 the row shows a prefixed name, a level, a remaining-order count and a call button; any
 * other value shows only the plain name. The distance text comes from the entity's own value when
 * it is non-zero, otherwise from the straight-line distance to startLatLng. Navigation and
 * whole-row taps go to the listener, which only takes effect for rows bound after it is set.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.BaseOnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.tools.JRLogUtils;
import com.melrevan.widget.IOSAlertDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The second constructor sets only the layout, data and log tag, so nearType stays 0 and rows
 * built through it always take the plain-name branch.
 */
public class NearStationAdapter extends BaseQuickAdapter<StationEntity, BaseViewHolder> {
    private String TAG = "NearStationAdapter";
    /**
     * A value of 1 selects service-station mode; every other value selects the plain mode.
     */
    private int nearType;
    private MyCarEntity mycar;
    private Context context;
    private BaseOnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Origin for the computed distance, used only when an entity's current distance is exactly
     * zero.
     */
    private LatLng startLatLng;

    public NearStationAdapter(Context context, int nearType, MyCarEntity car, LatLng startLatLng) {
        super(R.layout.near_station_item);
        this.context = context;
        this.nearType = nearType;
        this.mycar = car;
        this.startLatLng = startLatLng;
    }

    /**
     * convert attaches click handlers only when this is non-null, so rows bound before the call
     * get no handlers until they are rebound.
     */
    public void setOnRecyclerItemClickListener(BaseOnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public NearStationAdapter(int layoutResId, List<StationEntity> data, String tag) {
        super(layoutResId, data);
        TAG = tag;
    }


    // Adds at most three comma-separated main work labels to the layout
    public void texte(LinearLayout layout, String mainWork) {
        // Row views are recycled, so labels left over from the previous entity must be cleared
        // first.
        layout.removeAllViews();
        // For "A,B,C,D" this gives four tags, but only A, B and C are shown; a trailing comma adds
        // no empty label because split drops trailing empty strings.
        String[] tags = mainWork.split(",");
        int length;
        if (tags.length < 3) {
            length = tags.length;
        } else {
            length = 3;
        }

        for (int i = 0; i < length; i++) {
            //initView
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv = new TextView(context);
            Drawable d = context.getResources().getDrawable(R.drawable.bg_station_label);
            d.setBounds(0, 0, 45, 45);//设置图片的大小
            layoutParams.setMargins(5, 5, 5, 5);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tv.setTextColor(Color.parseColor("#9EA1A2"));
            tv.setText(tags[i] + "");
            tv.setBackground(d);
            tv.setPadding(15, 2, 15, 2);
            tv.setLayoutParams(layoutParams);
            layout.addView(tv);
        }
    }

    public void showAlertDialog(String title, String tag, String btnStr1, View.OnClickListener l1, String btnStr2, View.OnClickListener l2) {
        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(context)
                .builder()
                .setTitle(title)
                .setMsg(tag)
                .setPositiveButton(btnStr1, l1);
        // Without a second button label, l2 is ignored and the dialog has only the positive
        // button.
        if (!TextUtils.isEmpty(btnStr2)) {
            iosAlertDialog.setNegativeButton(btnStr2, l2);
        }
        iosAlertDialog.show();
    }

    public void updateMyCarEntity(MyCarEntity car) {
        this.mycar = car;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final StationEntity entity) {
        // Both branches set the visibility of name2 and call_phone explicitly, because a recycled
        // row may still hold the other mode's state.
        if (nearType == 1) {
            holder.setText(R.id.name, "示例卡车" + entity.getName() + "特约服务站");
            holder.setVisible(R.id.name2, true);
            holder.setText(R.id.name2, entity.getServer_level());
            holder.setText(R.id.num, String.format("当前剩余接单量%s", entity.getAcceptOrdersNum()));
            holder.setVisible(R.id.call_phone, true);
            holder.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is looked up at click time, so it reflects the entity's values at
                    // that moment.
                    if (!TextUtils.isEmpty(getTelephone(entity))) {
                        showAlertDialog("温馨提示", "是否拨打电话：" + getTelephone(entity), "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + getTelephone(entity));
                                intent.setData(data);
                                context.startActivity(intent);
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                    } else {
                        Toast.makeText(context, "暂无号码", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            holder.setVisible(R.id.name2, false);
            holder.setVisible(R.id.call_phone, false);
            holder.setText(R.id.name, entity.getName());
        }

        holder.setText(R.id.address, entity.getAddress());
        // A null or empty mainWork hides the whole label container instead of showing an empty
        // strip.
        if (entity.getMainWork() == null || entity.getMainWork().equals("")) {
            holder.setVisible(R.id.tag, false);
        } else {
            holder.setVisible(R.id.tag, true);
            texte((LinearLayout) holder.getView(R.id.tag), entity.getMainWork());
        }

        // Zero counts as "no distance supplied". "#.00" turns 3.456 into "3.46", and 0.5 into
        // ".50" because # drops the leading zero.
        if (entity.getCurrDistance() != 0.00) {
            DecimalFormat df1 = new DecimalFormat("#.00");
            holder.setText(R.id.distance_tv, "距离" + df1.format((entity.getCurrDistance())) + "Km");
        } else {
            JRLogUtils.d(TAG, "startLatLng :" + startLatLng.latitude + "====" + startLatLng.longitude);
            // DistanceUtil returns metres. For example, 12345.6 m divided by 1000 and formatted
            // with %.2f gives "12.35". This path reads startLatLng and entity.getLocation()
            // without null checks.
            double distance = DistanceUtil.getDistance(startLatLng, new LatLng(entity.getLocation().getLat(), entity.getLocation().getLng()));
            JRLogUtils.d(TAG, "getDistance getLat:" + entity.getLocation().getLat() + "===getLng :" + entity.getLocation().getLng() + "===distance :" + distance);
            holder.setText(R.id.distance_tv, String.format("距离%sKm", String.format("%.2f", distance / 1000)));
        }
        if (onRecyclerItemClickListener != null) {
            holder.getView(R.id.navigation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view is passed along with the entity so one listener can tell a
                    // navigation tap from a row tap.
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.getView(R.id.navigation), entity);
                }
            });

            holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.getView(R.id.item_ll), entity);
                }
            });
        }
    }

    /**
     * Prefers the telephone field. Otherwise it takes the first space-separated token of mobile,
     * so "A B" yields "A". An empty result makes the call button show the no-number toast.
     */
    private String getTelephone(StationEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getTelephone())) {
            return entity.getTelephone();
        } else if (entity != null && !TextUtils.isEmpty(entity.getMobile())) {
            String[] mobiles = entity.getMobile().split(" ");
            // A mobile made only of spaces splits into an empty array, which falls through to "".
            if (mobiles.length > 0) {
                return mobiles[0];
            }
        }
        return "";
    }
}
