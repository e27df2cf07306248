/*
 * Shows a paged, pull-to-refresh list of prizes, filtered by a typed name and by a type and a
 * status picked from dialogs. onCreate binds the views, then builds the list adapter and the
 * RecyclerUtils helper, then the presenter, then the refresh and load-more listeners; the order
 * matters because each step uses what the step before it created. Every query goes through
 * PrizePresenter with the current name text, the two filter fields and the shared page info, and
 * results come back through the PrizeView callbacks getPrize and getPrizeFail. Any change of
 * filter resets the page info before querying, while load-more queries with the page info as it
 * is.
 */
package appcan.jerei.zgzq.client.prize.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.prize.model.PrizeModel;
import appcan.jerei.zgzq.client.prize.presenter.PrizePresenter;
import appcan.jerei.zgzq.client.prize.view.PrizeView;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;
import appcan.jerei.zgzq.client.views.ClickableEditText;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述: 奖品列表
 */
public class PrizeActivity extends BaseActivity implements PrizeView {

    /**
     * Package-private rather than private because the injector in this package assigns them
     * directly; they stay null until ButterKnife.inject runs.
     */
    ImageView ivSearch;
    EditText etName;
    ClickableEditText etPrizeType;
    ClickableEditText etPrizeStatus;
    RecyclerView rlvPrize;
    SmartRefreshLayout srlRefresh;

    private RecyclerUtils recyclerUtils;
    private PrizePresenter prizePresenter;
    private PrizeItemAdapter prizeItemAdapter;
    /**
     * The current type and status filters start empty and return to empty on the reset option;
     * otherwise each holds the exact label chosen in its dialog, which is also the value sent to
     * the presenter.
     */
    private String prizeType = "";
    private String prizeStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window pan instead of resizing when the keyboard opens for the name field;
        // this is set before the content view is created.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_1);
        // Must come before initAdapter and initPresenter, which read rlvPrize and etName and would
        // otherwise hit null fields.
        ButterKnife.inject(this);
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initListener() {
        // Pull-to-refresh starts over from the first page by resetting the page info before
        // reloading; load-more reuses the same getData but leaves the page info untouched, so the
        // page reached is held by recyclerUtils.
        recyclerUtils.initRefreshListener(srlRefresh, refreshLayout -> {
            recyclerUtils.getPageInfo().reset();
            getData();
        });

        recyclerUtils.initLoadMoreListener(this::getData);
    }

    private void getData() {
        // Reads the name box again on each call and trims it, so spaces typed around a name do not
        // change the query.
        prizePresenter.getPrizeData(etName.getText().toString().trim(), prizeType, prizeStatus,
                recyclerUtils.getPageInfo());
    }


    private void initAdapter() {
        prizeItemAdapter = new PrizeItemAdapter();
        // RecyclerUtils is obtained through getInstance and bound to this list and adapter; its
        // page info is what every query and getPrize use.
        recyclerUtils = RecyclerUtils.getInstance()
                .initRecycler(this, rlvPrize, prizeItemAdapter)
                .setLinearLayoutRecycler();
    }

    private void initPresenter() {
        // Issues the first load right away, with the empty filters and whatever the name box
        // holds, without waiting for a pull gesture.
        prizePresenter = new PrizePresenter(this);
        prizePresenter.getPrizeData(etName.getText().toString().trim(), prizeType, prizeStatus,
                recyclerUtils.getPageInfo());
    }


    /**
     * Handles clicks from the search icon and both filter fields, told apart by view id.
     */
    public void onViewClicked(View view) {
        String[] chooseList;
        switch (view.getId()) {
            case R.id.iv_search:
                recyclerUtils.getPageInfo().reset();
                getData();
                break;
            case R.id.et_prize_type:
                // Index 0 clears the filter, and the last entry only closes the dialog because it
                // falls to default; for example, tapping index 2 sets prizeType to 积分, shows it in
                // the field, resets paging and reloads.
                chooseList = new String[]{"重置", "实物", "积分", "抵用券", "取消"};
                AlertDialog.Builder twoBuilder = new AlertDialog.Builder(this);
                twoBuilder.setItems(chooseList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the switch, so every choice, the cancel entry included,
                        // closes the dialog.
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                prizeType = "";
                                etPrizeType.setText(prizeType);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 1:
                                prizeType = "实物";
                                etPrizeType.setText(prizeType);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 2:
                                prizeType = "积分";
                                etPrizeType.setText(prizeType);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 3:
                                prizeType = "抵用券";
                                etPrizeType.setText(prizeType);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            default:
                                break;
                        }
                    }
                });
                twoBuilder.create().show();
                break;
            case R.id.et_prize_status:
                // Eight entries: indices 0 to 6 are handled as in the type dialog, with 0 clearing
                // the status, and index 7 does nothing beyond dismissing.
                chooseList = new String[]{"重置", "过期", "未兑换", "已到账", "待发货", "已发货", "已兑换", "取消"};
                AlertDialog.Builder threeBuilder = new AlertDialog.Builder(this);
                threeBuilder.setItems(chooseList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                prizeStatus = "";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 1:
                                prizeStatus = "过期";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 2:
                                prizeStatus = "未兑换";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 3:
                                prizeStatus = "已到账";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 4:
                                prizeStatus = "待发货";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 5:
                                prizeStatus = "已发货";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 6:
                                prizeStatus = "已兑换";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            default:
                                break;
                        }
                    }
                });
                threeBuilder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPrize(List<PrizeModel> prizeModelList) {
        // Passes the returned list to recyclerUtils with the page info the request used; whether
        // the rows are appended or replaced is left to that helper.
        recyclerUtils.setLoadPaginationData(prizeModelList, recyclerUtils.getPageInfo());
    }

    @Override
    public void getPrizeFail(String message) {
        // A failure only shows the message; the list and the filters stay as they were.
        showMessage(message);
    }
}
