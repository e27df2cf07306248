/*
 * Shows search results for a spoken or typed query in four tabs and routes taps on them to other
 * screens. The query arrives as the speechResult intent extra, is placed in the edit box, and
 * checking the first tab in onCreate starts the first search through BdSearchPresenter. Tab
 * changes and the keyboard search action both send the stored query and the tab's type code to the
 * presenter. loadFunModule fills the ListView with function modules, loadBdSearchResult fills one
 * of three RecyclerViews, and either shows the no-data panel when nothing came back. Taps open H5
 * or native pages, a car-binding prompt gated by MyApplication.getIsperfect(), or a WeChat mini
 * program, the parts mall only after a token arrives in getFittingsUserTokens.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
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
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter2;
import appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter3;
import appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter4;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResultItem;
import appcan.jerei.zgzq.client.home.ui.presenter.BdSearchPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.FittingPresenter;
import appcan.jerei.zgzq.client.home.ui.view.BdSearchView;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.FittingView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;

import butterknife.ButterKnife;

import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 语音识别结果
 */
public class BdSpeechResultActivity extends BaseActivity implements BdSearchView, CommView, CarView, FittingView {

    /**
     * Assigned by the generated view injector inside ButterKnife.inject in onCreate, so none of
     * these fields may be read before that call; mTextView is the editable query box.
     */
    EditText mTextView;
    ImageView imgBack;
    RadioGroup rdoGroup;
    RadioButton rdo1;
    View line1;
    View line2;
    View line3;
    View line4;
    ListView lv1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;

    ImageView delSearch;
    RelativeLayout noDataRlgt;
    /**
     * The query last submitted: set from the intent extra in onCreate and replaced only when the
     * keyboard search action fires, so switching tabs re-searches this value rather than
     * unsubmitted text in the box.
     */
    private String speechResult;
    private BdSearchPresenter presenter;
    private CommPresenter commPresenter;

    /**
     * Used in onCreate to create api, the WeChat object that checks for the client and launches
     * mini programs.
     */
    String appId = "YOUR_WECHAT_APP_ID";
    IWXAPI api;
    /**
     * Active tab, 1 to 4 for rdo1 to rdo4; the keyboard search action switches on it. It starts at
     * 1 to match rdo1 being checked in onCreate.
     */
    private int Typenum = 1;
    /**
     * Type code sent to getBdSearchResult and read by loadBdSearchResult to choose a layout: tab 2
     * sets 1, tabs 3 and 4 both set 3, and tab 1 leaves it as it was.
     */
    private int searchType;
    /**
     * Needed because tabs 3 and 4 share searchType 3; loadBdSearchResult reads it to build topic
     * rows or the notice, car_bible and store rows.
     */
    private boolean search_type_3_topic = false;// true：话题；false：资讯、用车宝典、服务站

    CarPresenter carPresenter;
    FittingPresenter fittingPresenter;

