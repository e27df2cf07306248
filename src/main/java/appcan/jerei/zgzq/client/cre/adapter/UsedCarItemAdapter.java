/*
 * Shows used cars in a ListView, one UsedCarMode per row, with brand, category, horsepower,
 * emission, a combined year/platform/city line, price, image and a favourite icon. getView reuses
 * rows through a ViewHolder that the generated injector fills and that is stored in the view tag.
 * Every bound value is set or hidden on each call, so recycled rows don't keep old data. Taps on
 * the favourite area go to the OnCarUsedItemClickListener given to huidiao, which must be set
 * before any row is tapped.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.view.OnCarUsedItemClickListener;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class UsedCarItemAdapter extends BaseAdapter {


    /**
     * The click handler calls this listener without a null check, so huidiao must set it before a
     * favourite area is tapped.
     */
    private OnCarUsedItemClickListener onCarUsedItemClickListener;
    private Context context;

    // 设置收藏按钮的点击回调
    public void huidiao(OnCarUsedItemClickListener onCarUsedItemClickListener) {
        this.onCarUsedItemClickListener = onCarUsedItemClickListener;
    }

    /**
     * Public and held by reference, so a caller can change it and then notify the adapter.
     */
    public List<UsedCarMode> list;

    public UsedCarItemAdapter(Context context, List<UsedCarMode> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root view's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.used_car_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UsedCarMode model = (UsedCarMode) getItem(position);
        // Null or empty hides the field; the else branch makes it visible again for recycled rows.
        if (model.getBrand_name() == null || model.getBrand_name().equals("")) {
            viewHolder.brand_name.setVisibility(View.GONE);
        } else {
            viewHolder.brand_name.setText(model.getBrand_name());
            viewHolder.brand_name.setVisibility(View.VISIBLE);
        }

        if (model.getCat_name() == null || model.getCat_name().equals("")) {
            viewHolder.cat_name.setVisibility(View.GONE);
        } else {
            viewHolder.cat_name.setText(model.getCat_name());
            viewHolder.cat_name.setVisibility(View.VISIBLE);
        }

        if (model.getHorsepower() == null || model.getHorsepower().equals("")) {
            viewHolder.horsepower.setVisibility(View.GONE);
        } else {
            // The raw value gets the suffix "PS", e.g. "430" shows as "430PS".
            viewHolder.horsepower.setText(model.getHorsepower() + "PS");
            viewHolder.horsepower.setVisibility(View.VISIBLE);
        }
        viewHolder.emission_name.setText(model.getEmission_name());
        // Starts the combined line fresh, so a recycled row doesn't keep old text. Non-null parts
        // are then joined with " | ", e.g. year "2018", platform "A" and city "B" give "2018 | A |
        // B", and year null with city "B" gives "B".
        if (model.getFactory_year() != null) {
            viewHolder.factory_yea.setText(model.getFactory_year());
        } else {
            viewHolder.factory_yea.setText("");
        }

        if (model.getDriver_platform_name() != null) {
            if (viewHolder.factory_yea.getText().toString().equals("")) {
                viewHolder.factory_yea.setText(model.getDriver_platform_name());
            } else {
                viewHolder.factory_yea.setText(viewHolder.factory_yea.getText().toString() + " | " + model.getDriver_platform_name());
            }
        }
        if (model.getCity() != null) {
            if (viewHolder.factory_yea.getText().toString().equals("")) {
                viewHolder.factory_yea.setText(model.getCity());
            } else {
                viewHolder.factory_yea.setText(viewHolder.factory_yea.getText().toString() + " | " + model.getCity());
            }
        }

        // The price gets the suffix "万", and a null or empty price shows "0万".
        if (model.getPrice() == null || model.getPrice().equals("")) {
            viewHolder.tv_price.setText("0万");
        } else {
            viewHolder.tv_price.setText(model.getPrice() + "万");
        }
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.rl_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped favourite layout and the row position, so the listener can
                // update that icon and item.
                onCarUsedItemClickListener.onCarUsedItemClickListener(finalViewHolder.rl_praise, position);
            }
        });

        Glide.with(context).load(model.getImg())
                .error(R.drawable.noimg_icon).into(viewHolder.userdcarimg);

        // Only is_praise == 1 shows the filled favourite drawable; any other value shows the empty
        // one.
        if (model.getIs_praise() == 1) {
            viewHolder.iv_praise.setBackgroundResource(R.drawable.yishoucang);
        } else {
            viewHolder.iv_praise.setBackgroundResource(R.drawable.weishoucang);
        }
        return convertView;
    }


    /**
     * Package-private fields are filled by the generated injector through ButterKnife.inject in
     * the constructor.
     */
    class ViewHolder {

        RoundCornerImageView userdcarimg;
        TextView brand_name;
        TextView cat_name;
        TextView emission_name;
        TextView factory_yea;
        TextView tv_price;
        TextView horsepower;
        ImageView iv_praise;
        RelativeLayout rl_praise;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
