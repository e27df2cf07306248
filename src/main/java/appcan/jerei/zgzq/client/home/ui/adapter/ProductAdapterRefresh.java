/*
 * Shows the same product row layout as ProductAdapter through BaseQuickAdapter, whose
 * LoadMoreModule lets a list append further pages. The library calls convert with each item from
 * its own data. convert fills in the name, prices in yuan, sales count and picture, then wires a
 * tap on the cons_product view to the web detail page. Unlike ProductAdapter, it leaves the market
 * price visibility and the recommended tag as the layout sets them.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ProductAdapterRefresh extends BaseQuickAdapter<ProductBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private List<ProductBean.ListBean> productList;
    private Context mContext;

    public ProductAdapterRefresh(Context context) {
        // Passing the layout id lets the base adapter inflate item_productadapter for every row.
        super(R.layout.item_productadapter);
        this.mContext = context;
    }

    /**
     * 价格 分-元
     */
    public static String changeF2Y(int price) {
        // Converts cents to yuan by exact division by 100: 2590 becomes "25.9" and 300 becomes
        // "3".
        long a = Long.valueOf(price);
        return BigDecimal.valueOf(a).divide(new BigDecimal(100)).toString();
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductBean.ListBean listBean) {

        holder.setText(R.id.tv_title, listBean.getName());

        int price = listBean.getPrice()==null?0:listBean.getPrice();
        holder.setText(R.id.tv_current_price, "￥" + changeF2Y(price));

        //已售****件
        int salesCount = listBean.getSalesCount() == null ? 0 : listBean.getSalesCount();
        holder.setText(R.id.tv_sales, "已售" + salesCount + "件");


        // A null market price becomes 0 and is still shown, as ￥0, with strike-through.
        int marketPrice = listBean.getMarketPrice() == null ? 0 : listBean.getMarketPrice() ;
        holder.setText(R.id.tv_original_price, "￥" + changeF2Y(marketPrice));
        TextView tv_original_price = (TextView) holder.getView(R.id.tv_original_price);
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String logo = listBean.getPicUrl();
        ImageView iv_product = (ImageView) holder.getView(R.id.iv_product);
        Glide.with(mContext).load(logo).into(iv_product);
        // Only the cons_product view takes the tap. The captured listBean supplies the id for the
        // H5goods_detail URL.
        holder.getView(R.id.cons_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity2.class);
                intent.putExtra("url", UrlH5.H5goods_detail+listBean.getId()+"&device=client");
                mContext.startActivity(intent);
            }
        });
    }


}
