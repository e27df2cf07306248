package com.stx.xhb.androidx.entity;

/** Stand-in for XBanner's BaseBannerInfo (not served): a banner entry's image and title. */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
