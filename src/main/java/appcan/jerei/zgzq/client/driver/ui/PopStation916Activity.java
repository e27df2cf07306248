/*
 * Shows a list of service stations fetched through CarPresenter and returns the tapped one to the
 * launching screen, with result code 1002 and the station under the extra "en". onCreate reads
 * location, service and vehicle parameters from the launching Intent, requests the first list, and
 * wires the list tap, the keyboard search action and the title bar back button; clicks on
 * search_img and showMoreTv arrive in onClick. Every request calls getNewStationList with the same
 * stored parameters and differs only in the typed keyword, showMore and fence. The presenter
 * answers through getStationList, which replaces the displayed list. Leaving by the bar or the
 * back key also returns 1002, but without a station.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import appcan.jerei.zgzq.client.driver.adapter.StationPop2ListAdapter;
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
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PopStation916Activity extends BaseActivity implements CarView{
    TemplateTitleBar bar;
    NoScrollListview carListview;
    ImageView searchImg;                    //搜索
    EditText searchbtn;
    TextView showMoreTv;                            //显示更多
    TextView tv_wu;
    CarPresenter carPresenter;
    List<StationEntity> carList = new ArrayList<>();
    StationPop2ListAdapter carAdapter;
    private String lat;
    private String lng;
    private String serviceType;//服务类型
    private String oneCode;
    private String twoCode;
    private String vin;
    private String carType;
    private String province;
    private String city;
    private String area;
    private String addr;
    /**
     * Starts at 0 and becomes 1 on the first showMoreTv click; it is never reset, so every later
     * search also asks for the wider list.
     */
    private int showMore = 0;                       //是否显示更多 1显示更多 0不显示更多
    /**
     * Sent as "0" until showMoreTv is clicked while stations are listed; then the first station's
     * fence is sent instead.
     */
    private String fence = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_station_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        carPresenter = new CarPresenter(this);

        //获取从上一个界面传递过来的数据
        Intent i = getIntent();
        // Every request parses lat and lng with Double.parseDouble, so the caller must pass both
        // as numeric strings.
        lat = i.getStringExtra("lat");
        lng = i.getStringExtra("lng");
        serviceType = i.getStringExtra("serviceType");
        oneCode = i.getStringExtra("oneCode");
        twoCode = i.getStringExtra("twoCode");
        vin = i.getStringExtra("vin");
        carType = i.getStringExtra("carType");
        province = i.getStringExtra("province");
        city = i.getStringExtra("city");
        area = i.getStringExtra("area");
        // addr is kept separately from the typed search text; each request sends the typed text as
        // the keyword and this value as a later argument.
        addr = i.getStringExtra("addr");

        //获取服务站列表
        carPresenter.getNewStationList(Double.parseDouble(lat), Double.parseDouble(lng), null, province, serviceType, oneCode, twoCode, vin, carType, showMore, city, area, addr, fence);

        //界面控制
        if (carType.equals("Q") || carType.equals("L")) {
            //Q、L车型不显示更多
            showMoreTv.setVisibility(View.GONE);
        } else {
            //其他车型只有服务类型为1时才显示更多
            if (serviceType.equals("1")) {
                // Reached only for car types other than Q and L when serviceType is "1". Both
                // extras must be present, because equals is called on them.
                showMoreTv.setVisibility(View.VISIBLE);
            } else {
                showMoreTv.setVisibility(View.GONE);
            }
        }
        //服务站列表点击事件
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes carList directly because the adapter is built over that
                // same list.
                final StationEntity en = carList.get(position);

                // A blank surplusNum selects the station at once. "0" asks for confirmation first,
                // and any other number, such as "3", selects at once; a non-blank value must parse
                // as an integer.
                String surplusNum = en.getSurplusNum();
                if (StringUtils.isNotBlank(surplusNum)) {
                    if (Integer.parseInt(surplusNum) == 0) {
                        showAlertDialog("温馨提示", "您所选择的服务站已达最大接单量，请与服务站联系预约、确认。", "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming still returns the station, after the notice
                                        // that it has reached its order limit.
                                        Intent i = getIntent();//发起时的页面
                                        i.putExtra("en", en);
                                        setResult(1002, i);
                                        finish();
                                    }
                                }
                                , "取消", new View.OnClickListener() {
                                    // Cancel does nothing, so the user stays on the list and can
                                    // pick another station.
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                    } else {
                        // Same return path as the confirmed case: the station is put on the
                        // launching Intent and the screen closes.
                        Intent i = getIntent();//发起时的页面
                        i.putExtra("en", en);
                        setResult(1002, i);
                        finish();
                    }
                } else {
                    // No remaining-capacity value means no limit check, so the station is returned
                    // directly.
                    Intent i = getIntent();//发起时的页面
                    i.putExtra("en", en);
                    setResult(1002, i);
                    finish();
                }

            }
        });
        // 设置软键盘搜索键的点击事件
        searchbtn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchbtn.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // This local addr is the typed keyword; the field of the same name is passed
                    // through PopStation916Activity.this.addr.
                    String addr = searchbtn.getText().toString();
                    carPresenter.getNewStationList(Double.parseDouble(lat), Double.parseDouble(lng), addr, province, serviceType, oneCode, twoCode, vin, carType, showMore, city, area, PopStation916Activity.this.addr, fence);
                    return true;
                }
                return false;
            }
        });
        // Returns the launching Intent without an "en" extra, so the caller gets 1002 with no
        // station.
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(1002, intent);
                finish();
            }
        });
    }

    /**
     * 设置物理返回键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the title bar back button. Returning true consumes the key, so the base
                // handling does not run as well.
                setResult(1002, getIntent());
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Invoked through the view bindings for search_img and showMoreTv only.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img:
                // Repeats the keyboard search: the typed text becomes the keyword, and showMore
                // and fence keep their current values.
                String addr = searchbtn.getText().toString();

                carPresenter.getNewStationList(Double.parseDouble(lat),
                        Double.parseDouble(lng), addr, province, serviceType, oneCode, twoCode, vin, carType, showMore, city, area, PopStation916Activity.this.addr, fence);

                break;
            case R.id.showMoreTv:
                //显示更多服务站

                showMore = 1;

                // fence comes from the first station of the current list; with an empty list the
                // previous fence, initially "0", is sent.
                if (carList.size() != 0) {
                    fence = carList.get(0).getFence();
                }
                String addrs = searchbtn.getText().toString();

                // This request and all later ones carry showMore 1.
                carPresenter.getNewStationList(Double.parseDouble(lat),
                        Double.parseDouble(lng), addrs, province, serviceType, oneCode, twoCode, vin, carType, showMore, city, area, PopStation916Activity.this.addr, fence);

                break;
        }
    }

    @Override
    public void getStationList(List<StationEntity> result) {
        // After a show-more request the button is hidden, so the wider list is asked for from that
        // button only once.
        if (showMore == 1) {
            showMoreTv.setVisibility(View.GONE);
        }

        // A null or empty result shows the tv_wu view and hides the list instead of keeping the
        // old stations.
        if (null != result && result.size() > 0) {
            tv_wu.setVisibility(View.GONE);
            carListview.setVisibility(View.VISIBLE);

            // Results replace the entries already listed and the adapter is rebuilt over
            // the whole list.
            carList.clear();
            carList.addAll(result);
            carAdapter = new StationPop2ListAdapter(this, carList);
            carListview.setAdapter(carAdapter);
        } else {
            tv_wu.setVisibility(View.VISIBLE);
            // Clearing carList keeps it in step with the hidden, empty list.
            carList.clear();
            carListview.setVisibility(View.GONE);
        }
    }

    /**
     * This screen only requests station lists, so the other CarView callbacks have no work to do
     * and stay empty.
     */
    @Override
    public void uploadImageCard(Bitmap info, AttachmentModel s) {

    }

    @Override
    public void getCarDetail(MyCarEntity list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> result) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity result) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> result) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> result) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> result) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel result) {

    }

    @Override
    public void verifySuccess(MyCarEntity result) {

    }

    @Override
    public void getCarTrain(CarTrainEntity result) {

    }

    @Override
    public void getCarTrainOil(String result) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity result) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity result) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> result) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> result) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> result) {

    }

    @Override
    public void getLatLng(SearchAddr result) {

    }

    /**
     * 带双按钮的对话框
     */
    @Override
    public void showAlertDialog(String title, String message, String positiveStr, View.OnClickListener positiveListener,
                                String negativeStr, View.OnClickListener negativeListener) {
        // The positive button is always added; the negative one only when negativeStr is
        // non-empty, so an empty or null label gives a single-button dialog.
        IOSAlertDialog dialog = new IOSAlertDialog(this).builder().setTitle(title).setMsg(message)
                .setPositiveButton(positiveStr, positiveListener);
        if (!TextUtils.isEmpty(negativeStr)) {
            dialog.setNegativeButton(negativeStr, negativeListener);
        }
        dialog.show();
    }
}
