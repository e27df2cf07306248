/*
 * ListView adapter that shows MyCarEntity records as text-only pop_car_item rows: nickname, a
 * type-and-brand label, VIN and guarantee number. Rows are recycled through a ViewHolder kept in
 * the view's tag, and each getView call rewrites the text fields. The list is held by reference,
 * so callers must call notifyDataSetChanged after setNoteEntities or after changing the list.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Describe: 车牌数列表
 */
public class CarPopListAdapter extends BaseAdapter {
    private Context context;
    List<MyCarEntity> noteEntities;

    public int getHeight() {
        return height;
    }

    public int height;

    public CarPopListAdapter(Context context, List<MyCarEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        // A null list throws; an empty one gives no rows.
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_car_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MyCarEntity bean = (MyCarEntity) getItem(position);
        viewHolder.carno.setText(bean.getCarNickname());
        // Type codes map to labels across two separate checks. The first sets the "K" label; in
        // the second, "Q" and "L" share one label and "S" gets another. A code that matches none
        // leaves the previous text, which on a recycled row belongs to another car. A null type
        // throws.
        if (bean.getCarType().equals("K")) {
            viewHolder.carType.setText("卡车 " + bean.getCarBrand());
        }
        if (bean.getCarType().equals("Q") || bean.getCarType().equals("L")) {
            viewHolder.carType.setText("轻卡 " + bean.getCarBrand());
        } else if (bean.getCarType().equals("S")) {
            viewHolder.carType.setText("商用车 " + bean.getCarBrand());
        }

        viewHolder.vin.setText("VIN码：" + bean.getCarVin());
        // A null guarantee number is concatenated as the text "null".
        viewHolder.baoxiucarno.setText("保修卡号：" + bean.getGuaranteeNo());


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
        TextView carType;
        TextView vin;
        TextView baoxiucarno;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
