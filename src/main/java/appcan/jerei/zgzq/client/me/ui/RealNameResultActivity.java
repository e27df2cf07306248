/*
 * Shows the logged-in member's ID card details, masked by default, with a title-bar icon that
 * toggles between masked and full display. The data comes from CommBiz's current login member and
 * is read again on each toggle.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarIdCardEntity;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.utils.DesensitizationUtil;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

public class RealNameResultActivity extends BaseActivity {


    TemplateTitleBar bar;
    TextView name;
    TextView idCardType;
    TextView idCardNum;
    TextView idCardTime;

    /**
     * Starts false, so the first render is masked.
     */
    private boolean isShowWholeInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_real_name_result);
        ButterKnife.inject(this);

        initBarToggleInfo();
    }

    /**
     * 隐藏身份证隐私信息
     */
    private void initBarToggleInfo() {
        showInfo();
        // Setting the icon and listener again on each click keeps the icon in step with the flag;
        // after the first click the flag is true and user_auth_show is shown. The listener flips
        // the flag and re-enters this method, which also re-renders the text.
        bar.setMoreImgAction(isShowWholeInfo ? R.drawable.user_auth_show : R.drawable.user_auth_hide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowWholeInfo = !isShowWholeInfo;
                initBarToggleInfo();
            }
        });
    }


    private void showInfo() {
        MyCarIdCardEntity entity = CommBiz.instance().loginMember().getIdentityCardInfoDto();
        // With no identity data, the views keep their layout defaults.
        if (entity == null) {
            return;
        }

        if (isShowWholeInfo) {
            name.setText(entity.getCardName());
            idCardNum.setText(entity.getCardNum());
            // The validity period is shown the same way in both modes, with the start and end
            // dates joined by 至.
            idCardTime.setText(entity.getEffectiveStartDate() + " 至 " + entity.getEffectiveEndDate());
        } else {
            name.setText(DesensitizationUtil.hideCardName(entity.getCardName(), "*"));
            idCardNum.setText(DesensitizationUtil.hideCardNum(entity.getCardNum(), "*"));
            idCardTime.setText(entity.getEffectiveStartDate() + " 至 " + entity.getEffectiveEndDate());
        }
    }
}
