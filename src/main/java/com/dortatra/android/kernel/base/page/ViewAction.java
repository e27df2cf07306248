/*
 * Requests a page can fulfil: showing or hiding a loading dialog, showing a toast, and finishing
 * its activity.
 */
package com.dortatra.android.kernel.base.page;

public interface ViewAction {

    // loading dialog
    void showLoading();
    void showLoading(String title);
    void hideLoading();

    // Toast 提示
    void showToast(String tip);

    // Activity
    void finishActivity();
    void finishActivityWithResultOk();
}
