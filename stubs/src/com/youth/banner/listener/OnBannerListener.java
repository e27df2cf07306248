package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's click listener: the position counts from 0. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
