/*
 * Shows a machine's media in three image tabs and one video tab, using the machineId and title
 * passed in the starting Intent. onCreate asks CreMachinePresenter to load the machine, and
 * loadMachineInfo stores its four media lists, writes their counts into the tab labels and shows
 * the first tab. onClick then switches between the image grid and the video list, both filled from
 * those stored lists. onPause releases every video player.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.adapter.MachineImgGridAdapter;
import appcan.jerei.zgzq.client.cre.adapter.VideoListAdapter;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.entity.MachineImg;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class MachineImgActivity extends BaseActivity implements CreMachineView {

    TemplateTitleBar bar;
    RadioButton homebtn0;
    RadioButton homebtn1;
    RadioButton homebtn2;
    RadioButton homebtn3;
    NoScrollGridView imgGrid;
    NoScrollListview list_view;
    private CreMachinePresenter machinePresenter;
    private int machineId;
    /**
     * The four media lists start empty, so labels and adapters work before or without data;
     * loadMachineInfo replaces a list only when the machine supplies a non-empty one.
     */
    List<MachineImg> look_img = new ArrayList<>();
    List<MachineImg> interior_img = new ArrayList<>();
    List<MachineImg> chassis_img = new ArrayList<>();
    List<MachineImg> videos = new ArrayList<>();
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_img);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        TextColor.TextColorTong(MachineImgActivity.this, true);
        // A missing extra yields 0, which skips the load below and leaves every tab empty.
        machineId = intent.getIntExtra("machineId", 0);
        title = intent.getStringExtra("title");
        bar.setTitleText(title);
        machinePresenter = new CreMachinePresenter(this);
        // Marks the first tab, matching loadMachineInfo, which shows look_img first.
        homebtn0.setChecked(true);
        if (machineId > 0) {
            machinePresenter.loadMachineInfo(machineId);
        }
    }

    /**
     * Each tab bolds its own label, resets the other three and then shows its list: homebtn0 to
     * homebtn2 use the image grid and homebtn3 uses the video list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homebtn0:
                homebtn0.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn1.setTypeface(Typeface.DEFAULT);
                homebtn2.setTypeface(Typeface.DEFAULT);
                homebtn3.setTypeface(Typeface.DEFAULT);
                loadImgGrid(look_img);
                break;
            case R.id.homebtn1:
                homebtn1.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn0.setTypeface(Typeface.DEFAULT);
                homebtn2.setTypeface(Typeface.DEFAULT);
                homebtn3.setTypeface(Typeface.DEFAULT);
                loadImgGrid(interior_img);
                break;
            case R.id.homebtn2:
                homebtn2.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn0.setTypeface(Typeface.DEFAULT);
                homebtn1.setTypeface(Typeface.DEFAULT);
                homebtn3.setTypeface(Typeface.DEFAULT);
                loadImgGrid(chassis_img);
                break;
            case R.id.homebtn3:
                homebtn3.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn0.setTypeface(Typeface.DEFAULT);
                homebtn1.setTypeface(Typeface.DEFAULT);
                homebtn2.setTypeface(Typeface.DEFAULT);
                loadVideoList(videos);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all JCVideoPlayer instances when the screen leaves the foreground, so
        // no video from the list keeps playing.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Left empty because this screen does not use these CreMachineView callbacks.
     */
    @Override
    public void success(String msg) {

    }

    @Override
    public void getDealerList(List<CreDealer> list) {

    }

    @Override
    public void loadMachineInfo(CreMachine machine) {
        // A null machine leaves both the lists and the labels unchanged.
        if (machine == null) {
            return;
        }
        if (null != machine.getLook_img() && !machine.getLook_img().isEmpty()) {
            look_img = machine.getLook_img();
        }
        if (null != machine.getInterior_img() && !machine.getInterior_img().isEmpty()) {
            interior_img = machine.getInterior_img();
        }
        if (null != machine.getChassis_img() && !machine.getChassis_img().isEmpty()) {
            chassis_img = machine.getChassis_img();
        }
        if (null != machine.getVideos() && !machine.getVideos().isEmpty()) {
            videos = machine.getVideos();
        }
        // The counts come from the kept lists, so three exterior images label the first tab 外观（3）,
        // and a list the machine lacks shows 0.
        homebtn0.setText("外观（" + look_img.size() + "）");
        homebtn1.setText("内饰（" + interior_img.size() + "）");
        homebtn2.setText("底盘（" + chassis_img.size() + "）");
        homebtn3.setText("视频（" + videos.size() + "）");
        // Shows the first tab's images by default.
        loadImgGrid(look_img);
    }

    @Override
    public void loadDealerInfo(List<CreDealer> list) {

    }

    @Override
    public void getSharePic(String url) {

    }

    @Override
    public void loadStationInfo(CreStation station) {

    }

    /**
     * Hides the video list and gives the grid a fresh adapter over list; an empty list simply
     * shows an empty grid.
     */
    private void loadImgGrid(List<MachineImg> list) {
        imgGrid.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        MachineImgGridAdapter adapter = new MachineImgGridAdapter(this, list);
        imgGrid.setAdapter(adapter);
    }

    private void loadVideoList(List<MachineImg> list) {
        imgGrid.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // The screen title goes to the adapter along with the videos, and the grid is hidden so
        // only the list shows.
        VideoListAdapter adapter = new VideoListAdapter(this, list, title);
        list_view.setAdapter(adapter);

    }

}
