/*
 * Works out which vehicle to ask about, requests its maintenance reminders once in onCreate, and
 * lists the answer. Of the MaintenanceReminderView callbacks only getMyCarList does anything: it
 * builds the adapter and attaches the row-tap listener. Because the refresh listener only ends the
 * pull gesture and init is empty, the list is loaded only when the screen is created.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.MaintenanceReminderAdapter;
import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.presenter.MaintenanceReminderPresenter;
import appcan.jerei.zgzq.client.driver.view.MaintenanceReminderView;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.NoScrollListview;

import java.util.ArrayList;

/**
 * Car list for maintenance reminders. Rows come from the presenter's getMyCarList callback;
 * listcar1 is never filled. Tapping a row opens MaintenanceReminderItemActivity with that row's
 * items and reminder state.
 */
public class MaintenanceReminderActivity extends AppCompatActivity implements MaintenanceReminderView {
    @InjectView(R.id.scroll)
    PullToRefreshScrollView scroll;
    @InjectView(R.id.lisvtview_no)
    NoScrollListview lisvtview_no;
    private MaintenanceReminderAdapter adapter;
    private ArrayList<ZhiNengTongCarMode> listcar1 = new ArrayList<>();
    private MaintenanceReminderPresenter maintenanceReminderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_reminder);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        TextColor.TextColorTong(this, true);
        maintenanceReminderPresenter = new MaintenanceReminderPresenter(this);
        // The car the caller hands over, else the one selected on the smart tab. Requested before
        // the refresh listener is set; the result arrives later through getMyCarList.
        String vin = getIntent().getStringExtra("vin");
        // Example: with no "vin" extra and no selected car, vin stays null and null is sent to the
        // presenter.
        if (vin == null && CarManager.getInstance().getSelectedCar() != null) {
            vin = CarManager.getInstance().getSelectedCar().getVIN();
        }
        maintenanceReminderPresenter.getMyCarList(vin);
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the pull gesture at once without asking the presenter again.
                scroll.onRefreshComplete();
            }
        });
        init();
    }

    public void init() {

    }


    /**
     * The progress, message, back and detail callbacks are left empty, so this screen shows no
     * loading indicator or message text.
     */
    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void backAction(Object entity) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void getDetails(Object entity) {

    }

    @Override
    public void getMyCarList(ArrayList<MaintenanceCarMode> list) {
        // Each response replaces the adapter and re-attaches the tap listener, so only the latest
        // list is shown.
        adapter = new MaintenanceReminderAdapter(this, list);
        lisvtview_no.setAdapter(adapter);
        lisvtview_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MaintenanceReminderActivity.this, MaintenanceReminderItemActivity.class);
                // The row is read through the adapter's public list field by tapped position. The
                // item screen reads "reminding" with getIntExtra and default 0, so the state
                // arrives only when stored as an int.
                intent.putExtra("maintainItem", adapter.list.get(position).getMaintainItem());
                intent.putExtra("reminding", adapter.list.get(position).getReminding());
                startActivity(intent);

            }
        });
    }
}
