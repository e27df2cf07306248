/*
 * Renders one row per voucher in a list whose look is fixed by a type chosen when the adapter is
 * created. Every row shows the coupon name, and the known types also show the nominal value and
 * expiry end date. The use button on each row opens the voucher detail screen with that row's
 * data. Implementing LoadMoreModule enables BaseQuickAdapter's load-more support for paging.
 */
package appcan.jerei.zgzq.client.vouchers.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.ui.VouchersDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VoucherListAdapter extends BaseQuickAdapter<VouchersData.ListBean,BaseViewHolder> implements LoadMoreModule {
    /**
     * Tab type 0, 1 or 2, set once in the constructor; every row is drawn according to it.
     */
    int type;
    public VoucherListAdapter(int type) {
        super(R.layout.item_vouchers);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, VouchersData.ListBean listBean) {
        holder.setText(R.id.tv_voucher,listBean.getCouponName());
        // Type 0 shows the use button with its label and a red price. Types 1 and 2 hide the
        // button, gray the price and set a stamp image behind img_shuiyin. Any other type sets
        // only the name.
        switch (type){
            case 0:
                holder.setText(R.id.tv_price,listBean.getCouponNominalValue());
                holder.setText(R.id.tv_star_time,listBean.getExpirationDateEnd());
                holder.setText(R.id.btn_use,"立即使用");
                holder.setTextColor(R.id.tv_price,ContextCompat.getColor(getContext(),R.color.red_voucher));
                break;
            case 1:
                holder.setText(R.id.tv_price,listBean.getCouponNominalValue());
                holder.setText(R.id.tv_star_time,listBean.getExpirationDateEnd());
                holder.setVisible(R.id.btn_use,false);
                holder.setTextColor(R.id.tv_price,ContextCompat.getColor(getContext(),R.color.gray_price_text));
                holder.setBackgroundResource(R.id.img_shuiyin,R.mipmap.voucher_used);
                break;
            case 2:
                holder.setText(R.id.tv_price,listBean.getCouponNominalValue());
                holder.setText(R.id.tv_star_time,listBean.getExpirationDateEnd());
                holder.setTextColor(R.id.tv_price,ContextCompat.getColor(getContext(),R.color.gray_price_text));
                holder.setVisible(R.id.btn_use,false);
                holder.setBackgroundResource(R.id.img_shuiyin,R.mipmap.voucher_end_time);

                break;
            default:
                break;
        }
        // The listener is attached for every type, even where the button is hidden. It passes this
        // row's ListBean as the voucherData extra, which putExtra accepts only if the bean is
        // Serializable or Parcelable.
        holder.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), VouchersDetailActivity.class);
                intent.putExtra("voucherData",listBean);
                v.getContext().startActivity(intent);
            }
        });
    }
}
