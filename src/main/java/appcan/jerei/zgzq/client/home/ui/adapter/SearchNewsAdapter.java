/*
 * Renders a ranked list of news entries, each with a rank marker, a title and one counter. The
 * type given at construction picks the counter: 1 for praise count, 2 for comment count, anything
 * else for view count. The first three positions show a rank image and a highlighted counter
 * colour, while later ones show their rank number as text. Rows reuse their ViewHolder through the
 * view tag.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;

import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SearchNewsAdapter extends BaseAdapter {
    private static final Log log = LogFactory.getLog(SearchNewsAdapter.class);
    private Context context;
    public List<NewInfomationEntity> list;
    /**
     * Selects which count getView shows, and stays fixed for the adapter's life.
     */
    private int type;

    public SearchNewsAdapter(Context context,int type, List<NewInfomationEntity> list) {
        this.context = context;
        this.list = list;
        this.type = type;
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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            // The holder is tagged onto a new row so that later reuse can fetch it instead of
            // looking up the views again.
            view = LayoutInflater.from(context).inflate(R.layout.item_search_news,null);
            holder  = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        if (list != null && !list.isEmpty()) {
            if (type == 1) {
                holder.num.setText(String.valueOf(list.get(i).getPraise_count()));
            } else if (type == 2) {
                holder.num.setText(String.valueOf(list.get(i).getComment_count()));
            } else {
                holder.num.setText(String.valueOf(list.get(i).getView_count()));
            }
            // Every branch sets both size and size_iv visibility and the counter colour, so a
            // recycled row from a top-three slot is fully reset. Example: position 4 hides the
            // image and shows "5".
            if(i == 0){
                holder.size.setVisibility(View.GONE);
                holder.size_iv.setVisibility(View.VISIBLE);
                holder.size_iv.setImageResource(R.mipmap.list_top_1);
                holder.num.setTextColor(Color.parseColor("#FFD32724"));
            }else if(i == 1){
                holder.size.setVisibility(View.GONE);
                holder.size_iv.setVisibility(View.VISIBLE);
                holder.size_iv.setImageResource(R.mipmap.list_top_2);
                holder.num.setTextColor(Color.parseColor("#FFD32724"));
            }else if(i == 2){
                holder.size.setVisibility(View.GONE);
                holder.size_iv.setVisibility(View.VISIBLE);
                holder.size_iv.setImageResource(R.mipmap.list_top_3);
                holder.num.setTextColor(Color.parseColor("#FFD32724"));
            }else{
                holder.size_iv.setVisibility(View.GONE);
                holder.size.setVisibility(View.VISIBLE);
                holder.size.setText(String.valueOf(i + 1));
                holder.num.setTextColor(Color.parseColor("#FF9EA1A2"));
            }
            holder.title.setText(list.get(i).getTitle());
        }

        return view;
    }

    /**
     * Reads the display width from the window service.
     */
    public int getScreenWith(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    static class ViewHolder{

        ImageView size_iv;
        TextView size;
        TextView title;
        TextView num;
        ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
