/*
 * Event subclass for view-action requests: what should hold one of the five constants below, 1 to
 * 5, though neither constructor checks it, and obj can carry a payload.
 */
package com.dortatra.android.kernel.base.page;

import com.dortatra.android.kernel.base.pojo.Event;

public class ActionEvent extends Event {

    public static final int SHOW_LOADING = 1;
    public static final int HIDE_LOADING = 2;
    public static final int SHOW_TOAST = 3;
    public static final int FINISH_ACTIVITY = 4;
    public static final int FINISH_ACTIVITY_RESULT_OK = 5;

    public ActionEvent(int what) {
        super(what);
    }

    public ActionEvent(int what, Object obj) {
        super(what, obj);
    }
}
