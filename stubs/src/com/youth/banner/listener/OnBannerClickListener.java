package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's old click listener: the position counts from 1. */
public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
