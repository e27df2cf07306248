/*
 * Lists purchasable packages in a grid and turns a tap on one into a purchase flow. The activity
 * serves as the view of a presenter created with it, and the presenter reports back through the
 * view methods here: the package list, the intro title and text, progress, messages, a membership
 * hint dialog, or a request to open the payment screen. The payment screen is started for a
 * result. When that screen returns data, this screen sets RESULT_OK and closes, passing the
 * outcome on to whoever opened it.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.party.CertificateHelper;
import com.bradeno.sdk.trade.adapter.SignedGoodsAdapter;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.view.MyGridView;
import com.bradeno.sdk.trade.model.entity.HongBaoIntroduce;
import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;
import com.bradeno.sdk.trade.ui.hongbaobusiness.presenter.SignedOrderPresenter;
import com.bradeno.sdk.trade.ui.hongbaobusiness.presenter.SignedPayPresenter;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.SignedSelectView;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class TradeSignedSelectActivity extends BaseActivity implements SignedSelectView {
    /**
     * Request code for the payment screen; onActivityResult matches on it to tell that screen's
     * reply apart from others.
     */
    private static final int REQUEST_CODE_PAY = 100;

    private SignedPayPresenter presenter;
    private LJTitleBar titleBar;
    private MyGridView goodsGridView;
    private TextView descText;
    private ScrollView scrollView;
    private TextView titleText;
    private SignedGoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_activity_signedselect_list"));
        // initView runs before initData because the presenter may call showGoodsList or
        // showIntroduce, which use the adapter and text views created in initView.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        //标题栏
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("trade_signedgoodslist_title"));
        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradeSignedSelectActivity.this.finish();
            }
        });
        scrollView = (ScrollView) findView(EUExUtil.getResIdID("scrolayout_signed_parent"));
        //商品列表GridView
        goodsGridView = (MyGridView) findView(EUExUtil.getResIdID("trade_signedgoodslist_gridview"));
        // The adapter starts with a null list, so the grid stays empty until showGoodsList
        // supplies items.
        goodsAdapter = new SignedGoodsAdapter(TradeSignedSelectActivity.this, null);
        goodsGridView.setAdapter(goodsAdapter);
        goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is handled only when AppUtil.clickFilter() returns false; otherwise it is
                // ignored.
                if (!AppUtil.clickFilter()) {
                    HongBaoPurchase purchase = (HongBaoPurchase) goodsAdapter.getItem(position);

                    // The tapped item is marked selected and redrawn first, then the presenter
                    // records the choice with choosePurchase and goes on with confirmPurchase.
                    goodsAdapter.selectItem(position);
                    goodsAdapter.notifyDataSetChanged();

                    presenter.choosePurchase(purchase);
                    presenter.confirmPurchase();
                }
            }
        });
        //说明文字
        descText = (TextView) findView(EUExUtil.getResIdID("trade_signedgoodslist_discription"));
        titleText = (TextView) findView(EUExUtil.getResIdID("trade_signedgoodslist_disp1"));
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // The field is declared as SignedPayPresenter but holds a SignedOrderPresenter built
        // around this view; loadData starts the loading, and results come back through this
        // activity's view methods.
        presenter = new SignedOrderPresenter(this);
        presenter.loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply that carries an Intent counts, so a return with null data leaves this
        // screen open.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    // Passes success on to the opener with an empty Intent and closes this screen.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dialog for users below the required membership level: the positive button starts
     * certification through CertificateHelper, the negative button only closes the dialog, and
     * touches outside it do not dismiss it.
     */
    private void showCertifyDialog() {
        LJAlertDialog dialog = new LJAlertDialog(TradeSignedSelectActivity.this);
        dialog.builder().setTitle("您还不是V5等级会员").setMsg("认证成为V5等级会员可购买认证货源套餐")
                .setPositiveButton("马上认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CertificateHelper.certify(TradeSignedSelectActivity.this);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        return;
                    }
                })
                .setCancelableOutside(false)
                .show();
    }

    @Override
    public void showGoodsList(List<HongBaoPurchase> goodsList) {
        // A null list leaves the grid's current items in place; otherwise replaceAll swaps the
        // adapter contents.
        if (goodsList != null) {
            goodsAdapter.replaceAll(goodsList);
        }
    }

    @Override
    public void goToPay(HongBaoPurchase purchase) {
        // The chosen purchase travels to the payment screen as the "purchaseObject" extra, so
        // HongBaoPurchase must be storable in an Intent.
        if (purchase != null) {
            Intent intent = new Intent(TradeSignedSelectActivity.this, TradeSignedPayActivity.class);
            intent.putExtra("purchaseObject", purchase);
            startActivityForResult(intent, REQUEST_CODE_PAY);
        }
    }

    @Override
    public void showNotMemberHint() {
        showCertifyDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showIntroduce(HongBaoIntroduce introduce){
        // A null introduce leaves the title and description text as they were.
        if (introduce!=null){
            titleText.setText(introduce.getConfigtitle());
            descText.setText(introduce.getConfigvalue());
        }

    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
}
