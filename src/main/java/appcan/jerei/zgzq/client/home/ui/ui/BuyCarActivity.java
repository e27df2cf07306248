/*
 * Presents a grid of five service tiles and turns a tile click into a tracking call through
 * CommPresenter.submsg followed by a move to a native or web page. The repair tile first checks
 * MyApplication.getIsperfect(), either opening the repair form directly or showing the dialog
 * built by initCar. The isperfect callback makes the same choice from a server answer and uses
 * tabname, set by the repair and parts-mall tiles, to pick where to go when no dialog is needed.
 * All other HomeView and CommView callbacks are empty here.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmitActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.home.ui.adapter.ApplicationAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class BuyCarActivity extends BaseActivity implements HomeView,CommView {

    /**
     * Filled from R.id.exhibitionListView during ButterKnife.inject; null before that call and
     * after the injector's reset.
     */
    NoScrollGridView exhibitionListView;
    HomePresenter homePresenter;
    CommPresenter commPresenter;
    private ApplicationAdapter adapter2;
    /**
     * Label of the last repair or parts-mall tile clicked; isperfect reads it to pick a
     * destination, and the other three tiles leave it unchanged.
     */
    String tabname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycar);
        // Must run before initList, which calls setAdapter on exhibitionListView; without the
        // injection that field is still null.
        ButterKnife.inject(this);
        initList();
        // commPresenter is only read inside the click listener, so creating it after initList is
        // enough, since clicks are delivered only after onCreate returns.
        homePresenter=new HomePresenter(this);
        commPresenter=new CommPresenter(this);
    }

    public void finish() {
        super.finish();
    }

    private void initList() {
        // The listener captures this list and maps the clicked position back to the same
        // ModelItem, so the order here must match the adapter's positions.
        final List<ModelItem> list2 = new ArrayList<ModelItem>();
        list2.add(new ModelItem(R.drawable.bxfwicon_925, "报修服务"));//报修服务
        list2.add(new ModelItem(R.drawable.fjfwzicon_925, "附近服务站"));//附近服务
        list2.add(new ModelItem(R.drawable.pjscicon_925, "配件商城"));//配件商城
        list2.add(new ModelItem(R.drawable.pjfwicon_925, "配件防伪"));//配件防伪
        list2.add(new ModelItem(R.drawable.kszpjicon_925, "快速找配件"));//快速
        adapter2 = new ApplicationAdapter(this, list2);
        exhibitionListView.setAdapter(adapter2);
        exhibitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is by label text, so a label edited in the list without a matching case
                // is ignored on click.
                switch (list2.get(position).getName()) {
                    case "报修服务":
                        tabname="报修服务";
                        // Each tile sends its own event code through submsg before navigating,
                        // with an empty second argument.
                        commPresenter.submsg("1001001003","");
                        // A getIsperfect value of 0 opens the repair form with the current car, 1
                        // shows the dialog without its cancel button, 2 shows it with the button;
                        // any other value only sends the event.
                        if(MyApplication.getIsperfect()==0){
                            Intent intent = new Intent(BuyCarActivity.this, RepairSubmitActivity.class);
                            intent.putExtra("currentCar", MyApplication.getCar());
                            startActivity(intent);
                        }else if(MyApplication.getIsperfect()==1){
                            initCar(false);
                        }else if(MyApplication.getIsperfect()==2){
                            initCar(true);
                        }
                        break;
                    case "附近服务站":
                        commPresenter.submsg("1001001004","");
                        Intent in = new Intent(BuyCarActivity.this, WebActivity202010.class);
                        in.putExtra("url", UrlH5.H5service_station);
                        startActivity(in);
                        break;
                    case "配件商城":
                        tabname="配件商城";
                        commPresenter.submsg("1001001001","");
                        Intent in2 = new Intent(BuyCarActivity.this, WebActivity2.class);
                        in2.putExtra("url", UrlH5.H5parts_list);
                        // Only this tile passes the event code as the no extra alongside the URL.
                        in2.putExtra("no", "1001001001");
                        startActivity(in2);
                        break;
                    case "快速找配件":
                        commPresenter.submsg("1001001028","");
                        Intent in5 = new Intent(BuyCarActivity.this, WebActivity2.class);
                        in5.putExtra("url", UrlH5.H5partsAgents);
                        startActivity(in5);
                        break;
                    case "配件防伪":
                        commPresenter.submsg("1001001002","");
                        startActivity(new Intent(BuyCarActivity.this, VerifyTrueActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void getImgs(List<ImgEntity> lt1) {

    }

    @Override
    public void getSurImg(List<ImgEntity> img) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> lt) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> lt) {

    }

    @Override
    public void getHomeFloat(ImgEntity im) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> lt) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void loadSucc(List<VerifyModel> lm) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> lt) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> s) {

    }

    @Override
    public void getHighList(List<HighEntity> ht) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> nt) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    @Override
    public void getUsertoken(UserTokenMode mode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode mode) {

    }


    @Override
    public void showShare(ShareEntity share) {

    }

    @Override
    public void getqueryRight(String s) {

    }

    /**
     * With is_show_win equal to "1" the dialog is shown, its cancel button hidden when is_show_txt
     * is "0" and visible for any other value; otherwise the page is chosen by tabname. A null
     * argument does nothing.
     */
    @Override
    public void isperfect(IsPerfect isperfect) {
        if(isperfect!=null) {
            if (isperfect.getIs_show_win().equals("1")){
                if(isperfect.getIs_show_txt().equals("0")) {
                    initCar(false);
                }else{
                    initCar(true);
                }
            }else{
                // Only the repair and parts-mall labels lead anywhere; for the parts mall the web
                // page gets just the URL, without the no extra the tile click adds.
                if(tabname.equals("报修服务")) {
                    Intent intent = new Intent(BuyCarActivity.this, RepairSubmitActivity.class);
                    intent.putExtra("currentCar", MyApplication.getCar());
                    startActivity(intent);
                }else if(tabname.equals("配件商城")){
                    Intent in2 = new Intent(BuyCarActivity.this, WebActivity2.class);
                    in2.putExtra("url", UrlH5.H5parts_list);
                    startActivity(in2);
                }
            }
        }

    }

    @Override
    public void getMsgList(MsgTypeEntityNew type) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getAliOrderInfo(String info) {

    }

    /**
     * Builds and shows a dialog from isperfect_layout; isshow controls only whether the cancel
     * button is visible, while the close icon and the perfect button are always shown and both
     * dismiss it.
     */
    public void initCar(boolean isshow) {
        // Inflated with a null parent because AlertDialog.setView attaches it afterwards.
        View view = LayoutInflater.from(BuyCarActivity.this).inflate(R.layout.isperfect_layout, null);
        TextView perfect = (TextView) view.findViewById(R.id.perfectbtn);
        TextView cancle = (TextView) view.findViewById(R.id.canclebtn);
        ImageView closebtn = (ImageView) view.findViewById(R.id.closeBtn);
        if (isshow) {
            cancle.setVisibility(View.VISIBLE);
        } else {
            cancle.setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(BuyCarActivity.this).create();
        // A transparent window background lets the inflated layout's own background define the
        // dialog's visible shape.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        // Listeners are attached after show(); this works because they capture the final
        // alertDialog reference and run only on later clicks.
        alertDialog.show();
        perfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bind-car page first, then dismisses the dialog.
                BindCarTools.openBindCarPage(BuyCarActivity.this);
                alertDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
