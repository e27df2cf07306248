/*
 * First step of binding a car, where the user picks a role with a radio group. Each change records
 * a string code and shows or hides the tip layouts. It also sets the tip icon and text and
 * restyles the required/optional labels. When the host activity already holds car info, upload
 * status is then overlaid on those labels. init registers the listener before preselecting with
 * performClick, so the initial choice takes the same path as a tap. The host must be
 * BindNewCarActivity; onClick hands the chosen code to its fragment at index 1.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.login.biz.CommBiz;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;

/**
 * 绑定车辆／第一步
 */
public class BindNewCarStep1Fragment extends BaseFragment {

    /**
     * The view fields are package-private so the injector can assign them. They are filled in
     * onCreateView and nulled by the injector's reset.
     */
    RadioGroup rgUserType;

    RadioButton rbDriver;
    RadioButton rbCarOwner;
    RadioButton rbFriends;

    ImageView ivIdentityTipIcon;
    TextView tvIdentityTip;

    View llayoutTipVehicleLicense;
    View llayoutTipDriverLicense;
    View llayoutTipInvoice;
    View llayoutTipIdcard;

    TextView car_license_label;
    TextView driver_license_label;
    TextView invoice_label;
    TextView idcard_label;

    /**
     * If no radio change ever fires, the default "1" is what onClick sends. That happens when car
     * info exists with an identity type other than owner or friends.
     */
    private String identityType = "1";//1-司机；2-车主；3-亲友
    /**
     * The root view is kept across view recreation, so field state and checked buttons survive.
     */
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root can still be attached to the previous container. Adding a view that
        // already has a parent throws, so it is detached first.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.activity_bind_newcar_step1, null);
        }
        // Injection and init run on every onCreateView, even with the cached view. The listener is
        // re-registered and the preselection is repeated each time.
        ButterKnife.inject(this, contentView);

        init();

        return contentView;
    }

    public void init() {
        // This must be registered before the performClick calls at the end of init, or the initial
        // selection would not update the tips and labels.
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rbDriver == i) {
                    //司机
                    identityType = "1";

                    llayoutTipDriverLicense.setVisibility(View.VISIBLE);
                    llayoutTipInvoice.setVisibility(View.GONE);

                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_drivier_tip_icon);
                    tvIdentityTip.setText("无法使用【智能通】-轨迹回放、车队管理功能");

                    // For the driver role, the vehicle and driver license labels read required and
                    // the id card label reads optional. The invoice label is not touched in this
                    // branch.
                    showLabel(car_license_label, true, true);
                    showLabel(driver_license_label, true, true);
                    showLabel(idcard_label, true, false);
                } else if (R.id.rbCarOwner == i) {
                    //车主
                    identityType = "2";

                    llayoutTipDriverLicense.setVisibility(View.GONE);
                    llayoutTipInvoice.setVisibility(View.VISIBLE);

                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_owner_tip_icon);
                    tvIdentityTip.setText("可使用【智能通】模块完整功能");

                    showLabel(car_license_label, true, true);
                    showLabel(driver_license_label, true, true);
                    showLabel(idcard_label, true, true);
                } else if (R.id.rbFriends == i) {
                    //亲友
                    identityType = "3";

                    llayoutTipDriverLicense.setVisibility(View.GONE);
                    llayoutTipInvoice.setVisibility(View.GONE);

                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_friends_tip_icon);
                    tvIdentityTip.setText("无法使用【智能通】- 驾驶分析、运营月报、轨迹回放、车队管理功能");

                    showLabel(car_license_label, true, true);
                    showLabel(driver_license_label, false, false);
                    showLabel(idcard_label, true, false);
                }

                // The status pass runs after the defaults above, so any status it sets replaces
                // those texts and colors.
                initIdentityChangeView(i);
            }
        });

        // A null result means no existing car is being edited.
        MyCarEntity entity = ((BindNewCarActivity) getActivity()).getCarInfo();
        if (entity != null) {
            // Only 2 and 3 lock choices; any other value leaves every option enabled and none
            // preselected.
            switch (entity.getIdentityType()) {
                case MyCarEntity.IDENTITY_TYPE_OWNER:
                    //车主只能保持车主
                    rbFriends.setEnabled(false);
                    rbDriver.setEnabled(false);
                    // performClick on a RadioButton checks it, which fires the group listener with
                    // this button's id.
                    rbCarOwner.performClick();
                    break;
                case MyCarEntity.IDENTITY_TYPE_FRIENDS://亲友可改为司机或车主
                    rbFriends.setEnabled(false);
                    rbDriver.performClick();
                    break;
            }
        } else {
            // A new binding starts on the friends role, so identityType becomes "3".
            rbFriends.performClick();
        }
    }

    /**
     * Status 0 matches neither case below, so the label keeps the grey default style.
     */
    private void showLabel(TextView target, boolean isVisible, boolean isRequired) {
        showLabel(target, isVisible, isRequired, 0);
    }

    /*
    @param status 1-已上传；2-待补充
     */
    private void showLabel(TextView target, boolean isVisible, boolean isRequired, int status) {
        // The grey style is reset on every call so a previous status color never lingers.
        target.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        target.setText(isRequired ? "必填" : "非必填");
        target.setBackgroundResource(R.drawable.bg_round_10);
        target.setTextColor(Color.parseColor("#9EA1A2"));

        switch (status) {
            case 1:
                target.setBackgroundResource(R.drawable.bg_round_10_green);
                target.setTextColor(Color.parseColor("#0FB580"));
                target.setText("已上传");
                break;
            case 2:
                // Status 2 on an optional label changes nothing. For example, (idcard_label, true,
                // false, 2) keeps the grey "非必填".
                if (isRequired) {
                    target.setBackgroundResource(R.drawable.bg_round_10_blue);
                    target.setTextColor(Color.parseColor("#003594"));
                    target.setText("待补充");
                }
                break;
        }

    }

    void onClick(View view) {
        Bundle bundle = new Bundle();
        // The key "identityType" carries the string code, not the radio id.
        bundle.putString("identityType", identityType);
        ((BindNewCarActivity) getActivity()).openFragment(1, bundle);
    }

    /**
     * i is the checked radio id, the same value the listener received.
     */
    public void initIdentityChangeView(int i) {
        MyCarEntity entity = ((BindNewCarActivity) getActivity()).getCarInfo();
        if (entity != null) {
            // With existing car info, the vehicle license label is always shown as uploaded,
            // whatever the role.
            showLabel(car_license_label, true, true, 1);

            if (R.id.rbFriends == i) {
                // do nothing;
            } else if (R.id.rbDriver == i) {
                // A null driver license JSON counts as not uploaded and gets status 2. Any
                // non-null value counts as uploaded.
                if (entity.getDriverLicenseInfoJson() != null) {
                    showLabel(driver_license_label, true, true, 1);
                } else {
                    showLabel(driver_license_label, true, true, 2);
                }
            } else if (R.id.rbCarOwner == i) {
                if (entity.getInvoiceInfoJson() != null) {
                    showLabel(invoice_label, true, true, 1);
                } else {
                    showLabel(invoice_label, true, true, 2);
                }
            }

            // Only a hasIdentity of exactly 1 marks the id card as uploaded. This also makes the
            // label required, overriding the optional label set earlier for the driver and friends
            // roles.
            if (CommBiz.instance().loginMember().getHasIdentity() == 1) {
                showLabel(idcard_label, true, true, 1);
            } else {
                showLabel(idcard_label, true, true, 2);
            }
        }
    }
}
