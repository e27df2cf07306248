/*
 * Shows the outcome of the car-binding step and lets the user act on it. On first creation the
 * view is inflated and bound once, and the result code, message, data and bind parameters are read
 * from the arguments. showResultView then picks the panel and texts to show; later calls reuse the
 * same view after detaching it from its old parent. Each click posts a FinishEvent and then opens
 * the car list, starts the ID-card or appeal screen, or dials the service line. A successful
 * ID-card resubmission replaces the stored result and redraws the view, and a successful appeal
 * opens the car list.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.ui.MyCarNewActivity;
import appcan.jerei.zgzq.client.event.BindCarEvent;
import appcan.jerei.zgzq.client.event.FinishEvent;
import appcan.jerei.zgzq.client.manager.CarManager;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定车辆
 * 第三步，绑定结果展示主界面
 */

public class BindNewCarStep3Fragment extends BaseFragment {

    // 绑定结果编码(绑定结果编码： 0 成功；-1 失败；-2 该驾驶证已经被绑定；1 驾驶证不正确; 2该车辆已经被其他用户以车主身份绑定)
    private int resultCode = 0;
    /**
     * Shown to the user only for result code 1; the other failure codes use fixed texts.
     */
    private String resultMsg;
    private String data;// resultCode=2 时，这里包含当前车辆的ID
    private BindCarParamsBean bindCarParams;

