/*
 * Shows VideoItem entries as video_item rows. Each row loads the cover from the show picture URL
 * through Glide, shows the show name as the title, and puts a fixed "直播" label in state. Rows are
 * recycled through a holder that ButterKnife fills when it is built.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class HistoryVideoAdapter extends BaseAdapter
{
    private Context context;

    public List<VideoItem> list;

    public HistoryVideoAdapter(Context context, List<VideoItem> list)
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
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item, null);
            // Building the holder runs injection, so its views are set before the tag is stored.
            holder = new holder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (holder) convertView.getTag();
        }

        // If the cover load fails, noimg_icon is shown.
        Glide.with(context).load(list.get(position).getShowPicUrl()).error(R.drawable.noimg_icon).into(holder.img);
        holder.title.setText(list.get(position).getShowName());
        // The label is the same constant for every row, whatever the item.
        holder.state.setText("直播");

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
     * Fields are package-private so the generated injector can assign them.
     */
    static class holder
    {
        ImageView img;

        TextView title;

        TextView state;

        LinearLayout itemlay;

        holder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }

}
