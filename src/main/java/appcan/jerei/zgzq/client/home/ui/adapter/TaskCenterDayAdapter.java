/*
 * Shows one cell per day of a check-in strip built from TaskDayMode.DataListBean entries. getView
 * parses each entry's score and signState as integers and picks one of three styles. The styles
 * are: not signed with a zero score, signed with a score, or a pending day with a score that shows
 * its date.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;

import java.util.List;

public class TaskCenterDayAdapter extends BaseAdapter {

    private List<TaskDayMode.DataListBean> list;
    private Context context;
    private LayoutInflater mInflater;

    public TaskCenterDayAdapter(Context context, List<TaskDayMode.DataListBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public int getCount() {
        // A null or empty list gives zero cells, so getView is never reached in that case.
        if (list == null || list.isEmpty())
            return 0;
        else
            return list.size();
    }

    /**
     * Returns the index itself, not the entry.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // A non-numeric score or signState throws NumberFormatException, which the empty catch
        // swallows, so the cell is returned with whatever it already held.
        try {
            ViewHolder vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = mInflater.inflate(R.layout.item_task_center_day, null);
                vh.iv_icon = (TextView) view.findViewById(R.id.iv_icon);
                vh.tv_time = (TextView) view.findViewById(R.id.tv_time);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            TaskDayMode.DataListBean itemData = list.get(i);
            // Score "0" with signState "0" shows the fixed number 10 on the unchecked background.
            // Score "5" with signState "1" gives the checked style showing 5, and score "5" with
            // signState "0" gives the pending style with the day's date. Other pairs, such as
            // score 0 with signState 1, leave a recycled cell's old content.
            if (Integer.parseInt(itemData.getScore()) == 0 && Integer.parseInt(itemData.getSignState()) == 0) {
                vh.tv_time.setText("未签");
                vh.tv_time.setTextColor(Color.parseColor("#9EA1A2"));
                vh.iv_icon.setBackgroundResource(R.drawable.yi_unchecked_in);
                vh.iv_icon.setTextColor(Color.parseColor("#F9F8EB"));
                vh.iv_icon.setText(10+"");
            } else if (Integer.parseInt(itemData.getScore()) != 0 && Integer.parseInt(itemData.getSignState()) == 1) {
                vh.tv_time.setText("已签");
                vh.tv_time.setTextColor(Color.parseColor("#000000"));
                vh.iv_icon.setBackgroundResource(R.drawable.yi_checked_in);
                vh.iv_icon.setTextColor(Color.parseColor("#E0EDFF"));
                vh.iv_icon.setText(itemData.getScore());
            } else if (Integer.parseInt(itemData.getScore()) != 0 && Integer.parseInt(itemData.getSignState()) == 0) {
                vh.tv_time.setText(itemData.getDate());
                vh.tv_time.setTextColor(Color.parseColor("#000000"));
                vh.iv_icon.setBackgroundResource(R.drawable.yi_pending_check_in);
                vh.iv_icon.setTextColor(Color.parseColor("#E0EDFF"));
                vh.iv_icon.setText(itemData.getScore());
            }
        } catch (Exception e) {

        }

        return view;
    }

    public final class ViewHolder {
        public TextView iv_icon;
        public TextView tv_time;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }
}
