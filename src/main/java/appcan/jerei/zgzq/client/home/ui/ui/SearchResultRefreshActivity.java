/*
 * Shows search results for a query passed in the intent extra "speechResult", grouped into
 * sections (news, 车行百科, activities, circle posts, circle topics, products) and filtered by a row
 * of tabs. Two presenter requests feed it: getSearchResult fills the non-product lists through
 * loadSearchResult, and the paged getSearchHistoryProductRefresh fills products through
 * getProductSearch, with RecyclerUtils holding the page state for pull-to-refresh and load-more.
 * setRadio reads the stored lists to decide which sections and whether the empty view appear for
 * the selected tab. Most car and fitting callbacks do nothing; getFittingsUserTokens opens a
 * WeChat mini program after the user confirms.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Context;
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
import appcan.jerei.zgzq.client.home.ui.adapter.ProductAdapterRefresh;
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
import appcan.jerei.zgzq.client.utils.RecyclerUtils;

import butterknife.ButterKnife;

import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 搜索结果
 */

public class SearchResultRefreshActivity extends BaseActivity implements SearchView, CommView, CarView, FittingView {

    /**
     * The app id passed to WXAPIFactory when api is created in onCreate.
     */
    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
    /**
     * Used in getFittingsUserTokens to check that WeChat is installed and to send the mini-program
     * launch request.
     */
    IWXAPI api;
    /**
     * This field and the view fields below are assigned by
     * SearchResultRefreshActivity$$ViewInjector during ButterKnife.inject and set to null again by
     * its reset.
     */
    EditText mTextView;
    ImageView imgBack;
    RadioGroup rdoGroup;

    /**
     * One button per tab. setRadio gives the selected tab a text size of 16 and every other tab
     * 14.
     */
    RadioButton rdo_all;
    RadioButton rdo_news;
    RadioButton rdo_cycle;
    RadioButton rdo_driver_school;
    RadioButton rdo_activty;

    RadioButton rdo_post;
    RadioButton rdo_topic;
    RadioButton rdo_product;

    /**
     * Section containers. In the 全部 tab a section is visible only when its list is non-empty; the
     * exception is cycle, which that tab always shows.
     */
    LinearLayout cycle;
    LinearLayout news;
    LinearLayout driver_school;//车行百科
    LinearLayout activity_ll;
    LinearLayout dynamic_ll;
    LinearLayout topic_ll;
    LinearLayout product_ll;

    /**
     * Only recycler_product is paged. The news, 车行百科, activity, dynamic and topic lists get fresh
     * adapters on each loadSearchResult.
     */
    RecyclerView recycler_cycle;
    RecyclerView recycler_news;
    RecyclerView recycler_driver_school;
    RecyclerView recycler_activity;

    RecyclerView recycler_dynamic;
    RecyclerView recycler_topic;
    RecyclerView recycler_product;

    /**
     * Headers naming each section. They are made visible in the 全部 tab and hidden in that
     * section's own tab, where the tab already names it.
     */
    TextView cycle_tv;
    TextView news_tv;
    TextView driver_school_tv;
    TextView activity_tv;

    TextView dynamic_tv;
    TextView topic_tv;
    TextView product_tv;

    /**
     * Visible only while the search box holds text, both at start and after each text change.
     */
    ImageView delSearch;
    /**
     * The empty-state view. A single-category tab shows it when that category has no items, and
     * showMessage shows it for any message.
     */
    RelativeLayout noDataRlgt;
    SmartRefreshLayout srlRefresh;

    private SearchPresenter presenter;
    /**
     * Assigned in initAdapter. It owns the product page info that every product request and the
     * refresh and load-more listeners share.
     */
    private RecyclerUtils recyclerUtils;//分页组装
    /**
     * The current query. It comes from the intent at start and is overwritten by the box text on
     * each IME search, and all later requests reuse it.
     */
    private String speechResult;
    private int Typenum = 1;
    private CommPresenter commPresenter;
    /**
     * These result lists stay null until the first loadSearchResult or getProductSearch. Every
     * check in setRadio treats null the same as an empty list.
     */
    List<SearchResult.SearchItem> activityList;
    List<SearchResult.SearchItem> newsList;
    List<SearchResult.SearchItem> driverSchoolList;
    List<SearchResult.CircleBean.TopicItem> circleTopicList;
    List<SearchResult.CircleBean.PostItem> circlePostList;
    List<ProductBean.ListBean> productList;

