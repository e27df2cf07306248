/*
 * Shows the results of a keyword search, split into sections for news, driver school, activities,
 * circle posts, circle topics and products, with a radio bar that filters which sections are
 * visible. onCreate binds the views, builds four presenters, reads the term from the
 * "speechResult" extra and asks SearchPresenter for results. loadSearchResult fills five list
 * fields and their RecyclerViews and then requests products; those arrive in getProductSearch,
 * which decides whether the no-data panel shows. setRadio reads the same list fields, so switching
 * tabs reflects the latest results without a new request. getFittingsUserTokens opens a WeChat
 * mini program after a confirm dialog, and most other CarView and CommView callbacks are empty.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import appcan.jerei.zgzq.client.R;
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
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.adapter.CirclePostAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.CircleTopicAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.ProductAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.SearchResultAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.SpeechResultAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.FittingPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.SearchPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.FittingView;
import appcan.jerei.zgzq.client.home.ui.view.SearchView;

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
 * Implements four view interfaces so one screen can receive callbacks from SearchPresenter,
 * CommPresenter, CarPresenter and FittingPresenter, each built with this activity as its view.
 */
public class SearchResultActivity extends BaseActivity implements SearchView, CommView, CarView, FittingView {
    /**
     * The view fields are package-private so the ViewInjector can assign them. They are null until
     * ButterKnife.inject runs and again after reset.
     */
    EditText mTextView;
    ImageView imgBack;
    RadioGroup rdoGroup;
    RadioButton rdo_all;
    RadioButton rdo_news;
    RadioButton rdo_cycle;
    RadioButton rdo_driver_school;
    RadioButton rdo_activty;
    RadioButton rdo_post;
    RadioButton rdo_topic;
    RadioButton rdo_product;
    LinearLayout cycle;
    LinearLayout news;
    LinearLayout driver_school;
    LinearLayout activity_ll;
    LinearLayout dynamic_ll;
    LinearLayout topic_ll;
    LinearLayout product_ll;
    RecyclerView recycler_cycle;
    RecyclerView recycler_news;
    RecyclerView recycler_driver_school;
    RecyclerView recycler_activity;
    RecyclerView recycler_dynamic;
    RecyclerView recycler_topic;
    RecyclerView recycler_product;
    TextView cycle_tv;
    TextView news_tv;
    TextView driver_school_tv;
    TextView activity_tv;
    TextView dynamic_tv;
    TextView topic_tv;
    TextView product_tv;
    ImageView delSearch;
    RelativeLayout noDataRlgt;

    /**
     * These hold the latest result sets. They stay null until the first loadSearchResult or
     * getProductSearch, and every visibility check treats null and empty the same way.
     */
    List<SearchResult.SearchItem> newsList;
    List<SearchResult.SearchItem> driverSchoolList;
    List<SearchResult.SearchItem> activityList;
    List<SearchResult.CircleBean.PostItem> circlePostList;
    List<SearchResult.CircleBean.TopicItem> circleTopicList;
    List<ProductBean.ListBean> productList;
    /**
     * The current search term. It is set from the intent, replaced on each submitted search, and
     * reused for the product request in loadSearchResult.
     */
    private String speechResult;

