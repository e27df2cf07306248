/*
 * ListView adapter that shows MyCarEntity records as car_no_item rows, each with nickname,
 * type-and-brand label, VIN, owner and an image that Glide loads from getVehicleImg. getView
 * inflates a row only when no recycled view is passed, and it keeps that row's ViewHolder in the
 * view's tag. It rewrites every field on each call, so recycled rows show no stale data. The list
 * is kept by reference, so after setNoteEntities or any change to the list, callers must call
 * notifyDataSetChanged for the rows to refresh.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Describe: 车牌数列表
 */

public class CarNoListAdapter extends BaseAdapter {
    private Context context;
    List<MyCarEntity> noteEntities;

    public int getHeight() {
        return height;
    }

    /**
     * Public and not set inside this class; getHeight returns whatever a caller stored, 0 by
     * default.
     */
    public int height;

    public CarNoListAdapter(Context context, List<MyCarEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        // An empty list gives no rows; a null list throws here.
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so when the list changes, ids follow rows rather than
        // cars.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the layout root's params without
            // adding the row; the list view adds it itself.
            view = LayoutInflater.from(context).inflate(R.layout.car_no_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MyCarEntity bean = (MyCarEntity) getItem(position);
        viewHolder.carno.setText(bean.getCarNickname());
        // Any type other than "K" gets the commercial-vehicle label. A null type throws, since
        // equals is called on it.
        if (bean.getCarType().equals("K")) {
            viewHolder.carType.setText("卡车 " + bean.getCarBrand());
        } else {
            viewHolder.carType.setText("商用车 " + bean.getCarBrand());
        }
        viewHolder.vin.setText("VIN码：：" + bean.getCarVin());
        // The else branch is needed because a recycled row would otherwise keep the previous car's
        // owner.
        if (bean.getVehicleOwner() != null) {
            viewHolder.baoxiucarno.setText("所有人：" + bean.getVehicleOwner());
        } else
            viewHolder.baoxiucarno.setText("所有人：");

        // When a load fails, Glide shows the noimg drawable. Loading into a recycled ImageView
        // replaces any request still pending for it.
        Glide.with(context).load(bean.getVehicleImg()).error(R.drawable.noimg).into(viewHolder.xszImg);

        return view;
    }

    /**
     * @return 当前数据
     */
    public List<MyCarEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * 设置数据
     *
     * @param noteEntities
     */
    public void setNoteEntities(List<MyCarEntity> noteEntities) {
        this.noteEntities = noteEntities;

    }

    class ViewHolder {

        TextView carno;
        ImageView xszImg;
        TextView carType;
        TextView vin;
        TextView baoxiucarno;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
