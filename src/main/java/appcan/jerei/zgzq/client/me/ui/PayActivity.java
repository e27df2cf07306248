/*
 * Payment screen: onCreate lays out and binds the views, creates a HomePresenter with this
 * activity as its HomeView, and reads the PreparePay passed as the "bean" extra. Taps on wxpay and
 * alipay arrive at onClick through the injector. doWeChatPay turns a PayInfo into a WeChat PayReq
 * and sends it through an IWXAPI registered under APP_ID, and doAliPay starts a background thread.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.entity.PreparePay;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class PayActivity extends BaseActivity implements HomeView {
    static final int ALIPAY = 1;

    TemplateTitleBar titleBarView;

    TextView totalPrice;

    TextView payText;

    TextView wxpay;

    TextView alipay;

    TextView payNow;

    HomePresenter presenter;

    private int whichPay;

    /**
     * Null when the starting intent carries no "bean" extra; a value of another type makes the
     * cast in onCreate throw ClassCastException.
     */
    PreparePay preparePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Runs after setContentView because the injector looks the views up in the layout just
        // set.
        ButterKnife.inject(this);
        // Results of the presenter's requests come back through the HomeView methods below.
        presenter = new HomePresenter(this);
        preparePay = (PreparePay) getIntent().getSerializableExtra("bean");
    }
    private final int PAYCODE = 50;

    /**
     * Called for both wxpay and alipay; the clicked view's id, R.id.wxpay or R.id.alipay, is what
     * tells the two apart.
     */
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void getExhibitionList(List<ImgEntity> entities) {

    }

    @Override
    public void getSurImg(List<ImgEntity> entities) {

    }

    @Override
    public void getImgs(List<ImgEntity> entities) {

    }

    @Override
    public void getqueryRight(String result) {

    }

    @Override
    public void loadSucc(List<VerifyModel> isBlack) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getUsertoken(UserTokenMode usertoken) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode usertoken) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode usertokenh5) {

    }

    @Override
    public void getNewCarList(final List<NewCarEntity> newCarList) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarList) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> infoList) {

    }

    @Override
    public void getHighList(List<HighEntity> lists) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void showShare(ShareEntity shareModel) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew mten) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getAliOrderInfo(String orderInfo) {

    }


    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * activity and handles its messages there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * Runs the payment work on a new thread so it stays off the UI thread; each call starts a
     * thread of its own.
     */
    private void doAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The same id is used both to create the IWXAPI and to register it in doWeChatPay.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Copies the prepay fields from payInfo unchanged: sign is the signature over these values, so
     * altering any of them here makes WeChat reject the request. packageValue is the fixed
     * "Sign=WXPay" that a WeChat app-pay request requires.
     */
    private void doWeChatPay(PayInfo payInfo) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, APP_ID);
        // Registration comes before sendReq so the WeChat app accepts requests from this app id.
        msgApi.registerApp(APP_ID);
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payInfo.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void getHomeFloat(ImgEntity floatImg) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> item) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> item) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode temp) {

    }

}
