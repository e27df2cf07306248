/*
 * Shows a list of dealers in a ListView, one item_dealer row per CreDealer, with a tap-to-dial
 * button and a tap-to-navigate button. getView reuses rows through a tagged ViewHolder whose
 * fields are filled by ButterKnife, then writes the name, distance and address and attaches both
 * click listeners. The context must be a CreDealerListActivity, because the dial button casts it
 * to that type to show a confirmation dialog. Two static helpers convert dp to pixels and indent a
 * title's first line by the width of a tag view.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import java.util.List;

public class CreDealerAdapter extends BaseAdapter {
    private Context context;
    public List<CreDealer> list;
    /**
     * Holds the row's views so a recycled row skips the lookups; the constructor fills the fields
     * through the injector above.
     */
    class ViewHolder {
        TextView dealerName;
        TextView distance;
        TextView addr;
        LinearLayout callDealer;
        TextView navigation;
        TextView telephone;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
    public CreDealerAdapter(Context context, List<CreDealer> list){
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * When the ListView hands back a recycled row, its holder comes from the view tag; otherwise a
     * new row is inflated and tagged.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dealer, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        CreDealer creDealer = list.get(position);
        viewHolder.dealerName.setText(creDealer.getDealer_name());
        // The formatted value is written back into the entity, so each later bind parses and
        // reformats the already-formatted string; a distance that is not numeric throws
        // NumberFormatException here.
        if(creDealer.getDistance()!=null){
            creDealer.setDistance(StringUtils.double2String(Double.parseDouble(creDealer.getDistance()),2));
        }
        viewHolder.distance.setText(creDealer.getDistance() == null ? "": creDealer.getDistance() + "km");

        if(creDealer.getAddress()!=null){
            creDealer.getAddress();
        }
        viewHolder.addr.setText(creDealer.getAddress() == null ? "": creDealer.getAddress());
        viewHolder.telephone.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // A missing or empty phone makes the tap do nothing; otherwise this cast
                     // throws ClassCastException if the adapter was built with any other context.
                     if(creDealer.getPhone()!=null&&!"".equals(creDealer.getPhone())){
                         ((CreDealerListActivity)context).showAlertDialog("温馨提示", "您确定拨打电话？", "确定", new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 // ACTION_DIAL only opens the dialer with the number filled in;
                                 // the user still has to place the call.
                                 Intent intent =new Intent(Intent.ACTION_DIAL);
                                 intent.setData(Uri.parse("tel:"+creDealer.getPhone()));
                                 context.startActivity(intent);
                             }
                         }, "取消", null);
                     }
                 }
             }
        );

        viewHolder.navigation.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // The dealer is read from the list at click time using the bound position, so
                     // if the list has changed since binding, the dialog gets whatever dealer is
                     // now at that index.
                     new CustomMapDialog(context,list.get(position));
                 }
             }

        );

        return view;
    }


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * The tag's width is known only after layout, so the work waits for the first pre-draw pass,
     * then indents just the first line of title by that width, leaving later lines at zero margin.
     */
    public static void calculateTag2(final TextView tag, final TextView title,
                                     final String text) {
        tag.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        SpannableString spanString = new SpannableString(text);
                        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(
                                tag.getWidth(), 0);
                        spanString.setSpan(span, 0, spanString.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        title.setText(spanString);
                        // Removing the listener makes this run once; returning false cancels the
                        // current draw pass so the next frame shows the new text.
                        tag.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
    }

}
