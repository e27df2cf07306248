/*
 * Shows the messages for one link type, taken from the "linktype" extra, and opens the screen each
 * message points to. The title bar has an action that marks all messages as read, sending the
 * current location with the link type. onCreate must inject the views before it touches bar or
 * msgListView. It then builds both presenters and registers this activity with the list as its
 * read callback. A tap first reports the message as read, then reads the message's extras JSON and
 * picks a destination from its "type" field. A finance message more than 30 days old shows an
 * expiry notice instead of opening.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MeView and CommView so that the two presenters can call back into it, and
 * MyMsgListView.readItem so that the list can report reads through getItem.
 */
public class MyMessageActivity extends BaseActivity implements MeView, CommView, MyMsgListView.readItem {


    /**
     * Both view fields are filled by ButterKnife.inject in onCreate. They are null before that and
     * again after the injector's reset.
     */
    TemplateTitleBar bar;
    MyMsgListView msgListView;
    /**
     * Both presenters are created in onCreate with this activity as their view, so neither exists
     * before onCreate runs.
     */
    MePresenter mePresenter;
    CommPresenter commPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        // Adds this activity to the application-wide list kept in MyApplication.activityList.
        MyApplication.activityList.add(this);
        TextColor.TextColorTong(MyMessageActivity.this, true);
        // Must come after setContentView, because the injector finds bar and msgListView in that
        // layout. It must also come before any use of those fields below.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        // Passes this activity to the list as its readItem, the interface whose getItem this class
        // implements.
        msgListView.setType(this);

        // Declared final because the mark-all-read listener captures it. It goes both to the list
        // and to the mark-all-read request, and it is null if the extra was not supplied.
        final String type = getIntent().getStringExtra("linktype");
        msgListView.setLinktype(type);

