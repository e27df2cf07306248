/*
 * Shows the maintenance items of one reminder, taken from the launching intent, and opens the
 * parts web page from tv_mai. onCreate binds the views, then init builds the rows and installs the
 * adapter before the click listener is attached.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.adapter.MaintenanceReminderItemAdapter;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrevan.widget.NoScrollListview;

import java.util.ArrayList;

/**
 * 保养提醒
 **/
public class MaintenanceReminderItemActivity extends AppCompatActivity {
    @InjectView(R.id.lisvtview_no)
    NoScrollListview lisvtview_no;
    @InjectView(R.id.tv_mai)
    TextView tv_mai;
    private MaintenanceReminderItemAdapter adapter;
    private ArrayList<ZhiNengTongCarMode> listcar1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_reminder_itme);
        ButterKnife.inject(this);
        TextColor.TextColorTong(this,true);
        MyApplication.activityList.add(this);
        init();
        tv_mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity2 on UrlH5.H5parts_list, the same page the fault screen's
                // buy-parts row button opens.
                Intent intent = new Intent(MaintenanceReminderItemActivity.this, WebActivity2.class);
                intent.putExtra("url", UrlH5.H5parts_list);
                startActivity(intent);
            }
        });

    }

    /**
     * One row per item of the tapped reminder ("maintainItem", split at commas), each with its
     * "reminding" state. listcar1 is not cleared first, so a second call would add the rows again.
     */
    public void init() {
        String items = getIntent().getStringExtra("maintainItem");
        // Items split at an ASCII comma, a full-width comma or 、. Example: a,b、c gives three rows;
        // an empty extra still gives one empty row, adjacent separators give an empty row between
        // them, trailing ones give none, and a missing extra gives no rows.
        for (String item : items == null ? new String[0] : items.split("[,，、]")) {
            ZhiNengTongCarMode modes = new ZhiNengTongCarMode();
            modes.setName(item);
            // Every row gets the same state, read with default 0 if the extra is absent.
            modes.setState(getIntent().getIntExtra("reminding", 0));
            listcar1.add(modes);
        }
        adapter = new MaintenanceReminderItemAdapter(this, listcar1);
        lisvtview_no.setAdapter(adapter);


    }
}
