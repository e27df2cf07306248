/*
 * Shows a list of car entities as rows giving the VIN, drive form and brand, each after a Chinese
 * label. getView reuses recycled rows through the holder kept in the view tag and reads the entity
 * for the position through getItem. setNoteEntities swaps the list, and getCount and getView read
 * the new one on their next call.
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

public class MyAuditCarListAdapter extends BaseAdapter {

    public int getHeight() {
        return height;
    }


    /**
     * Stays 0 unless a caller assigns it; getHeight returns it unchanged.
     */
    public int height;
    private Context context;
    List<MyCarEntity> noteEntities;

    public MyAuditCarListAdapter(Context context, List<MyCarEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // Inflating against parent without attaching applies the row root's layout params,
            // while the list view still adds the row itself.
            convertView =  LayoutInflater.from(context).inflate(R.layout.my_audit_car_item, parent,false);
            holder =  new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        MyCarEntity myCarEntity = (MyCarEntity) getItem(position);

        // Each label is concatenated with its value, so a null value shows as the word null after
        // the label.
        holder.carVin.setText("VIN码："+myCarEntity.getCarVin());
        holder.driveForm.setText("驱动形式："+myCarEntity.getDriveForm());
        holder.carBrand.setText("车辆品牌："+ myCarEntity.getCarBrand());
        return convertView;
    }


    public List<MyCarEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<MyCarEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    class ViewHolder {
        TextView carBrand;
        TextView driveForm;
        TextView carVin;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
