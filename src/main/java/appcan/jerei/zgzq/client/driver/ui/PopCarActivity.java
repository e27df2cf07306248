/*
 * Lists the user's cars with a type-to-filter search box and acts on the tapped car based on the
 * launching intent's extras. onCreate binds the views, creates a CommPresenter and a CarPresenter,
 * attaches the search listeners and requests the cars. The getMyCarList callback fills allCarList,
 * and filterCarList derives the shown carList from it. With a "carka" extra, a tap reports an
 * event through CommPresenter and opens CarRepairCardActivity with the car's VIN. Otherwise the
 * car is returned as extra "en" under a result code picked from the "key" extra. The activity
 * finishes after every tap.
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
import appcan.jerei.zgzq.client.driver.adapter.MyCarNewListAdapter;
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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.manager.CarManager;

import butterknife.ButterKnife;

import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PopCarActivity extends BaseActivity implements CarView, CommView {
    /**
     * Log tag for the JRLogUtils call made when a car is picked with key "POP_CAR1".
     */
    private String TAG = PopCarActivity.class.getSimpleName();
    TemplateTitleBar bar;
    NoScrollListview carListview;
    /**
     * Built on the first filterCarList call with commPresenter, so that presenter has to exist
     * before then.
     */
    MyCarNewListAdapter carAdapter;
    /**
     * Full list from the presenter. It is the list handed to CarManager under "POP_CAR1",
     * regardless of the current filter.
     */
    List<MyCarEntity> allCarList = new ArrayList<>();
    /**
     * Filtered subset shown in the list; click positions index into it.
     */
    List<MyCarEntity> carList = new ArrayList<>();
    CarPresenter carPresenter;
    CommPresenter commPresenter;
    EditText mTextView;
    ImageView delSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_car_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        // Created first because filterCarList passes it to the list adapter, and the adapter can
        // be built as soon as data arrives.
        commPresenter = new CommPresenter(this);
        carPresenter = new CarPresenter(this);
        initSearchView();
        carPresenter.getMyCarList();
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyCarEntity myCarEntity = carList.get(position);
                // Any non-null "carka" value selects the repair-card branch. No result is set
                // there, and the activity still finishes at the end.
                if (getIntent().getStringExtra("carka") != null) {
                    commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                    Intent mIntent = new Intent(PopCarActivity.this, CarRepairCardActivity.class);
                    // The repair-card screen receives the car's VIN from getCarVin, not the car
                    // object.
                    mIntent.putExtra("vin", myCarEntity.getCarVin());//VIN代码
                    startActivity(mIntent);
                } else {
                    // Reuses the launching intent as result data, so its incoming extras go back
                    // together with "en".
                    Intent intent = getIntent();
                    intent = intent.putExtra("en", myCarEntity);
                    // Result codes by key: "POP_CAR" 1020, "POP_CAR1" 1030, "POP_CAR2" 1040, no
                    // key 1001. Any other key sets no result, so the caller gets Android's default
                    // cancelled result.
                    if (getIntent().getStringExtra("key") != null) {
                        if (getIntent().getStringExtra("key").equals("POP_CAR")) {
                            setResult(1020, intent);
                        } else if (getIntent().getStringExtra("key").equals("POP_CAR1")) {
                            setResult(1030, intent);
                            // Besides returning the car, this branch stores the whole unfiltered
                            // list and the chosen car in the CarManager singleton. The list is
                            // logged as JSON first.
                            JRLogUtils.d(TAG, "setResult carList:" + new Gson().toJson(allCarList));
                            CarManager.getInstance().setCurrentCar(allCarList);
                            CarManager.getInstance().setSelectedCar(myCarEntity);
                        } else if (getIntent().getStringExtra("key").equals("POP_CAR2")) {
                            setResult(1040, intent);
                        }
                    } else {
                        setResult(1001, intent);
                    }
                }
                // Runs in every branch, including after starting CarRepairCardActivity, so this
                // picker never stays on the back stack.
                finish();
            }

        });
    }

    private void initSearchView() {
        mTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                // The clear icon is visible only while the box holds text.
                delSearch.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
                // Filters on every edit, including the emptying done by the clear button.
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
                // The keyboard's search key hides the keyboard and filters again, returning true
                // to consume the action. Other actions return false and keep their default
                // handling.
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
                // Emptying the field triggers onTextChanged, which hides this icon and shows the
                // full list again.
                mTextView.setText("");
            }
        });
    }

    /**
     * 根据搜索内容过滤车辆列表
     */
    private void filterCarList(String key) {
        carList.clear();
        // The key is trimmed and lowercased, so " CD5" searches for "cd5". A null or blank key
        // shows every car.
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
        // The first call creates the adapter; later calls give it the rebuilt carList and refresh
        // the view.
        if (carAdapter == null) {
            carAdapter = new MyCarNewListAdapter(PopCarActivity.this, carList, commPresenter);
            carListview.setAdapter(carAdapter);
        } else {
            carAdapter.setNoteEntities(carList);
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null car never matches. Otherwise the nickname, plate and four VIN-like fields are checked
     * in turn and the first hit returns true. For example, VIN "LZ12" matches key "z1".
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
        // Empty or null field values never match. The value is lowercased so the comparison
        // ignores case, as the key is already lowercase.
        return !TextUtils.isEmpty(value) && value.toLowerCase().contains(searchKey);
    }

    /**
     * The callbacks of both views that are left empty here carry data this screen does not act on.
     */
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
    public void getCarDetail(MyCarEntity myCarEntity) {

    }



    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntEntity) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> carListss) {
        allCarList.clear();
        // A null or empty result clears the screen's list.
        if (carListss != null && carListss.size() > 0) {
            allCarList.addAll(carListss);
        }
        // Reapplies the text already typed, so a search entered while loading filters the fresh
        // list.
        filterCarList(mTextView.getText().toString());

    }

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
    public void getCarNoDetail(AttachmentModel att) {

    }
}
