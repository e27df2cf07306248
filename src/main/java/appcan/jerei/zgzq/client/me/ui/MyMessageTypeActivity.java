/*
 * Lists the message categories and opens MyMessageActivity for the one tapped, passing that
 * category's link type. MePresenter.getMsgType loads the categories on every resume and on each
 * pull-down refresh. The result comes back through getMsgType, which ends the refresh and shows
 * either the list or the no-data layout. typeList keeps the last non-empty result, and item taps
 * index into it.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import java.util.List;

public class MyMessageTypeActivity extends BaseActivity implements MeView, CommView {


    TemplateTitleBar bar;
    ListView msgListView;
    MePresenter mePresenter;
    CommPresenter commPresenter;
    PullToRefreshScrollView scroll;
    LinearLayout nodata;

    /**
     * Set only by a non-empty getMsgType result and null until the first one arrives. An empty
     * result hides the list but keeps the old entries.
     */
    List<MsgTypeEntity> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsgtype);
        MyApplication.activityList.add(this);
        // Must follow setContentView, so that the four view fields exist before the listeners
        // below are attached to them.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);


        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MyMessageTypeActivity.this, MyMessageActivity.class);
                // position indexes typeList, which lines up with the adapter because both come
                // from the same list in getMsgType.
                i.putExtra("linktype", typeList.get(position).getLinkType());
                startActivity(i);
            }
        });

        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mePresenter.getMsgType();
            }
        });

        //内容布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //设置状态栏背景色  透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from MyMessageActivity shows the categories again.
        mePresenter.getMsgType();
    }

    @Override
    public void finish() {
        super.finish();
    }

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

        // Whatever amount arrives, this ends any running refresh and switches to the no-data
        // layout.
        scroll.onRefreshComplete();
        nodata.setVisibility(View.VISIBLE);
        msgListView.setVisibility(View.GONE);
    }

    @Override
    public void getMsgType(List<MsgTypeEntity> msgTypeEntities) {
        // Runs before the branch, so a refresh started by pulling down ends whether the result is
        // empty or not.
        scroll.onRefreshComplete();
        if (null != msgTypeEntities && msgTypeEntities.size() > 0) {
            nodata.setVisibility(View.GONE);
            msgListView.setVisibility(View.VISIBLE);
            this.typeList = msgTypeEntities;
            // A new adapter is built for each non-empty result instead of updating the previous
            // one.
            MsgTypeAdapter adapter = new MsgTypeAdapter(this, msgTypeEntities);
            msgListView.setAdapter(adapter);
        } else {
            nodata.setVisibility(View.VISIBLE);
            msgListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void editUserSuccess() {

    }
}
