/*
 * Renders VideoItem entries as video_item_new rows. Each row shows a Glide-loaded cover in a
 * rounded image view, the title, view and like counts, and a state label. Rows are recycled
 * through a holder that ButterKnife fills. Each bind also sizes the cover from the current screen
 * width.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class HistoryVideoNewAdapter extends BaseAdapter
{
    private Context context;

    public List<VideoItem> list;

    public HistoryVideoNewAdapter(Context context, List<VideoItem> list)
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
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item_new, null);
            holder = new holder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (holder) convertView.getTag();
        }

        // If the cover load fails, noimg_icon is shown.
        Glide.with(context).load(list.get(position).getCoverUrl()).error(R.drawable.noimg_icon).into(holder.img);
        holder.title.setText(list.get(position).getTitle());
        holder.state.setText(list.get(position).getSubheading());
        // Appending "" turns each count into a String, so a numeric count such as 15 displays as
        // "15" instead of being treated as a string resource ID.
        holder.num1.setText(list.get(position).getSeeCnt()+"");
        holder.num2.setText(list.get(position).getUpCnt()+"");
        holder.state.setText("回放");


        // The cover is recomputed on every bind as 34% of the screen width across and 25% tall.
        // For example, a 1080 px wide display gives 367 x 270 px after truncation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screen = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        layoutParams.width =(int) (screen*0.34);
        layoutParams.height = (int) (screen*0.25);
        holder.img.setLayoutParams(layoutParams);

        return convertView;
    }


    /**
     * Returns the display width in pixels, read from the given context's window manager.
     */
    public int getScreenWith(Context c)
    {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Fields are package-private so the generated injector in this package can assign them.
     */
    static class holder
    {
        RoundCornerImageView img;  //主图

        TextView state;  //小标题

        TextView title; //主标题

        TextView disc; //描述

        TextView hisdate;//时间

        TextView num1;//观看数

        TextView num2; //点赞数

        LinearLayout itemlay;

        holder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }

}