    View llayoutSuccess;
    TextView tvSuccessMsg;
    View llayoutFail;
    TextView tvErrorMsg;
    TextView tvFeedback;

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent and the container adds the returned view again, so a
        // reused contentView must first be removed from its old parent.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            // init runs only on first creation, so the arguments are read once and the success
            // side effects in showResultView do not repeat when the view is recreated.
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bind_newcar_step3, null);
            ButterKnife.inject(this, contentView);
            init();
        }

        return contentView;
    }

    private void init() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys fall back to 0 and empty strings, so arguments without resultCode are
            // shown as a success.
            resultCode = bundle.getInt("resultCode", 0);
            resultMsg = bundle.getString("resultMsg", "");
            data = bundle.getString("data", "");
            bindCarParams = (BindCarParamsBean) bundle.getSerializable("bindCarParams");
        }

        showResultView();
    }

    /**
     * 根据不同的情况，显示不同的结果页面
     */
    private void showResultView() {
        // Codes other than the five listed, for example 3, change no view.
        switch (resultCode) {
            case 0:
                //绑定成功
                llayoutSuccess.setVisibility(View.VISIBLE);
                llayoutFail.setVisibility(View.GONE);
                tvSuccessMsg.setText("恭喜您完成车辆绑定！");
                MyApplication.setIsperfect(0);
                // These side effects run each time showResultView sees code 0, including when the
                // ID-card launcher returns a success.
                EventBus.getDefault().post(new BindCarEvent(true, null));
                CarManager.getInstance().updateCarList();

                break;
            case -1:
                // 绑定失败
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("绑定失败");
                tvFeedback.setVisibility(View.GONE);

                break;
            case -2:
                //resultCode -2-该驾驶证已经被绑定
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("此驾驶证已被其他用户用于车辆认证，\n请补充身份证，用于身份校验\n");
                tvFeedback.setVisibility(View.VISIBLE);
                tvFeedback.setText("补交资料");
                break;

            case 1:
                // resultCode 1 驾驶证不正确
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(resultMsg);
                tvFeedback.setVisibility(View.GONE);

                break;
            case 2:
                //resultCode 2-该车辆已经被其他用户以车主身份绑定
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("该车辆已经被其他用户以车主身份绑定，\n请联系客服或提出申诉");
                tvFeedback.setVisibility(View.VISIBLE);
                tvFeedback.setText("申诉");
                break;
        }
    }

    /**
     * The FinishEvent is posted before the switch, so every click, including the dial action,
     * broadcasts it first.
     */
    void onClick(View view) {
        EventBus.getDefault().post(new FinishEvent());
        switch (view.getId()) {
            case R.id.tvOpenCarList:
                //打开车辆列表
                openCarList();
                break;
            case R.id.tvFeedback:
                // 申诉，补交资料等操作
                processFeedbackClick();
                break;
            case R.id.tvService400:
                //拨打客服电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100")));
                break;
        }
    }

    /**
     * 打开车辆列表
     */
    private void openCarList() {
        // Only codes 0 and 1 are mapped explicitly; -1, -2 and 2 keep the default, so code 2 opens
        // the list with showType 1.
        int showType = 1;
        if (resultCode == 0) {
            // 绑定成功 showType传1
            showType = 1;
        } else if (resultCode == 1) {
            // 驾驶证不正确 showType传2
            showType = 2;
        }
        Intent i = new Intent(getActivity(), MyCarNewActivity.class);
        i.putExtra("showType", showType);
        startActivity(i);
        finish();
    }

    /**
     * 申诉，补交资料等操作
     */
    private void processFeedbackClick() {

        if (resultCode == -2) { // resultCode -2 驾驶证已经被绑定，需要补交身份证照片
            Intent i = new Intent(getActivity(), BindNewCarAddInfoActivity.class);
            // isIdentityChange is true when the host already holds car info. The cast requires the
            // host activity to be a BindNewCarActivity.
            BindNewCarActivity activity = (BindNewCarActivity) getActivity();
            if (activity.getCarInfo() != null) {
                i.putExtra("isIdentityChange", true);
            } else {
                i.putExtra("isIdentityChange", false);
            }

            i.putExtra("bindCarParams", bindCarParams);

            addIdcardLauncher.launch(i);

        } else if (resultCode == 2) {    // resultCode 2 该车辆已经被其他用户以车主身份绑定，可以进行申诉；
            try {
                // data must be a JSON object with a positive "id". Text that is not JSON shows the
                // toast below, while {} or {"id":0} fall through with no action.
                JSONObject object = new JSONObject(data);
                int carId = object.optInt("id", -1);
                if (carId > 0) {

                    Intent intent = new Intent(getActivity(), BindNewCarAppealActivity.class);
                    intent.putExtra("carId", carId);
                    intent.putExtra("carNickName", bindCarParams.getVehicleLicense().getPlateNumber());
                    if (bindCarParams.getIdcardFront() != null) {
                        // userName is added only when a front ID-card record exists; the plate
                        // number is read without such a check.
                        intent.putExtra("userName", bindCarParams.getIdcardFront().getCardName());
                    }

                    appealLauncher.launch(intent);
                }
            } catch (JSONException e) {
                Log.e("BindNewCarStep3Fragment", "Cannot parse car data for appeal", e);
                Toast.makeText(getActivity(), "车辆信息异常，无法申诉", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Both launchers are registered during field initialization, before the fragment is created,
     * which the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> appealLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), MyCarNewActivity.class);
            intent.putExtra("showType", 2);
            startActivity(intent);
            finish();
        }
    });
    private ActivityResultLauncher<Intent> addIdcardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // 绑定结果编码(绑定结果编码： 0 成功；-1 失败；-2 该驾驶证已经被绑定；1 驾驶证不正确；2 车辆已经被其他人绑定；)
                    resultCode = bundle.getInt("resultCode", 0);
                    resultMsg = bundle.getString("resultMsg", "");
                    data = bundle.getString("data", "");
                    bindCarParams = (BindCarParamsBean) bundle.getSerializable("bindCarParams");
                    showResultView();
                }
            }

            // The step status is set even when the result carried no extras, using the resultCode
            // already held; an unchanged -2 marks the step failed.
            BindNewCarActivity activity = (BindNewCarActivity) getActivity();
            if (resultCode != 0) {
                activity.setStepStatus(activity.getCurrentStepIndex(), BindCarTools.STEP_STATUS_FAIL);
            } else {
                activity.setStepStatus(activity.getCurrentStepIndex(), BindCarTools.STEP_STATUS_SUCCESS);
            }
        }
    });
}
