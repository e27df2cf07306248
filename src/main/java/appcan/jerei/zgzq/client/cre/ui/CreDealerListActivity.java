/*
 * Shows a paged, refreshable list of dealers for one machine, filtered by an optional keyword and
 * city, with the device coordinates sent along. onCreate starts location, reads latitude and
 * longitude once, then sets up the adapter, the refresh and load-more listeners and the presenter,
 * which loads the first unfiltered page. Every request goes through loadDealerInfocredealer with
 * the shared page info of recyclerUtils, and loadDealerInfo hands each returned page back to
 * recyclerUtils. Search, city selection and pull-to-refresh each reset the page info and record
 * their filters in lastKeyWord and lastCityCode, which load-more then reuses.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.CityPickerActivity;
import appcan.jerei.zgzq.client.cre.adapter.CreDealerRecycleAdapter;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.List;

public class CreDealerListActivity extends BaseActivity implements CreMachineView {

    RecyclerView recyclerView;
    TemplateTitleBar bar;
    private RecyclerUtils recyclerUtils;
    private CreDealerRecycleAdapter creDealerRecycleAdapter;
    CreMachinePresenter creMachinePresenter;
    LinearLayout linCity;
    TextView txt_city;
    EditText ed_search;
    TextView txt_search;
    private int machineId;
    SmartRefreshLayout srlRefresh;
    /**
     * Read once in onCreate right after location starts, and sent unchanged with every request.
     */
    private double lat;
    private double longi;
    /**
     * Empty means no filter; both start empty to match the unfiltered request initPresenter sends.
     */
    private String lastKeyWord = "";
    private String lastCityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cre_dealer_list);
        ButterKnife.inject(this);
        machineId = getIntent().getIntExtra("machineId", 0);
        // Location is started before the coordinates are read; they come from the
        // MyLocationListenner instance at that moment and are not updated later in this class.
        BaiduMapHelper.startLocation(getApplicationContext());
        lat = MyLocationListenner.newInstance().latitude;
        longi = MyLocationListenner.newInstance().longitude;
        // Order matters: initListener uses the recyclerUtils that initAdapter builds, and
        // initPresenter's first request needs its page info.
        initAdapter();
        initListener();
        initPresenter();
    }

    private void initAdapter() {
        creDealerRecycleAdapter = new CreDealerRecycleAdapter(this);
        recyclerUtils = RecyclerUtils.getInstance().initRecycler(this, recyclerView, creDealerRecycleAdapter).setLinearLayoutRecycler();
    }

    private void initListener() {
        // Pull-to-refresh drops both filters: page info goes back to its start, the search box and
        // city label are cleared, and getData reloads without filters.
        recyclerUtils.initRefreshListener(srlRefresh, refreshLayout -> {
            recyclerUtils.getPageInfo().reset();
            ed_search.setText("");
            // This placeholder is exactly what onClick treats as no city chosen, so the two texts
            // must stay equal.
            txt_city.setText("选择城市");
            getData();
        });
        // Load-more reuses the keyword and city of the last first-page request, so text edited
        // after it does not apply until the next search.
        recyclerUtils.initLoadMoreListener(() -> {
            String cityCode = lastCityCode;
            String keyWord = lastKeyWord;
            creMachinePresenter.loadDealerInfocredealer(recyclerUtils.getPageInfo(), keyWord, cityCode, machineId, longi, lat);
        });
    }

    private void initPresenter() {
        creMachinePresenter = new CreMachinePresenter(this);
        // Same unfiltered request as getData; the recorded filters need no clearing because they
        // still hold their initial empty values.
        creMachinePresenter.loadDealerInfocredealer(recyclerUtils.getPageInfo(), "", "", machineId, longi, lat);
    }

    private void getData() {
        lastKeyWord = "";
        lastCityCode = "";
        creMachinePresenter.loadDealerInfocredealer(recyclerUtils.getPageInfo(), "", "", machineId, longi, lat);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadDealerInfo(List<CreDealer> dealers) {
        // Hands each page to recyclerUtils with the same page info that every request was built
        // from.
        recyclerUtils.setLoadPaginationData(dealers, recyclerUtils.getPageInfo());
    }

    @Override
    public void getDealerList(List<CreDealer> result) {
    }

    @Override
    public void loadMachineInfo(CreMachine dealers) {
    }

    @Override
    public void success(String mobile) {
    }

    @Override
    public void loadStationInfo(CreStation dealers) {
    }
    @Override
    public void getSharePic(String picUrl) {

    }

    /**
     * 点击事件
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_city://跳转到城市选择页面
                startActivityForResult(new Intent(this, CityPickerActivity.class), 100);
                break;
            case R.id.txt_search:
                // Empty strings mean no filter; e.g. with the placeholder label and keyword "abc",
                // the search uses the keyword only.
                String keyWord = "";
                String cityName = "";
                if (ed_search.getText() != null)
                    keyWord = ed_search.getText().toString();

                if (txt_city.getText() != null && !"选择城市".equals(txt_city.getText().toString()))
                    cityName = txt_city.getText().toString();
                // Page info is reset and the filters are recorded before the request, so load-more
                // continues this search.
                recyclerUtils.getPageInfo().reset();
                lastKeyWord = keyWord;
                lastCityCode = cityName;
                creMachinePresenter.loadDealerInfocredealer(recyclerUtils.getPageInfo(), keyWord, cityName, machineId, longi, lat);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location started in onCreate.
        BaiduMapHelper.stopLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with a non-null city extra reloads; the label itself is taken from
        // MyApplication.cityname, not from the extra.
        if (requestCode == 100 && data != null) {
            if (data.getStringExtra("city") != null) {
                //选择的城市名称
                String city = MyApplication.cityname;
                txt_city.setText(city);
                String cityCode = "";
                if (txt_city.getText() != null)
                    cityCode = txt_city.getText().toString();
                recyclerUtils.getPageInfo().reset();
                // Choosing a city clears the keyword filter, while the search box text is not
                // cleared here.
                lastKeyWord = "";
                lastCityCode = cityCode;
                creMachinePresenter.loadDealerInfocredealer(recyclerUtils.getPageInfo(), "", cityCode, machineId, longi, lat);
            }

        }
    }

}
