/*
 * Hosts a three-step car-binding flow for users without a driving licence. onCreate binds the
 * views, adds the activity to the application's list and opens step 0. openFragment records the
 * current step, updates the step indicators and the highlighted step name, and swaps in that
 * step's fragment. onKeyDown moves the indicators back one step per Back press and closes the
 * screen on step 0. getCarType exposes the "saleDept" extra.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.TemplateTitleBar;

/**
 * 无驾驶证绑定车辆主界面
 */

public class NoLicenseBindCarActivity extends BaseActivity {

    TemplateTitleBar bar;
    View flayoutStep1;
    TextView tvStep1Name;
    View flayoutStep2;
    TextView tvStep2Name;
    View flayoutStep3;
    TextView tvStep3Name;

    private int currentStepIndex;
    /**
     * init overwrites this with the "saleDept" extra, which is null when the extra is absent.
     */
    private String carType ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nolicense_bindcar);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        init();
    }

    private void init(){
        carType = getIntent().getStringExtra("saleDept");
        openFragment(0, null);
    }


    public String getCarType() {
        return carType;
    }

    /**
     * 该方法会将步骤设置为进行中。
     */
    public void openFragment(int stepIndex, Bundle extras) {
        // Status 1 is the selected state in setStepStatus.
        openFragment(stepIndex, 1, extras);
    }

    public void openFragment(int stepIndex, int status, Bundle extras) {

        // This is recorded before the switch, even for an unknown index, and onKeyDown counts down
        // from it.
        currentStepIndex = stepIndex;
        BaseFragment fragment = null;
        switch (stepIndex) {
            case 0:
                fragment = new NoLicenseBindCarStep1Fragment();
                // Opening step 0 also resets steps 1 and 2 to status 0, unselected.
                setStepStatus(0, status);
                setStepStatus(1, 0);
                setStepStatus(2, 0);
                break;
            case 1:
                fragment = new NoLicenseBindCarStep2Fragment();
                // Moving forward marks the previous step as 2, submitted. For example,
                // openFragment(2, extras) marks index 1 submitted and index 2 selected.
                setStepStatus(stepIndex - 1, 2);// 上一个步骤设为完成状态
                setStepStatus(stepIndex, status);
                break;
            case 2:
                fragment = new NoLicenseBindCarStep3Fragment();
                setStepStatus(stepIndex - 1, 2);
                setStepStatus(stepIndex, status);
                break;

        }
        // An index outside 0 to 2 adds no fragment and changes no step name.
        setStepNameStatus(stepIndex);
        if (fragment != null) {
            fragment.setArguments(extras);
            // Each step is pushed onto the back stack. Back pops the fragment and onKeyDown moves
            // the step marks with it.
            getSupportFragmentManager().beginTransaction().replace(R.id.flayoutContent, fragment).addToBackStack(null).commit();
        }
    }

    public void setStepNameStatus(int stepIndex) {
        switch (stepIndex) {
            case 0:
                tvStep1Name.setSelected(true);
                tvStep2Name.setSelected(false);
                tvStep3Name.setSelected(false);
                break;
            case 1:
                tvStep1Name.setSelected(false);
                tvStep2Name.setSelected(true);
                tvStep3Name.setSelected(false);
                break;
            case 2:
                tvStep1Name.setSelected(false);
                tvStep2Name.setSelected(false);
                tvStep3Name.setSelected(true);
                break;

        }
    }

    /**
     * Status codes are 0 unselected, 1 selected, 2 submitted and -1 error; stepIndex must be 0, 1
     * or 2.
     */
    public void setStepStatus(int stepIndex, int status) {
        View stepView = null;
        switch (stepIndex) {
            case 0:
                stepView = flayoutStep1;
                break;
            case 1:
                stepView = flayoutStep2;
                break;
            case 2:
                stepView = flayoutStep3;
                break;
        }
        TextView tvStepNum = (TextView) stepView.findViewById(R.id.tvStepNum);
        ImageView ivStepStatus = (ImageView) stepView.findViewById(R.id.ivStepStatus);
        switch (status) {
            case 0:
                // 未选中状态
                stepView.setSelected(false);
                tvStepNum.setSelected(false);
                break;
            case 1:
                // 选中状态
                stepView.setSelected(true);
                tvStepNum.setSelected(true);
                break;
            case 2:
                // 提交成功
                stepView.setSelected(true);
                // Statuses 0 and 1 never restore the number's visibility, the check image or the
                // error backgrounds, so these changes stay when a step is later set back to 0 or
                // 1.
                tvStepNum.setVisibility(View.GONE);
                ivStepStatus.setVisibility(View.VISIBLE);
                break;
            case -1:
                // 出错
                stepView.setBackgroundResource(R.drawable.bindcar_progress_bg_error);
                tvStepNum.setBackgroundResource(R.drawable.bindcar_progress_num_bg_error_selector);
                stepView.setSelected(true);
                tvStepNum.setText("X");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the first step closes the screen rather than popping its only fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentStepIndex == 0) {
                finish();
                return true;
            }
            // On step n > 0, Back unselects step n and moves the name highlight to n - 1. Step n -
            // 1 keeps status 2, for example after going back from step 2, step 2 stays marked
            // submitted. super then pops the fragment.
            setStepStatus(currentStepIndex, 0);
            currentStepIndex--;
            setStepNameStatus(currentStepIndex);
        }
        // Keys other than Back go straight to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
