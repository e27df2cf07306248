package appcan.jerei.zgzq.client.home.ui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.adapter.TaskCenterAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.TaskCenterDayAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.home.ui.presenter.TaskPresenter;
import appcan.jerei.zgzq.client.home.ui.view.TaskView;
import appcan.jerei.zgzq.client.login.model.UserModel;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Task centre: the member's score, the sign-in strip of the last days with the sign-in button, and
 * the tasks of one kind (daily, novice, incentive), each with its button to go and do it.
 * Extras: "qiandao" ("1" when today's sign-in is done) and "user" (handed on to the task rows).
 */
public class TaskCenterActivity extends BaseActivity implements TaskView {

    private TextView tvScore;
    private TextView tvQiandao;
    private GridView gvSignDays;
    private NoScrollListview lvTask;
    private TextView tvEveryday;
    private TextView tvNovice;
    private TextView tvIncentive;
    private TaskPresenter taskPresenter;
    private UserModel user;
    /** Task kind shown: 1 daily, 2 novice, 3 incentive. */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        TemplateTitleBar bar = (TemplateTitleBar) findViewById(R.id.bar);
        bar.setTitleText("任务中心");
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvQiandao = (TextView) findViewById(R.id.tv_qiandao);
        gvSignDays = (GridView) findViewById(R.id.gv_sign_days);
        lvTask = (NoScrollListview) findViewById(R.id.novice);
        tvEveryday = (TextView) findViewById(R.id.tv_everyday);
        tvNovice = (TextView) findViewById(R.id.tv_novice);
        tvIncentive = (TextView) findViewById(R.id.tv_incentive);
        user = (UserModel) getIntent().getSerializableExtra("user");
        showSignedIn("1".equals(getIntent().getStringExtra("qiandao")));
        tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the answer comes: startTime or findFail enables it again.
                tvQiandao.setEnabled(false);
                taskPresenter.qiandao();
            }
        });
        findViewById(R.id.ll_everyday).setOnClickListener(v -> selectType(1));
        findViewById(R.id.ll_novice).setOnClickListener(v -> selectType(2));
        findViewById(R.id.ll_incentive).setOnClickListener(v -> selectType(3));
        taskPresenter = new TaskPresenter(this);
        taskPresenter.userscore();
        taskPresenter.SCORECONTIUNE();
        selectType(type);
    }

    private void selectType(int type) {
        this.type = type;
        TextView[] tabs = {tvEveryday, tvNovice, tvIncentive};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i + 1 == type;
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
            tabs[i].setTextColor(Color.parseColor(selected ? "#000000" : "#636566"));
        }
        taskPresenter.EVERYDAYTASKLIST(type);
    }

    private void showSignedIn(boolean signedIn) {
        tvQiandao.setText(signedIn ? "已签到" : "立即签到");
        tvQiandao.setEnabled(!signedIn);
    }

    @Override
    public void gettasklsit(List<TaskMode> data) {
        lvTask.setAdapter(new TaskCenterAdapter(this, data == null ? new ArrayList<TaskMode>() : data, type, user));
    }

    @Override
    public void getnowScore(String data) {
        tvScore.setText(data == null ? "0" : data);
    }

    @Override
    public void gettaskdaylsit(TaskDayMode taskDayMode) {
        gvSignDays.setAdapter(new TaskCenterDayAdapter(this, taskDayMode == null ? null : taskDayMode.getDataList()));
    }

    /**
     * Today's sign-in is done: the score, the strip and the tasks are asked for again.
     */
    @Override
    public void startTime() {
        showSignedIn(true);
        taskPresenter.userscore();
        taskPresenter.SCORECONTIUNE();
        taskPresenter.EVERYDAYTASKLIST(type);
    }

    /**
     * The sign-in failed; a server answer that today is signed in already counts as signed in.
     */
    @Override
    public void findFail(String msg) {
        showSignedIn(msg != null && msg.contains("已签到"));
    }

    @Override
    public void getOptionsList(List<MemberCenterBean> mOptionsList) {
    }
}
