/*
 * Feeds a RecyclerView with service station rows built from a list of StationEntity objects.
 * onBindViewHolder picks the row content from nearType: 2 or 4 show a short section with name and
 * address, 1 shows a full card with comment, tags and two phone numbers, and any other value shows
 * name, mobile and address. Taps start the dialer, open the repair submission screen for the
 * stored car, show the binding prompt from initCar, or pass the view and position to the
 * OnRecyclerItemClickListener. Row handlers read the car field when tapped, but the listener must
 * be set before rows bind.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.melrevan.widget.IOSAlertDialog;

import java.util.List;

/*服务站的适配器*/
public class NearStationListAdapter extends RecyclerView.Adapter<NearStationListAdapter.ViewHolder>{
    /**
     * Receives taps on a row's navigation and detail views together with the item position. Rows
     * bound while this is null get no handler on goAddr, baidu_daohang or ll_kong.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private Context context;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so it must not be null.
     */
    private List<StationEntity> noteEntities;
    /**
     * Chooses the row content in onBindViewHolder: 2 or 4, 1, or any other value.
     */
    private int nearType;
    /**
     * Sent as the currentCar extra when a row is tapped. While getIsperfect() returns 0 and this
     * is null, such a tap does nothing.
     */
    private MyCarEntity mycar;//我的车

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up once the
     * adapter is notified.
     */
    public NearStationListAdapter(Context context, List<StationEntity> noteEntities, int nearType,MyCarEntity mycar) {
        this.context = context;
        this.noteEntities = noteEntities;
        this.nearType=nearType;
        this.mycar = mycar;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row's layout parameters are resolved, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item912, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StationEntity stationEntity = noteEntities.get(position);


        // Rows of type 2 or 4 show only the ll_baidu section. Every branch sets the visibility of
        // both sections because a recycled holder may still carry another type's state.
        if (nearType == 2 || nearType == 4) {
            holder.ll_baidu.setVisibility(View.VISIBLE);
            holder.ll_car_new.setVisibility(View.GONE);
            holder.name_baidu.setText(stationEntity.getName());
            // A distance of 0 shows the bare address. Otherwise double2String turns the distance
            // into text with the argument 2, and the row reads the distance, then "km | ", then
            // the address.
            if (stationEntity.getDistance() != 0) {
                String distance = StringUtils.double2String(stationEntity.getDistance(), 2);
                holder.tv_address_baidu.setText(distance + "km | " + stationEntity.getAddress());
            }else{
                holder.tv_address_baidu.setText( stationEntity.getAddress());
            }
        }else  if (nearType == 1) {
            holder.ll_baidu.setVisibility(View.GONE);
            holder.ll_car_new.setVisibility(View.VISIBLE);
            holder.rl_yin.setVisibility(View.VISIBLE);
            holder.name.setText("示例汽车" + stationEntity.getName() + "特约服务站");
            holder.name2.setText(stationEntity.getServer_level());
            // A null or empty comment hides the whole comment row. Otherwise the name, text and
            // time are filled and the row is made visible again, which matters for reused holders.
            if(stationEntity.getComment_content()==null||stationEntity.getComment_content().equals("") ){
                holder.ll_name.setVisibility(View.GONE);
            }else {
                holder.tv_name.setText(stationEntity.getComment_name()+":");
                holder.tv_count.setText(stationEntity.getComment_content());
                holder.tv_time.setText(stationEntity.getComment_time());
                holder.ll_name.setVisibility(View.VISIBLE);
            }

            if (stationEntity.getDistance() != 0) {
                String distance = StringUtils.double2String(stationEntity.getDistance(), 2);
                holder.addr.setText(distance + "km | " + stationEntity.getAddress());
            }else{
                holder.addr.setText(stationEntity.getAddress());
            }

            // With no main work text the tag strip is hidden; otherwise texte rebuilds it with up
            // to three chips.
            if(stationEntity.getMainWork()==null||stationEntity.getMainWork().equals("")){
                holder.tag.setVisibility(View.GONE);
            }else {
                holder.tag.setVisibility(View.VISIBLE);
                texte(holder.tag,stationEntity.getMainWork());
            }



            // Only the part before the first space is shown, so a mobile value "111 222" shows
            // "111". A null or blank value hides the field, which also makes a tap on ll_tel do
            // nothing.
            if (org.apache.commons.lang.StringUtils.isNotBlank(stationEntity.getMobile())) {
                String[] phones = stationEntity.getMobile().split(" ");
                holder.mobile.setVisibility(View.VISIBLE);
                if (phones.length > 0)
                    holder.mobile.setText(phones[0]);
                else
                    holder.mobile.setVisibility(View.GONE);
            } else {
                holder.mobile.setVisibility(View.GONE);
            }

            // The service phone follows the same rule: the first space-separated part is shown,
            // and the field is hidden when the value is blank.
            if (org.apache.commons.lang.StringUtils.isNotBlank(stationEntity.getTelephone())) {
                String[] servmobile = stationEntity.getTelephone().split(" ");
                holder.servmobile.setVisibility(View.VISIBLE);
                if (servmobile.length > 0)
                    holder.servmobile.setText(servmobile[0]);
                else
                    holder.servmobile.setVisibility(View.GONE);
            } else {
                holder.servmobile.setVisibility(View.GONE);
            }

            // These two handlers use the position captured at bind time and call the listener
            // without a null check, so the listener must be set before a type 1 row is tapped.
            holder.rl_yin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.rl_yin,position);
                }
            });
            holder.ll_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.ll_car,position);
                }
            });
        }
        else {
            holder.ll_baidu.setVisibility(View.GONE);
            holder.ll_car_new.setVisibility(View.VISIBLE);
            holder.name.setText(stationEntity.getName());
            if (org.apache.commons.lang.StringUtils.isNotBlank(stationEntity.getMobile())) {
                String[] phones = stationEntity.getMobile().split(" ");
                holder.mobile.setVisibility(View.VISIBLE);
                if (phones.length > 0)
                    holder.mobile.setText(phones[0]);
                else
                    holder.mobile.setVisibility(View.GONE);
            } else {
                holder.mobile.setVisibility(View.GONE);
            }

            if (stationEntity.getDistance() != 0) {
                String distance = StringUtils.double2String(stationEntity.getDistance(), 2);
                holder.tv_address_baidu.setText(distance + "km | " + stationEntity.getAddress());
            }else{
                holder.tv_address_baidu.setText( stationEntity.getAddress());
            }
            if (org.apache.commons.lang.StringUtils.isNotBlank(stationEntity.getTelephone())) {
                String[] servmobile = stationEntity.getTelephone().split(" ");
                holder.servmobile.setVisibility(View.VISIBLE);
                if (servmobile.length > 0)
                    holder.servmobile.setText(servmobile[0]);
                else
                    holder.servmobile.setVisibility(View.GONE);
            } else {
                holder.servmobile.setVisibility(View.GONE);
            }
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. It dials the text the mobile field holds at click time, if the field is shown and not empty.
        holder.ll_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mobile.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(holder.mobile.getText())) {
                    Intent tel = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + holder.mobile.getText().toString());
                    tel.setData(data);
                    context.startActivity(tel);
                }
            }
        });


        // When MyApplication.getIsperfect() returns 0, a tap on the row opens
        // RepairSubmit916Activity for the stored car with isFirst set to true. Any other value
        // opens the prompt from initCar with its cancel button shown.
        holder.ll_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getIsperfect() == 0) {
                    if (mycar != null) {
                        Intent intent = new Intent(context, RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", mycar);
                        intent.putExtra("isFirst", true);

                        context.startActivity(intent);
                    }
                }
                else {
                    initCar(true);
                }

            }
        });


        // Asks for confirmation first. Only the confirm button starts the dialer, reading
        // servmobile's text at the moment it is pressed. The cancel button's handler does nothing.
        holder.servmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm label and the dialer handler go in showAlertDialog's first button
                // pair, which sets the positive button; the cancel pair becomes the negative
                // button.
                showAlertDialog("温馨提示", "是否拨打电话", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent send = new Intent(Intent.ACTION_DIAL);
                        send.setData(Uri.parse("tel://" + holder.servmobile.getText().toString()));
                        context.startActivity(send);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });

        // These three handlers are attached only when a listener exists at bind time. They read
        // getLayoutPosition when clicked, so the reported position stays correct even if items
        // have moved since binding.
        if (onRecyclerItemClickListener != null) {
            holder.goAddr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.goAddr, layoutPosition);
                }
            });
            holder.baidu_daohang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.baidu_daohang, layoutPosition);
                }
            });
            holder.ll_kong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.ll_kong, layoutPosition);
                }
            });
        }

        //如果是最后一个
        if (position == (noteEntities.size() - 1)) {
            holder.splitline.setVisibility(View.GONE);
        } else {
            // Reset to visible because a holder that last showed the final row may be reused for
            // another position.
            holder.splitline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first label and listener always become the positive button. The second pair is added as
     * the negative button only when its label is non-empty, so a null or empty label gives a
     * one-button dialog.
     */
    public void showAlertDialog(String title, String centent, String tvCancel, View.OnClickListener tvCacelListener, String tvSure, View.OnClickListener tvSureListener) {
        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(context).builder().setTitle(title)
                .setMsg(centent).setPositiveButton(tvCancel, tvCacelListener);
        if (!TextUtils.isEmpty(tvSure))
            iosAlertDialog.setNegativeButton(tvSure, tvSureListener);
        iosAlertDialog.show();
    }

    @Override
    public int getItemCount() {
        return noteEntities.size();
    }


    public List<StationEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Only swaps the reference; RecyclerView redraws nothing until a notify method is called on
     * this adapter.
     */
    public void setNoteEntities(List<StationEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }


    /**
     * The fields are package-private and not final so that the injector class in this package can
     * assign them. The constructor fills all of them from the row view and fails if
     * service_item912 lacks any of the ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView name2;
        TextView addr;
        TextView tv_address_baidu;
        TextView mobile;
        TextView servmobile;
        TextView tv_name;
        TextView name_baidu;
        TextView tv_count;
        TextView tv_time;
        LinearLayout goAddr;
        LinearLayout tag;
        LinearLayout ll_tel;
        LinearLayout ll_zong;
        LinearLayout ll_name;
        RelativeLayout rl_yin;
        View splitline;
        LinearLayout ll_car;
        LinearLayout ll_kong;
        RelativeLayout ll_baidu;
        LinearLayout ll_car_new;
        LinearLayout baidu_daohang;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Clears the strip first, since holders are reused, then adds one small text chip for each of
     * at most three comma-separated entries. For example, "a,b,c,d" gives chips a, b and c, while
     * "a" gives a single chip.
     */
    public void texte(LinearLayout linearLayout, String qr) {
        linearLayout.removeAllViews();
        String[] service = qr.split(",");
        int len = 3;
        if (service.length < 3) {
            len = service.length;
        }
        for (int i = 0; i < len; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView t = new TextView(context);
            Drawable drawa = context.getResources().getDrawable(R.drawable.status_back2);
            drawa.setBounds(0, 0, 45, 45);

            // Margins and padding are pixel values, while setTextSize(11) is in scaled pixels.
            lp.setMargins(5, 5, 5, 5);
            t.setTextSize(11);
            t.setTextColor(context.getResources().getColor(R.color.black_p50));
            t.setText(service[i] + "");
            t.setBackground(drawa);
            t.setPadding(15, 5, 15, 5);
            t.setLayoutParams(lp); // 设置TextView的布局的大小
            linearLayout.addView(t); // 添加到当前布局中

        }

    }

    /**
     * Shows a dialog asking the user to complete their car binding, and isCancle decides whether
     * the cancel button is visible. The confirm button opens the binding page through
     * BindCarTools. Confirm, cancel and close all dismiss the dialog.
     */
    public void initCar(boolean isCancle) {
        //提示完善信息对话框
        View isPerfectView = LayoutInflater.from(context).inflate(R.layout.isperfect_layout, null);
        TextView perfectbtn = (TextView) isPerfectView.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) isPerfectView.findViewById(R.id.canclebtn);

        ImageView closeBtn = (ImageView) isPerfectView.findViewById(R.id.closeBtn);
        if (isCancle)
            canclebtn.setVisibility(View.VISIBLE);
        else
            canclebtn.setVisibility(View.GONE);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The transparent window background lets the inflated layout's own background define how
        // the dialog looks.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(isPerfectView);
        alertDialog.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(context);
                alertDialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Replaces the car sent on row taps. The row handlers read this field when clicked, so no
     * rebind is needed.
     */
    public void updateMyCarEntity(MyCarEntity myCarEntity) {
        this.mycar = myCarEntity;
    }
}
