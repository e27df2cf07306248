/*
 * Shows the user's cars in a list that narrows as the user types, and lets them pick one. onCreate
 * binds the views, attaches the search listeners and asks CarPresenter for the cars. The
 * getMyCarList callback fills allCarList and then runs filterCarList, which rebuilds carList from
 * allCarList using the current search text and hands it to the adapter. A click opens
 * RepairSubmit916Activity with the car when the "isFirst" extra is true. Otherwise it returns the
 * car as extra "en" with result code 1001. The other CarView callbacks do nothing here.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.CarPopListAdapter;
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

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PopCar916Activity extends BaseActivity implements CarView {
    TemplateTitleBar bar;
    NoScrollListview carListview;
    /**
     * Full, unfiltered list from the presenter; it is only replaced in getMyCarList and only read
     * by filterCarList.
     */
    List<MyCarEntity> allCarList = new ArrayList<>();
    /**
     * Subset currently shown. Click positions index into this list, not into allCarList, so a tap
     * picks the right car after filtering.
     */
    List<MyCarEntity> carList = new ArrayList<>();
    Intent intent;
    CarPresenter carPresenter;
    CarPopListAdapter carAdapter;
    EditText mTextView;
    ImageView delSearch;
    Intent firstIntent;
    /**
     * Taken from the "isFirst" extra, false when absent; it selects what a click does.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_car_list);
        // Must follow setContentView so the views exist, and precede initSearchView, which
        // attaches listeners to mTextView and delSearch.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        intent = getIntent();
        isFirst = intent.getBooleanExtra("isFirst", false);

        carPresenter = new CarPresenter(this);
        // Listeners are attached before the car list is requested, so text typed while the list
        // loads is applied when getMyCarList arrives.
        initSearchView();
        carPresenter.getMyCarList();
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In the first-time flow the chosen car goes forward to the submit screen instead
                // of back to the caller.
                if (isFirst) {
                    firstIntent = new Intent(PopCar916Activity.this, RepairSubmit916Activity.class);
                    firstIntent.putExtra("currentCar", carList.get(position));
                    startActivity(firstIntent);
                    finish();
                } else {
                    // The launching intent is reused as the result data, so any extras it came
                    // with travel back along with "en".
                    intent = intent.putExtra("en", carList.get(position));
                    setResult(1001, intent);
                    finish();
                }
            }

        });
    }

    private void initSearchView() {
        mTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                // The clear icon shows only while the box holds text.
                delSearch.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
                // Filters on every change, including the change made by the clear button.
                filterCarList(key);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search key, hides the keyboard and filters again, returning
                // true to consume the action. Other actions return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    filterCarList(mTextView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        delSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying the text fires onTextChanged, which hides this icon and restores the
                // full list.
                mTextView.setText("");
            }
        });
    }

    /**
     * 根据搜索内容过滤车辆列表
     */
    private void filterCarList(String key) {
        carList.clear();
        // Trims and lowercases the key, so "  AB1 " searches for "ab1". A null, empty or all-space
        // key shows every car.
        String searchKey = key == null ? "" : key.trim().toLowerCase();
        if (TextUtils.isEmpty(searchKey)) {
            carList.addAll(allCarList);
        } else {
            for (MyCarEntity car : allCarList) {
                if (isCarMatched(car, searchKey)) {
                    carList.add(car);
                }
            }
        }
        // The adapter is created on the first call, normally from getMyCarList. Later calls hand
        // it the rebuilt carList and refresh it.
        if (carAdapter == null) {
            carAdapter = new CarPopListAdapter(PopCar916Activity.this, carList);
            carListview.setAdapter(carAdapter);
        } else {
            carAdapter.setNoteEntities(carList);
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null entries never match. The fields are tried in order and the first hit wins; a plate
     * "XY123" with key "y12" matches because "xy123" contains "y12".
     */
    private boolean isCarMatched(MyCarEntity car, String searchKey) {
        if (car == null) {
            return false;
        }
        return containsSearchKey(car.getCarNickname(), searchKey)
                || containsSearchKey(car.getPlateNumber(), searchKey)
                || containsSearchKey(car.getCarVin(), searchKey)
                || containsSearchKey(car.getVIN(), searchKey)
                || containsSearchKey(car.getVINnew(), searchKey)
                || containsSearchKey(car.getVehicleIdent(), searchKey);
    }

    private boolean containsSearchKey(String value, String searchKey) {
        // Null or empty fields never match. The value is lowercased to match the already
        // lowercased key.
        return !TextUtils.isEmpty(value) && value.toLowerCase().contains(searchKey);
    }


    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }


    @Override
    public void getMyCarList(List<MyCarEntity> carListss) {
        // A null list from the presenter leaves allCarList empty, so the screen shows no cars.
        allCarList.clear();
        if (carListss != null) {
            allCarList.addAll(carListss);
        }
        // Reapplies whatever is already typed, so a search entered before the data arrived still
        // narrows the new list.
        filterCarList(mTextView.getText().toString());
    }

    /**
     * These CarView callbacks are left empty; this screen only acts on getMyCarList.
     */
    @Override
    public void getFaultReasonList(List<FaultBean1> faultBeans) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarNewListEntity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String str) {
    }

    @Override
    public void uploadImageCard(Bitmap b, AttachmentModel att) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel mAtt) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntityList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodes) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntEntity) {

    }


}
