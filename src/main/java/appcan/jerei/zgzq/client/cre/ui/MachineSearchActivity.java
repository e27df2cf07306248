/*
 * Shows a search screen with a text box that starts a whole-car list search and a flow layout that
 * shows past searches as tags. onCreate binds the views, then creates a BdSearchPresenter with
 * this activity as its view and asks it for history and recommendations. loadHistory rebuilds the
 * tag adapter from each list it receives, and delHistorySucc empties it by passing an empty list.
 * onClic handles both the search button and the delete icon, and onResume asks for the history
 * again whenever the screen comes back to the foreground.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.presenter.BdSearchPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;
import appcan.jerei.zgzq.client.home.ui.view.BdSearchView;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineSearchActivity extends BaseActivity implements BdSearchView {
    /**
     * Set by ButterKnife.inject in onCreate; onClic and loadHistory read them, so neither may run
     * before that call.
     */
    TagFlowLayout idFlowlayout;
    TextView sousuo;
    EditText mTextView;

    /**
     * Replaced by a brand-new adapter on every loadHistory call instead of being updated in place.
     */
    TagAdapter<BdSearchItem> adapter;

    private BdSearchPresenter presenter;
    String speechResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the layout when the soft keyboard opens, so the search box is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_machine_search);
        // Must come before the presenter is created, because the history callback writes into
        // idFlowlayout.
        ButterKnife.inject(this);
        TextColor.TextColorTong(MachineSearchActivity.this,true);

        presenter = new BdSearchPresenter(MachineSearchActivity.this);
        presenter.getBdSearchHistory();
        presenter.getBdSearchRecommend();
        initPermission();
    }

    public void onClic(View view) {
        switch (view.getId()) {
            // Asks the presenter to delete the whole stored history; the tags on screen are
            // cleared only when delHistorySucc is called.
            case R.id.del_img://删除
                presenter.delBdSearchHistory();
                break;
            case R.id.sousuo:
                // Only a non-empty query opens WholeCarListActivity, and the text goes along as
                // the searchContent extra. An empty box shows a prompt asking for search content
                // instead. The text is not trimmed, so a query of only spaces counts as non-empty.
                if(!mTextView.getText().toString().isEmpty()){
                    Intent answerIntent = new Intent(MachineSearchActivity.this, WholeCarListActivity.class);
                    answerIntent.putExtra("searchContent", mTextView.getText().toString());
                    startActivity(answerIntent);
                }else {
                    showMessage("请输入查询内容");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the history on every return to the foreground, so the tag list is rebuilt each
        // time the screen is shown again.
        presenter.getBdSearchHistory();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Collects only the permissions from this list that are not yet granted and requests them
     * together under request code 123. If every one is already granted, no request is made. For
     * example, with only INTERNET granted, the other three go into a single request.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        // Sized to the number of missing permissions, so toArray fills this array instead of
        // allocating another.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    public void loadHistory(final List<BdSearchItem> itemList) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // One TextView is inflated from search_item_tv per entry, showing that entry's search
        // content; it is not attached to the parent here so the flow layout can place it.
        adapter = new TagAdapter<BdSearchItem>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, BdSearchItem s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_item_tv,
                        parent, false);
                tv.setText(s.getSearch_content());

                return tv;
            }
        };

        idFlowlayout.setAdapter(adapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BdSearchItem item = itemList.get(position);
                return false;
            }
        });

    }

    @Override
    public void delHistorySucc(String result) {
        // Clears the tags by rebuilding the adapter with an empty list rather than asking for the
        // history again.
        loadHistory(new ArrayList<BdSearchItem>());
    }

    @Override
    public void loadFunModule(List<FunModule> data) {

    }

    @Override
    public void loadRecommend(List<BdSearchItem> data) {

    }

    @Override
    public void loadBdSearchResult(SpeechResult data) {

    }
}
