/*
 * Hosts a three-step car-binding wizard: each step is a fragment placed in flayoutContent, and a
 * progress strip of three step views and three titles shows the position. openFragment is the way
 * forward: it records currentStepIndex, restyles the strip and pushes the fragment onto the back
 * stack. onKeyDown rewinds one step of that styling on back. The optional carInfo extra decides
 * whether the no-license shortcut exists, and leaving from the third step posts a FinishEvent.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.event.FinishEvent;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.TemplateTitleBar;

import org.greenrobot.eventbus.EventBus;

public class BindNewCarActivity extends BaseActivity implements CommView{

	TemplateTitleBar bar;

	View flayoutStep1;
    TextView tvStep1Name;

    View flayoutStep2;
    TextView tvStep2Name;

	View flayoutStep3;
    TextView tvStep3Name;

	/**
	 * This is null when no carInfo extra was sent, and that decides whether the no-license action
	 * is added.
	 */
	private MyCarEntity carInfo;// 我的车辆信息

	/**
	 * Holds the step index, 0 to 2. openFragment sets it, onKeyDown lowers it and
	 * resultPageCallback reads it.
	 */
	private int currentStepIndex;// 当前进度

    private CommPresenter commPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_newcar);
		// The layout must be set before injection, and injection must come before init, because
		// init uses bar.
		ButterKnife.inject(this);
		MyApplication.activityList.add(this);
		init();
		commPresenter = new CommPresenter(this);
		commPresenter.submsgdian("105004001");
	}

	private void init() {
		if (this.getIntent() != null) {
			carInfo = (MyCarEntity) this.getIntent().getSerializableExtra(
					"carInfo");
		}

		// The title-bar back only runs the callback and does not rewind the progress strip the way
		// the hardware key does.
		bar.setBackClickListener(new TemplateTitleBar.BackClickListener() {
			@Override
			public boolean onClick() {
				resultPageCallback();
				return false;
			}
		});

		if (null == carInfo) {
			// 只有添加新车时，才有“无行驶证”按钮

			bar.setMoreTextContextAction("无行驶证", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(
							BindNewCarActivity.this,
							NoLicenseBindCarActivity.class);
					// The saleDept extra is forwarded unchanged, and this activity finishes so the
					// no-license page replaces it.
					i.putExtra("saleDept", getIntent().getStringExtra("saleDept"));
					BindNewCarActivity.this.startActivity(i);
					BindNewCarActivity.this.finish();

				}
			});
		}

		openFragment(0, null);
	}

	public MyCarEntity getCarInfo() {
		return carInfo;
	}

	public int getCurrentStepIndex() {
		return currentStepIndex;
	}

	public void openFragment(int stepIndex, Bundle extras) {
		openFragment(stepIndex, BindCarTools.STEP_STATUS_START, extras);
	}

	/**
	 * status styles only the step being opened. Steps 1 and 2 mark the step before them SUCCESS,
	 * and step 0 resets the later two. Example: openFragment(2, STEP_STATUS_FAIL, b) marks step 1
	 * successful, shows X on step 2 and highlights the third title.
	 */
	public void openFragment(int stepIndex, int status, Bundle extras) {
		currentStepIndex = stepIndex;

		BaseFragment fragment = null;
		switch (stepIndex) {
		case 0:
			fragment = new BindNewCarStep1Fragment();
			setStepStatus(0, status);
			setStepStatus(1, BindCarTools.STEP_STATUS_PREPARE);
			setStepStatus(2, BindCarTools.STEP_STATUS_PREPARE);

			bar.setMoreBtnVisible(View.VISIBLE);
			break;

		case 1:
			fragment = new BindNewCarStep2Fragment();

			// 第二步不需要占用导航栏
            setStepStatus(stepIndex - 1, BindCarTools.STEP_STATUS_SUCCESS);
			setStepStatus(stepIndex, status);
			bar.setMoreBtnVisible(View.GONE);
			break;

		case 2:
			fragment = new BindNewCarStep3Fragment();

			// 第三步不需要占用导航栏
            setStepStatus(stepIndex - 1, BindCarTools.STEP_STATUS_SUCCESS);
			setStepStatus(stepIndex, status);
			bar.setMoreBtnVisible(View.GONE);
			break;
		}

        setStepNameStatus(stepIndex);

		if (fragment != null) {
			fragment.setArguments(extras);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.flayoutContent, fragment).addToBackStack(null)
					.commit();
		}
	}

    /**
     * Exactly one of the three titles is selected, and any other index leaves them unchanged.
     */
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
	 * 设置步骤状态
	 * 
	 * @param index
	 *            步骤序号
     * @param status
	 *            步骤状态
	 */
	public void setStepStatus(int index, int status) {
		// index must be 0 to 2, because the chosen container is used directly below.
		View layoutStep = null;
		switch (index) {
		case 0:
			layoutStep = flayoutStep1;
			break;
		case 1:
			layoutStep = flayoutStep2;
			break;
		case 2:
			layoutStep = flayoutStep3;
			break;
		}

		TextView tvStepNum = (TextView) layoutStep.findViewById(R.id.tvStepNum);
		ImageView ivStepStatus = (ImageView) layoutStep
				.findViewById(R.id.ivStepStatus);
		// FAIL and SUCCESS change backgrounds, text or visibility, while PREPARE and START only
		// toggle the selected state.
		switch (status) {
		case BindCarTools.STEP_STATUS_FAIL:
            layoutStep.setBackgroundResource(R.drawable.bindcar_progress_bg_error);
            tvStepNum.setBackgroundResource(R.drawable.bindcar_progress_num_bg_error_selector);
			layoutStep.setSelected(true);
			tvStepNum.setText("X");
			break;
		case BindCarTools.STEP_STATUS_PREPARE:
			layoutStep.setSelected(false);
            tvStepNum.setSelected(false);
			break;
		case BindCarTools.STEP_STATUS_START:
			layoutStep.setSelected(true);
            tvStepNum.setSelected(true);
			break;
		case BindCarTools.STEP_STATUS_SUCCESS:
			layoutStep.setBackgroundResource(R.drawable.bindcar_progress_bg_selector);
			layoutStep.setSelected(true);

			tvStepNum.setVisibility(View.GONE);
			ivStepStatus.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The callback runs first. Past the first step super is still called, so the key keeps its
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultPageCallback();
            // On the first step there is nothing to rewind, so the activity closes and consumes
            // the key.
            if (currentStepIndex == 0) {
                finish();
                return true;
            }
            // Only the step being left returns to PREPARE, and earlier steps keep their SUCCESS
            // look. Example: back at index 2 resets the third step, lowers the index to 1 and
            // highlights the second title.
            setStepStatus(currentStepIndex, BindCarTools.STEP_STATUS_PREPARE);
            currentStepIndex--;
            setStepNameStatus(currentStepIndex);
            // This restores the no-license action that openFragment shows only on step 0.
            if (currentStepIndex == 0) {
                bar.setMoreBtnVisible(View.VISIBLE);
            }
		}

		return super.onKeyDown(keyCode, event);
	}

    /**
     * 绑定车辆返回页面（结果页）时的回调
     */
    private void resultPageCallback() {
        // Both back paths call this before changing the index, so it fires only when leaving from
        // the third step.
        if (currentStepIndex == 2) {
            EventBus.getDefault().post(new FinishEvent());
        }
    }

}
