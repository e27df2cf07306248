/*
 * Lets the user pick a share duration of one to twenty-four hours, asks HomePresenter for share
 * data for that duration, and, once the showShare callback gets a result, opens a bottom dialog
 * that sends a link to a WeChat chat or to the WeChat timeline. onCreate must run first: it
 * injects the views, builds the presenter and registers the WeChat API object that shareUrlToWX
 * sends through. The md field carries the value from showShare into the shared URL, and selecttime
 * carries the dialog choice into the presenter request. Thumbnails pass through changeColor, which
 * flattens transparency onto white.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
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

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ShareActivity extends BaseActivity implements HomeView {
    HomePresenter homePresenter;
    /**
     * Filled by ButterKnife.inject in onCreate through ShareActivity$$ViewInjector; null before
     * that call and after the injector's reset.
     */
    TemplateTitleBar bar;
    TextView time;
    LinearLayout userSexLayout;
    TextView sharebtn;
    /**
     * Hour count sent to getShare: 0 until a choice is made, then 1 to 24.
     */
    int selecttime;
    /**
     * The same value creates the WeChat API object and registers the app with it in onCreate.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private PopupWindow            popSingle          = null;
    IWXAPI api;
    private LinearLayout ll_popup;
    //分享
    private View parentView;
    /**
     * Set by showShare and appended to the share URL as its id parameter; it starts as an empty
     * string.
     */
    String md="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharewx);
        parentView = getLayoutInflater().inflate(R.layout.activity_sharewx, null);
        homePresenter = new HomePresenter(this);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        // sendReq in shareUrlToWX goes through this api object, so it has to exist before any
        // share button is tapped.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final String ar[]={"1小时","2小时","3小时","4小时","5小时","6小时","7小时","8小时","9小时","10小时","11小时","12小时","13小时","14小时","15小时","16小时","17小时","18小时","19小时","20小时","21小时","22小时","23小时","24小时",};
                builder.setItems(ar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //which 表示选择了哪一项
                        time.setText(ar[which]);
                        // The list index is zero-based, so the first label (index 0) gives 1 hour
                        // and the last (index 23) gives 24.
                        selecttime=which+1;
                    }
                });
                builder.show();
            }
            break;
            case R.id.sharebtn: {
                // An empty hour label is treated as no choice made; returning here shows the hint
                // and skips the presenter call.
                if (time.getText().toString().equals(""))
                {
                    showMessage("请先选择分享小时");
                    return;
                }
               // The result is handled through the HomeView callback showShare, which stores md
               // and opens the share dialog.
               homePresenter.getShare(selecttime);
            }
            break;
        }
    }
    //url方式的分享
    //webpageUrl为分享的url
    public void shareUrlToWX(boolean fs,String webpageUrl,Bitmap objimg,String title,String description){
        //初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //填写网页标题、描述、位图
        msg.title = title;
        msg.description = description;
        Bitmap bmp = objimg;
        // changeColor returns a new opaque bitmap, or null when objimg is null, so setThumbImage
        // gets the composited copy and not the decoded resource.
        Bitmap thumbBmp = ShareActivity.changeColor(bmp);
        msg.setThumbImage(thumbBmp);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());// transaction字段用于唯一标识一个请求
        req.message = msg;
        if (fs)
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        //调用api接口发送数据到微信
        api.sendReq(req);
    }
    private void initSingle()
    {
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout)view.findViewById(R.id.ll_popup);
        popSingle.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);

        RelativeLayout        parent = (RelativeLayout)view.findViewById(R.id.parent);
        LinearLayout wx = (LinearLayout)view.findViewById(R.id.wx);
        LinearLayout wxpyq = (LinearLayout)view.findViewById(R.id.wxpyq);
        TextView btnCancel = (TextView)view.findViewById(R.id.cancelbtn);
        //定义背景点击事件
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                shareUrlToWX(false,"http://www.share.example/wzfx/addressshare.aspx?id="+md,bmp,"车辆位置分享","");
                popSingle.dismiss();
                ll_popup.clearAnimation();

            }
        });
        wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                shareUrlToWX(true,"http://www.share.example/wzfx/addressshare.aspx?id="+md,bmp,"车辆位置分享","");
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        closeProgress();
        popSingle.showAtLocation(parentView, Gravity.BOTTOM,0,0);

    }

    /**
     * Every HomeView callback overridden here except showShare has an empty body, so results
     * delivered through them are ignored on this screen.
     */
    @Override
    public void getExhibitionList(List<ImgEntity> imgs) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgs) {

    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfoList) {

    }

    @Override
    public void getUsertoken(UserTokenMode usertoken) {

    }

    @Override
    public void getAliOrderInfo(String orderInfo) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoList) {

    }

    @Override
    public void getVideoDetail(VideoModel video) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoList) {

    }

    @Override
    public void getOrderInfo(PayInfo orderInfo) {

    }

    @Override
    public void isperfect(IsPerfect isperfect) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> cars) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> cars) {

    }

    @Override
    public void getHighList(List<HighEntity> highList) {

    }

    @Override
    public void getqueryRight(String res) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode usertoken) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode res) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    /**
     * A null entity does nothing and no dialog opens. The share buttons read md only when tapped,
     * so the URL uses whatever value showShare stored last.
     */
    @Override
    public void showShare(ShareEntity share) {
        if (share!=null)
        {
            md = share.getLisnomd5();
            showBottomDialog();
        }
    }

    /**
     * 显示分享的 dialog
     */
    private void showBottomDialog() {
        // The window is pinned to the bottom and stretched to full width with content height, so
        // the dialog appears as a bottom sheet styled by DialogTheme.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.item_popupwindows, null);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The listeners are attached after show(); findViewById on the dialog searches the content
        // view set above.
        dialog.show();
        dialog.findViewById(R.id.wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is decoded again on each tap. false sends to a chat session, while the
                // wxpyq button below passes true for the timeline; both then dismiss the dialog.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                shareUrlToWX(false,"http://www.share.example/wzfx/addressshare.aspx?id="+md,bmp,"车辆位置分享","");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.wxpyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                shareUrlToWX(true,"http://www.share.example/wzfx/addressshare.aspx?id="+md,bmp,"车辆位置分享","");
                dialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog; nothing is sent.
        dialog.findViewById(R.id.cancelbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        closeProgress();
    }

    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgList) {

    }

    @Override
    public void loadSucc(List<VerifyModel> verifies) {

    }

    @Override
    public void loadFail() {

    }

    public void gotoPicPicker() {
    }

    /**
     * @return 纯白底色
     */
    public static Bitmap changeColor(Bitmap bm) {
        // A null input returns null, which shareUrlToWX passes straight on to setThumbImage.
        if (bm == null) {
            return null;
        }
        int w = bm.getWidth();
        int h = bm.getHeight();
        int color;
        // One int per pixel in row-major order, so pixel (x, y) lands at y*w + x. For example, in
        // a 10-pixel-wide image (3, 2) is index 23.
        int[] pixels = new int[w * h];
        for (int y = 0, index = 0; y < h; y++) {
            for (int x = 0; x < w; x++, index++) {
                // Each pixel is read one at a time and replaced by its opaque blend over white.
                color = bm.getPixel(x, y);
                pixels[index] = getMixtureWhite(color);
            }
        }
        // The result is a new bitmap built from the array; bm is reassigned to it, and the
        // caller's bitmap is left unchanged.
        bm = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return bm;
    }

    /**
     * Blends each colour channel with white, weighted by alpha. Color.rgb sets alpha to 255, so
     * the result is always opaque.
     */
    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.rgb(getSingleMixtureWhite(r, alpha), getSingleMixtureWhite(g, alpha), getSingleMixtureWhite(b, alpha));
    }
    private static int getSingleMixtureWhite(int colorValue, int alpha) {
        // Integer form of c*a/255 + (255 - a). With a=255 the channel is kept, and with a=0 it
        // becomes 255 (white). For c=100 and a=128: 12800/255 gives 50, plus 127, so 177. For
        // channel and alpha in 0..255 the sum stays within 0..255, and the check below caps
        // anything larger at 255.
        int newColorValue = colorValue * alpha / 255 + 255 - alpha;
        if(newColorValue<=255){
            return newColorValue;
        }else {
            return 255;
        }
    }
}
