/*
 * List screen of news items. Each tap logs a read, records a view for that item and opens it in a
 * web screen chosen by the item's type. The activity adds itself to the app-wide activity list on
 * create and removes itself on destroy. Each resume puts the list into its refreshing state. The
 * MeView callbacks have empty bodies.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.InfomationListView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class InfomationActivity extends BaseActivity implements MeView,CommView {


    TemplateTitleBar bar;
    InfomationListView infoListView;
    MePresenter mePresenter;
    CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomation);
        // The activity is added before injection, and this add is paired with the removal in
        // onDestroy.
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        infoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both logging calls run before navigation, on every tap, whatever the item's
                // type.
                commPresenter.saveVoteLog("readNotice");
                commPresenter.totalNewsInfo(infoListView.getItem(position).getId());
                // A type 1 item opens an H5 detail page whose URL is the base path plus the item
                // id, so id 42 gives H5news_detail followed by "42". Any other type opens the
                // item's video_url in WebActivityLink.
                if(infoListView.getItem(position).getType() ==1)
                {
                    Intent intent=new Intent(InfomationActivity.this, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5news_detail+infoListView.getItem(position).getId());
                    startActivity(intent);
                }
                else
                {
                    Intent intent=new Intent(InfomationActivity.this, WebActivityLink.class);
                    intent.putExtra("url", infoListView.getItem(position).getVideo_url());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, so the shared list does not keep a
        // destroyed instance.
        MyApplication.activityList.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, not only when the screen
        // is first created.
        infoListView.setRefreshing(true);
    }


    @Override
    public void getMsgType(List<MsgTypeEntity> msgtype) {

    }

    @Override
    public void getMyScore(ScoreEntity score) {

    }

    @Override
    public void getOrderCount(List<CountEntity> list_car) {

    }

    @Override
    public void getIsbindznt(String isB) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> row) {

    }

    @Override
    public void getWXUser(WXUserEntity wxEntity) {

    }
}
