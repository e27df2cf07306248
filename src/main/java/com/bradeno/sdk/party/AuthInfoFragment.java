/*
 * Fills BaseCertFragment's hooks for the identity card: upload type SFZ, its own status and photo
 * fields, and the real name plus the formatted certificate number as the rows.
 */
package com.bradeno.sdk.party;

import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.utils.IdCardUtils;

/**
 * 实名认证：身份证
 */
public class AuthInfoFragment extends BaseCertFragment {

    @Override
    protected String certName() {
        return "身份证";
    }

    @Override
    protected String uploadType() {
        return "SFZ";
    }

    @Override
    protected String status(PartyAuthInfo info) {
        return info.getIdcardauthstatus();
    }

    @Override
    protected String imageUrl(PartyAuthInfo info) {
        return info.getIdcardimageurl();
    }

    @Override
    protected String[] rows(PartyAuthInfo info) {
        return new String[]{"真实姓名", info.getRealname(), "身份证号", IdCardUtils.formatCertificateNumber(info.getCertificatenumber())};
    }

    @Override
    protected void onFinished(CertInfoAddActivity activity, boolean uploaded) {
        // Reports this step's upload state to the activity through onPlateChecked.
        activity.onPlateChecked(uploaded);
    }
}
