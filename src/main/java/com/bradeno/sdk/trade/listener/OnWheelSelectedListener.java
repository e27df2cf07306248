/*
 * Reports the index of the newly selected item on a wheel picker.
 */
package com.bradeno.sdk.trade.listener;

/**
 * 滚轮选中项变化
 */
public interface OnWheelSelectedListener {
    void onItemSelected(int index);
}
