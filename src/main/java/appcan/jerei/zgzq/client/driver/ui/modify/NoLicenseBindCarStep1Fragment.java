/*
 * First step of binding a car without a driving licence: the user picks an identity (driver, owner
 * or friend/relative), and the page shows which documents are required and which features will be
 * unavailable. onCreateView reuses one inflated view, injects the views and calls init. init wires
 * the radio group listener and preselects the owner option. onClick hands the chosen identity code
 * to the hosting NoLicenseBindCarActivity, which opens the next fragment.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;

/**
 * 新车无驾驶证绑定第一步：初始页面，身份选择
 */
public class NoLicenseBindCarStep1Fragment extends BaseFragment {

    private View contentView;

    RadioGroup rgUserType;
    RadioButton rbDriver;
    RadioButton rbCarOwner;
    RadioButton rbFriends;
    ImageView ivIdentityTipIcon;
    TextView tvIdentityTip;
    View llayoutTipDriverLicense;
    View llayoutTipInvoice;
    View llayoutTipIdcard;
    View llayoutTipVinPlate;

    /**
     * Holds the code sent to the next step. It starts as "1", but init's performClick on the owner
     * button changes it to "2" before the user sees the page.
     */
    private String identityType = "1";// 1:驾驶员 2:车主 3:亲友

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached. When the fragment's view is recreated, the cached
        // view is first detached from its old parent, because a view that already has a parent
        // cannot be added to another container.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_nolicense_bindcar_step1,
                    null);
        }
        // Injection and init run on every onCreateView, so the listener is registered again and
        // the selection resets to car owner each time the view is rebuilt.
        ButterKnife.inject(this, contentView);

        init();

        return contentView;
    }

    public void init() {
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the code and the matching tips: the invoice tip is shown in all
                // three, the licence tip only for a driver, and the ID card tip only for an owner.
                if (R.id.rbDriver == checkedId) {
                    identityType = "1";
                    llayoutTipDriverLicense.setVisibility(View.VISIBLE);
                    llayoutTipIdcard.setVisibility(View.GONE);
                    llayoutTipInvoice.setVisibility(View.VISIBLE);
                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_drivier_tip_icon);
                    tvIdentityTip.setText("无法使用【智能通】-轨迹回放、车队管理功能");
                } else if (R.id.rbCarOwner == checkedId) {
                    identityType = "2";
                    llayoutTipDriverLicense.setVisibility(View.GONE);
                    llayoutTipIdcard.setVisibility(View.VISIBLE);
                    llayoutTipInvoice.setVisibility(View.VISIBLE);
                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_owner_tip_icon);
                    tvIdentityTip.setText("可使用【智能通】模块完整功能");
                } else if (R.id.rbFriends == checkedId) {
                    identityType = "3";
                    llayoutTipDriverLicense.setVisibility(View.GONE);
                    llayoutTipIdcard.setVisibility(View.GONE);
                    llayoutTipInvoice.setVisibility(View.VISIBLE);
                    ivIdentityTipIcon.setImageResource(R.drawable.bindcar_identity_friends_tip_icon);
                    tvIdentityTip.setText("无法使用【智能通】- 驾驶分析、运营月报、轨迹回放、车队管理功能");
                }
            }
        });
        rbCarOwner.performClick();
    }

    /**
     * Index 1 and the identity code under key "identityType" are passed to the activity's
     * openFragment. getActivity must return a NoLicenseBindCarActivity, or the cast throws
     * ClassCastException.
     */
    void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("identityType", identityType);
        ((NoLicenseBindCarActivity) getActivity()).openFragment(1, bundle);
    }

}
