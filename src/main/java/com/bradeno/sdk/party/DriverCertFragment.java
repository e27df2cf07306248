/*
 * Fills BaseCertFragment's hooks for the driving licence: upload type JSZ, its own status and
 * photo fields, and the real name plus the formatted licence number as the rows.
 */
package com.bradeno.sdk.party;

import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.utils.IdCardUtils;

/**
 * 驾驶证认证
 */
public class DriverCertFragment extends BaseCertFragment {

    @Override
    protected String certName() {
        return "驾驶证";
    }

    @Override
    protected String uploadType() {
        return "JSZ";
    }

    @Override
    protected String status(PartyAuthInfo info) {
        return info.getDrivingcardauthstatus();
    }

    @Override
    protected String imageUrl(PartyAuthInfo info) {
        return info.getDrivingcardimageurl();
    }

    @Override
    protected String[] rows(PartyAuthInfo info) {
        return new String[]{"真实姓名", info.getRealname(), "驾驶证号", IdCardUtils.formatCertificateNumber(info.getDrivinglicensenumber())};
    }

    @Override
    protected void onFinished(CertInfoAddActivity activity, boolean uploaded) {
        // Reports this step's upload state to the activity through onDriverChecked.
        activity.onDriverChecked(uploaded);
    }
}
