package com.ixsaro.base.view;

/**
 * What a presenter may ask of any screen: messages, a progress indicator, and the two generic
 * results (an action done, details loaded).
 */
public interface BaseView {

    void showMessage(String message);

    void showProgress(String message);

    void closeProgress();

    /** A request finished; the object tells which or carries its result. */
    void backAction(Object object);

    /** Details were loaded. */
    void getDetails(Object object);
}
