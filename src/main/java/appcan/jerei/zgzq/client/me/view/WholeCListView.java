/*
 * Shows the logged-in member's messages as a pageable list built on BaseListView. The constructor
 * sets the request path and fixed parameters, responseHanle turns the server's "data" JSON into
 * MsgEntity rows, and setLinktype adds a "link_type" filter and reloads. getView fills recycled
 * rows: an icon by message type, an image sized to 45% of screen width, an unread marker and a
 * detail button. Tapping that button first reports the row position to the readItem callback, then
 * opens a web screen chosen by the "type" key in the message's extras JSON, unless the message is
 * an expired finance message.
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

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.me.entity.MsgEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.BaseListView;
import com.ixsaro.model.DateUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 全部消息
 */
public class WholeCListView extends BaseListView<MsgEntity> {


    /**
     * Holds the last filter passed to setLinktype, the same value sent as the "link_type" request
     * parameter.
     */
    private String linktype;
    public WholeCListView(Context context, AttributeSet attr) {
        super(context, attr);
        setUrl("/core/service/app/wcm/common/message/app/control.jsp");
        putParam("method", "listMessage");
        // member_id and alias are sent only when a user is logged in; the alias is "user_" plus
        // the member id, so member 42 gives "user_42".
        if(MyApplication.user != null){
            putParam("member_id", CommBiz.instance().loginMemberId());
            putParam("alias", "user_" + CommBiz.instance().loginMemberId());
        }
        putParam("sid", "89");
        putParam("tag", "user");
        // The base list's search bar is hidden for this list.
        uiSearchView.setVisibility(GONE);
    }

    /**
     * Receives the position of the row whose detail button was tapped.
     */
    public interface readItem{
        void getItem(int i);
    }

    readItem callback;

    /**
     * The callback must be set before any detail button is tapped, because onClick calls it
     * without a check.
     */
    public void setType(readItem callback){
        this.callback = callback;
    }
    @Override
    protected View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_msg_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MsgEntity msgEntity = getItem(i);

        holder.msgtitle.setText(msgEntity.getTitle());

        holder.msgContent.setText(msgEntity.getContent());
        holder.date.setText(msgEntity.getDate());
        // The image is shown only for a non-null, non-empty URL; its size is set before Glide
        // loads into it.
        if (msgEntity.getImg() != null && !msgEntity.getImg().equals("")) {
            holder.img.setVisibility(VISIBLE);
            initView(holder.img);
            Glide.with(context).load(msgEntity.getImg()).into(holder.img);
        } else {
            holder.img.setVisibility(GONE);
        }

        // Type 3 gets the service icon, 4 the order icon and 2 the promotion icon; every other
        // type gets the message icon.
        if (msgEntity.getType() == 3) {
            holder.msgicon.setImageResource(R.drawable.serv);
        } else if (msgEntity.getType() == 4) {
            holder.msgicon.setImageResource(R.drawable.order);
        } else if (msgEntity.getType() == 1) {
            holder.msgicon.setImageResource(R.drawable.msg);
        } else if (msgEntity.getType() == 2) {
            holder.msgicon.setImageResource(R.drawable.cuxiao);
        } else if (msgEntity.getType() == 5 || msgEntity.getType() == 6) {
            holder.msgicon.setImageResource(R.drawable.msg);
        } else if (msgEntity.getType() == 5) {
            holder.msgicon.setImageResource(R.drawable.msg);
        } else {
            holder.msgicon.setImageResource(R.drawable.msg);
        }

        // These extras are read once per bind and captured by the click listener below; the
        // listener null-checks type before comparing it.
        final JSONUtil util = new JSONUtil(msgEntity.getExtras());
        final String type = util.getObject(String.class, "type");  //跳转类型
        final String id = util.getObject(String.class, "id");      //id或url
        final String vin = util.getObject(String.class, "vin");
        final String month = util.getObject(String.class, "month");
        final String dateStr = util.getObject(String.class, "date");          //接口过期时间

        // The detail button appears only when the message has a non-empty link type.
        if (msgEntity.getLinkType() != null && !msgEntity.getLinkType().equals("")) {
            holder.detailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.detailBtn.setVisibility(GONE);
        }
        // An isRead value of 0 marks the message unread and shows the marker; any other value
        // hides it.
        if(msgEntity.getIsRead() == 0){
            holder.isread.setVisibility(VISIBLE);
        }else{
            holder.isread.setVisibility(GONE);
        }

