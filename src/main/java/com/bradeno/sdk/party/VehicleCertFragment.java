/*
 * Fills BaseCertFragment's hooks for the vehicle licence: upload type XSZ, its own status and
 * photo fields, and the plate number and vehicle type as the rows.
 */
package com.bradeno.sdk.party;

import com.bradeno.sdk.party.entity.PartyAuthInfo;

/**
 * 车辆认证：行驶证
 */
public class VehicleCertFragment extends BaseCertFragment {

    @Override
    protected String certName() {
        return "行驶证";
    }

    @Override
    protected String uploadType() {
        return "XSZ";
    }

    @Override
    protected String status(PartyAuthInfo info) {
        return info.getVehiclecardauthstatus();
    }

    @Override
    protected String imageUrl(PartyAuthInfo info) {
        return info.getVehiclecardimageurl();
    }

    @Override
    protected String[] rows(PartyAuthInfo info) {
        // Both values are shown unformatted, unlike the number rows of the other two certificates.
        return new String[]{"车牌号", info.getCarplatenumber(), "车型", info.getCarstruct()};
    }

    @Override
    protected void onFinished(CertInfoAddActivity activity, boolean uploaded) {
        activity.onTruckChecked(uploaded);
    }
}