    CarPresenter carPresenter;
    FittingPresenter fittingPresenter;
    /**
     * Set only when getMyCarList returns exactly one car; otherwise it keeps its previous value.
     */
    MyCarEntity oneFirstCar;

    private boolean search_type_3_topic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_refresh);
        // Must follow setContentView so the injector can find the views. From here on every view
        // field is non-null.
        ButterKnife.inject(this);
        // In the V1 configuration the 车圈 tab is hidden.
        if (SystemConfig.isV1) {
            rdo_cycle.setVisibility(View.GONE);
        }
        presenter = new SearchPresenter(this);
        commPresenter = new CommPresenter(this);
        carPresenter = new CarPresenter(this);
        fittingPresenter = new FittingPresenter(this);
        api = WXAPIFactory.createWXAPI(this, appId);
        // If the extra is absent, speechResult is null and the box shows empty text, so delSearch
        // is hidden just below.
        speechResult = getIntent().getStringExtra("speechResult");
        mTextView.setText(speechResult);
        // The listener is attached before rdo_all is checked. If that check changes the selection,
        // setRadio(0) runs while every result list is still null, so each data section is hidden
        // until results arrive; cycle is the exception and stays visible.
        rdoGroup.setOnCheckedChangeListener(checkedChangeListener);
        rdo_all.setChecked(true);
        if (TextUtils.isEmpty(mTextView.getText().toString())) {
            delSearch.setVisibility(View.GONE);
        } else {
            delSearch.setVisibility(View.VISIBLE);
        }
        // The first non-product search. Its result arrives in loadSearchResult.
        presenter.getSearchResult(speechResult, 0);
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false, so the
                // system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mTextView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before searching so it does not cover the results.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The query is stored before the blank check, so whitespace-only text still
                    // replaces speechResult. Later refresh and load-more requests then use that
                    // text.
                    speechResult = mTextView.getText().toString();
                    if (StringUtils.isBlank(speechResult)) {
                        showMessage("请输入查询内容");
                    } else {
                        presenter.getSearchResult(speechResult, 0);
                        // The page is reset before the product request, so getProductSearch sees
                        // the first page and replaces productList rather than keeping the old one.
                        recyclerUtils.getPageInfo().reset();
                        presenter.getSearchHistoryProductRefresh(recyclerUtils.getPageInfo(), speechResult);
                    }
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
                // Runs on every edit, so the clear button appears with the first character and
                // disappears when the box becomes empty.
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

        // initAdapter must come first because it creates recyclerUtils, which initListener and the
        // product request just below both use. The IME listener above also uses recyclerUtils, but
        // only on a later user action, after it has been assigned.
        initAdapter();
        initListener();
        presenter.getSearchHistoryProductRefresh(recyclerUtils.getPageInfo(), speechResult);
    }

    /**
     * Pull-to-refresh resets the page info and reloads products for speechResult. Load-more sends
     * the same page info without resetting it, so the page info as left by the previous load
     * decides which page is fetched.
     */
    private void initListener() {
        recyclerUtils.initRefreshListener(srlRefresh, refreshLayout -> {
            recyclerUtils.getPageInfo().reset();
            presenter.getSearchHistoryProductRefresh(recyclerUtils.getPageInfo(), speechResult);

        });
        recyclerUtils.initLoadMoreListener(() ->
                 presenter.getSearchHistoryProductRefresh(recyclerUtils.getPageInfo(), speechResult));
    }

    private void initAdapter() {
        // Products are laid out in two vertical staggered columns.
        StaggeredGridLayoutManager linearGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recycler_product.setLayoutManager(linearGridLayoutManager);
        ProductAdapterRefresh ha = new ProductAdapterRefresh(this);
        // ProductAdapterRefresh and recycler_product are handed to RecyclerUtils, which then
        // receives each product page in getProductSearch.
        recyclerUtils = RecyclerUtils.getInstance().initRecycler(this, recycler_product, ha).setLinearLayoutRecycler();

    }


    /**
     * Reached from the three click listeners set up by the injector. cancelbtn reruns both
     * searches with the stored speechResult rather than the current box text, resetting product
     * paging to the first page.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelbtn:
                presenter.getSearchResult(speechResult, 0);
                recyclerUtils.getPageInfo().reset();
                presenter.getSearchHistoryProductRefresh(recyclerUtils.getPageInfo(), speechResult);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.del_search:
                // The box is cleared and the screen is closed in one step.
                mTextView.setText("");
                finish();
                break;

        }
    }

    /**
     * Reads the group's checked id instead of checkedId and maps each tab to a setRadio index from
     * 0 to 7. An id with no case, such as -1 after the check is cleared, changes nothing.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The empty view is hidden first so that a previous tab's empty state does not linger.
            // setRadio shows it again only when the new category has no items.
            noDataRlgt.setVisibility(View.GONE);
            switch (group.getCheckedRadioButtonId()) {

                case R.id.rdo_all:
                    setRadio(0);//全部
                    break;
                case R.id.rdo_cycle:
                    setRadio(1);//车圈
                    break;
                case R.id.rdo_news:
                    setRadio(2);//新闻
                    break;
                case R.id.rdo_driver_school:
                    setRadio(3);//车行百科
                    break;
                case R.id.rdo_activty:
                    setRadio(4);//活动
                    break;

                case R.id.rdo_post:
                    setRadio(5);//动态
                    break;
                case R.id.rdo_topic:
                    setRadio(6);//话题
                    break;
                case R.id.rdo_product:
                    setRadio(7);//商品
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Index 0 is 全部, 1 车圈, 2 新闻, 3 车行百科, 4 活动, 5 动态, 6 话题, 7 商品. Each case sets section visibility
     * from the stored lists and resizes every tab's text, so adding a tab means touching every
     * case. For example, with 3 news items and an empty activityList, case 0 shows news and
     * news_tv and hides activity_ll, while case 4 shows noDataRlgt.
     */
    private void setRadio(int i) {
        noDataRlgt.setVisibility(View.GONE);
        switch (i) {
            case 0://全部
                cycle.setVisibility(View.VISIBLE);
                if (newsList != null && newsList.size() != 0) {
                    news.setVisibility(View.VISIBLE);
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

                // setTextSize takes scaled pixels here, so the selected tab is drawn at 16sp and
                // the rest at 14sp.
                rdo_all.setTextSize(16);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);

                break;
            case 1://车圈分类
                // This case hides every other data section and does not set cycle itself.
                news.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                driver_school.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);

                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(16);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);


                break;
            case 2://新闻
                // In a single-category tab, a non-empty list shows its section without the header.
                // A null or empty list hides the section and shows noDataRlgt instead.
                if (newsList != null && newsList.size() != 0) {
                    news.setVisibility(View.VISIBLE);
                    news_tv.setVisibility(View.GONE);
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

                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(16);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);
                break;
            case 3://车行百科
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);

                if (driverSchoolList != null && driverSchoolList.size() != 0) {
                    driver_school.setVisibility(View.VISIBLE);
                    driver_school_tv.setVisibility(View.GONE);
                } else {
                    driver_school.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);

                }
                activity_ll.setVisibility(View.GONE);

                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(16);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);
                break;
            case 4://活动
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);
                if (activityList != null && activityList.size() != 0) {
                    activity_ll.setVisibility(View.VISIBLE);
                    activity_tv.setVisibility(View.GONE);
                } else {
                    activity_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);

                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(16);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);
                break;
            case 5://动态
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);

                if (circlePostList != null && circlePostList.size() != 0) {
                    dynamic_ll.setVisibility(View.VISIBLE);
                    dynamic_tv.setVisibility(View.GONE);
                } else {
                    dynamic_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(16);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(14);
                break;
            case 6://话题
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                product_ll.setVisibility(View.GONE);

                if (circleTopicList != null && circleTopicList.size() != 0) {
                    topic_ll.setVisibility(View.VISIBLE);
                    topic_tv.setVisibility(View.GONE);
                } else {
                    topic_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(16);
                rdo_product.setTextSize(14);
                break;
            case 7://商品
                news.setVisibility(View.GONE);
                cycle.setVisibility(View.GONE);
                activity_ll.setVisibility(View.GONE);
                dynamic_ll.setVisibility(View.GONE);
                topic_ll.setVisibility(View.GONE);
                if (productList != null && productList.size() != 0) {
                    product_ll.setVisibility(View.VISIBLE);
                    product_tv.setVisibility(View.GONE);
                } else {
                    product_ll.setVisibility(View.GONE);
                    noDataRlgt.setVisibility(View.VISIBLE);
                }
                driver_school.setVisibility(View.GONE);
                rdo_all.setTextSize(14);
                rdo_cycle.setTextSize(14);
                rdo_news.setTextSize(14);
                rdo_activty.setTextSize(14);
                rdo_driver_school.setTextSize(14);

                rdo_post.setTextSize(14);
                rdo_topic.setTextSize(14);
                rdo_product.setTextSize(16);
                break;


        }

    }

    /**
     * CarView callbacks this screen does not use, kept only to satisfy the interface.
     */
    @Override
    public void getCarTrainOil(String code) {

    }

    /**
     * Shows the empty view for a null or empty module list and hides it otherwise.
     */
    @Override
    public void loadFunModule(List<FunModule> data) {
        if (data == null || data.isEmpty()) {
            noDataRlgt.setVisibility(View.VISIBLE);
        } else {
            noDataRlgt.setVisibility(View.GONE);
            SpeechResultAdapter spa = new SpeechResultAdapter(this, data);
        }
    }

    @Override
    public void loadSearchResult(SearchResult searchResult) {

        // A null result leaves the previous lists and views as they were.
        if (searchResult == null) {
            return;
        }
        // Returns to the 全部 tab. If that tab was already selected, no change event fires, so the
        // section visibility below is set directly rather than through setRadio.
        rdo_all.setChecked(true);

        // The lists are stored for setRadio to read on later tab changes. Here only the containers
        // are toggled, not their header labels.
        circlePostList = searchResult.getCircle().getPost();
        if (circlePostList != null && circlePostList.size() != 0) {
            dynamic_ll.setVisibility(View.VISIBLE);
        } else {
            dynamic_ll.setVisibility(View.GONE);
        }
        circleTopicList = searchResult.getCircle().getTopic();
        if (circleTopicList != null && circleTopicList.size() != 0) {
            topic_ll.setVisibility(View.VISIBLE);
        } else {
            topic_ll.setVisibility(View.GONE);
        }
        newsList = searchResult.getNotice();
        if (newsList != null && newsList.size() != 0) {
            news.setVisibility(View.VISIBLE);
        } else {
            news.setVisibility(View.GONE);
        }
        activityList = searchResult.getActivity();
        if (activityList != null && activityList.size() != 0) {
            activity_ll.setVisibility(View.VISIBLE);
        } else {
            activity_ll.setVisibility(View.GONE);
        }

        // New adapters and layout managers replace the previous ones on every result, so each
        // search shows only its own items.
        SearchResultAdapter adapter1 = new SearchResultAdapter(this, newsList, 1);
        recycler_news.setLayoutManager(new LinearLayoutManager(this));
        recycler_news.setAdapter(adapter1);
        //车行百科
        driverSchoolList = new ArrayList<SearchResult.SearchItem>();
        List<SearchResult.SearchItem> topic = searchResult.getTopic();//车行-话题
        List<SearchResult.SearchItem> car_bible = searchResult.getCar_bible();//车行-百科

        if (topic != null) {
            driverSchoolList.addAll(topic);
        }
        if (car_bible != null) {
            driverSchoolList.addAll(car_bible);
        }
        if (driverSchoolList != null && driverSchoolList.size() != 0) {
            driver_school.setVisibility(View.VISIBLE);
        } else {
            driver_school.setVisibility(View.GONE);
        }
        SearchResultAdapter adapter2 = new SearchResultAdapter(this, driverSchoolList, 2);
        recycler_driver_school.setLayoutManager(new LinearLayoutManager(this));
        recycler_driver_school.setAdapter(adapter2);
        SearchResultAdapter adapter3 = new SearchResultAdapter(this, activityList, 3);
        recycler_activity.setLayoutManager(new LinearLayoutManager(this));
        recycler_activity.setAdapter(adapter3);
        //车圈动态
        CirclePostAdapter adapter4 = new CirclePostAdapter(this, searchResult.getCircle().getPost());
        recycler_dynamic.setLayoutManager(new LinearLayoutManager(this));
        recycler_dynamic.setAdapter(adapter4);
        //车圈话题
        CircleTopicAdapter adapter5 = new CircleTopicAdapter(this, searchResult.getCircle().getTopic());
        recycler_topic.setLayoutManager(new LinearLayoutManager(this));
        recycler_topic.setAdapter(adapter5);

    }

    @Override
    public void loadHistory(List<BdSearchItem> historyItems) {

    }

    @Override
    public void loadRecommend(List<BdSearchItem> recommendItems) {

    }

    @Override
    public void delHistorySucc(String message) {

    }

    @Override
    public void getProductSearch(ProductBean productBean) {
        // productList holds the latest response's list, except that an empty load-more page keeps
        // the previous one. The 全部 and 商品 tabs test that list to decide whether products are shown.
        if (recyclerUtils.getPageInfo().isFirstPage() || (productBean.getList() != null && productBean.getList().size() != 0)) {
            productList = productBean.getList();
        }
        if (productList != null && productList.size() != 0) {
            product_ll.setVisibility(View.VISIBLE);
        } else {
            product_ll.setVisibility(View.GONE);
        }

        // The raw page list, even when empty or null, is handed to RecyclerUtils together with the
        // same page info.
        recyclerUtils.setLoadPaginationData(productBean.getList(), recyclerUtils.getPageInfo());

    }


    @Override
    public void showMessage(String msg) {
        // The message text is not displayed. Any message, including the blank-query prompt and the
        // missing-WeChat notice, only reveals the empty-state view.
        noDataRlgt.setVisibility(View.VISIBLE);

    }

    @Override
    public void uploadImageCard(Bitmap imagePath, AttachmentModel attachmentModel) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getLatLng(SearchAddr toString) {

    }


    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getqueryRight(String getqueryRight) {

    }

    @Override
    public void getCarDetail(MyCarEntity car) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codeEntitys) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntityList) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntityList) {
        if (myCarEntityList != null && myCarEntityList.size() == 1) {
            oneFirstCar = myCarEntityList.get(0);
        }
    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity auditEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity car) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntityList) {

    }

    @Override
    public void getNewInfomationList(int page, List<NewInfomationEntity> list) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModelList) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> listrights) {

    }


    /**
     * Called with fitting tokens for the user. It asks for confirmation before leaving for WeChat,
     * and the cancel button does nothing.
     */
    @Override
    public void getFittingsUserTokens(String tokens) {
        Log.d("   ", "getFittingsUserTokens");

        showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If WeChat is missing, no request is sent and only the empty view appears
                        // through showMessage.
                        if (!api.isWXAppInstalled()) {
                            showMessage("您的设备未安装微信客户端");
                        } else {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            // The token is appended to the mini-program page path as its token
                            // query parameter, together with a fixed channelCode.
                            req.path = "pages/home/main?token=" + tokens + "&channelCode=ZQAPP"; // 拉起小程序页面的路径
                            // In the WeChat SDK, type 0 opens the release build of the mini
                            // program.
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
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
