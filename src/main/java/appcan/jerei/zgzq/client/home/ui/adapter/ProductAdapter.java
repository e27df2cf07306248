/*
 * Binds a list of product entries into RecyclerView rows showing name, current price,
 * struck-through market price, sales count, picture and a recommended tag, and opens a web page
 * for the product when a row is tapped. Prices arrive as whole cents and go through changeF2Y
 * before display, and missing numeric fields count as zero. getItemCount and onBindViewHolder read
 * the constructor's list directly, so whoever changes that list must notify the adapter.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.PooductViewHolder> {

    private List<ProductBean.ListBean> productList;
    private Context mContext;

    public ProductAdapter(Context context,List<ProductBean.ListBean> productList) {
        this.productList = productList;
        this.mContext = context;
    }

    @Override
    public PooductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productadapter, parent, false);
        return new PooductViewHolder(view);
    }

    /**
     * 价格 分-元
     */
    public static String changeF2Y(int price) {
        // Converts cents to yuan by exact BigDecimal division by 100, so nothing is rounded and
        // the scale drops trailing zeros: 1999 gives "19.99", 150 gives "1.5", 100 gives "1", 0
        // gives "0".
        long a = Long.valueOf(price);
        return BigDecimal.valueOf(a).divide(new BigDecimal(100)).toString();
    }
    @Override
    public void onBindViewHolder(final PooductViewHolder holder, int position) {

        final ProductBean.ListBean listBean = productList.get(position);
        holder.tv_title.setText(listBean.getName());
        // A null price is shown as ￥0 and also counts as 0 in the comparison with the market price
        // below.
        int price = listBean.getPrice()==null?0:listBean.getPrice();
        holder.tv_current_price.setText("￥" + changeF2Y(price));


        //已售****件
        int salesCount = listBean.getSalesCount() == null ? 0 : listBean.getSalesCount();
        holder.tv_sales.setText("已售" + salesCount + "件");


        int marketPrice = listBean.getMarketPrice() == null ? 0 : listBean.getMarketPrice() ;


        holder.tv_original_price.setText("￥" + changeF2Y(marketPrice));
        // OR-ing in the strike-through flag keeps the existing paint flags, and repeating it when
        // a holder is rebound does no harm.
        holder.tv_original_price.setPaintFlags(holder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The market price shows only when it is strictly above the current price. INVISIBLE
        // rather than GONE keeps its space, so rows stay the same height. Example: price 1500 and
        // market 2000 show ￥20 struck through, while both being 0 hides it.
        if (price < marketPrice){
            holder.tv_original_price.setVisibility(View.VISIBLE);
        }else{
            holder.tv_original_price.setVisibility(View.INVISIBLE);
        }

        String logo = listBean.getPicUrl();
        Glide.with(mContext).load(logo).into(holder.iv_product);
        // GONE takes the tag out of the layout for items that are not recommended, and setting it
        // on every bind resets recycled holders.
        holder.tvTagTop.setVisibility(listBean.isRecommend() ? View.VISIBLE : View.GONE);
        // The listener captures this row's bean, so a tap opens the detail page for the item bound
        // here. The URL is H5goods_detail followed by the item id and a device=client parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity2.class);
                intent.putExtra("url", UrlH5.H5goods_detail+listBean.getId()+"&device=client");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up each row view once at creation, so binding avoids repeated findViewById calls.
     */
    static class PooductViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_product;
        TextView tvTagTop;
        TextView tv_title;
        TextView tv_current_price;
        TextView tv_original_price;
        TextView tv_sales;
        TextView btn_buy;

        public PooductViewHolder(View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_product);
            tvTagTop = itemView.findViewById(R.id.tv_tag_top);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_original_price = itemView.findViewById(R.id.tv_original_price);
            tv_sales = itemView.findViewById(R.id.tv_sales);
            tv_current_price = itemView.findViewById(R.id.tv_current_price);
            btn_buy = itemView.findViewById(R.id.btn_buy);
        }
    }

}
