/*
 * Shows the fault parts of one vehicle, lets the user check one, and hands the choice back to the
 * calling screen. onCreate reads the earlier selection and a part map from the launching intent,
 * then asks CarExpPresenter for the parts of the given vin and car type. getFaultPartList fills
 * the list and pre-checks parts whose names match the earlier selection. On submit, listPart
 * rebuilds partList from the checked rows. An engine choice first goes through the server check
 * answered in getPositionResult, and any other choice returns at once; when the check fails, xuzhi
 * shows a blocking notice with a dialable number.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.FaultPartQingKaAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarExpPresenter;
import appcan.jerei.zgzq.client.driver.view.CarExpView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopFaultPartQingActivity extends BaseActivity implements CarExpView {
    TemplateTitleBar bar;
    TextView subBtn;
    ListView recyclerView;

    CarExpPresenter carPresenter;


    FaultPartQingKaAdapter adapter;

    /**
     * Rows the adapter currently shows; null until getFaultPartList runs, which is what listPart
     * tests before touching partList.
     */
    private List<FaultPart> dataList;
    /**
     * Selected parts, seeded from the launching intent and rebuilt by listPart; the engine test on
     * submit reads its first element.
     */
    private List<FaultPart> partList;
    /**
     * Part map taken from the launching intent and sent back with every result put together here;
     * no shown code changes its contents.
     */
    private Map<String, List<FaultPart>> map;
    private String pcode = null;
    private int post = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_faultpart_qing_list);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        bar.setTitleText("故障部位");
        Intent intent = getIntent();
        // Both extras are optional: a missing partMap or partList becomes an empty collection, so
        // the rest of the class does not see null in these fields.
        map = (Map<String, List<FaultPart>>) intent.getSerializableExtra("partMap");
        if (map == null) {
            map = new HashMap<>();
        }
        partList = (List<FaultPart>) intent.getSerializableExtra("partList");
        if (partList == null) {
            partList = new ArrayList<>();
        }

        carPresenter = new CarExpPresenter(this);

        // Passes null as the first argument, plus the vin and car_type extras, either of which is
        // null if the caller did not supply it.
        carPresenter.getFaultPartList(null, getIntent().getStringExtra("vin"), getIntent().getStringExtra("car_type"));

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the engine test so that partList reflects the rows checked now
                // rather than the selection passed in at launch.
                listPart();
                // an engine selection must be confirmed by the server first
                if (partList != null && !partList.isEmpty() && partList.get(0).getName().equals("发动机")) {
                    carPresenter.getPositionResult(getIntent().getStringExtra("vin"));
                } else {
                    // Reuses the launching intent, so its vin and car_type extras travel back with
                    // the selection under result code 1007.
                    Intent intent = getIntent();
                    intent.putExtra("partList", (Serializable) partList);
                    intent.putExtra("partMap", (Serializable) map);
                    setResult(1007, intent);
                    finish();
                }
            }
        });
    }

    /**
     * This and the other empty CarExpView callbacks are left without bodies; the screen acts only
     * on getFaultPartList and getPositionResult.
     */
    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }
    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity carEntity) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> list) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getGasStationList(List<StationEntity> list) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String token) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel imgModel) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    /**
     * Overridden with an empty body, so results from activities started here do not change this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getFaultPartList(List<FaultPart> list) {
        bar.setTitleText("故障部位");
        // Matching is by name, so every incoming row that shares a name with any earlier selection
        // is checked. Example: an earlier selection of [B] and incoming rows [A, B, C] leave only
        // B checked.
        if (!partList.isEmpty()) {
            for (FaultPart part1 : list) {
                for (FaultPart part2 : partList) {
                    if (part1.getName().equals(part2.getName())) {
                        part1.setCheck(true);
                    }
                }
            }
        }
        dataList = list;
        adapter = new FaultPartQingKaAdapter(this, dataList);

        recyclerView.setAdapter(adapter);
        // single selection: only the tapped item stays checked
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: rows [A, B, C], with A and C pre-checked and position 1 tapped, end
                // with only B checked; position indexes dataList directly because the adapter
                // wraps that same list.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setCheck(true);
                    } else {
                        dataList.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds partList from the checked rows in list order. After any tap it holds exactly one
     * item; with no tap it holds whatever was pre-checked. Until getFaultPartList has set
     * dataList, partList is left as it is.
     */
    private void listPart() {
        if (dataList == null) {
            return;
        }
        partList.clear();
        for (FaultPart part2 : dataList) {
            if (part2.getCheck()) {
                partList.add(part2);
            }
        }
    }

    @Override
    public void getPositionResult(FaultPartQing faultPartQing) {
        // Only a non-null result whose status equals the string "true" lets the selection through,
        // returned exactly as in the submit handler; a null result or any other status opens the
        // notice dialog.
        if (faultPartQing != null && faultPartQing.getStatus().equals("true")) {
            Intent intent = getIntent();
            intent.putExtra("partList", (Serializable) partList);
            intent.putExtra("partMap", (Serializable) map);
            setResult(1007, intent);
            finish();
        } else {
            xuzhi(faultPartQing);
        }

    }


    /**
     * Shows a non-cancelable notice with the server message, colours the number from the result's
     * data inside that message, and makes the text offer to dial it; the dialog's button closes
     * the screen.
     */
    public void xuzhi(FaultPartQing data_Result) {
        LayoutInflater factory = LayoutInflater.from(PopFaultPartQingActivity.this);
        View view = factory.inflate(R.layout.bindcar_qing_layout3, null);
        Button button = (Button) view.findViewById(R.id.okbutton);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // A null result gives an empty message and no number, so the dialog still opens, with
        // blank text and a title that does nothing on tap.
        String s = data_Result == null ? "" : data_Result.getMessage();
        final String number = data_Result == null ? null : data_Result.getData();

        // highlight the phone number inside the message
        int startPosition = number == null || number.isEmpty() ? -1 : s.indexOf(number);
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        if (startPosition >= 0) {
            // indexOf finds only the first occurrence; for example, message "call ABC now" with
            // number "ABC" gives start 5 and end 8, so the span covers exactly those three
            // characters.
            int endPosition = startPosition + number.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
            style.setSpan(colorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_title.setText(style);
        AlertDialog dialog = new AlertDialog.Builder(PopFaultPartQingActivity.this).create();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);

        // Back presses and outside taps leave the dialog open; the button's handler is what
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number the tap does nothing; otherwise a confirm dialog with confirm and
                // cancel buttons asks before dialing.
                if (number == null || number.equals("")) {

                } else {
                    showAlertDialog("温馨提示", "是否拨打电话", "确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // leaves placing the call to the user.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel://" + number));
                                    startActivity(intent);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                }
                            });
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1007 on the launching intent, to which this path adds
                // nothing, and closes both the screen and the dialog.
                Intent i = getIntent();
                setResult(1007, i);
                finish();
                dialog.dismiss();

            }
        });

    }
}
