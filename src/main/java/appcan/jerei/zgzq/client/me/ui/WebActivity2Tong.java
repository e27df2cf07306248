package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

/**
 * H5 page of a partner service opened with the user's token address (userToken): the page, title
 * bar and JS bridge of WebActivity202010.
 */
public class WebActivity2Tong extends WebActivity202010 {

    FrameLayout mFrameLayout;
    LinearLayout theForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreenContainer);
    }
}