    /**
     * Builds the screen, creates the four presenters this activity serves as the view for, loads
     * the incoming query and starts the first search by checking rdo1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_result);
        // Must come before any use of the bound fields below, which are null until the injector
        // runs.
        ButterKnife.inject(this);
        presenter = new BdSearchPresenter(this);
        commPresenter = new CommPresenter(this);
        carPresenter = new CarPresenter(this);
        fittingPresenter = new FittingPresenter(this);
        // api is used later by both mini-program launches, the anti-counterfeit one in the module
        // click handler and the parts-mall one in getFittingsUserTokens.
        api = WXAPIFactory.createWXAPI(this, appId);
        speechResult = getIntent().getStringExtra("speechResult");
        mTextView.setText(speechResult);

        // The listener is registered before rdo1 is checked so that the check fires it and runs
        // the initial function-module search for speechResult.
        rdoGroup.setOnCheckedChangeListener(checkedChangeListener);
        rdo1.setChecked(true);

        // Sets the clear button's starting visibility here, because the text watcher is added
        // after setText and so never sees the incoming query.
        if (TextUtils.isEmpty(mTextView.getText().toString())) {
            delSearch.setVisibility(View.GONE);
        } else {
            delSearch.setVisibility(View.VISIBLE);
        }

        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)mTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            BdSpeechResultActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Stores the box's text so later tab switches also search what was just
                    // submitted.
                    speechResult = mTextView.getText().toString();
                    // isBlank treats whitespace-only text as empty; showMessage on this screen
                    // only reveals the no-data panel.
                    if (StringUtils.isBlank(speechResult)) {
                        showMessage("请输入查询内容");
                    } else {
                        // Tabs 2 to 4 make the same call; searchType already separates tab 2 (1)
                        // from tabs 3 and 4 (3), and search_type_3_topic separates 3 from 4 when
                        // the results arrive.
                        switch (Typenum) {
                            case 1:
                                presenter.getBdSearchFunModule(speechResult);
                                break;
                            case 2:
                                presenter.getBdSearchResult(speechResult, searchType);
                                break;
                            case 3:
                                presenter.getBdSearchResult(speechResult, searchType);
                                break;
                            case 4:
                                presenter.getBdSearchResult(speechResult, searchType);
                                break;
                        }
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and gets the editor's default handling.
                    return true;
                }
                return false;
            }
        });


        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear button visible only while the box holds text, so it hides as
                // soon as the last character is deleted.
                if (TextUtils.isEmpty(mTextView.getText().toString())) {
                    delSearch.setVisibility(View.GONE);
                } else {
                    delSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shared handler for the three ids the injector wires up; every branch ends by closing the
     * activity, del_search after first emptying the box.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelbtn://取消按钮
                finish();
                break;
            case R.id.del_search://清除按钮
                mTextView.setText("");
                finish();
                break;
            case R.id.img_back://返回按钮
                finish();
                break;
        }
    }

    /**
     * 切换搜索类型
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Runs on every tab change, including the programmatic check of rdo1 in onCreate, and
        // immediately searches the stored query for the new tab.
        @Override
        public void onCheckedChanged(RadioGroup rdoGroup, int checkedId) {
            // Hides every underline, both list kinds and the no-data panel first, so only the new
            // tab's views can appear; the result callbacks make their list visible again.
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            // 重置所有视图
            lv1.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
            recyclerView4.setVisibility(View.GONE);
            noDataRlgt.setVisibility(View.GONE);

            // Each case records the tab, sets the type code, shows its underline and searches.
            // Example: tapping rdo4 gives Typenum 4, searchType 3 and search_type_3_topic false,
            // so case 3 of loadBdSearchResult builds notice, car_bible and store rows.
            switch (rdoGroup.getCheckedRadioButtonId()) {
                case R.id.rdo1:
                    Typenum = 1;
                    line1.setVisibility(View.VISIBLE);
                    presenter.getBdSearchFunModule(speechResult);
                    break;
                case R.id.rdo2:
                    Typenum = 2;
                    searchType = 1;
                    line2.setVisibility(View.VISIBLE);
                    presenter.getBdSearchResult(speechResult, searchType);
                    break;
                case R.id.rdo3:
                    Typenum = 3;
                    searchType = 3;
                    search_type_3_topic = true;
                    line3.setVisibility(View.VISIBLE);
                    presenter.getBdSearchResult(speechResult, searchType);
                    break;
                case R.id.rdo4:
                    Typenum = 4;
                    searchType = 3;
                    search_type_3_topic = false;
                    line4.setVisibility(View.VISIBLE);
                    presenter.getBdSearchResult(speechResult, searchType);
                    break;
            }
        }

    };

    /**
     * History and recommendations are not shown on this screen, so these two callbacks have empty
     * bodies.
     */
    @Override
    public void loadHistory(List<BdSearchItem> bdSearchItemList) {

    }


    @Override
    public void loadRecommend(List<BdSearchItem> bdSearchItemList) {

    }

