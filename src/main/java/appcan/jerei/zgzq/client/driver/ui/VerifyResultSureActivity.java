/*
 * Shows the details of a part whose verification code has already been queried, read from a
 * VerifyModel passed as the serializable Intent extra en. It shows the part number, name, sending
 * unit and receiving unit. It also shows the query count in two views and the first query time.
 * Every null value is shown as 暂无, and with no extra the layout text stays. The back view finishes
 * the activity.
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
 * 防伪码存在的界面
 */
public class VerifyResultSureActivity extends BaseActivity {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.selectnum)
    TextView selectnum;
    @InjectView(R.id.firstdate)
    TextView firstdate;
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
        setContentView(R.layout.activity_verifyresultsure);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        VerifyModel en = (VerifyModel) getIntent().getSerializableExtra("en");
        if (en != null) {
            if (en.getQUERY_TIMES() != null) {
                // QUERY_TIMES feeds two views. For a count of 3, selectnum reads 该防伪码已被多人查询3次 and
                // num reads 3次. A null count sets both views to 暂无.
                selectnum.setText("该防伪码已被多人查询" + en.getQUERY_TIMES() + "次");
                num.setText(en.getQUERY_TIMES() + "次");
            } else {
                selectnum.setText("暂无");
                num.setText("暂无");
            }

            if (en.getFIRST_TIME() != null) {
                // The first query time is shown as it arrives, after the 首次查询： label, with no date
                // formatting.
                firstdate.setText("首次查询：" + en.getFIRST_TIME());
            } else {
                firstdate.setText("暂无");
            }

            if (en.getPART_NO() != null) {
                // The empty-string prefix converts the value to a String for setText.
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
