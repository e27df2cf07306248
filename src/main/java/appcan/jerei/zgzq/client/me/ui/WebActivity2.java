package appcan.jerei.zgzq.client.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

/**
 * H5 page without a title bar of its own (the bridge's goWithoutTitle, message details, change of
 * phone, online service): the page and the JS bridge of WebActivity202010; the bar shows only when
 * the caller gives a title.
 */
public class WebActivity2 extends WebActivity202010 {

    FrameLayout mFrameLayout;
    LinearLayout theForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("showTitle")) {
            getIntent().putExtra("showTitle", false);
        }
        super.onCreate(savedInstanceState);
        fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreenContainer);
        if (TextUtils.isEmpty(getIntent().getStringExtra("title")) && !getIntent().getBooleanExtra("showTitle", false)) {
            bar.setVisibility(View.GONE);
        }
    }
}
