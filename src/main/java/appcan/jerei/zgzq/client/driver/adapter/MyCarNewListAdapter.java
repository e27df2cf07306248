/*
 * Feeds a list view of bound cars, turning each MyCarEntity in a caller-supplied list into one
 * my_car_item_new row. getView inflates a row, binds it through ViewHolder and marks the car
 * currently selected in CarManager. It then styles the plate by plate type and wires buttons that
 * open repair card, repair record and H5 pages with the car's VIN or id. Unbinding is handed back
 * to the host through UnbindCarClickListener. Changing identity first confirms in a dialog,
 * reloads the car through CarBiz, and then opens the identity page.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairRecordActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRStringUtils;
import com.melrevan.widget.IOSAlertDialog;

import java.util.List;

public class MyCarNewListAdapter extends BaseAdapter{
    /**
     * Held by reference, not copied; getCount and getItem read it directly. A null list therefore
     * throws on the first getCount.
     */
    List<MyCarEntity> noteEntities;
    private Context context;//上下文对象

    public int getHeight() {
        return height;
    }

    public int height;
    /**
     * Optional: while it is null, tapping the unbind button does nothing.
     */
    UnbindCarClickListener listener;
    public void setUnbindCarClickListener(UnbindCarClickListener listener) {
        this.listener = listener;
    }

    public interface UnbindCarClickListener{
        void onClickUnbindListener(MyCarEntity entity);
    }

    /**
     * Used only to report repair-card taps through submsgdian before navigating.
     */
    CommPresenter commPresenter;
    /**
     * 带参的构造函数
     * @param context
     * @param noteList
     * @param commPresenter
     */
    public MyCarNewListAdapter(Context context, List<MyCarEntity> noteList, CommPresenter commPresenter) {
        super();
        this.context = context;
        this.noteEntities = noteList;
        this.commPresenter = commPresenter;
    }

    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call and does not use convertView. Each row therefore starts
     * from the layout defaults, and every listener below is bound afresh to this position's
     * entity.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_car_item_new,parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        final MyCarEntity entity = (MyCarEntity) getItem(position);

        // The tag shows only when both VINs are non-empty and equal. A missing VIN on either side,
        // or no selected car, hides it.
        MyCarEntity defaultCar = CarManager.getInstance().getSelectedCar();
        if (defaultCar != null && !JRStringUtils.isEmpty(defaultCar.getVIN()) && !JRStringUtils.isEmpty(entity.getVIN())
                && defaultCar.getVIN().equals(entity.getVIN())) {

            holder.tvSelectedCarTag.setVisibility(View.VISIBLE);
        }else{
            holder.tvSelectedCarTag.setVisibility(View.GONE);
        }
        // The service entry shows only for car types K, S or Q; an empty or any other type hides
        // it.
        if(entity!=null&&!StringUtils.isEmpty(entity.getCarType())){
            if("K".equals(entity.getCarType())||"S".equals(entity.getCarType())||"Q".equals(entity.getCarType())){
                holder.fuwu.setVisibility(View.VISIBLE);
            }else{
                holder.fuwu.setVisibility(View.GONE);
            }
        }else{
            holder.fuwu.setVisibility(View.GONE);
        }

        // Inserts the separator after the first two characters of the nickname. A nickname shorter
        // than two characters, or a null one, makes addChar throw.
        String carNo = addChar(entity.getCarNickname(), '·', 2);
        holder.carno.setText(carNo);
        holder.carType.setText(entity.getCarBrand());
        holder.vin.setText("VIN："+ entity.getCarVin());

        // Plate types 1, 3 and 4 pick the yellow, yellow-green and green backgrounds with dark
        // text. Any other value, null included, falls back to the blue background with white text.
        if("1".equals(entity.getPlateType())){
            holder.carno.setBackgroundResource(R.drawable.plate_bg_yellow);
            holder.carno.setTextColor(Color.parseColor("#1D2129"));
        }else if("3".equals(entity.getPlateType())){
            holder.carno.setBackgroundResource(R.drawable.plate_bg_yellow_green);
            holder.carno.setTextColor(Color.parseColor("#1D2129"));
        }else if("4".equals(entity.getPlateType())){
            holder.carno.setBackgroundResource(R.drawable.plate_bg_green);
            holder.carno.setTextColor(Color.parseColor("#1D2129"));
        }else{
            holder.carno.setBackgroundResource(R.drawable.plate_bg_blue);
            holder.carno.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // With no brand icon URL, the default drawable is set directly. With one, Glide loads it
        // and shows the same default if the load fails.
        holder.ivCarBrandImage.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(entity.getBrandicon()))
        {
            Glide.with(context).load(entity.getBrandicon()).error(R.drawable.car_brand_image_default1).into(holder.ivCarBrandImage);
        }
        else
            holder.ivCarBrandImage.setImageResource(R.drawable.car_brand_image_default1);

        // Unlike baoxiuka_qing below, this button first checks the menu permission through
        // MenuManager and does nothing when the check fails.
        holder.baoxiuka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MenuManager.getInstance().checkMenu(context, "电子保修卡")){
                    commPresenter.submsgdian(context.getResources().getString(R.string.dianzibaoxiuka), null, null);
                    Intent intent = new Intent(context, CarRepairCardActivity.class);
                    intent.putExtra("vin",entity.getCarVin());
                    context.startActivity(intent);
                }
            }
        });
        holder.baoxiuka_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commPresenter.submsgdian(context.getResources().getString(R.string.dianzibaoxiuka), null, null);
                Intent intent = new Intent(context, CarRepairCardActivity.class);
                intent.putExtra("vin",entity.getCarVin());
                context.startActivity(intent);
            }
        });

        // The VIN is appended straight after H5service_activity, followed by a carId parameter.
        // The base string must therefore end exactly where the VIN value belongs.
        holder.fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context,WebActivity2.class);
                intent1.putExtra("url",UrlH5.H5service_activity+entity.getCarVin()+"&carId="+entity.getId());
                context.startActivity(intent1);
            }
        });
        // baoxiu and baoxiu_qing open the same repair record page for this row's VIN.
        holder.baoxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, RepairRecordActivity.class);
                intent.putExtra("vin",entity.getCarVin());
                context.startActivity(intent);
            }
        });

        holder.baoxiu_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RepairRecordActivity.class);
                intent.putExtra("vin",entity.getCarVin());
                context.startActivity(intent);
            }
        });

        // jieqin and jieqin2 open the same H5 page, built from H5take_engine plus the car id, with
        // a fixed title.
        holder.jieqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity2.class);
                intent.putExtra("url",UrlH5.H5take_engine +entity.getId());
                intent.putExtra("title","结亲工程");
                context.startActivity(intent);
            }
        });
        holder.jieqin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity2.class);
                intent.putExtra("url",UrlH5.H5take_engine +entity.getId());
                intent.putExtra("title","结亲工程");
                context.startActivity(intent);
            }
        });
        // The entity captured here belongs to this row, so the host receives the car whose button
        // was tapped.
        holder.ivUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClickUnbindListener(entity);
            }
        });

        // Identity types not matched here leave the layout's default icon and text. The leader
        // case sets only the text.
        switch(entity.getIdentityType()){
            case MyCarEntity.IDENTITY_TYPE_DRIVER:
                holder.ivIdentityIcon.setImageResource(R.drawable.icon_driver_auth);
                holder.tvIdentityName.setText("司机");
                break;
            case MyCarEntity.IDENTITY_TYPE_OWNER:
                holder.tvIdentityName.setText("车主");
                holder.ivIdentityIcon.setImageResource(R.drawable.icon_owner_auth);
                break;
            case MyCarEntity.IDENTITY_TYPE_FRIENDS:
                holder.tvIdentityName.setText("亲友");
                holder.ivIdentityIcon.setImageResource(R.drawable.icon_friend_auth);
                break;
            case MyCarEntity.IDENTITY_TYPE_LEADER:
                holder.tvIdentityName.setText("车队管理员");
                break;
        }


        // The net effect is that this stays visible only when the car has a driver and the
        // identity is not owner. With no driver it hides; with a driver and an owner identity it
        // also hides.
        holder.llayoutChangeIdentity.setVisibility(View.VISIBLE);
        if(!entity.isHasDriver() || (entity.isHasDriver() && entity.getIdentityType() == MyCarEntity.IDENTITY_TYPE_OWNER))
        {
            holder.llayoutChangeIdentity.setVisibility(View.GONE);
        }
        holder.llayoutChangeIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The final false is passed to setCancelable on the dialog.
                showAlertDialog("温馨提示", "确定要变更身份", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Fetches the car again by id rather than passing the list entry, so the
                        // identity page gets the server's current data. On failure only a toast
                        // with the server message appears.
                        CarBiz.instance().getCarItem(entity.getId() + "", new RequestCall<MyCarEntity>() {
                            @Override
                            public void success(MyCarEntity myCarEntity) {

                                BindCarTools.openChangeIdentityPage(context, myCarEntity);
                            }

                            @Override
                            public void failed(String errorMsg, int errorCode) {
                                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false);

            }
        });

        return view;
    }

    public List<MyCarEntity> getNoteEntities() {
        return noteEntities;
    }
    /**
     * Replacing the list does not redraw the rows; the host has to call notifyDataSetChanged
     * afterwards.
     */
    public void setNoteEntities(List<MyCarEntity> noteList){
        this.noteEntities = noteList;
    }


    /**
     * Returns str with ch inserted before index position; for example, addChar("AB1234", '·', 2)
     * gives "AB·1234". position must lie between 0 and str.length(), otherwise substring throws,
     * and a null str throws NullPointerException.
     */
    public String addChar(String str, char ch, int position) {
        return str.substring(0, position) + ch + str.substring(position);
    }

    /**
     * Field names and types must match the assignments in the view injector. Every id is required,
     * so the row layout must contain all twenty-one.
     */
    static  class  ViewHolder {
        @InjectView(R.id.llayoutCarInfoPanel) View llayoutCarInfoPanel;
        @InjectView(R.id.ivCarImage) ImageView ivCarImage;
        @InjectView(R.id.ivCarBrandImage) ImageView ivCarBrandImage;
        @InjectView(R.id.carno) TextView carno;
        @InjectView(R.id.carType) TextView carType;
        @InjectView(R.id.vin) TextView vin;
        @InjectView(R.id.tvSelectedCarTag) TextView tvSelectedCarTag;
        @InjectView(R.id.baoxiuka) TextView baoxiuka;
        @InjectView(R.id.fuwu) TextView fuwu;
        @InjectView(R.id.baoxiu) TextView baoxiu;
        @InjectView(R.id.baoxiu_qing) TextView baoxiu_qing;
        @InjectView(R.id.jieqin) TextView jieqin;
        @InjectView(R.id.baoxiuka_qing) TextView baoxiuka_qing;
        @InjectView(R.id.isdefault) LinearLayout isdefault;
        @InjectView(R.id.ll_zhong) LinearLayout ll_zhong;
        @InjectView(R.id.ll_qing) LinearLayout ll_qing;
        @InjectView(R.id.jieqin2) TextView jieqin2;
        @InjectView(R.id.my_car_tv_unbind)
        ImageView ivUnbind;
        @InjectView(R.id.ivIdentityIcon) ImageView ivIdentityIcon;
        @InjectView(R.id.tvIdentityName) TextView tvIdentityName;
        @InjectView(R.id.llayoutChangeIdentity) View llayoutChangeIdentity;
         /**
          * Binding happens once, here, right after getView inflates the row.
          */
         ViewHolder(View mView) {
             ButterKnife.inject(this, mView);
        }
    }

    /**
     * The negative button is added only for a non-empty label, so passing null or an empty string
     * gives a single-button dialog. isTouchOutside goes to setCancelable.
     */
    public void showAlertDialog(String title, String msg1, String titlePosition, View.OnClickListener positionListener, String titleNegative, View.OnClickListener negativeListener, boolean isTouchOutside) {
        IOSAlertDialog dialog = new IOSAlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg1)
                .setPositiveButton(titlePosition, positionListener)
                .setCancelable(isTouchOutside);
        if (!TextUtils.isEmpty(titleNegative)) {
            dialog.setNegativeButton(titleNegative, negativeListener);
        }
        dialog.show();
    }
}
