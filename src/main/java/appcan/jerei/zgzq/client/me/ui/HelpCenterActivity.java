/*
 * Shows the help center screen with two rows, each opening a web page in WebActivity202010.
 * onCreate registers the activity in the application's list, injects views, creates the
 * CommPresenter, styles the status bar, sets the title and reports a page code through the
 * presenter. Row clicks reach onClick through the injector; each click logs a "help" vote, starts
 * the page with its URL and title, then reports a row-specific code.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements CommView {

    /**
     * Package-private so the injector in the same package can assign them; they are null until
     * ButterKnife.inject runs.
     */
    TemplateTitleBar bar;
    LinearLayout bookLin;
    LinearLayout updateLin;

    CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        commPresenter = new CommPresenter(HelpCenterActivity.this);
        Window window = getWindow();
        // The window must draw system bar backgrounds and drop translucent status for
        // setStatusBarColor to take effect. Clearing the light-status-bar flag keeps the status
        // icons light on the blue bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, appcan.jerei.zgzq.client.R.color.blue_main));//设置状态栏背景色
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);

        // The title extra is optional; when it is absent or empty, the bar keeps its layout title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            bar.setTitleText(title);
        }
        bar.setcolorbg(R.color.blue_main);

        commPresenter.submsgdian("105016");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * There is no annotation or listener here; it is called through the listeners the injector
     * sets on bookLin and updateLin.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookLin:
                commPresenter.saveVoteLog("help");

                Intent intent = new Intent(HelpCenterActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5help_center_list);
                intent.putExtra("title", "操作手册");
                startActivity(intent);

                commPresenter.submsgdian("105015001");

                break;
            case R.id.updateLin:
                commPresenter.saveVoteLog("help");

                Intent intent2 = new Intent(HelpCenterActivity.this, WebActivity202010.class);
                intent2.putExtra("url", UrlH5.H5upgrade);
                intent2.putExtra("title", "升级指南");
                startActivity(intent2);

                commPresenter.submsgdian("105015002");

                break;
        }
    }
}
