/*
 * Binds vendor phone entries to a single row layout in a RecyclerView, with no footer row type.
 * Each bind shows the name and main number, shows or hides the second-number line depending on
 * whether the remark is empty, and attaches a phone icon listener. Unlike FragmentAdapter, the
 * icon always opens the choosing dialog, which lists one number or two.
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

public class HotlineFragmentAdapter extends RecyclerView.Adapter<HotlineFragmentAdapter.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list, which must be non-null since
     * getItemCount reads its size.
     */
    private List<VendorPhoneData> vendorPhoneDataList = new ArrayList<>();

    public HotlineFragmentAdapter(List<VendorPhoneData> vendorPhoneDataList){
        this.vendorPhoneDataList = vendorPhoneDataList;
    }


    @Override
    public HotlineFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType plays no part.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_vendor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VendorPhoneData vendorPhoneData = vendorPhoneDataList.get(position);

        //设置数据
        holder.customerVendor.setText(vendorPhoneData.getName());
        holder.customerPhone1.setText(vendorPhoneData.getVal());

        //如果有副电话，展示出来（副电话在remark中）
        if (!TextUtils.isEmpty(vendorPhoneData.getRemark())) {
            // Set in both branches because recycled holders keep the visibility left by their
            // previous row.
            holder.seeLinearLayout.setVisibility(View.VISIBLE);
            holder.customerPhone2.setText(vendorPhoneData.getRemark());

        } else {
            // 当没有remark数据时，隐藏bodyHolder.seeLinearLayout
            holder.seeLinearLayout.setVisibility(View.GONE);
        }

        //需要拨打的电话放入数组
        final String[] phoneNumbers = TextUtils.isEmpty(vendorPhoneData.getRemark()) ? new String[1] : new String[2];
        phoneNumbers[0] = vendorPhoneData.getVal();
        if (phoneNumbers.length > 1) {
            phoneNumbers[1] = vendorPhoneData.getRemark();
        }

        // 为ImageView设置点击事件
        holder.imagePhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示对话框，询问要拨打哪个电话
                showDialog(holder, phoneNumbers);
            }
        });

    }

    /**
     * which is the index of the tapped dialog entry and indexes phoneNumbers directly; ACTION_DIAL
     * then opens the dialer with that number filled in, without placing the call.
     */
    private void showDialog(final ViewHolder holder, final String[] phoneNumbers) {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView customerVendor;
        TextView customerPhone1;
        TextView customerPhone2;
        LinearLayout seeLinearLayout;
        ImageView imagePhoneView;
        private List<String> phoneNumbers = new ArrayList<>();


        /**
         * Views are found once per holder; binds only change their content.
         */
        public ViewHolder(View view){
            super(view);
            customerVendor = view.findViewById(R.id.item_customer_sj);
            customerPhone1 = view.findViewById(R.id.item_customer_dhh1);
            customerPhone2 = view.findViewById(R.id.item_customer_dhh2);
            seeLinearLayout = view.findViewById(R.id.ll_second_phone);
            imagePhoneView = view.findViewById(R.id.item_img_phone);
        }
    }

}
