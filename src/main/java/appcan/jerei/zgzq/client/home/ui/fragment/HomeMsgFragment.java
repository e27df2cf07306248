/*
 * Shows a list of message types, and tapping one opens a message screen filtered by that type's
 * link type. One inflated view is cached and reused when the view is recreated, and the fields are
 * bound again each time. CommPresenter sends one submsg call per view creation. MePresenter
 * fetches message types on every resume and on every pull-to-refresh. Results return through the
 * MeView and CommView callbacks: getMsgType fills the list or shows the no-data panel,
 * getIsbindznt always switches to the no-data panel, and most other callbacks do nothing.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import appcan.jerei.zgzq.client.me.ui.MyMessageActivity;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

public class HomeMsgFragment extends Fragment implements MeView, CommView {
    TemplateTitleBar bar;
    ListView msgListView;
    PullToRefreshScrollView scroll;
    LinearLayout nodata;
    TextView tv_gao;
    MePresenter mePresenter;
    CommPresenter commPresenter;
    View view;//缓存view

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // first; otherwise adding it to the new container would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflation happens only on the first call; later calls reuse this view, and its
            // adapter and list contents stay in place.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mymsgtype, null);
        }
        // Binding runs on every call because onDestroyView resets the fields to null.
        ButterKnife.inject(this, view);
        TextViewHeight.gaodu(getActivity(), tv_gao);
        TextColor.TextColorTong(getActivity(), true);
        // Both presenters are rebuilt on each view creation and report back to this fragment
        // through the view interfaces it implements.
        mePresenter = new MePresenter(this);
        commPresenter = new CommPresenter(this);
        // This runs once per view creation, not on resume.
        commPresenter.submsg("1001001019", "");
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                // typeList is the same list the current adapter was built from, so position
                // matches the tapped row. With an empty result the list is hidden and cannot be
                // tapped.
                intent.putExtra("linktype", typeList.get(position).getLinkType());
                startActivity(intent);
            }
        });
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh spinner is stopped later by getMsgType or getIsbindznt.
                mePresenter.getMsgType();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields become null here while the cached view stays, so late presenter callbacks must
        // rely on the null checks below.
        ButterKnife.reset(this);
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
        // The url argument is ignored: any call stops the refresh and shows the no-data panel in
        // place of the list.
        if (scroll != null) {
            scroll.onRefreshComplete();
        }
        if (nodata != null) {
            nodata.setVisibility(View.VISIBLE);
        }
        if (msgListView != null) {
            msgListView.setVisibility(View.GONE);
        }
    }

    /**
     * While the view exists, the refresh animation is always stopped. A null or empty list shows
     * the no-data panel, and typeList keeps its previous entries.
     */
    @Override
    public void getMsgType(List<MsgTypeEntity> list) {
        // A response that arrives after onDestroyView returns here and leaves both the views and
        // typeList untouched.
        if (scroll == null || msgListView == null || nodata == null) {
            return;
        }
        scroll.onRefreshComplete();
        if (list != null && list.size() > 0) {
            typeList = list;
            // A fresh adapter replaces the old one, so a refresh that returns 3 types after 5
            // leaves exactly 3 rows.
            MsgTypeAdapter msgTypeAdapter = new MsgTypeAdapter(getActivity(), list);
            msgListView.setAdapter(msgTypeAdapter);
            // show the list again in case an earlier refresh hid it
            nodata.setVisibility(View.GONE);
            msgListView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            msgListView.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until the first non-empty getMsgType and is read only by the item click handler.
     */
    List<MsgTypeEntity> typeList;

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so mePresenter already exists here; types reload each
        // time the fragment returns to the foreground.
        mePresenter.getMsgType();
    }

    @Override
    public void editUserSuccess() {

    }


}
