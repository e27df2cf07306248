/*
 * Shows a video list and opens a tapped entry's show address in WebActivity2, adding an app source
 * marker to the address. onCreate sets the layout, adds the activity to the application-wide list,
 * binds views through the generated injector, and creates both presenters. It then registers the
 * click listener, which reads the bound list. Each onResume asks the list to refresh. onDestroy
 * takes the activity back out of the shared list. The MeView and readItem callbacks have empty
 * bodies, so their results are ignored.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.MyVideoListView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class MyVideoActivity extends BaseActivity implements MeView, CommView, MyMsgListView.readItem {

    /**
     * Filled by the generated injector during ButterKnife.inject and cleared by its reset.
     */
    TemplateTitleBar bar;
    MyVideoListView videoListView;
    /**
     * Created in onCreate, each taking this activity as its view.
     */
    MePresenter mePresenter;
    CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myvideo);
        MyApplication.activityList.add(this);
        // Must follow setContentView so both views exist in the inflated layout. Otherwise
        // videoListView is null when the listener is attached.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        // 列表选中事件
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty show address shows a message instead of navigating. For example,
                // "" takes this branch.
                if (videoListView.getItem(position).getShowUrl() == null || videoListView.getItem(position).getShowUrl().equals("")) {
                    showMessage("暂无数据");
                } else {
                    Intent intent = new Intent(MyVideoActivity.this,
                            WebActivity2.class);
                    // The url extra is added only when MyApplication.user is set. For example,
                    // "s?id=7" becomes "s?id=7&srcType=app".
                    if (MyApplication.user != null) {
                        intent.putExtra("url", videoListView.getItem(position).getShowUrl() + "&srcType=app");
                    }
                    startActivity(intent);
                }
            }
        });
    }


    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, including right after onCreate.
        videoListView.setRefreshing(true);
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate before base teardown, so the shared list stops
        // holding this destroyed activity.
        MyApplication.activityList.remove(this);
        super.onDestroy();
    }


    /**
     * MeView callback with an empty body, like those below it; incoming data is discarded.
     */
    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> list) {

    }

    @Override
    public void getWXUser(WXUserEntity entity) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> entity) {

    }


    @Override
    public void getOrderCount(List<CountEntity> entity) {

    }

    /**
     * readItem callback; the position is not used.
     */
    @Override
    public void getItem(int pos) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getMyScore(ScoreEntity entity) {

    }

    @Override
    public void getIsbindznt(String code) {

    }


}