        bar.setMoreTextContextAction("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Location values are read from MyLocationListenner.newInstance() at click time,
                // not at creation. The combined string joins province, city, district and street
                // with commas, and string concatenation writes any null part as "null".
                String city = MyLocationListenner.newInstance().province + "," + MyLocationListenner.newInstance().city + "," + MyLocationListenner.newInstance().district + "," + MyLocationListenner.newInstance().street;
                double latitude = MyLocationListenner.newInstance().latitude;
                double longitude = MyLocationListenner.newInstance().longitude;
                String province = MyLocationListenner.newInstance().province;
                String city2 = MyLocationListenner.newInstance().city;
                String area = MyLocationListenner.newInstance().district;

                mePresenter.isread(province, city2, area, city, latitude, longitude, type);
            }
        });

        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message's extras are a JSON string. The later branches null-check type, but
                // id, vin and month are used as they come.
                String extras = msgListView.getItem(position).getExtras();
                JSONUtil util = new JSONUtil(extras);
                String messagetype = util.getObject(String.class, "type");
                String idid = util.getObject(String.class, "id");
                String vin = util.getObject(String.class, "vin");
                String month = util.getObject(String.class, "month");

                // Runs before the destination is chosen, so even a message rejected as expired
                // below is reported as read.
                getItem(position);
                String kk2 = msgListView.getItem(position).getTitle();
                String date = util.getObject(String.class, "date");
                String dateNow = com.ixsaro.model.DateUtil.getDate();
                boolean expireStatus = false;
                // Only the first ten characters, the yyyy-MM-dd part, are compared with today's
                // date. A blank or shorter date leaves expireStatus false, and so does a date that
                // fails to parse, because margin then returns 0.
                if (StringUtils.isNotBlank(date) && date.length() >= 10) {
                    expireStatus = expireMonth(date.substring(0, 10), dateNow);
                }
                // A finance message is matched by its title. It counts as expired only when it is
                // more than 30 days old; every other message falls through to the type checks
                // below.
                if ("金融消息".equals(kk2) && expireStatus) {
                    showMessage("此链接已失效");
                } else if (messagetype != null && messagetype.equals("link")) {
                    Intent i = new Intent(MyMessageActivity.this, WebLinkActivity.class);
                    i.putExtra("url", idid);
                    i.putExtra("title", msgListView.getItem(position).getTitle());
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("news")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    // news and content append the list item's msgId to their base URL, not the id
                    // from the extras.
                    i.putExtra("url", UrlH5.H5build_zhidao_detail + msgListView.getItem(position).getMsgId());
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("content")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    i.putExtra("url", UrlH5.H5msg_huankuan_detail + msgListView.getItem(position).getMsgId());
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("serveform")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    // Both order kinds open the same detail page: type=2 marks serveform and
                    // type=1 marks serveformdms.
                    i.putExtra("url", UrlH5.H5service_order_detail + idid + "&type=2");
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("serveformdms")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    i.putExtra("url", UrlH5.H5service_order_detail + idid + "&type=1");
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("masterdetail")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity202010.class);
                    i.putExtra("url", UrlH5.H5topicId + idid);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("inlink")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    i.putExtra("url", idid);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("mothReport")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity2.class);
                    // The report URL takes month first, then &vin=, both from the extras. A
                    // missing value becomes the text "null".
                    i.putExtra("url", UrlH5.H5monthReportDetail + month + "&vin=" + vin);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("maintain")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity202010.class);
                    i.putExtra("url", idid);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("evaluate")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity202010.class);
                    i.putExtra("url", idid);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("bid")) {
                    Intent i = new Intent(MyMessageActivity.this, WebActivity202010.class);
                    i.putExtra("url", idid);
                    startActivity(i);
                } else if (messagetype != null && messagetype.equals("pushScore")) {
                    // A missing or empty id opens the task centre with the current user. Any other
                    // id is opened as a link with the message title.
                    if (null == idid || idid.equals("")) {
                        UserModel user = MyApplication.user;
                        Intent i = new Intent(MyMessageActivity.this, TaskCenterActivity.class);
                        i.putExtra("user", user);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(MyMessageActivity.this, WebLinkActivity.class);
                        i.putExtra("url", idid);
                        i.putExtra("title", msgListView.getItem(position).getTitle());
                        startActivity(i);
                    }
                } else if ("baoxiu".equals(messagetype)) {
                    // The car field is itself JSON held as a string, and its carVin selects the
                    // car. A malformed car string is rethrown as an unchecked RuntimeException.
                    String car = util.getObject(String.class, "car");
                    if (!TextUtils.isEmpty(car)) {
                        try {
                            JSONObject obj = new JSONObject(car);
                            String carVin = obj.optString("carVin");
                            gotoRepairPage(MyMessageActivity.this, carVin);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the list refreshing on every resume, including the first one after onCreate and
        // each return from an opened message.
        msgListView.setRefreshing(true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The MeView callbacks from here to getMsgType have no use on this screen and are left empty.
     */
    @Override
    public void getMyScore(ScoreEntity entity) {

    }

    @Override
    public void getWXUser(WXUserEntity entity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> entities) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> list) {

    }

    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getIsbindznt(String amount) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> msgTypeEntities) {

    }

    /**
     * Confirms that all messages were marked read, then sets the list refreshing so it picks up
     * their new state.
     */
    @Override
    public void editUserSuccess() {
        showMessage("已全部标记为已读");
        msgListView.setRefreshing(true);
    }

    /**
     * Reports the message at position as read by its msgId, turned into a string through
     * concatenation, then logs a "readNew" vote event. The item click calls it directly, and the
     * list can call it through the readItem registered in onCreate.
     */
    @Override
    public void getItem(int position) {
        commPresenter.redMsg(msgListView.getItem(position).getMsgId() + "");
        commPresenter.saveVoteLog("readNew");
    }

    /**
     * Whole days from dateStr1 to dateStr2, truncated, and negative if dateStr2 is earlier. For
     * example, 2020-09-20 to 2020-11-20 gives 61. A string that doesn't parse gives 0.
     */
    private static int margin(String dateStr1, String dateStr2) {
        // Each date gets its own ParsePosition because parse advances the index it is given. A
        // shared one would start the second parse partway through.
        ParsePosition pos = new ParsePosition(0);
        ParsePosition pos2 = new ParsePosition(0);
        // A new formatter is created on each call, so this static method shares no formatter state
        // between calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter.parse(dateStr1, pos);
        Date date2 = formatter.parse(dateStr2, pos2);
        if (date == null || date2 == null) {
            return 0;
        }
        long date1Time = date.getTime();
        long date2Time = date2.getTime();
        //获取到的是毫秒，需要/1000变成秒，/60 变成分钟，/60变成小时，/24变成天
        int day = (int) ((date2Time - date1Time) / (1000 * 60 * 60 * 24));
        return day;
    }

    /**
     * True only when end is more than 30 days after start. A gap of 31 days expires and exactly 30
     * does not. An end date before start, or a date that does not parse, never expires.
     */
    public static boolean expireMonth(String start, String end) {
        int great = margin(start, end);
        return great > 30;
    }

    /**
     * Standalone entry point that prints margin for the Javadoc example, which is 61 days.
     */
    public static void main(String[] args) {
        String start = "2020-09-20";
        String end = "2020-11-20";
        int great = margin(start, end);
        System.out.println("结果" + great);
    }

    /**
     * Opens the repair form for the bound car whose VIN matches vin, but only when
     * MyApplication.getIsperfect() returns 0. If that check fails, the car list is empty or no VIN
     * matches, it shows the unbound-car notice instead. An empty vin returns without showing any
     * notice.
     */
    private  void gotoRepairPage(Activity activity, String vin) {
        if (TextUtils.isEmpty(vin)) return;//非空判断
        boolean b = MyApplication.getIsperfect() == 0;
        if (b) {
            List<MyCarEntity> carEntityList = CarManager.getInstance().getCurrentCar();
            if (carEntityList != null && carEntityList.size() > 0) {
                MyCarEntity entity = null;
                for (MyCarEntity v : carEntityList) {
                    // The first exact, case-sensitive VIN match is used.
                    if (vin.equals(v.getVIN())) {
                        entity = v;
                        break;
                    }
                }
                if (entity != null) {
                    Intent intent = new Intent(activity, RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", entity);
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                    // Returning here skips the unbound-car notice below.
                    return;
                }
            }
        }
        showMessage("车辆可能已经解绑，请先绑定车辆");
    }
}
