/*
 * Shows a list of maintenance messages fetched from a fixed backend path and filtered by a
 * link_type parameter, and turns each row's detail tap into a web page launch. responseHanle
 * converts each response's data.list into MsgEntity items, and getView binds them through a
 * ButterKnife ViewHolder. A tap reports the row position to the readItem callback, rejects finance
 * messages older than 30 days via expireMonth, then picks a target activity and URL from the type
 * field in the item's extras JSON. setLinktype changes the filter and starts a refresh.
 */
package appcan.jerei.zgzq.client.me.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.me.entity.MsgEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.BaseListViewNew;
import com.ixsaro.model.DateUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyCarBaoListView extends BaseListViewNew<MsgEntity> {

    /**
     * Must be set through setType before any detail button is tapped, since the click handler
     * calls it unconditionally.
     */
    readItem itemCallback;

    public void setType(readItem read) {
        this.itemCallback = read;
    }

    /**
     * Fixes the request path once and hides the inherited search view, so the list is filtered
     * only through setLinktype.
     */
    public MyCarBaoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setUrl("ZHZQ-FRONT-IOV/wcm/zhinengtong/queryMaintenanceMessage");
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated and tagged with its holder, while a recycled row returns its
        // stored holder. Every field below is therefore set again on each bind.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_msg_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MsgEntity msgEntity = getItem(position);
        holder.msgtitle.setText(msgEntity.getTitle());
        holder.msgContent.setText(msgEntity.getContent());
        holder.date.setText(msgEntity.getDate());

        // The image is shown only for a non-null, non-empty URL; otherwise it is hidden, so a
        // recycled row does not keep the previous image slot.
        if (msgEntity.getImg() != null && !msgEntity.getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            initView(holder.img);
            Glide.with(context).load(msgEntity.getImg()).into(holder.img);
        } else holder.img.setVisibility(View.GONE);

        // Message type picks the icon: 3 uses serv, 4 order, 2 cuxiao, and every other value,
        // including 1, 5 and 6, uses msg.
        if (msgEntity.getType() == 3)
            holder.msgicon.setImageResource(R.drawable.serv);
        else if (msgEntity.getType() == 4)
            holder.msgicon.setImageResource(R.drawable.order);
        else if (msgEntity.getType() == 1)
            holder.msgicon.setImageResource(R.drawable.msg);
        else if (msgEntity.getType() == 2)
            holder.msgicon.setImageResource(R.drawable.cuxiao);
        else if (msgEntity.getType() == 5 || msgEntity.getType() == 6) {
            holder.msgicon.setImageResource(R.drawable.msg);
        } else if (msgEntity.getType() == 5)
            holder.msgicon.setImageResource(R.drawable.msg);
        else {
            holder.msgicon.setImageResource(R.drawable.msg);
        }

        // Routing data lives in the extras JSON string: type chooses the destination, id is a URL
        // or record id depending on type, and vin, month and date feed the monthly report and the
        // expiry check.
        JSONUtil jsonUtil = new JSONUtil(msgEntity.getExtras());
        final String type = jsonUtil.getObject(String.class, "type");
        final String id = jsonUtil.getObject(String.class, "id");
        final String vin = jsonUtil.getObject(String.class, "vin");
        final String month = jsonUtil.getObject(String.class, "month");
        final String dateStr = jsonUtil.getObject(String.class, "date");

        // The button appears only when linkType is non-empty, but its listener is attached on
        // every bind and routes by the extras type, not by linkType.
        if (msgEntity.getLinkType() != null && !msgEntity.getLinkType().equals("")) {
            holder.detailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.detailBtn.setVisibility(View.GONE);
        }

        if (msgEntity.getIs_read() == 0) {
            holder.isread.setVisibility(View.VISIBLE);
        } else {
            holder.isread.setVisibility(View.GONE);
        }

        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is notified before the expiry check, so it also fires for taps that
                // are then rejected.
                itemCallback.getItem(position);
                String title = msgEntity.getTitle();
                String nowDate = DateUtil.getDate();
                boolean flag = false;
                // Only the first ten characters of the extras date are compared, the yyyy-MM-dd
                // part that margin parses. A blank or shorter date leaves flag false and never
                // blocks the link.
                if (StringUtils.isNotBlank(dateStr) && dateStr.length() >= 10) {
                    flag = expireMonth(dateStr.substring(0, 10), nowDate);
                }
                // Expiry only blocks messages titled 金融消息. For example, a 31-day gap shows a toast
                // that the link has expired and opens nothing, while a 30-day gap passes.
                if ("金融消息".equals(title) && flag) {
                    Toast.makeText(context, "此链接已失效", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each branch starts one activity. link passes id as the url along with the title,
                // news and content append the message id to an H5 base, and serveform and
                // serveformdms pass id with type=2 and type=1. A missing or unmatched type does
                // nothing.
                if (type != null && type.equals("link")) {
                    Intent intent = new Intent(context, WebLinkActivity.class);
                    intent.putExtra("url", id);
                    intent.putExtra("title", msgEntity.getTitle());
                    context.startActivity(intent);
                } else if (type != null && type.equals("news")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5build_zhidao_detail + msgEntity.getMsgId());
                    context.startActivity(intent);
                } else if (type != null && type.equals("content")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5msg_huankuan_detail + msgEntity.getMsgId());
                    context.startActivity(intent);
                } else if (type != null && type.equals("serveform")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5service_order_detail + id + "&type=2");
                    context.startActivity(intent);
                } else if (type != null && type.equals("serveformdms")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5service_order_detail + id + "&type=1");
                    context.startActivity(intent);
                } else if (type != null && type.equals("masterdetail")) {
                    Intent intent = new Intent(context, WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5topicId + id);
                    context.startActivity(intent);
                } else if (type != null && type.equals("mothReport")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5monthReportDetail + month + "&vin=" + vin);
                    context.startActivity(intent);
                } else if (type != null && type.equals("inlink")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", id);
                    context.startActivity(intent);
                } else if (type != null && type.equals("maintain")) {
                    Intent intent = new Intent(context, WebActivity202010.class);
                    intent.putExtra("url", id);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Sizes the image to full width and a height of 45% of the screen width. For example, a
     * 1080-pixel-wide screen gives 486 pixels, and setMaxHeight caps the height there as well.
     */
    public void initView(ImageView img) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (width * 0.45);

        img.setLayoutParams(lp);
        img.setMaxHeight(lp.height);

    }

    static class ViewHolder {
        TextView date;
        ImageView msgicon;
        TextView msgtitle;
        TextView msgContent;
        TextView detailBtn;
        ImageView img;
        ImageView isread;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult rs, HttpUtils ht) {
        // With no HTTP helper the result is returned unchanged. Otherwise data.list is read as a
        // JSON string and parsed into MsgEntity objects that become the result object.
        if (ht != null) {
            String listJson = ht.getObject(String.class, "data.list");
            JSONUtil jsonUtil = new JSONUtil(listJson);
            List<MsgEntity> list = jsonUtil.getList(MsgEntity.class, "");
            rs.setResultObject(list);
        }

        return rs;
    }

    public String getLinktype() {
        return linktype;
    }

    private String linktype;

    /**
     * Stores the filter, sends it as the link_type request parameter and starts a refresh, so each
     * call reloads the list.
     */
    public void setLinktype(String type) {
        this.linktype = type;
        putParam("link_type", this.linktype);
        setRefreshing(true);
    }

    /**
     * 计算两个日期（yyyy-MM-dd）相差的天数
     *
     * @param beginDate 开始日期
     * @param endDate   结束日期
     * @return 相差的天数
     */
    private static int margin(String beginDate, String endDate) {
        int margin = 0;
        // Separate ParsePosition objects are needed because parsing advances the index; reusing
        // one would start the second parse past the first date.
        ParsePosition pos = new ParsePosition(0);
        ParsePosition pos1 = new ParsePosition(0);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf1.parse(beginDate, pos);
        Date d2 = sdf1.parse(endDate, pos1);
        // Whole days by truncated millisecond difference. If either string fails to parse, the
        // parser returns null and this stays 0. A span crossing a daylight-saving change can lose
        // one day.
        if (d1 == null || d2 == null) {
            return margin;
        }
        // Example: dates 31 days apart give 31 × 86400000 ms / 86400000 = 31, and an end before
        // the start gives a negative count.
        margin = (int) ((d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000));
        return margin;
    }

    //相差天数大于30返回真 小于等于30返回假
    public static boolean expireMonth(String beginDate, String endDate) {
        // The comparison is strictly greater: a 30-day gap returns false, 31 returns true, and an
        // unparseable date yields 0 and so false.
        return margin(beginDate, endDate) > 30;
    }

    /**
     * The host implements this to learn which row's detail button was tapped.
     */
    public interface readItem {
        void getItem(int position);
    }
}
