/*
 * Screen that lists the member's prize records, with a free-text name filter, two pick-list
 * filters, pull-to-refresh and load-more paging. onCreate injects the views, sets up the list
 * through RecyclerUtils and creates the presenters. It runs the first query, then registers the
 * refresh and load-more listeners. Every later query goes through getData, which reads the name
 * box and the two selected filter strings together with the page info; each new search or filter
 * change resets that page info first. Results come back through the PrizeView callbacks and are
 * handed to RecyclerUtils with the page info.
 */
package appcan.jerei.zgzq.client.prize.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.prize.adapter.PrizeItemAdapter;
import appcan.jerei.zgzq.client.prize.model.PrizeModel;
import appcan.jerei.zgzq.client.prize.presenter.PrizePresenter;
import appcan.jerei.zgzq.client.prize.view.PrizeView;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;
import appcan.jerei.zgzq.client.views.ClickableEditText;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class PrizeActivity extends BaseActivity implements PrizeView, CommView {

    /**
     * Assigned by the generated injector during ButterKnife.inject, which is why these fields are
     * not private.
     */
    ImageView ivSearch;
    EditText etName;
    ClickableEditText etPrizeType;
    ClickableEditText etPrizeStatus;
    RecyclerView rlvPrize;
    SmartRefreshLayout srlRefresh;

    private RecyclerUtils recyclerUtils;
    private PrizeItemAdapter prizeItemAdapter;
    private PrizePresenter prizePresenter;
    /**
     * Current filter values, sent with every query. An empty string means no filter, because
     * PrizeBiz omits empty parameters.
     */
    private String prizeType = "";
    private String prizeStatus="";
    private CommPresenter commPresenter;



    @Override
    protected void onCreate(Bundle saveInstanceState){
        // Soft-input mode is set before super.onCreate and setContentView, so the keyboard pans
        // the layout instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_prize_1);
        // Order matters here. The views must be injected before initAdapter uses rlvPrize, and
        // initAdapter must create recyclerUtils before initPresenter asks it for page info.
        ButterKnife.inject(this);
        initAdapter();
        initPresenter();
        initListener();
    }



    private void initListener() {
        // Pull-to-refresh resets the page info before querying. Load-more calls getData without a
        // reset, so its query uses the page info as RecyclerUtils left it.
        recyclerUtils.initRefreshListener(srlRefresh, refreshlayout -> {
            recyclerUtils.getPageInfo().reset();
            getData();
        });
        recyclerUtils.initLoadMoreListener(this::getData);
    }

    private void getData() {
        // The name is trimmed, so input of only spaces becomes empty and is dropped from the
        // query.
        prizePresenter.getPrizeData(etName.getText().toString().trim(), prizeType,prizeStatus, recyclerUtils.getPageInfo());
    }

    private void initAdapter(){
        prizeItemAdapter=new PrizeItemAdapter();

        // RecyclerUtils, obtained through getInstance, supplies the PageInfo used both for the
        // request and for handing results back.
        recyclerUtils = RecyclerUtils.getInstance()
                .initRecycler(this, rlvPrize, prizeItemAdapter)
                .setLinearLayoutRecycler();
    }

    private void initPresenter() {
        prizePresenter =new PrizePresenter(this);

        // First load runs with the initial filters, with type and status both empty. It starts as
        // soon as the presenter exists, before any refresh or load-more listener is registered.
        prizePresenter.getPrizeData(etName.getText().toString().trim(), prizeType,prizeStatus,recyclerUtils.getPageInfo());
        commPresenter = new CommPresenter(this);
        commPresenter.submsgdian("105007");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // A new search resets paging, so results start again from the reset page instead
                // of continuing the previous list.
                recyclerUtils.getPageInfo().reset();
                getData();
                break;
            case R.id.et_prize_type:

                // The chosen position drives the switch below. Item 0 clears the type filter,
                // items 1 to 4 use their own label as the filter value, and the last item only
                // closes the dialog.
                String[] items = {"重置", "实物", "积分", "抵用券","优惠券", "取消"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each choice that changes the filter also writes it into the field,
                        // resets paging and queries again. The text shown and the value sent are
                        // the same string.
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
                            case 4:
                                prizeType = "优惠券";
                                etPrizeType.setText(prizeType);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 5:

                                break;
                        }
                    }
                });
                builder.create().show();

                break;
            case R.id.et_prize_status:

                // Same pattern as the type picker. Item 0 clears the status, items 1 to 7 send
                // their label as the status filter, and item 8 only closes the dialog.
                String[] itemss = {"重置","过期","未兑换","已到账","待发货","已发货","已签收","已兑换","取消"};
                AlertDialog.Builder builders = new AlertDialog.Builder(this);
                builders.setItems(itemss, new DialogInterface.OnClickListener() {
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
                                prizeStatus = "已签收";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 7:
                                prizeStatus = "已兑换";
                                etPrizeStatus.setText(prizeStatus);
                                recyclerUtils.getPageInfo().reset();
                                getData();
                                break;
                            case 8:

                                break;
                        }
                    }
                });
                builders.create().show();
                break;
        }
    }

    @Override
    public void getPrize(List<PrizeModel> models) {
        // Hands the page of results to RecyclerUtils together with the page info used for the
        // request.
        recyclerUtils.setLoadPaginationData(models, recyclerUtils.getPageInfo());
    }

    @Override
    public void getPrizeFail(String errorMsg) {
        // A failure only shows the message. This code leaves the list showing whatever it held
        // before.
        showMessage(errorMsg);
    }

}
