/*
 * Shows ImgEntity banners as image rows. Glide loads each picture from its banner URL and shows a
 * fallback drawable when the load fails. Rows are recycled through a holder whose img field
 * ButterKnife fills when the holder is built. Each bind also resizes the image from the current
 * screen width.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.ImgEntity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ExhibitionAdapter extends BaseAdapter
{
    private Context context;

    public List<ImgEntity> list;

    public ExhibitionAdapter(Context context, List<ImgEntity> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        holder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.exhibition_item, null);
            // Building the holder triggers ButterKnife injection, so img is set before the tag is
            // stored and before any later bind uses it.
            holder = new holder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (holder) convertView.getTag();
        }
        // If the load fails, noimg_icon is shown instead of the banner.
        Glide.with(context).load(list.get(position).getBannerUrl()).error(R.drawable.noimg_icon).into(holder.img);


        // The size is recomputed on every bind as 40% of the screen width across and 30% tall. For
        // example, a 1080 px wide display gives 432 x 324 px.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screen = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        layoutParams.width =(int) (screen*0.4);
        layoutParams.height = (int) (screen*0.3);
        holder.img.setLayoutParams(layoutParams);

        return convertView;
    }

    /**
     * Returns the display width in pixels, read from the window manager of the given context
     * rather than the adapter's own context.
     */
    public int getScreenWith(Context c)
    {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * img is package-private so the generated injector in this package can assign it.
     */
    static class holder
    {
        ImageView img;

        holder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }

}
