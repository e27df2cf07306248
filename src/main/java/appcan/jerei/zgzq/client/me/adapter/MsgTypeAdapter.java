package appcan.jerei.zgzq.client.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.BadgeView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;

import butterknife.ButterKnife;

import java.util.List;

/**
 * List adapter for the message-type rows. Each row shows an icon, a title, an unread badge, a
 * content preview and a date.
 */
public class MsgTypeAdapter extends BaseAdapter {

    public List<MsgTypeEntity> list;

    private Context context;

    public MsgTypeAdapter(Context context, List<MsgTypeEntity> topList) {
        this.context = context;
        this.list = topList;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are inflated once and then recycled. The holder is kept in the view tag so the
        // views are not looked up again.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.msg_item, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Icons are chosen by exact match on the type string, which is also shown as the title.
        if (list.get(position).getType().equals("通知消息")) {
            holder.icon.setImageResource(R.drawable.notice_msg_icon);
        } else if (list.get(position).getType().equals("服务单消息")) {
            holder.icon.setImageResource(R.drawable.servorder_msg_icon);
        } else if (list.get(position).getType().equals("高手支招消息")) {
            holder.icon.setImageResource(R.drawable.high_msg_icon);
        } else if (list.get(position).getType().equals("月报消息")) {
            holder.icon.setImageResource(R.drawable.month_msg_icon);
        } else if (list.get(position).getType().equals("保养提醒")) {
            holder.icon.setImageResource(R.drawable.maintain_msg_icon);
        }
        holder.title.setText(list.get(position).getType());
        holder.num.setBadgeCount(list.get(position).getNum());
        // An empty or null content falls back to the fixed sample text, so the preview line is
        // never blank.
        holder.content.setText(TextUtils.isEmpty(list.get(position).getContent()) ? "尊敬的客户,您好！您保修的设备已派单至示例服务站,服务站电话:100-0000-0000。请关注您的工单处理进度" : list.get(position).getContent());
        holder.date.setText(list.get(position).getAddDate());
        return convertView;
    }

    public int getScreenWith(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    class ViewHolder {
        ImageView icon;
        BadgeView num;
        TextView title;
        TextView date;
        TextView content;
        ViewHolder(View view) {

            // Binds the fields through MsgTypeAdapter$ViewHolder$$ViewInjector, which needs every
            // listed id to exist in msg_item.
            ButterKnife.inject(this, view);
        }
    }
}
