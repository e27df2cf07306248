/*
 * Shows the details of a verified part, taken from a VerifyModel passed as the serializable Intent
 * extra en. The details are the query count, part number, part name, sending unit and receiving
 * unit. Each value is shown as it is, with 次 appended to the count, and any null value is shown as
 * 暂无. When the extra is absent, the views keep their layout text. The back view finishes the
 * activity.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.os.Bundle;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

/**
 * 防伪码校验成功证明其为正的的界面
 */
public class VerifyResultSuccessActivity extends BaseActivity {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.serialno)
    TextView serialno;
    @InjectView(R.id.serialname)
    TextView serialname;
    @InjectView(R.id.sender)
    TextView sender;
    @InjectView(R.id.receiver)
    TextView receiver;
    @InjectView(R.id.back)
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyresultsuccess);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        // The cast assumes that the extra, when present, is a VerifyModel. A missing extra gives
        // null and skips all the setText calls below.
        VerifyModel en = (VerifyModel) getIntent().getSerializableExtra("en");
        if (en != null) {
            if (en.getQUERY_TIMES() != null) {
                num.setText(en.getQUERY_TIMES() + "次");
            } else {
                num.setText("暂无");
            }

            if (en.getPART_NO() != null) {
                // Prefixing an empty string turns the value into a String for setText, whatever
                // its declared type.
                serialno.setText("" + en.getPART_NO());
            } else {
                serialno.setText("暂无");
            }

            if (en.getPART_NAME() != null) {
                serialname.setText("" + en.getPART_NAME());
            } else {
                serialname.setText("暂无");
            }

            if (en.getDELI_UNIT() != null) {
                sender.setText("" + en.getDELI_UNIT());
            } else {
                sender.setText("暂无");
            }

            if (en.getREC_UNIT() != null) {
                receiver.setText("" + en.getREC_UNIT());
            } else {
                receiver.setText("暂无");
            }

        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
