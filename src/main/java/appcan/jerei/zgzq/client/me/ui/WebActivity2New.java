package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

/**
 * H5 page of the service orders and of "my feedback": the page, title bar and JS bridge of
 * WebActivity202010.
 */
public class WebActivity2New extends WebActivity202010 {

    FrameLayout mFrameLayout;
    LinearLayout theForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreenContainer);
        tv_gaodu = (TextView) findViewById(R.id.tv_gaodu);
    }
}
