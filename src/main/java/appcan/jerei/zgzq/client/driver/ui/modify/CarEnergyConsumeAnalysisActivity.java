/*
 * Shows the selected car's ranking rings and figures, a car monitor list, a diagnosis list, a map
 * and an embedded web page. onCreate injects the views and builds three presenters, which report
 * back through the CarView, CommView and ZhiNengTongView callbacks here. It also reads the
 * selected car's vin and clicks ll_ranking so the ranking section shows first. onClick switches
 * sections or opens other screens, and type_button records the current section so getcar can
 * reload it for a new car. onActivityResult reloads the monitor or diagnosis list by result code.
 * The web view calls back through the three-argument handler, which answers token requests and
 * opens links in another web screen.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongCarAdapter;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongDiagnosisAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.presenter.ZhiNengTongPresenter;
import appcan.jerei.zgzq.client.driver.ui.FaultDetailsActivity;
import appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongFaultActivity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.view.CircularProgressView;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.melrevan.widget.jsbridje.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class CarEnergyConsumeAnalysisActivity extends BaseActivity implements CarView, CommView, ZhiNengTongView, BridgeHandler

{
    TemplateTitleBar bar;
    TextView tvNormalNum;
    TextView tvFaultNum;
    TextView tvCarName;
    NoScrollListview carlistview;
    LinearLayout ll_ranking;
    TextView tv_ranking1;
    TextView tv_ranking2;
    TextView distance;
    TextView speed;

    NoScrollGridView menuGrid;
    BridgeWebView bridgeWebView;
    TextureMapView bmapView;
    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView chejiano;
    ScrollView scrollView;
    TextView deviceno;
    TextView returndate;
    TextView locationaddr;
    TextView yunxingDate;
    LinearLayout ll_car_monitor;
    LinearLayout ll_state_car;
    CircularProgressView c_zrppyhrank;
    TextView tv_zrppyhrank;
    RelativeLayout rl_car_diagnosis;
    NoScrollListview diagnosislist;
    CircularProgressView c_day;
    TextView tv_day;
    CircularProgressView c_totaly;
    TextView tv_total;
    TextView tv_zrpyyh;
    TextView tv_zyzrpyyh;
    TextView tv_zyzrlc;
    TextView tv_zrlc;
    TextView tv_zyzlc;
    TextView tv_zlc;
    LinearLayout ll_car_ranking;
    LinearLayout ll_ceshi;
    ImageView iv_dingwei;
    TextView tv_you;
    TextView tv_jia;
    TextView tv_gao;
    ImageView iv_gu;
    TextView tv_yi;
    TextView tv_yi_title;
    TextView tv_fen;
    TextView tv3_1;
    TextView tv3_2;
    TextView tvAvgConsumption;
    TextView tv_one;


    CarPresenter carPresenter;
    CommPresenter commPresenter;
    ZhiNengTongPresenter zhiNengTongPresenter;
    CarTrainEntity model = new CarTrainEntity();
    /**
     * Passed unchanged to getCarTrain by the iv_dingwei click; nothing in this class changes it
     * from 0.
     */
    private int isshow = 0;

    /**
     * Rows for carlistview. The list is reused across getMyCarList calls and read by position in
     * the item click listener, so its order must match what the adapter shows.
     */
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();
    private ZhiNengTongCarAdapter caradapter;

    /**
     * The current section. The ll_ranking click sets it to 2, and getcar reads it to decide what
     * to reload.
     */
    public int type_button = 0;
    private MyCarEntity myCarEntity;
    String vin;
    UserModel user;

    ZhiNengTongDiagnosisAdapter diagnosisAdapter;

    /**
     * Replaced by the list the presenter delivers, so it points at that same list object.
     * diagnosis() clears it in place before requesting a new one.
     */
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<>();

    /**
     * Set only by getcar and sent to FaultDetailsActivity when a list row is tapped. Until getcar
     * runs, that extra is null.
     */
    private MyCarEntity newmycarentity;
    private Timer timer;
    private String evStatus = "";// "0": electric, "1": gas, otherwise fuel

    /**
     * Chooses the average and ranking labels from evStatus. For example, "0" gives the unit
     * "(kwh/100Km)" and "1" gives "(kg/100Km)". "" or any other value falls through to
     * "(L/100Km)". It runs only once, from onCreate, so a later change to evStatus needs another
     * call.
     */
    private void initEvStatus() {
        if ("0".equals(evStatus)) {
            tv3_1.setText("\u5e73\u5747\u7535\u8017");
            tvAvgConsumption.setText("\u5e73\u5747\u7535\u8017");
            tv3_2.setText("(kwh/100Km)");
            tv_ranking1.setText("\u7535\u8017\u6392\u540d");
        } else if ("1".equals(evStatus)) {
            tv3_1.setText("\u5e73\u5747\u6c14\u8017");
            tvAvgConsumption.setText("\u5e73\u5747\u6c14\u8017");
            tv3_2.setText("(kg/100Km)");
            tv_ranking1.setText("\u6c14\u8017\u6392\u540d");
        } else {
            tv3_1.setText("\u5e73\u5747\u6cb9\u8017");
            tvAvgConsumption.setText("\u5e73\u5747\u6cb9\u8017");
            tv3_2.setText("(L/100Km)");
            tv_ranking1.setText("\u6cb9\u8017\u6392\u540d");
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_car_energy_consume_analysis);
        ButterKnife.inject(this);
        // TextViewHeight and TextColor run right after inject because tv_gao must already be
        // bound.
        TextViewHeight.gaodu(activity, tv_gao);
        TextColor.TextColorTong(activity, true);
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        myCarEntity = CarManager.getInstance().getSelectedCar();
        // Logs the page view before the car check, so the event is sent even when no car is
        // selected.
        initM("\u8f66\u8f86\u72b6\u6001");
        // With no selected car, vin and user stay null, and every later presenter request passes a
        // null vin.
        if (myCarEntity != null) {
            vin = myCarEntity.getVIN();
            user = CommBiz.instance().loginMember();
            tvCarName.setText(myCarEntity.getCarNickname());
            commPresenter.saveVoteLog("carInfo");
        }

        String stringExtra = getIntent().getStringExtra("evStatus");
        // A missing or empty extra becomes "", which initEvStatus handles in its last branch.
        evStatus = TextUtils.isEmpty(stringExtra) ? "" : stringExtra;
        initEvStatus();

        carlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose defaults list is present and non-empty open the detail screen;
                // taps on other rows do nothing. The request code 101 is not what onActivityResult
                // checks, because that method switches on resultCode.
                if (listcar.get(position).getDefaults() != null) {
                    if (listcar.get(position).getDefaults().size() != 0) {
                        Intent intent = new Intent(activity, FaultDetailsActivity.class);
                        intent.putExtra("vin", vin);
                        intent.putExtra("myCarEntity", newmycarentity);
                        intent.putExtra("name", listcar.get(position).getEcuname());
                        startActivityForResult(intent, 101);
                    }
                }
            }
        });


        // Keep the scroll view from intercepting map gestures until the finger is lifted
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still pans and zooms
                // itself. Any action other than ACTION_UP, including ACTION_CANCEL, leaves the
                // disallow flag set.
                return false;
            }
        });


        // Depends on inject having already set ll_ranking's listener. The click runs onClick,
        // which sets type_button to 2, shows the ranking section and requests the ranking data.
        // That click also logs a second page-view event.
        ll_ranking.performClick();


        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // Cookies are synced before loadUrl so that the first request carries them. With no
            // url extra, the web view is never loaded.
            JrApp.getContext().syncCookie(bridgeWebView, url);
            // A text zoom of 100 keeps the page's text from scaling with the system font size.
            bridgeWebView.getSettings().setTextZoom(100);
            // isInApp is appended straight onto the existing agent string with no separator, so
            // the page sees it as the tail of its user agent.
            bridgeWebView.getSettings().setUserAgentString(bridgeWebView.getSettings().getUserAgentString() + "isInApp");
            // Both names are checked inside the three-argument handler, with contains, against the
            // handlerName it receives.
            bridgeWebView.registerHandler("askToken", this);
            bridgeWebView.registerHandler("goBasicInfo", this);
            bridgeWebView.loadUrl(url);

        }
    }


    /**
     * Forwards resume to the map view. onPause and onSaveInstanceState pass on their calls the
     * same way, each checking for a null view.
     */
    public void onResume() {
        super.onResume();
        if (bmapView != null) {
            bmapView.onResume();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // outState is checked as well, because the map writes its own state into that same bundle.
        if (bmapView != null && outState != null) {
            bmapView.onSaveInstanceState(outState);
        }
    }


    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }


    public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }


    @Override
    public void getMyCarList(ZhiNengTongShi dates) {
        // Shows the fault count. The label beside it takes the longer of two fixed texts whenever
        // the count is not zero.
        tv_yi.setText("" + dates.getFaultCount());
        if (dates.getFaultCount() == 0) {
            tv_yi_title.setText(" \u9879\u5f02\u5e38");
        } else {
            tv_yi_title.setText(" \u9879\u5f02\u5e38\uff0c\u8bf7\u53ca\u65f6\u7ef4\u4fee");
        }
        tv_fen.setText("" + dates.getPoints());
        // Clearing the list and notifying the old adapter first empties the shown rows. The list
        // is then refilled and a new adapter replaces the old one.
        listcar.clear();
        if (caradapter != null) {
            caradapter.notifyDataSetChanged();
        }

        for (int i = 0; i < dates.getPress().size(); i++) {
            listcar.add(dates.getPress().get(i));
        }
        ZhiNengTongCarAdapter caradapter = new ZhiNengTongCarAdapter(activity, listcar);
        this.caradapter = caradapter;
        carlistview.setAdapter(caradapter);
        carlistview.startLayoutAnimation();

        // The normal count is all entries minus the faults. For example, 8 entries with faultCount
        // 3 show 5 normal and 3 faulty. Nothing clamps it, so a fault count above the entry count
        // shows a negative normal count.
        int ychang = dates.getFaultCount();
        int zhengchang = dates.getPress().size() - ychang;

        tvNormalNum.setText("" + zhengchang);
        tvFaultNum.setText("" + ychang);

    }

    @Override
    public void getzntGetTruckDtcType(final List<ZhiNengTongDtctypeMode> zhinnegtong) {
        // dlist now points at the delivered list, and the click listener below reads that same
        // object by position.
        dlist = zhinnegtong;

        ZhiNengTongDiagnosisAdapter diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(activity, dlist, vin);
        this.diagnosisAdapter = diagnosisAdapter;
        diagnosisAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View v, int position) {
                // Tapping a diagnosis row first asks for confirmation in inittan, and only then
                // opens the diagnosis screen.
                inittan(zhinnegtong.get(position).getDtctype());
            }
        });
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation();
    }

    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> list) {
        // Only the first entry is used. A null or empty list leaves the rings and figures as they
        // were.
        if (list != null) {
            if (list.size() != 0) {
                // Each ring is given the raw rank, and its label shows the same value with a
                // percent sign. For example, 73 gives setProgress(73) and the text "73%".
                c_zrppyhrank.setProgress(list.get(0).getZrppyhrank());
                c_day.setProgress(list.get(0).getZrlcrank());
                c_totaly.setProgress(list.get(0).getZlcrank());
                tv_zrppyhrank.setText(list.get(0).getZrppyhrank() + "%");
                tv_day.setText(list.get(0).getZrlcrank() + "%");
                tv_total.setText(list.get(0).getZlcrank() + "%");
                tv_zyzrpyyh.setText(list.get(0).getZyzrpyyh() + "");
                tv_zrpyyh.setText(list.get(0).getZrpyyh() + "");
                tv_zyzrlc.setText(list.get(0).getZyzrlc() + "");
                tv_zrlc.setText(list.get(0).getZrlc() + "");
                tv_zyzlc.setText(list.get(0).getZyzlc() + "");
                tv_zlc.setText(list.get(0).getZlc() + "");
            }
        }
    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodeList) {
        // A non-null list changes nothing; only a null list clears yunxingDate.
        if (commCodeList != null) {

        } else {
            yunxingDate.setText("");
        }
    }

    void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivRankTip:
                // The tip dialog has one button with an empty click handler, and its second label
                // is empty, so it only shows the message.
                showAlertDialog("\u6e29\u99a8\u63d0\u793a", "\u622a\u6b62\u6628\u5929\u8fd1\u4e00\u5e74\u7684\u540c\u8f66\u578b\u540c\u53d1\u52a8\u673a\u7d2f\u8ba1\u6570\u636e", "\u597d", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, "", null);
                break;

            // Switches to the ranking section. It logs the view, records type_button 2 and scrolls
            // to the top. It then shows ll_car_ranking, hides the monitor, state and diagnosis
            // blocks along with tv_ranking2 and iv_gu, and requests the ranking data.
            case R.id.ll_ranking:

                initM("\u6cb9\u8017\u6392\u540d");

                type_button = 2;

                scrollView.scrollTo(0, 0);
                ll_car_ranking.setVisibility(View.VISIBLE);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_ranking2.setVisibility(View.GONE);

                rankingCar();

                iv_gu.setVisibility(View.GONE);


                break;


            case R.id.tv_jia:
                // Opens the H5analyze page only once model has a DEVICENO, and the url joins that
                // base, the device number and the vin. Otherwise it shows a wait message.
                if (model != null && model.getDEVICENO() != null) {
                    Intent j = new Intent(activity, WebActivity2.class);
                    if (model != null) {
                        if (model.getDEVICENO() != null) {
                            j.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                        }
                    }
                    startActivity(j);
                } else {
                    showMessage("\u8bf7\u7a0d\u540e...");
                }
                break;


            case R.id.tv_you:
                Intent intent = new Intent(activity, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5bible_index);
                intent.putExtra("title", "\u7528\u8f66\u5b9d\u5178");
                startActivity(intent);
                break;

            case R.id.iv_gu:

                Intent k = new Intent(activity, ZhiNengTongFaultActivity.class);
                k.putExtra("vin", vin);
                startActivity(k);
                break;

            case R.id.iv_dingwei:
                // Requests the car's track data for the current vin. The answer comes back through
                // a CarView callback.
                carPresenter.getCarTrain(vin, isshow);
                break;


        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode. A result of 101 reloads the monitor list and
        // 102 reloads the diagnosis list, whichever screen returned it; any other code does
        // nothing.
        switch (resultCode) {
            case 101:
                carmonitor();
                break;

            case 102:

                diagnosis(vin);
                break;
        }
    }


    @Override
    public void getCarTrainDate(CarTrainEntity model2) {
        if (model2 != null) {
            // The run-date label shows column13 of the result, or is cleared when the result is
            // null.
            yunxingDate.setText(model2.getColumn13());
        } else {
            yunxingDate.setText("");
        }
    }

    public void carmonitor() {
        zhiNengTongPresenter.getMyCarList(vin);
        // Focus is taken off the list and given to its container, so the list gaining focus does
        // not make the scroll view jump to it.
        if (carlistview != null) {
            carlistview.setFocusable(false);
        }

        if (ll_car_monitor != null) {
            ll_car_monitor.setFocusable(true);
            ll_car_monitor.setFocusableInTouchMode(true);
        }

    }

    public void rankingCar() {
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }


    /**
     * Shows a full-screen dialog sized to the display's width and height. The inflated layout is
     * set as the window content after show, so the content AlertDialog installs during show does
     * not replace it. The dialog cannot be cancelled, so iv_tui is its only exit. tv_go opens the
     * reminder screen but leaves the dialog open.
     */
    public void initFloat() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View mView = inflater.inflate(R.layout.baoyang_layout, null);
        ImageView iv_tui = (ImageView) mView.findViewById(R.id.iv_tui);
        TextView tv_go = (TextView) mView.findViewById(R.id.tv_go);

        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        params.width = d.getWidth();
        params.height = d.getHeight();

        window.setAttributes(params);
        window.setContentView(mView);


        dialog.setCancelable(false);
        iv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent w = new Intent(activity, MaintenanceReminderActivity.class);
                startActivity(w);
            }
        });


    }


    /**
     * Switches to a new car by replacing both car fields and vin. It then reloads the section
     * named by type_button: 1 reloads the monitor, 2 the ranking and 3 the diagnosis, while 0 and
     * 4 reload nothing. A null argument throws at getVIN.
     */
    public void getcar(MyCarEntity myCarEntity) {
        this.myCarEntity = myCarEntity;
        this.newmycarentity = myCarEntity;
        vin = myCarEntity.getVIN();
        switch (type_button) {
            case 0:

                break;
            case 1:
                carmonitor();
                break;
            case 2:
                rankingCar();
                break;
            case 3:
                diagnosis(vin);
                break;
            case 4:

                break;
        }

    }

    /**
     * Asks for confirmation before a diagnosis of the given dtctype. The dialog shows a fixed
     * prompt with the type line hidden. Its window is made transparent, so only the layout's own
     * background shows. It cannot be cancelled, so the OK button is the only way out.
     */
    public void inittan(final String dtctype) {
        View view2 = LayoutInflater.from(activity).inflate(R.layout.bindcar_layout_car, null);
        final Button bind_btn = (Button) view2.findViewById(R.id.okbutton);

        TextView type = (TextView) view2.findViewById(R.id.tv_type);
        TextView count = (TextView) view2.findViewById(R.id.tv_count);

        type.setVisibility(View.GONE);
        count.setText("\u4e3a\u4fdd\u8bc1\u8bca\u65ad\u6570\u636e\u51c6\u786e,\u8bf7\u505c\u8f66\u5e76\u786e\u8ba4\u94a5\u5319\u5f00\u5173\u5904\u4e8e\u4e0a\u7535\u72b6\u6001");

        AlertDialog alertDialog2 = new AlertDialog.Builder(activity).create();
        alertDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog2.setView(view2);
        alertDialog2.setCancelable(false);
        alertDialog2.show();
        bind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the member, vin and dtctype. It then starts ZhiNengTongFaultActivity for
                // request 102, whose result code 102 drives a diagnosis reload in
                // onActivityResult, and dismisses the dialog.
                HashMap buryingPointMap = new HashMap<>();
                buryingPointMap.put("member_id", "" + CommBiz.instance().loginMemberId());
                buryingPointMap.put("vin", "" + vin);
                buryingPointMap.put("diagnosis_type", "" + dtctype);
                BuryingPoint.putBuryingPoint("ZNTCarDiagnosis", buryingPointMap);
                Intent intent = new Intent(activity, ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("dtctype", dtctype);

                startActivityForResult(intent, 102);

                alertDialog2.dismiss();

            }
        });

    }

    /**
     * Empties dlist in place and refreshes the current adapter, so the old rows disappear while
     * the new request runs. The answer arrives in getzntGetTruckDtcType. The vin parameter shadows
     * the field of the same name.
     */
    public void diagnosis(String vin) {
        dlist.clear();
        if (diagnosisAdapter != null) {
            diagnosisAdapter.notifyDataSetChanged();
        }

        zhiNengTongPresenter.getzntGetTruckDtcType(vin);
    }


    @Override
    public void subSuccess() {

    }

    /**
     * Has an empty body. The bridge names are handled by the three-argument handler further down.
     */
    @Override
    public void handler(String data, CallBackFunction function) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    int flag = grantResults[0];
                }
                break;
            default:
                break;
        }


    }

    /**
     * The negative button is added only for a non-empty label, so null or "" gives a one-button
     * dialog. The dialog cannot be cancelled.
     */
    public void showNotMissDialog(String title, String msg, String positiveButtonStr, View.OnClickListener positiveClickListener,
                                  String negativeButtonStr, View.OnClickListener negativeClickListener) {
        IOSAlertDialog dialog = new IOSAlertDialog(activity).builder().setTitle(title).setMsg(msg).setPositiveButton(positiveButtonStr
                , positiveClickListener);
        if (!TextUtils.isEmpty(negativeButtonStr)) {
            dialog.setNegativeButton(negativeButtonStr, negativeClickListener);
        }
        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Opens this app's details page in the system settings.
     */
    public static void toSelfSetting(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the settings screen.
        // The Uri uses the package scheme with this app's package name.
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri mUri = Uri.fromParts("package", context.getPackageName(), null);
        mIntent.setData(mUri);
        context.startActivity(mIntent);
    }

    public void showNotMissDialogRed(String title, String msg, String positiveButtonStr, View.OnClickListener positiveClickListener,
                                     String negativeButtonStr, View.OnClickListener negativeClickListener) {
        // Behaves like showNotMissDialog, but is built on IOSAlertDialogRed.
        IOSAlertDialogRed dialog = new IOSAlertDialogRed(activity).builder().setTitle(title).setMsg(msg).setPositiveButton(positiveButtonStr
                , positiveClickListener);
        if (!TextUtils.isEmpty(negativeButtonStr)) {
            dialog.setNegativeButton(negativeButtonStr, negativeClickListener);
        }
        dialog.setCancelable(false);

        dialog.show();
    }


    /**
     * Sends a ViewZNTDetailPage event carrying the member id and the given category. During
     * onCreate it fires twice: once directly, and once through the ll_ranking click.
     */
    public void initM(String page_category) {
        HashMap buryingPointMap = new HashMap<>();
        buryingPointMap.put("member_id", "" + CommBiz.instance().loginMemberId());
        buryingPointMap.put("page_category", "" + page_category);
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", buryingPointMap);

    }

    /**
     * The callbacks from here to urlHandler exist to satisfy the view and bridge interfaces. Their
     * bodies are empty, so those results have no effect on this screen.
     */
    @Override
    public void getstring(String entity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }


    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> defaultBeans) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBeen) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {


    }


    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> list) {


    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> list) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {


    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {


    }


    @Override
    public void getCarTrain(CarTrainEntity model1) {


    }

    @Override
    public void getCarTrainOil(String oilWear) {

    }


    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }


    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel carnoInfo) {

    }

    @Override
    public void uploadImageCard(Bitmap bitMap, AttachmentModel carnoInfo) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity cardEntity) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity car) {

    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode zhiNengTongFaultTanMode) {

    }

    @Override
    public void urlHandler(String param, CallBackFunction function) {


    }

    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        // Returns early once the activity is finishing or destroyed, so a closed page sends no
        // reply and opens no new screen.
        if (isFinishing() || isDestroyed()) return;


        if (bridgeWebView != null) {
            // Names are matched with contains, so any name that includes askToken matches. The two
            // checks are independent, so a name containing both strings runs both.
            if (handlerName.contains("askToken")) {

                Map<String, String> map = new HashMap<>();
                // Both values come from stored preferences. If getStringData returns null, the
                // concatenation sends the text "null".
                map.put("memberId", "" + SharedPreferencesTool.newInstance().getStringData("myId"));
                map.put("token", "" + SharedPreferencesTool.newInstance().getStringData("token"));


                JSONObject jsonObject = new JSONObject(map);
                // The reply goes to the page's returnToken handler, and the callback ignores the
                // page's answer.
                bridgeWebView.callHandler("returnToken", jsonObject.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });

            }


            if (handlerName.contains("goBasicInfo")) {

                // Reads the url field from the JSON data and opens it in WebActivity202010. A
                // missing field passes whatever getObject returns as the url.
                JSONUtil un = new JSONUtil(data);
                String url = un.getObject(String.class, "url");

                Intent intent = new Intent(this, WebActivity202010.class);
                intent.putExtra("url", url);
                startActivity(intent);

            }

        }
    }
}
