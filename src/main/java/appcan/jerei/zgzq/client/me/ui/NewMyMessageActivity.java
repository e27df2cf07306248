/*
 * Lists the user's message types and opens MyMessageActivity for the tapped type. onCreate binds
 * the views, creates a MePresenter and a CommPresenter with this activity as their view, sends two
 * submsg requests and asks for the types; onResume and pull-to-refresh ask again. The answer
 * arrives in getMsgType, which stores it in typeList, fills the list and shows either the list or
 * the empty-state layout, while getIsbindznt switches straight to the empty state. Two static
 * helpers count whole days between yyyy-MM-dd dates.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.me.adapter.MsgTypeAdapter;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewMyMessageActivity extends BaseActivity implements MeView, CommView {

    TemplateTitleBar bar;

    ListView msgListView;

    PullToRefreshScrollView scroll;

    LinearLayout nodata;
    CommPresenter commPresenter;
    MePresenter mePresenter;
    /**
     * Set only by a non-empty getMsgType result and handed to the adapter as well, so a tapped
     * row's position indexes the same item here.
     */
    List<MsgTypeEntity> typeList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg_new);
        MyApplication.activityList.add(this);
        // Must run before the listeners below, since msgListView and scroll stay null until
        // injected.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        commPresenter.submsg("1001001019","");
        commPresenter.submsgdian("105017");
        // onResume runs right after onCreate, so a fresh start sends this request twice.
        mePresenter.getMsgType();
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewMyMessageActivity.this,MyMessageActivity.class);
                intent.putExtra("linktype",typeList.get(position).getLinkType());
                Log.v("zsj",typeList.get(position).getLinkType());
                startActivity(intent);
            }
        });
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // The spinner this starts is stopped by onRefreshComplete in getMsgType or
                // getIsbindznt.
                mePresenter.getMsgType();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mePresenter.getMsgType();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void getIsbindznt(String info) {
        if (scroll!=null){
            scroll.onRefreshComplete();
        }
        if (nodata!=null){
            nodata.setVisibility(View.VISIBLE);
        }
        if (msgListView!=null){
            msgListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMsgType(List<MsgTypeEntity> list) {
        scroll.onRefreshComplete();
        // A null or empty list keeps the previous typeList and adapter but hides the list behind
        // the empty-state layout.
        if (list!=null&&list.size()>0){
            typeList = list;
            MsgTypeAdapter msgTypeAdapter = new MsgTypeAdapter(NewMyMessageActivity.this,list);
            msgListView.setAdapter(msgTypeAdapter);
            nodata.setVisibility(View.GONE);
            msgListView.setVisibility(View.VISIBLE);
        }else {
            nodata.setVisibility(View.VISIBLE);
            msgListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMemberRows(List<PhoneRow> phoneRows) {

    }

    @Override
    public void getVerify(PersonVerifyEntity personVerifyEntity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> orderCountEntities) {

    }

    @Override
    public void getWXUser(WXUserEntity wxUserEntity) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getMyScore(ScoreEntity scoreEntity) {

    }


    /**
     * Returns whole days from timeStr1 to timeStr2, truncated toward zero by the integer division,
     * and negative when the second date is earlier. An unparsable string makes parse return null,
     * so getTime throws NullPointerException. Example: 2020-09-20 to 2020-11-20 is 30 plus 31
     * days, giving 61.
     */
    private static int margin(String timeStr1, String timeStr2){
        ParsePosition position1 = new ParsePosition(0);
        ParsePosition position2 = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = simpleDateFormat.parse(timeStr1, position1);
        Date date2 = simpleDateFormat.parse(timeStr2, position2);
        return (int)((date2.getTime()-date1.getTime())/(24*60*60*1000));
    }
    /**
     * True only above 30 days: a 31-day gap returns true, while exactly 30 days or a later first
     * date returns false.
     */
    public static boolean expireMonth(String timeStr1, String timeStr2){
        int margin = margin(timeStr1, timeStr2);
        if(margin>30){
            return true;
        }
        return false;
    }
    /**
     * Prints 61 for the sample pair traced at margin.
     */
    public static void main(String[] args) {
        int margin = margin("2020-09-20","2020-11-20");
        System.out.println("结果"+margin);
    }

}
