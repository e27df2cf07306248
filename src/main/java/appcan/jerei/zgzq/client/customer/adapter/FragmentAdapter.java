/*
 * Shows vendor phone entries in a RecyclerView as body rows and footer text rows, choosing each
 * row's layout from the item's own type value. Items of type BODY get the vendor layout with one
 * or two numbers, and every other type gets the footer layout, which only shows the item's text;
 * ComBiz.upDataPhone builds such a list, tagging phone rows 1 and appending one footer of type 2.
 * Tapping a body row's phone icon opens the dialer straight away when only the main number exists,
 * or first asks through a dialog when the remark holds a second number.
 */
package appcan.jerei.zgzq.client.customer.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The initial empty list is replaced by the constructor, so the adapter reads the caller's
     * list directly and it must be non-null.
     */
    private List<VendorPhoneData> vendorPhoneDataList = new ArrayList<>();

    /**
     * View type values matched against VendorPhoneData.getType(); only BODY is compared in
     * onCreateViewHolder, so FOOTER just names the value 2 that the footer item carries.
     */
    public static final int BODY = 1;
    public static final int FOOTER = 2;

    @Override
    public int getItemViewType(int position) {
        // Returning the item's type lets RecyclerView keep separate holder pools for body and
        // footer rows, which is why onBindViewHolder can tell them apart with instanceof.
        return vendorPhoneDataList.get(position).getType();
    }


    public FragmentAdapter(List<VendorPhoneData> vendorPhoneDataList){
        this.vendorPhoneDataList = vendorPhoneDataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;
        // Any viewType other than BODY, not only FOOTER, falls through to the footer layout.
        if (BODY  == viewType) {
             View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_vendor, parent, false);
             holder = new BodyViewHolder(view);
        } else {
             View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_foot, parent, false);
             holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VendorPhoneData vendorPhoneData = vendorPhoneDataList.get(position);

        if (holder instanceof BodyViewHolder){
            final BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            // Two slots for the main and second number, filled only when a second number exists;
            // the dialog then lists both.
            final String[] phoneNumbers = new String[2];

            //设置数据
            bodyHolder.customerVendor.setText(vendorPhoneData.getName());
            bodyHolder.customerPhone1.setText(vendorPhoneData.getVal());

            //如果有副电话，展示出来（副电话在remark中）
            if (!TextUtils.isEmpty(vendorPhoneData.getRemark())) {
                // Visibility is set in both branches because holders are recycled: a holder that
                // last showed a row with a second number would otherwise keep that line visible
                // for a row without one.
                bodyHolder.seeLinearLayout.setVisibility(View.VISIBLE);
                bodyHolder.customerPhone2.setText(vendorPhoneData.getRemark());


                //需要拨打的电话放入数组
                phoneNumbers[0] = vendorPhoneData.getVal();
                phoneNumbers[1] = vendorPhoneData.getRemark();
                // 为ImageView设置点击事件
                bodyHolder.imagePhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示对话框，询问要拨打哪个电话
                        showDialog((BodyViewHolder) holder, phoneNumbers);
                    }
                });

            } else {
                // 当没有remark数据时，隐藏bodyHolder.seeLinearLayout
                bodyHolder.seeLinearLayout.setVisibility(View.GONE);

                //获取当前的主电话，拨打电话
                bodyHolder.imagePhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 获取当前的电话号码并调用拨打电话的功能
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vendorPhoneData.getVal()));
                        holder.itemView.getContext().startActivity(intent);
                    }
                });


            }
        }else{
            //设置数据
            final FootViewHolder footHolder = (FootViewHolder) holder;
            // For the footer appended by ComBiz.upDataPhone this is its fixed consultation text.
            footHolder.footText.setText(vendorPhoneData.getText());

        }

    }

    /**
     * Builds a list dialog from the row's context; which is the index of the tapped entry, so
     * tapping the second entry gives which 1 and dials phoneNumbers[1], the remark number.
     */
    private void showDialog(final BodyViewHolder holder, final String[] phoneNumbers) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setTitle("选择要拨打的电话");
        builder.setItems(phoneNumbers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击对话框中的电话号码时执行拨打电话的功能
                dialPhoneNumber(phoneNumbers[which]);
            }

            private void dialPhoneNumber(String phoneNumber) {
                // 拨打电话的功能
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                holder.itemView.getContext().startActivity(intent);
            }
        });

        builder.show();
    }




    @Override
    public int getItemCount() {
        return vendorPhoneDataList.size();
    }


    class FootViewHolder extends RecyclerView.ViewHolder{
        TextView footText;

        public FootViewHolder(View view){
            super(view);
            footText = view.findViewById(R.id.foot_text);
            // Footer text is drawn at 40% opacity.
            footText.setAlpha(0.4f);


        }



    }


    class BodyViewHolder extends RecyclerView.ViewHolder{
        TextView customerVendor;
        TextView customerPhone1;
        TextView customerPhone2;
        LinearLayout seeLinearLayout;
        ImageView imagePhoneView;
        View divide;

        /**
         * Looks up the row's views once so each bind only sets text, visibility and listeners.
         */
        public BodyViewHolder(View view){
            super(view);
            customerVendor = view.findViewById(R.id.item_customer_sj);
            customerPhone1 = view.findViewById(R.id.item_customer_dhh1);
            customerPhone2 = view.findViewById(R.id.item_customer_dhh2);
            seeLinearLayout = view.findViewById(R.id.ll_second_phone);
            imagePhoneView = view.findViewById(R.id.item_img_phone);
            divide = view.findViewById(R.id.divide_3);
        }
    }



}
