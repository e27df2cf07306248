/*
 * Shows the user's cars as rows of nickname, a type label with the brand, and VIN. Clicking a
 * row's layout opens CarTrainActivity for that car, passing its VIN under the key vin. getView
 * recycles rows through the holder in the view tag and binds a fresh click listener for each
 * position.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.CarTrainActivity;

import butterknife.ButterKnife;

import java.util.List;

public class MyCarListAdapter extends BaseAdapter {

    public int getHeight() {
        return height;
    }


    public int height;
    private Context context;
    List<MyCarEntity> noteEntities;

    public MyCarListAdapter(Context context, List<MyCarEntity> noteEntities) {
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
            convertView =  LayoutInflater.from(context).inflate(R.layout.my_car_item, parent,false);
            holder =  new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final MyCarEntity myCarEntity = (MyCarEntity) getItem(position);
        holder.carno.setText(myCarEntity.getCarNickname());
        // Type K gets the truck label and any other type gets the commercial vehicle label.
        // getCarType must not return null, since equals is called on its result.
        if(myCarEntity.getCarType().equals("K")){
            holder.carType.setText("卡车 "+ myCarEntity.getCarBrand());
        }else{
            holder.carType.setText("商用车 "+ myCarEntity.getCarBrand());
        }
        holder.vin.setText("VIN码："+myCarEntity.getCarVin());
        // The listener is replaced on every bind and captures this position's entity, so a
        // recycled row opens the car it now shows, not the one it showed before.
        holder.carLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the adapter's context, and the VIN is read from the
                // captured entity at click time.
                Intent intent = new Intent(context, CarTrainActivity.class);
                intent.putExtra("vin",myCarEntity.getCarVin());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    public List<MyCarEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<MyCarEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * Fields are filled by the injector for this class when the holder is built. Being an inner
     * class, each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        TextView carno;
        TextView detalmsg;
        TextView carType;
        TextView vin;
        LinearLayout carLin;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
