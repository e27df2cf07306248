/*
 * Shows the outcome of binding a car without a driving licence, based on a resultCode read from
 * the fragment arguments. Codes 0 and 1 show the success panel, reset the application's
 * perfect-info flag and post a BindCarEvent. Codes -1 and -2 show the failure panel with a
 * message, and -2 also shows a button for submitting more documents. onClick then opens the
 * vehicle list on a tab chosen from the same code, launches the add-info screen, or opens the
 * dialer.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.MyCarNewActivity;
import appcan.jerei.zgzq.client.event.BindCarEvent;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 新车无驾驶证绑定第三步：绑定结果页面，绑定失败原因
 */
public class NoLicenseBindCarStep3Fragment extends BaseFragment {

    private View contentView;
    /**
     * Defaults to 0, so missing arguments are treated as a normal successful binding.
     */
    private int resultCode = 0;
    private String resultMsg;
    private String data;

    View llayoutSuccess;
    View llayoutFail;
    TextView tvErrorMsg;
    TextView tvFeedback;

    // 使用Activity Result API launcher
    private ActivityResultLauncher<Intent> appealLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> result.getResultCode()
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike step one, injection and init run only on the first inflation. A rebuilt view
        // keeps its earlier state, and the success event is not posted again.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_nolicense_bindcar_step3,
                    null);
            ButterKnife.inject(this, contentView);
            init();
        }

        return contentView;
    }

    /**
     * 初始化
     */
    private void init() {
        // 获取传入的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            resultCode = bundle.getInt("resultCode", 0);
            resultMsg = bundle.getString("resultMsg", "");
            data = bundle.getString("data", "");
        }

        // 显示对应的页面
        showResultView();
    }

    /**
     * 显示结果
     */
    private void showResultView() {
        // A code other than 0, 1, -1 or -2 matches no case, leaving both panels as the layout
        // declares them.
        switch (resultCode) {
            case 0:// 正常绑定情况
            case 1://车辆信息绑定成功
                llayoutSuccess.setVisibility(View.VISIBLE);
                llayoutFail.setVisibility(View.GONE);
                // 车辆绑定成功后是否完善信息
                MyApplication.setIsperfect(0);
                // 发出绑定成功事件
                EventBus.getDefault().post(new BindCarEvent(true, null));
                break;

            case -1:// 绑定失败
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("绑定失败");
                tvFeedback.setVisibility(View.GONE);
                break;

            case -2:// 驾驶证已被其他用户使用
                llayoutSuccess.setVisibility(View.GONE);
                llayoutFail.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("此驾驶证已被其他用户用于车辆认证，\n请补充身份证，用于身份校验\n");
                tvFeedback.setVisibility(View.VISIBLE);
                tvFeedback.setText("补交资料");
                break;
        }
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOpenCarList) {
            openCarList();
        } else if (id == R.id.tvFeedback) {
            processFeedbackClick();
        } else if (id == R.id.tvService400) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
        }
    }

    /**
     * 打开车辆管理
     */
    private void openCarList() {
        // 我的车辆页面展示TAB
        int showTabFlag = 1;
        // Code 0 gives tab 1 and code 1 gives tab 2. The failure codes keep the initial value of
        // 1. The value goes to MyCarNewActivity as the extra "showType".
        if (resultCode == 0) {// 正常绑定情况
            showTabFlag = 1;
        } else if (resultCode == 1) {// 车辆信息绑定成功
            showTabFlag = 2;
        }
        Intent intent = new Intent(getActivity(), MyCarNewActivity.class);
        intent.putExtra("showType", showTabFlag);
        startActivity(intent);
    }

    /**
     * 处理补交资料点击
     */
    private void processFeedbackClick() {
        // Only code -2 launches the add-info screen, which matches the only case where
        // showResultView makes the feedback button visible.
        switch (resultCode) {
            case -2:// 驾驶证被使用，需要补交身份证
                Intent intentAppeal = new Intent(getActivity(), BindNewCarAddInfoActivity.class);
                appealLauncher.launch(intentAppeal);
                break;
        }
    }

}
