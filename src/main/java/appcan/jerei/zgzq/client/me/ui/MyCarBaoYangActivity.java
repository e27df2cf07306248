/*
 * Lists messages for one vehicle and opens each in a web screen chosen by its type. onCreate
 * passes the intent's vin and linktype to the list and installs an item listener. That listener
 * parses each item's extras JSON, marks the item read through CommPresenter, checks whether a
 * finance message has expired, then starts the matching activity. onResume and the mark-all-read
 * callback both refresh the list, so read states show again after returning. margin and
 * expireMonth supply the day-count rule behind the expiry check.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.me.view.MyCarBaoListView;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.DateUtil;
import com.melrevan.widget.TemplateTitleBar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 订阅号
 */
public class MyCarBaoYangActivity extends BaseActivity implements MeView, CommView, MyCarBaoListView.readItem {

    /**
     * Assigned by the injector during ButterKnife.inject, so they are null before that call.
     */
    TemplateTitleBar bar;
    MyCarBaoListView msgListView;

    CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbaoyang);
        MyApplication.activityList.add(this);
        //系统状态栏适配
        TextColor.TextColorTong(this, true);
        ButterKnife.inject(this);
        // vin is set as a list parameter before the presenter or listener is set up; a missing
        // extra passes null.
        msgListView.putParam("vin", getIntent().getStringExtra("vin"));
        commPresenter = new CommPresenter(this);
        // Passes this activity as the list's readItem callback, which it implements through
        // getItem.
        msgListView.setType(this);
        final String linktype = getIntent().getStringExtra("linktype");
        msgListView.setLinktype(linktype);

        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each field is read by name from the item's extras JSON; a null type matches no
                // branch below.
                JSONUtil json = new JSONUtil(msgListView.getItem(position).getExtras());
                String type = json.getObject(String.class, "type");
                String id1 = json.getObject(String.class, "id");
                String vin = json.getObject(String.class, "vin");
                String month = json.getObject(String.class, "month");

                // The item is marked read before the expiry check, so even a message that then
                // reports an expired link is marked read.
                getItem(position);
                String title1 = msgListView.getItem(position).getTitle();

                String date = json.getObject(String.class, "date");
                //若标题为 "金融消息"
                //当前时间和推送时间间隔是否大于30天，是不可点击，否可可点击
                boolean ifDateExpire = false;
                String nowDate = DateUtil.getDate();
                // Only the first ten characters, the yyyy-MM-dd part, are compared. A blank or
                // shorter date leaves ifDateExpire false, and the item stays clickable.
                if (StringUtils.isNotBlank(date) && date.length() >= 10) {
                    date = date.substring(0, 10);
                    ifDateExpire = expireMonth(date, nowDate);
                }
                // Expiry blocks only items whose title is exactly "金融消息"; other titles open
                // regardless of age.
                if ("金融消息".equals(title1) && ifDateExpire) {
                    showMessage("此链接已失效");
                    return;
                }

                // Each type selects a target screen and URL. link, inlink and maintain use id as
                // the whole URL; news and content append the message id; serveform and
                // serveformdms append id with type 2 or 1; masterdetail appends id to the topic
                // URL; mothReport passes month and vin. An unrecognised type does nothing beyond
                // marking the item read.
                if ((type != null && type.equals("link"))) {
                    // Only this branch passes a title, taken from the list item, to the opened
                    // screen.
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebLinkActivity.class);
                    intentone.putExtra("url", id1);
                    intentone.putExtra("title", msgListView.getItem(position).getTitle());
                    startActivity(intentone);
                } else if ((type != null && type.equals("news"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", UrlH5.H5build_zhidao_detail + msgListView.getItem(position).getMsgId());
                    startActivity(intentone);
                } else if ((type != null && type.equals("content"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", UrlH5.H5msg_huankuan_detail + msgListView.getItem(position).getMsgId());
                    startActivity(intentone);
                } else if ((type != null && type.equals("serveform"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", UrlH5.H5service_order_detail + id1 + "&type=2");
                    startActivity(intentone);
                } else if ((type != null && type.equals("serveformdms"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", UrlH5.H5service_order_detail + id1 + "&type=1");
                    startActivity(intentone);
                } else if ((type != null && type.equals("masterdetail"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity202010.class);
                    intentone.putExtra("url", UrlH5.H5topicId + id1);
                    startActivity(intentone);
                } else if ((type != null && type.equals("inlink"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", id1);
                    startActivity(intentone);
                } else if ((type != null && type.equals("mothReport"))) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity2.class);
                    intentone.putExtra("url", UrlH5.H5monthReportDetail + month + "&vin=" + vin);
                    startActivity(intentone);
                } else if (type != null && type.equals("maintain")) {
                    Intent intentone = new Intent(MyCarBaoYangActivity.this, WebActivity202010.class);
                    intentone.putExtra("url", id1);
                    startActivity(intentone);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        msgListView.setRefreshing(true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 一键已读
     */
    @Override
    public void editUserSuccess() {
        showMessage("已全部标记为已读");
        // Reloads so that items marked read show their new state.
        msgListView.setRefreshing(true);
    }

    @Override
    public void getMemberRows(List<PhoneRow> memberRows) {

    }

    @Override
    public void getVerify(PersonVerifyEntity verifyEntity) {

    }

    @Override
    public void getIsbindznt(String msg) {

    }

    @Override
    public void getOrderCount(List<CountEntity> countEntities) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> msgTypeEntities) {

    }

    //未读状态点击之后变成已读
    @Override
    public void getItem(int position) {
        // Concatenating with an empty string turns the id into the text that redMsg takes.
        commPresenter.redMsg("" + msgListView.getItem(position).getMsg_id());
    }

    @Override
    public void getWXUser(WXUserEntity wxUserEntity) {

    }

    @Override
    public void getMyScore(ScoreEntity entity) {

    }

    /**
     * 计算两个日期（yyyy-MM-dd）相差的天数，DATE2 减 DATE1
     */
    private static int margin(String DATE1, String DATE2) {
        // Two separate ParsePosition objects are needed because parse advances the position it is
        // given.
        ParsePosition pos0 = new ParsePosition(0);
        ParsePosition pos1 = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // An unparsable date makes parse return null, which gives 0.
        Date dt1 = sdf.parse(DATE1, pos0);
        Date dt2 = sdf.parse(DATE2, pos1);
        if (dt1 == null || dt2 == null) {
            return 0;
        }
        // Divides the difference in milliseconds by 86400000, one day, and integer division drops
        // any part day; a start after the second date gives a negative count. Example: dates 31
        // days apart give 2678400000 ms, which divides to 31.
        return (int) ((dt2.getTime() - dt1.getTime()) / 86400000L);
    }

    /**
     * Returns true only when nowDate is more than 30 whole days after startDate. A 31-day gap
     * gives true, exactly 30 gives false, and an unparsable date gives 0 and so false.
     */
    public static boolean expireMonth(String startDate, String nowDate) {

        long times = margin(startDate, nowDate);
        boolean flag = false;
        if (times > 30) {
            flag = true;
        }
        return flag;
    }

    /**
     * A plain Java entry point that prints margin for two fixed sample dates; it does not run as
     * part of the activity.
     */
    public static void main(String[] args) {

        int num = margin("2020-09-20", "2020-11-20");
        System.out.println("结果" + num);

    }

}