    /**
     * Shows the function modules in lv1 with a click handler that picks the destination per
     * module, or the no-data panel when the list is null or empty.
     */
    @Override
    public void loadFunModule(List<FunModule> funModuleList) {
        if (null != funModuleList && !funModuleList.isEmpty()) {
            noDataRlgt.setVisibility(View.GONE);
            lv1.setVisibility(View.VISIBLE);
            SpeechResultAdapter speechResultPageAdapter = new SpeechResultAdapter(BdSpeechResultActivity.this, funModuleList);
            lv1.setAdapter(speechResultPageAdapter);

            // The click listener closes over funModuleList, the same list given to the adapter, so
            // position indexes it directly.
            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    FunModule funModule = funModuleList.get(position);
                    final String positionName = funModule.getNo();
                    final String link = funModule.getUrl();
                    final String name = funModule.getName();

                    UserModel userModel;
                    // A module with a url opens as an H5 page at SystemConfig's front H5 base plus
                    // that url; a module without one is matched by its display name to a native
                    // action.
                    if (StringUtils.isNotBlank(link)) {

                        // Urls containing _new open WebActivity202010 with the name as title;
                        // other urls, and the two excluded names even with _new, open WebActivity2
                        // without a title. Example: url "/a_new/x" named "资讯" opens
                        // WebActivity202010, while the same url named "我要贷款" opens WebActivity2.
                        if (link.contains("_new") && !"我要贷款".equals(name) && !"快速找配件".equals(name)) {
                            // In both url branches the parts-mall module does not navigate here:
                            // it requests a token with the logged-in member's mobile, and the flow
                            // continues in getFittingsUserTokens.
                            if ("配件商城".equals(name)) {
                                userModel = CommBiz.instance().loginMember();
                                fittingPresenter.fittingsUserTokens(userModel.getMobile());
                            } else {

                                // Each navigation passes the module's number to
                                // commPresenter.submsg before starting the page.
                                commPresenter.submsg(positionName, "");
                                Intent intent = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + link);
                                intent.putExtra("title", name);
                                startActivity(intent);
                            }
                        } else {
                            if ("配件商城".equals(name)) {
                                userModel = CommBiz.instance().loginMember();
                                fittingPresenter.fittingsUserTokens(userModel.getMobile());
                            } else {

                                commPresenter.submsg(positionName, "");
                                Intent intent = new Intent(BdSpeechResultActivity.this, WebActivity2.class);
                                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + link);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // For the gated modules, an isperfect of 0 lets the user through, 1 and 2
                        // open the car-binding prompt, and any other value does nothing at all.
                        int isperfect;
                        if ("一键报修".equals(name) || "报修服务".equals(name)) {
                            isperfect = MyApplication.getIsperfect();
                            if (isperfect == 0) {
                                commPresenter.submsg(positionName, "");
                                Intent intent;
                                // With a currentCar extra the repair form opens directly for that
                                // car, otherwise the car picker opens first; both receive isFirst
                                // true.
                                if (getIntent().getSerializableExtra("currentCar") != null) {
                                    intent = new Intent(BdSpeechResultActivity.this, RepairSubmit916Activity.class);
                                    intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                                } else {
                                    intent = new Intent(BdSpeechResultActivity.this, PopCar916Activity.class);
                                }

                                intent.putExtra("isFirst", true);
                                startActivity(intent);
                            } else if (isperfect == 1) {
                                initCar(false);// false代表不需要显示暂不完成按钮
                            } else if (isperfect == 2) {
                                initCar(true);// 2代表显示暂不完成按钮
                            }
                        } else if ("配件防伪".equals(name)) {

                            final String positionName2 = positionName;
                            // A confirmation dialog comes first; only on 确定 is the number passed
                            // to submsg and, if the WeChat client is installed, the release build
                            // of the anti-counterfeit mini program launched.
                            showAlertDialog("温馨提示", "可能离开示例助手，打开微信小程序", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commPresenter.submsg(positionName2, "");
                                    if (!api.isWXAppInstalled()) {
                                        showMessage("您的设备未安装微信客户端");
                                    } else {
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_ANTI_COUNTERFEIT_MINI_PROGRAM_ID";// 小程序原始id
                                        req.path = "antiCounterfeiting/main/pages/home/index";  // 小程序页面路径
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                                        api.sendReq(req);
                                    }
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else if ("智能通".equals(name)) {
                            isperfect = MyApplication.getIsperfect();
                            if (isperfect == 0) {
                                commPresenter.submsg(positionName, "");
                                // Forwards this activity's own vin, currentCar and car extras to
                                // the next screen unchanged.
                                Intent intent = new Intent(BdSpeechResultActivity.this, ZhiNengTongActivity.class);
                                intent.putExtra("vin", getIntent().getStringExtra("vin"));
                                intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                                intent.putExtra("car", getIntent().getStringExtra("car"));
                                startActivity(intent);
                            } else if (isperfect == 1) {
                                initCar(false);// false代表不显示暂不完成按钮
                            } else if (isperfect == 2) {
                                initCar(true);// 2代表显示暂不完成按钮
                            }
                        } else if ("智能诊断".equals(name)) {
                            isperfect = MyApplication.getIsperfect();
                            if (isperfect == 0) {
                                commPresenter.submsg(positionName, "");
                                // Opens the same screen as the 智能通 branch with the same extras,
                                // differing only by the title extra.
                                Intent intent = new Intent(BdSpeechResultActivity.this, ZhiNengTongActivity.class);
                                intent.putExtra("vin", getIntent().getStringExtra("vin"));
                                intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                                intent.putExtra("car", getIntent().getStringExtra("car"));
                                intent.putExtra("title", "智能诊断");
                                startActivity(intent);
                            } else if (isperfect == 1) {
                                initCar(false);// false代表不显示暂不完成按钮
                            } else if (isperfect == 2) {
                                initCar(true);// 2代表显示暂不完成按钮
                            }

                        } else if ("电子保修卡".equals(name)) {
                            isperfect = MyApplication.getIsperfect();
                            if (isperfect == 0) {
                                // Passes the string resource's text through submsgdian rather than
                                // submsg, then opens the warranty card screen with the vin extra.
                                commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                                Intent intent = new Intent(BdSpeechResultActivity.this, CarRepairCardActivity.class);
                                intent.putExtra("vin", getIntent().getStringExtra("vin"));
                                startActivity(intent);
                            } else if (isperfect == 1) {
                                initCar(false);// false代表不显示暂不完成按钮
                            } else if (isperfect == 2) {
                                initCar(true);// 2代表显示暂不完成按钮
                            }
                        } else if ("添加爱车".equals(name)) {
                            // Opens the car-binding page directly, without the isperfect check the
                            // other native modules use.
                            BindCarTools.openBindCarPage(BdSpeechResultActivity.this);
                        } else if ("重汽云展".equals(name)) {
                            commPresenter.submsg(positionName, "");
                            startActivity(new Intent(BdSpeechResultActivity.this, MachineHomeActivity.class));
                        } else {
                            // Any module name not matched above only shows a short toast.
                            Toast.makeText(BdSpeechResultActivity.this, "功能建设中，敬请期待", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            // A null or empty module list replaces the list with the no-data panel.
            lv1.setVisibility(View.GONE);
            noDataRlgt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by getMyCarList only when the list holds exactly one car; a null list or one with
     * several cars leaves the earlier value in place.
     */
    MyCarEntity oneFirstCar;

    /**
     * The callbacks from here to getqueryRight have empty bodies on this screen, apart from
     * getMyCarList.
     */
    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntityList) {
    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void getLatLng(SearchAddr lat) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codeList) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {
    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {
    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {
    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {
    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBean) {
    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntityList) {
    }

    /**
     * Keeps the single car when exactly one is returned; zero or several cars do not change
     * oneFirstCar.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntityList) {
        if (null != myCarEntityList && myCarEntityList.size() == 1) {
            oneFirstCar = myCarEntityList.get(0);
        }
    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {
    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {
    }

    @Override
    public void getCarTrainOil(String str) {
    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean1List) {
    }

    @Override
    public void getqueryRight(String str) {
    }

    /**
     * Builds rows from a typed search response for the current searchType and shows them, or the
     * no-data panel if the chosen groups are empty. A null response returns at once, leaving the
     * views as the last tab switch set them.
     */
    @Override
    public void loadBdSearchResult(SpeechResult speechResult) {
        if (null == speechResult) {
            return;
        }

        // Dispatches on searchType rather than the tab, so tabs 3 and 4 both land in case 3.
        switch (searchType) {
            case 1: {
                // Concatenates the groups in the order vehicle, used car, part. In each group
                // every item gets its type tag and a cleared head flag, then the first item is
                // marked head so the adapter can draw a group header. Example: 2 vehicles, no used
                // cars and 1 part give 3 rows: vehicle (head), vehicle, part (head).
                List<SpeechResultItem> speechResultItemList2 = new ArrayList<>();
                List<SpeechResultItem> vehicle = speechResult.getVehicle();
                if (null != vehicle && !vehicle.isEmpty()) {
                    for (SpeechResultItem speechResultItem : vehicle) {
                        speechResultItem.setItemType("vehicle");
                        speechResultItem.setIsHead(false);
                    }
                    vehicle.get(0).setIsHead(true);
                    speechResultItemList2.addAll(vehicle);
                }

                List<SpeechResultItem> used = speechResult.getUsedCar();
                if (null != used && !used.isEmpty()) {
                    for (SpeechResultItem speechResultItem : used) {
                        speechResultItem.setItemType("used");
                        speechResultItem.setIsHead(false);
                    }
                    used.get(0).setIsHead(true);
                    speechResultItemList2.addAll(used);
                }

                List<SpeechResultItem> part = speechResult.getPart();
                if (null != part && !part.isEmpty()) {
                    for (SpeechResultItem speechResultItem : part) {
                        speechResultItem.setItemType("part");
                        speechResultItem.setIsHead(false);
                    }
                    part.get(0).setIsHead(true);
                    speechResultItemList2.addAll(part);
                }

                // Empty only when all three groups were null or empty.
                if (speechResultItemList2.isEmpty()) {
                    recyclerView2.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                } else {
                    noDataRlgt.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);

                    final SpeechResultAdapter2 contentAdapter = new SpeechResultAdapter2(BdSpeechResultActivity.this, speechResultItemList2);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BdSpeechResultActivity.this);
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    // Positions index speechResultItemList2, the same list given to the adapter.
                    contentAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(View view, int position) {
                            int id = speechResultItemList2.get(position).getId();
                            int machine_id = speechResultItemList2.get(position).getId();
                            speechResultItemList2.get(position).getCat_id();
                            speechResultItemList2.get(position).getName();

                            // The id of the tapped child view decides the action: head views open
                            // a list page, go views open the detail for the row's id.
                            switch (view.getId()) {
                                case R.id.vehicle_head:// 进入整车列表
                                    Intent intent21 = new Intent(BdSpeechResultActivity.this, WholeCarListActivity.class);
                                    startActivity(intent21);
                                    break;
                                case R.id.vehicle_go:
                                    Intent intent3 = new Intent(BdSpeechResultActivity.this, MachineInfoActivity.class);
                                    intent3.putExtra("machineId", id);
                                    startActivity(intent3);
                                    break;
                                case R.id.used_head:
                                    Intent intent6 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent6.putExtra("url", UrlH5.H5car_list + "");
                                    startActivity(intent6);
                                    break;
                                case R.id.used_go:
                                    Intent intent61 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    // The used-car detail url is H5car_detail with the row's id
                                    // appended directly.
                                    intent61.putExtra("url", UrlH5.H5car_detail + machine_id);
                                    startActivity(intent61);
                                    break;
                                case R.id.part_head:
                                    // 进入配件列表
                                    commPresenter.submsg("1001001001", "");
                                    Intent intent7 = new Intent(BdSpeechResultActivity.this, WebActivity2.class);
                                    intent7.putExtra("url", UrlH5.H5parts_list);
                                    startActivity(intent7);
                                    break;
                                case R.id.part_go:
                                    // 配件详情
                                    Intent intent71 = new Intent(BdSpeechResultActivity.this, WebActivity2.class);
                                    // The detail url is the base, then the id, then &back=1; for
                                    // id 57 it ends in "57&back=1".
                                    intent71.putExtra("url", UrlH5.H5brand_goods_detail + id + "&back=1");
                                    startActivity(intent71);
                                    break;

                            }
                        }
                    });
                    recyclerView2.setAdapter(contentAdapter);
                }

            }
            break;
            case 2:
                // Community items are shown in the order returned, with no type tags, head flags
                // or click listener.
                List<SpeechResultItem> speechResultItemList3 = speechResult.getCommunity();
                if (null != speechResultItemList3 && !speechResultItemList3.isEmpty()) {
                    noDataRlgt.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    final SpeechResultAdapter3 contentAdapter = new SpeechResultAdapter3(BdSpeechResultActivity.this, speechResultItemList3);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(BdSpeechResultActivity.this);
                    recyclerView3.setLayoutManager(linearLayoutManager1);
                    recyclerView3.setAdapter(contentAdapter);
                } else {
                    recyclerView3.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Topic tab: only the topic group, first item marked head. Otherwise notice,
                // car_bible and store are concatenated in that order with the same tagging as case
                // 1.
                List<SpeechResultItem> speechResultItemList4 = new ArrayList<>();

                if (search_type_3_topic) {// 话题
                    List<SpeechResultItem> topic = speechResult.getTopic();
                    if (null != topic && !topic.isEmpty()) {
                        for (SpeechResultItem speechResultItem : topic) {
                            speechResultItem.setItemType("topic");
                            speechResultItem.setIsHead(false);
                        }
                        topic.get(0).setIsHead(true);
                        speechResultItemList4.addAll(topic);
                    }
                } else {// 资讯、用车宝典、服务站
                    List<SpeechResultItem> notice = speechResult.getNotice();
                    if (null != notice && !notice.isEmpty()) {
                        for (SpeechResultItem speechResultItem : notice) {
                            speechResultItem.setItemType("notice");
                            speechResultItem.setIsHead(false);
                        }
                        notice.get(0).setIsHead(true);
                        speechResultItemList4.addAll(notice);
                    }

                    List<SpeechResultItem> car_bible = speechResult.getCar_bible();
                    if (null != car_bible && !car_bible.isEmpty()) {
                        for (SpeechResultItem speechResultItem : car_bible) {
                            speechResultItem.setItemType("car_bible");
                            speechResultItem.setIsHead(false);
                        }
                        car_bible.get(0).setIsHead(true);
                        speechResultItemList4.addAll(car_bible);
                    }

                    List<SpeechResultItem> store = speechResult.getStore();
                    if (null != store && !store.isEmpty()) {
                        for (SpeechResultItem speechResultItem : store) {
                            speechResultItem.setItemType("store");
                            speechResultItem.setIsHead(false);
                        }
                        store.get(0).setIsHead(true);
                        speechResultItemList4.addAll(store);
                    }
                }

                // Empty when every group chosen by search_type_3_topic was null or empty.
                if (speechResultItemList4.isEmpty()) {
                    noDataRlgt.setVisibility(View.VISIBLE);
                    recyclerView4.setVisibility(View.GONE);
                } else {
                    noDataRlgt.setVisibility(View.GONE);
                    recyclerView4.setVisibility(View.VISIBLE);
                    final SpeechResultAdapter4 contentAdapter = new SpeechResultAdapter4(BdSpeechResultActivity.this, speechResultItemList4);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BdSpeechResultActivity.this);
                    recyclerView4.setLayoutManager(linearLayoutManager);


                    contentAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(View view, int position) {
                            final int id = speechResultItemList4.get(position).getId();
                            // noticeType decides how a notice detail opens.
                            final int noticeType = speechResultItemList4.get(position).getNotice_type();
                            speechResultItemList4.get(position).getName();

                            switch (view.getId()) {
                                case R.id.notice_head:
                                    Intent intent7 = new Intent(BdSpeechResultActivity.this, InfomationActivity.class);
                                    startActivity(intent7);
                                    break;
                                case R.id.notice_go:// 资讯详情
                                    // Type 1 notices open as an in-app news page by id; any other
                                    // type opens the item's own notice_link in WebActivityLink.
                                    if (noticeType == 1) {
                                        Intent intent = new Intent(BdSpeechResultActivity.this, WebActivity2.class);
                                        intent.putExtra("url", UrlH5.H5news_detail + id);
                                        startActivity(intent);
                                    } else {
                                        Intent intent3 = new Intent(BdSpeechResultActivity.this, WebActivityLink.class);
                                        intent3.putExtra("url", speechResultItemList4.get(position).getNotice_link());
                                        startActivity(intent3);
                                    }


                                    break;
                                case R.id.car_bible_head:
                                    // The head rows for car_bible, store and topic each pass their
                                    // own fixed number to submsg before opening their index page.
                                    commPresenter.submsg("1001001012", "");
                                    Intent intent1 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent1.putExtra("url", UrlH5.H5bible_index);
                                    intent1.putExtra("title", "用车宝典");
                                    startActivity(intent1);
                                    break;
                                case R.id.car_bible_go:
                                    Intent intent11 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent11.putExtra("url", UrlH5.H5baodian_detail + id);
                                    startActivity(intent11);
                                    break;
                                case R.id.store_head:
                                    commPresenter.submsg("1001001004", "");
                                    Intent intent2 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent2.putExtra("url", UrlH5.H5service_station);
                                    intent2.putExtra("title", "示例卡车亲人服务");
                                    startActivity(intent2);
                                    break;
                                case R.id.store_go:
                                    Intent intent22 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent22.putExtra("url", UrlH5.H5service_carMap + id);
                                    startActivity(intent22);
                                    break;
                                case R.id.topic_head:
                                    commPresenter.submsg("1001001026", "");
                                    Intent intent3 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent3.putExtra("url", UrlH5.H5master_index);
                                    intent3.putExtra("title", "高手支招");
                                    startActivity(intent3);
                                    break;
                                case R.id.topic_go:
                                    Intent intent4 = new Intent(BdSpeechResultActivity.this, WebActivity202010.class);
                                    intent4.putExtra("url", UrlH5.H5question_detail + id);
                                    intent4.putExtra("title", "高手支招");
                                    startActivity(intent4);
                                    break;
                            }
                        }
                    });
                    recyclerView4.setAdapter(contentAdapter);

                }

                break;
        }

    }

    @Override
    public void delHistorySucc(String string) {

    }

    @Override
    public void subSuccess() {
    }

    /**
     * Shows the car-completion prompt as a dialog built from isperfect_layout; flag true also
     * shows the cancel button that lets the user skip. The perfect button opens the car-binding
     * page and closes the dialog, while cancel and the close icon only close it.
     */
    private void initCar(boolean flag) {
        View initCarView = LayoutInflater.from(this).inflate(R.layout.isperfect_layout, null);
        TextView perfectBtn = (TextView) initCarView.findViewById(R.id.perfectbtn);
        TextView cancleBtn = (TextView) initCarView.findViewById(R.id.canclebtn);
        ImageView closeBtn = (ImageView) initCarView.findViewById(R.id.closeBtn);

        if (flag) {
            cancleBtn.setVisibility(View.VISIBLE);
        } else {
            cancleBtn.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(initCarView);
        dialog.show();


        // The listeners capture dialog, so each can dismiss the dialog it belongs to.
        perfectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(BdSpeechResultActivity.this);
                dialog.dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Any message routed here, whether the blank-query prompt or the missing-client notice, ends
     * with the no-data panel becoming visible; msg itself is not displayed.
     */
    @Override
    public void showMessage(String msg) {
        noDataRlgt.setVisibility(View.VISIBLE);
    }

    /**
     * Second half of the parts-mall flow begun in loadFunModule: asks for confirmation, then
     * launches the release mini program with the token and a fixed channelCode in its page path.
     * Example: token "abc" gives path pages/home/main?token=abc&channelCode=ZQAPP.
     */
    @Override
    public void getFittingsUserTokens(final String token) {
        Log.d("   ", "getFittingsUserTokens");
        showAlertDialog("温馨提示", "可能离开示例助手，打开微信小程序", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client check runs on confirm, not before the dialog, so a missing client is
                // reported only after the user agrees.
                if (!api.isWXAppInstalled()) {
                    BdSpeechResultActivity.this.showMessage("您的设备未安装微信客户端");
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_PARTS_MALL_MINI_PROGRAM_ID";// 小程序原始id
                    req.path = "pages/home/main?token=" + token + "&channelCode=ZQAPP";  // 小程序页面路径，带登录令牌
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                    api.sendReq(req);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
