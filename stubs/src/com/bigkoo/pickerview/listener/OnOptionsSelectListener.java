package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for bigkoo's OnOptionsSelectListener (not served): the picked positions of each wheel. */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
