/*
 * Shows individual messages in a MyMsgListView. A title-bar action marks every message as read,
 * and tapping a message marks it read and opens a web screen chosen by the message's JSON extras.
 * onCreateView inflates and binds a new view, creates both presenters, sends submsg, and registers
 * itself as the list's readItem callback. onResume and editUserSuccess call setRefreshing(true) so
 * the list reloads. Most other MeView and CommView callbacks are empty.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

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
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;

import butterknife.ButterKnife;

import com.zaltemex.tools.JSONUtil;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.List;

public class HomeMsgOldFragment extends Fragment implements MeView, CommView, MyMsgListView.readItem {
    TemplateTitleBar bar;
    MyMsgListView msgListView;
    MePresenter mePresenter;
    CommPresenter commPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on every call, with no caching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragmnet_mymsg, null);
        ButterKnife.inject(this, view);
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        commPresenter.submsg("1001001019", "");
        // Lets the list call back into getItem to mark a single message as read.
        msgListView.setType(this);
        bar.setMoreTextContextAction("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Location fields are read when the button is clicked. cityName joins province,
                // city, district and street with commas, for example "P,C,D,S". A null field
                // becomes the text "null" through string concatenation.
                String cityName = MyLocationListenner.newInstance().province + "," + MyLocationListenner.newInstance().city + "," + MyLocationListenner.newInstance().district + "," + MyLocationListenner.newInstance().street;
                double lat = MyLocationListenner.newInstance().latitude;//纬度
                double longi = MyLocationListenner.newInstance().longitude;//经度
                String pro = MyLocationListenner.newInstance().province;//当前省
                String citya = MyLocationListenner.newInstance().city;//当前市
                String area = MyLocationListenner.newInstance().district;//当前县

                // The read-all request carries the current location; a later editUserSuccess
                // reloads the list.
                mePresenter.isread(pro, citya, area,
                        cityName, lat, longi, "");
            }
        });
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extras string is parsed as JSON. Its "type" value picks the destination and
                // its "id" value, held in cont, feeds the URL.
                JSONUtil jsonUtil = new JSONUtil(msgListView.getItem(position).getExtras());
                String type = jsonUtil.getObject(String.class, "type");
                String cont = jsonUtil.getObject(String.class, "id");
                // Every tapped message is marked read before the branch, even when its type
                // matches no case.
                getItem(position);
                // A null or unrecognised type falls through every branch and opens nothing.
                if (type != null && type.equals("link")) {//链接
                    Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                    // For "link" the id value itself is used as the URL.
                    intent.putExtra("url", cont);
                    intent.putExtra("title", msgListView.getItem(position).getTitle());
                    startActivity(intent);
                } else if (type != null && type.equals("news")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // "news" and "content" append the message's own msgId rather than the extras
                    // id, each to a different base URL.
                    intent.putExtra("url", UrlH5.H5build_zhidao_detail + msgListView.getItem(position).getMsgId());
                    startActivity(intent);
                } else if (type != null && type.equals("content")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5msg_huankuan_detail + msgListView.getItem(position).getMsgId());
                    startActivity(intent);
                } else if (type != null && type.equals("serveform")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // "serveform" and "serveformdms" share one base URL and differ only in the
                    // suffix; an id of 42 gives base + "42&type=2" here.
                    intent.putExtra("url", UrlH5.H5service_order_detail + cont + "&type=2");
                    startActivity(intent);
                } else if (type != null && type.equals("serveformdms")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // The same order URL with "&type=1" for the "serveformdms" type.
                    intent.putExtra("url", UrlH5.H5service_order_detail + cont + "&type=1");
                    startActivity(intent);
                } else   if(type != null && type.equals("masterdetail")){//详情
                    // "masterdetail" opens a different web activity, with the extras id appended
                    // to the topic URL.
                    Intent intent = new Intent(getActivity(), WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5topicId + cont);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the list's refresh every time the fragment resumes.
        msgListView.setRefreshing(true);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void getVerify(PersonVerifyEntity personVerifyEntity) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> rows) {

    }

    @Override
    public void editUserSuccess() {
        // The text means "all marked as read".
        showMessage("已全部标记为已读");
        // Reloads the list so the new read state is shown.
        msgListView.setRefreshing(true);
    }

    @Override
    public void getDetails(Object details) {

    }

    @Override
    public void backAction(Object object) {

    }

    @Override
    public void getMyScore(ScoreEntity scorePageInfo) {

    }

    @Override
    public void getOrderCount(List<CountEntity> entity) {

    }

    @Override
    public void getWXUser(WXUserEntity myUserWX) {

    }

    @Override
    public void getIsbindznt(String url) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> list) {

    }

    @Override
    public void getItem(int position) {//单条消息标记已读
        // Called both from the item click handler and through the readItem callback. Prefixing ""
        // turns the msgId into a String, whatever its type.
        commPresenter.redMsg("" + msgListView.getItem(position).getMsgId());
    }
}
