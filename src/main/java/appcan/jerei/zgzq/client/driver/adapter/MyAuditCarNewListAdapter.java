/*
 * Lists car entities as audit rows showing the VIN, drive form and brand with labels, the date the
 * entry was added, and a status icon chosen from the check status, which also decides whether the
 * more icon shows. Rows are recycled through a holder stored in the view tag, and the entity for
 * each position comes from getItem over the shared list. setNoteEntities swaps that list, and
 * getCount and getView read the new one on their next call.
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

import java.util.List;

public class MyAuditCarNewListAdapter extends BaseAdapter {

    public int getHeight() {
        return height;
    }


    public int height;
    private Context context;
    /**
     * Shared with the caller rather than copied. It must be non-null, since getCount calls size on
     * it.
     */
    List<MyCarEntity> noteEntities;

    public MyAuditCarNewListAdapter(Context context, List<MyCarEntity> noteEntities) {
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
            // Inflated against parent but not attached, so the root's layout params still apply
            // while the list view adds the row itself.
            convertView =  LayoutInflater.from(context).inflate(R.layout.my_audit_car__newitem, parent,false);
            holder =  new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MyCarEntity myCarEntity = (MyCarEntity) getItem(position);
        holder.carVin.setText("VIN码："+myCarEntity.getCarVin());
        holder.driveForm.setText("驱动形式："+myCarEntity.getDriveForm());
        holder.carBrand.setText("车辆品牌："+ myCarEntity.getCarBrand());

        // The add date is shown as stored, with no formatting.
        holder.auditdate.setText(myCarEntity.getAddDate());
        // Status 0 shows the review icon, 2 the fail icon and -1 the appeal icon. Only 0 and 2
        // hide more. Rows are reused, so every status sets both the icon and the visibility of more.
        if(myCarEntity.getCheckStatus()==0){
            holder.sattus.setImageResource(R.drawable.bindcar_status_review);
            holder.more.setVisibility(View.GONE);
        }else if(myCarEntity.getCheckStatus()==2){
            holder.sattus.setImageResource(R.drawable.bindcar_status_fail);
            holder.more.setVisibility(View.GONE);
        }
        else if(myCarEntity.getCheckStatus()==-1){
            holder.sattus.setImageResource(R.drawable.bindcar_status_appeal);
            holder.more.setVisibility(View.VISIBLE);
        }else{
            holder.sattus.setImageDrawable(null);
            holder.more.setVisibility(View.VISIBLE);
        }
        return convertView;

    }


    public List<MyCarEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<MyCarEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. Its fields are filled by the
     * injector for this class when the holder is built.
     */
    class ViewHolder {
        TextView carBrand;
        TextView driveForm;
        TextView carVin;
        TextView auditdate;
        ImageView sattus;
        ImageView more;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