        //消息链接跳转事件
        holder.detailBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the expiry check, so it is notified even when the link
                // has expired.
                callback.getItem(i);
                String msgNameStr = msgEntity.getTitle();               //消息类型文本
                String curDateStr = DateUtil.getDate();      //当前时间
                boolean flag = false;
                // The first 10 characters of the extras date are compared as yyyy-MM-dd; a blank
                // or shorter date leaves flag false, so the link never counts as expired.
                if (StringUtils.isNotBlank(dateStr) && dateStr.length() >= 10) {       //过期时间判断
                    flag = expireMonth(dateStr.substring(0, 10),curDateStr);
                }
                // Only messages titled 金融消息 are blocked when expired; other titles navigate
                // whatever their date.
                if("金融消息".equals(msgNameStr) && flag){
                    Toast.makeText(context,"此链接已失效",Toast.LENGTH_SHORT).show();
                }else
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
                    // serveform and serveformdms open the same order page and differ only in
                    // &type=2 versus &type=1.
                    intent.putExtra("url", UrlH5.H5service_order_detail+id+"&type=2");
                    context.startActivity(intent);
                } else if (type != null && type.equals("serveformdms")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5service_order_detail+id+"&type=1");
                    context.startActivity(intent);
                } else if (type != null && type.equals("masterdetail")) {
                    Intent intent = new Intent(context, WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5topicId+id);
                    context.startActivity(intent);
                } else if (type != null && type.equals("mothReport")) {
                    Intent intent = new Intent(context, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5monthReportDetail+month+ "&vin=" + vin);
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
        return convertView;
    }

    /**
     * ButterKnife.inject fills these fields through the matching ViewInjector, which looks up each
     * view by the id of the same name.
     */
    static class ViewHolder {
        TextView date;  //时间
        ImageView msgicon;  //消息头像
        TextView msgtitle;  //消息标题
        TextView msgContent;  //内容
        TextView detailBtn;  //查看详情
        ImageView img;
        ImageView isread;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Width becomes match-parent and height 45% of the screen width, also set as the maximum
     * height, so a 1080 px wide screen gives a 486 px tall image.
     */
    public void initView(ImageView view) {
        //获取宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) ((width - 0) * 0.45);
        view.setLayoutParams(layoutParams);
        view.setMaxHeight((int) ((width - 0) * 0.45));
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils utils) {
        // Without a parsed response the result is returned as it came in.
        if (utils == null) {
            return result;
        }
        int count = utils.getObject(Integer.class, "count");
        String data = utils.getObject(String.class, "data");
        JSONUtil JSONUtil = new JSONUtil(data);
        // The "data" string is parsed again as JSON into the list of MsgEntity rows that becomes
        // the result object.
        List<MsgEntity> msgEntities = JSONUtil.getList(MsgEntity.class, "");
        result.setResultObject(msgEntities);
        return result;
    }

    public String getLinktype() {
        return linktype;
    }

    /**
     * Stores the filter, adds it as a request parameter and starts a refresh so the list reloads
     * with it.
     */
    public void setLinktype(String linktype) {
        this.linktype = linktype;
        putParam("link_type",linktype);
        setRefreshing(true);
    }

    /**
     * Returns whole days from startDate to endDate, negative when endDate is earlier. Unparsable
     * dates return 0 because parse with a ParsePosition gives null instead of throwing.
     */
    private static int margin(String startDate,String endDate){
        ParsePosition pos = new ParsePosition(0);
        ParsePosition pos1 = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = sdf.parse(startDate , pos);        //过期时间
        Date end = sdf.parse(endDate , pos1);           //当前时间
        if (start == null || end == null) {
            return 0;
        }

        // Integer division drops partial days, so 30 days and 23 hours counts as 30.
        long dd = (end.getTime() - start.getTime())/(1000*60*60*24);     //调接口时间与现在时间差

        return (int) dd;
    }


    /**
     * 判断两个日期相差的天数是否超过30天
     * @param startDate 开始日期，格式：yyyy-MM-dd
     * @param endDate 结束日期，格式：yyyy-MM-dd
     * @return 结束日期比开始日期晚30天以上时返回true
     */
    public static boolean expireMonth(String startDate, String endDate){
        // A result of 31 or more days returns true. Exactly 30 days, a negative gap or unparsable
        // input (which gives 0) returns false.
        int i = margin(startDate,endDate);
        return i > 30;
    }
}
