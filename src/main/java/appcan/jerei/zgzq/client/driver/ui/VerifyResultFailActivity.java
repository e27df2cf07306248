/*
 * Shows a fixed screen from its layout and holds no data of its own. onCreate binds the click
 * handler and registers the activity in MyApplication.activityList, and a click on the back view
 * finishes it.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.os.Bundle;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsaro.base.activity.BaseActivity;

/**
 * 防伪码不存在的界面
 */
public class VerifyResultFailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyresultfail);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