    private SearchPresenter presenter;
    private CommPresenter commPresenter;
    private boolean search_type_3_topic = false;
    private int Typenum = 1;
    CarPresenter carPresenter;
    /**
     * Set only when getMyCarList returns exactly one car. With zero or several cars it keeps its
     * previous value.
     */
    MyCarEntity oneFirstCar;
    FittingPresenter fittingPresenter;
    /**
     * The app id passed to WXAPIFactory when api is created in onCreate.
     */
    String appId = "YOUR_WECHAT_APP_ID";
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Must follow setContentView, because the injector looks the views up in the layout that
        // has just been inflated.
        ButterKnife.inject(this);
        // In the v1 configuration the circle tab is hidden, but the circle sections can still show
        // under the all tab.
        if (SystemConfig.isV1) {
            rdo_cycle.setVisibility(View.GONE);
        }
        presenter = new SearchPresenter(this);
        commPresenter = new CommPresenter(this);
        carPresenter = new CarPresenter(this);
        fittingPresenter = new FittingPresenter(this);
        api = WXAPIFactory.createWXAPI(this, appId);
        // This is null if the extra was not supplied, and that null is what the field shows and
        // what the first search request receives.
        speechResult = getIntent().getStringExtra("speechResult");
        mTextView.setText(speechResult);
        // The listener is attached before rdo_all is checked, so the check runs setRadio(0) at
        // once. Every list is still null then, so every section hides and the no-data panel shows
        // until results arrive.
        rdoGroup.setOnCheckedChangeListener(checkedChangeListener);
        rdo_all.setChecked(true);
        // Sets the initial state of the clear icon. The TextWatcher below keeps it in step with
        // later edits.
        if (TextUtils.isEmpty(mTextView.getText().toString())) {
            delSearch.setVisibility(View.GONE);
        } else {
            delSearch.setVisibility(View.VISIBLE);
        }
        // The first request runs immediately with the passed-in term. Results come back through
        // loadSearchResult.
        presenter.getSearchResult(speechResult, 0);
        // Handles the keyboard's search action by hiding the soft keyboard, re-reading the field
        // and searching again.
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) mTextView.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchResultActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    speechResult = mTextView.getText().toString();
                    // isBlank is true for null, empty and whitespace-only text, so an input of "
                    // " sends no request and only triggers showMessage.
                    if (StringUtils.isBlank(speechResult)) {
                        SearchResultActivity.this.showMessage("请输入查询内容");
                    } else {
                        presenter.getSearchResult(speechResult, 0);
                    }
                    // Returning true consumes the search action. Any other action returns false so
                    // the default handling continues.
                    return true;
                }
                return false;
            }
        });
        // Only onTextChanged does anything: it shows the clear icon while the field has text and
        // hides it when the field is empty.
        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
     * The single handler for the three views the injector wires up. It tells them apart by id.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:

                finish();
                break;
            case R.id.del_search:

                // Clears the field and then closes the screen. The text watcher hides the clear
                // icon before the activity finishes.
                mTextView.setText("");
                finish();
                break;
            // Runs the same blank check and search as the keyboard action, without hiding the
            // keyboard.
            case R.id.cancelbtn:
                speechResult = mTextView.getText().toString();
                if (StringUtils.isBlank(speechResult)) {
                    SearchResultActivity.this.showMessage("请输入查询内容");
                } else {
                    presenter.getSearchResult(speechResult, 0);
                }
                break;
        }
    }

    /**
     * Maps each tab to a setRadio index. The mapping is not in field order: rdo_news maps to 2 and
     * rdo_cycle to 1. The switch reads the group's current checked id rather than the checkedId
     * argument.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            noDataRlgt.setVisibility(View.GONE);
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rdo_all:
                    setRadio(0);
                    break;
                case R.id.rdo_news:
                    setRadio(2);
                    break;
                case R.id.rdo_cycle:
                    setRadio(1);
                    break;
                case R.id.rdo_driver_school:
                    setRadio(3);
                    break;
                case R.id.rdo_activty:
                    setRadio(4);
                    break;

                case R.id.rdo_post:
                    setRadio(5);
                    break;
                case R.id.rdo_topic:
                    setRadio(6);
                    break;
                case R.id.rdo_product:
                    setRadio(7);
                    break;
            }

        }
    };

    /**
     * Index 0 shows every section whose list is non-empty, index 1 shows the post and topic
     * sections, and indexes 2 to 7 each show a single section. Every branch sets the chosen tab's
     * text to 16 and the others to 14. For example, index 5 with three posts shows only dynamic_ll
     * and enlarges rdo_post; with no posts it shows the no-data panel instead.
     */
    private void setRadio(int index) {
        // Clears the panel first so that only this call's checks can turn it back on.
        noDataRlgt.setVisibility(View.GONE);
        switch (index) {
            case 0:
                // The cycle container is made visible for the all tab whatever the post and topic
                // lists hold.
                cycle.setVisibility(View.VISIBLE);
                if (newsList != null && newsList.size() != 0) {
                    news.setVisibility(View.VISIBLE);
                    // The headings are only ever switched on in this method, never hidden, so the
                    // container's visibility alone decides what appears.
                    news_tv.setVisibility(View.VISIBLE);
                } else {
                    news.setVisibility(View.GONE);
                }
                if (circlePostList != null && circlePostList.size() != 0) {
                    dynamic_ll.setVisibility(View.VISIBLE);
                    dynamic_tv.setVisibility(View.VISIBLE);
                } else {
                    dynamic_ll.setVisibility(View.GONE);
                }
                if (circleTopicList != null && circleTopicList.size() != 0) {
                    topic_ll.setVisibility(View.VISIBLE);
                    topic_tv.setVisibility(View.VISIBLE);
                } else {
                    topic_ll.setVisibility(View.GONE);
                }
                if (productList != null && productList.size() != 0) {
                    product_ll.setVisibility(View.VISIBLE);
                    product_tv.setVisibility(View.VISIBLE);
                } else {
                    product_ll.setVisibility(View.GONE);
                }
                if (driverSchoolList != null && driverSchoolList.size() != 0) {
                    driver_school.setVisibility(View.VISIBLE);
                    driver_school_tv.setVisibility(View.VISIBLE);
                } else {
                    driver_school.setVisibility(View.GONE);
                }
                if (activityList != null && activityList.size() != 0) {
                    activity_ll.setVisibility(View.VISIBLE);
                    activity_tv.setVisibility(View.VISIBLE);
                } else {
                    activity_ll.setVisibility(View.GONE);
                }
                rdo_all.setTextSize(16.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                // Decides the empty state from the visibilities set just above. With all six lists
                // null or empty, every section is GONE and the panel shows.
                if (news.getVisibility() == View.GONE && dynamic_ll.getVisibility() == View.GONE && topic_ll.getVisibility() == View.GONE && product_ll.getVisibility() == View.GONE && driver_school.getVisibility() == View.GONE && activity_ll.getVisibility() == View.GONE) {
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                cycle.setVisibility(View.VISIBLE);
                news.setVisibility(View.GONE);
                if (circlePostList != null && circlePostList.size() != 0) {
                    dynamic_ll.setVisibility(View.VISIBLE);
                } else {
                    dynamic_ll.setVisibility(View.GONE);
                }
                if (circleTopicList != null && circleTopicList.size() != 0) {
                    topic_ll.setVisibility(View.VISIBLE);
                } else {
                    topic_ll.setVisibility(View.GONE);
                }
                // Only the post and topic sections count for the circle tab's empty state. The
                // product, driver school and activity sections are hidden afterwards and do not
                // affect it.
                if (dynamic_ll.getVisibility() == View.GONE && topic_ll.getVisibility() == View.GONE) {
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                product_ll.setVisibility(View.GONE);
                driver_school.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(16.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // News tab: the panel shows only when newsList is null or empty, and every other
            // section is hidden.
            case 2:
                if (newsList != null && newsList.size() != 0) {
                    news.setVisibility(View.VISIBLE);
                    news_tv.setVisibility(View.VISIBLE);
                } else {
                    news.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                driver_school.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(16.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // Driver school tab: the list checked here is the merged topic and car_bible list
            // built in loadSearchResult.
            case 3:
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                if (driverSchoolList != null && driverSchoolList.size() != 0) {
                    driver_school.setVisibility(View.VISIBLE);
                    driver_school_tv.setVisibility(View.VISIBLE);
                } else {
                    driver_school.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                activity_ll.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(16.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // Activity tab: shows activity_ll alone, or the panel when activityList is empty.
            case 4:
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                if (activityList != null && activityList.size() != 0) {
                    activity_ll.setVisibility(View.VISIBLE);
                    activity_tv.setVisibility(View.VISIBLE);
                } else {
                    activity_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(16.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // Post tab: shows the circle post section alone.
            case 5:
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                if (circlePostList != null && circlePostList.size() != 0) {
                    dynamic_ll.setVisibility(View.VISIBLE);
                    dynamic_tv.setVisibility(View.VISIBLE);
                } else {
                    dynamic_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(16.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // Topic tab: shows the circle topic section alone.
            case 6:
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                if (circleTopicList != null && circleTopicList.size() != 0) {
                    topic_ll.setVisibility(View.VISIBLE);
                    topic_tv.setVisibility(View.VISIBLE);
                } else {
                    topic_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(16.0f);
                rdo_product.setTextSize(14.0f);
                break;
            // Product tab: depends on productList, which is set only in getProductSearch. Before
            // products arrive this branch shows the panel.
            case 7:
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                if (productList != null && productList.size() != 0) {
                    product_ll.setVisibility(View.VISIBLE);
                    product_tv.setVisibility(View.VISIBLE);
                } else {
                    product_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14.0f);
                rdo_cycle.setTextSize(14.0f);
                rdo_news.setTextSize(14.0f);
                rdo_activty.setTextSize(14.0f);
                rdo_driver_school.setTextSize(14.0f);
                rdo_post.setTextSize(14.0f);
                rdo_topic.setTextSize(14.0f);
                rdo_product.setTextSize(16.0f);
                break;
        }
    }

    @Override
    public void loadHistory(List<BdSearchItem> data) {

    }

    @Override
    public void loadRecommend(List<BdSearchItem> data) {

    }

    /**
     * A null or empty module list shows the no-data panel. Otherwise the panel is hidden.
     */
    @Override
    public void loadFunModule(List<FunModule> carLicenseServiceList) {
        if (carLicenseServiceList == null || carLicenseServiceList.isEmpty()) {
            noDataRlgt.setVisibility(View.VISIBLE);
        } else {
            noDataRlgt.setVisibility(View.GONE);
            SpeechResultAdapter adapter = new SpeechResultAdapter(this, carLicenseServiceList);
        }
    }

    /**
     * A null result returns without touching any view or list, so the previous results stay on
     * screen.
     */
    @Override
    public void loadSearchResult(SearchResult data) {
        if (data == null) {
            return;
        } else {
            // If another tab was checked, this fires setRadio(0) while the lists still hold the
            // previous results. If rdo_all is already checked, the listener does not fire, so the
            // visibilities are set directly below.
            rdo_all.setChecked(true);
            circlePostList = data.getCircle().getPost();
            if (circlePostList != null && circlePostList.size() != 0) {
                dynamic_ll.setVisibility(View.VISIBLE);
            } else {
                dynamic_ll.setVisibility(View.GONE);
            }
            circleTopicList = data.getCircle().getTopic();
            if (circleTopicList != null && circleTopicList.size() != 0) {
                topic_ll.setVisibility(View.VISIBLE);
            } else {
                topic_ll.setVisibility(View.GONE);
            }
            newsList = data.getNotice();
            if (newsList != null && newsList.size() != 0) {
                news.setVisibility(View.VISIBLE);
            } else {
                news.setVisibility(View.GONE);
            }
            activityList = data.getActivity();
            if (activityList != null && activityList.size() != 0) {
                activity_ll.setVisibility(View.VISIBLE);
            } else {
                activity_ll.setVisibility(View.GONE);
            }
            SearchResultAdapter newsAdapter = new SearchResultAdapter(this, newsList, 1);
            recycler_news.setLayoutManager(new LinearLayoutManager(this));
            recycler_news.setAdapter(newsAdapter);
            // A new list is built on every load so earlier results do not pile up. Topic items
            // come first, then car_bible items: 2 topics and 3 entries give 5 rows, with the
            // topics at positions 0 and 1. A null source is skipped.
            driverSchoolList = new ArrayList<>();
            List<SearchResult.SearchItem> topicList = data.getTopic();
            List<SearchResult.SearchItem> systemList = data.getCar_bible();
            if (topicList != null) {
                driverSchoolList.addAll(topicList);
            }
            if (systemList != null) {
                driverSchoolList.addAll(systemList);
            }
            if (driverSchoolList != null && driverSchoolList.size() != 0) {
                driver_school.setVisibility(View.VISIBLE);
            } else {
                driver_school.setVisibility(View.GONE);
            }
            SearchResultAdapter driverSchoolAdapter = new SearchResultAdapter(this, driverSchoolList, 2);
            recycler_driver_school.setLayoutManager(new LinearLayoutManager(this));
            recycler_driver_school.setAdapter(driverSchoolAdapter);
            SearchResultAdapter activityAdapter = new SearchResultAdapter(this, activityList, 3);
            recycler_activity.setLayoutManager(new LinearLayoutManager(this));
            recycler_activity.setAdapter(activityAdapter);
            // The post and topic adapters are given the same getPost and getTopic lists that were
            // stored in the fields above.
            CirclePostAdapter postAdapter = new CirclePostAdapter(this, data.getCircle().getPost());
            recycler_dynamic.setLayoutManager(new LinearLayoutManager(this));
            recycler_dynamic.setAdapter(postAdapter);
            CircleTopicAdapter topicAdapter = new CircleTopicAdapter(this, data.getCircle().getTopic());
            recycler_topic.setLayoutManager(new LinearLayoutManager(this));
            recycler_topic.setAdapter(topicAdapter);
            // The product search is chained here, so products always arrive after the other lists
            // are set. getProductSearch can then judge all six lists together.
            presenter.getSearchHistoryProduct(speechResult);
        }

    }

    /**
     * Stores the products, shows them in a two-column vertical staggered grid, and then decides
     * the empty state across all result lists.
     */
    @Override
    public void getProductSearch(ProductBean productSearch) {
        productList = productSearch.getList();
        if (productList != null && productList.size() != 0) {
            product_ll.setVisibility(View.VISIBLE);
        } else {
            product_ll.setVisibility(View.GONE);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_product.setLayoutManager(manager);
        ProductAdapter productAdapter = new ProductAdapter(this, productList);
        recycler_product.setAdapter(productAdapter);
        // The panel shows only when all six lists are null or empty, and every section is hidden
        // as well. For example, no products but one news item takes the else branch and hides the
        // panel.
        if ((productSearch.getList() == null || productSearch.getList().size() == 0) && (newsList == null || newsList.size() == 0) && (driverSchoolList == null || driverSchoolList.size() == 0) && (activityList == null || activityList.size() == 0) && (circlePostList == null || circlePostList.size() == 0) && (circleTopicList == null || circleTopicList.size() == 0) && (productList == null || productList.size() == 0)) {
            news.setVisibility(View.GONE);
            activity_ll.setVisibility(View.GONE);
            topic_ll.setVisibility(View.GONE);
            product_ll.setVisibility(View.GONE);
            driver_school.setVisibility(View.GONE);
            dynamic_ll.setVisibility(View.GONE);
            noDataRlgt.setVisibility(View.VISIBLE);
        } else {
            noDataRlgt.setVisibility(View.GONE);
        }
    }

    @Override
    public void delHistorySucc(String bool) {

    }


    @Override
    public void getCarDetail(MyCarEntity myCarDetail) {

    }

    @Override
    public void getCarTrainOil(String oil) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainDetail) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity data) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainDate) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> data) {

    }

    /**
     * A null list or one whose size is not exactly one leaves oneFirstCar unchanged.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> data) {
        if (data != null) {
            if (data.size() == 1) {
                oneFirstCar = data.get(0);
            }
        }
    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> data) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> data) {

    }

    @Override
    public void getqueryRight(String key) {

    }

    /**
     * The message text is ignored. Every call, including the blank-input prompt and the
     * missing-WeChat notice, only shows the no-data panel.
     */
    @Override
    public void showMessage(String msg) {
        noDataRlgt.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSpinnerCode(List<CommCode> codeList) {

    }

    @Override
    public void getStationList(List<StationEntity> data) {

    }

    @Override
    public void getLatLng(SearchAddr data) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel data) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> data) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarDetail) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> data) {

    }

    @Override
    public void getNewInfomationList(int Typenum, List<NewInfomationEntity> data) {

    }

    @Override
    public void uploadImageCard(Bitmap bmp, AttachmentModel attachment) {

    }

    /**
     * Receives a token from FittingPresenter and asks the user to confirm before switching to a
     * WeChat mini program with that token.
     */
    @Override
    public void getFittingsUserTokens(String s) {
        Log.d("   ", "getFittingsUserTokens");
        // A final copy of the token for the confirm listener below to capture.
        final String mode = s;
        showAlertDialog("温馨提示", "可能离开智慧重汽，打开微信小程序", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When WeChat is not installed, showMessage shows the panel and the method
                        // returns before any request is sent.
                        if (!api.isWXAppInstalled()) {
                            showMessage("您的设备未安装微信客户端");
                            return;
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        // The token goes into the page path as a query value. For example, s =
                        // "abc" gives "pages/home/main?token=abc&channelCode=ZQAPP".
                        req.path = "pages/home/main?token=" + mode + "&channelCode=ZQAPP";// 拉起小程序页面的带参路径
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        // sendReq hands the launch request to the WeChat client through the api
                        // created in onCreate.
                        api.sendReq(req);
                    }
                }
                , "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }
}
