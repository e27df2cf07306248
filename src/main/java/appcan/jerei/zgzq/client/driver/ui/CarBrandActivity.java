/*
 * Shows a letter-indexed list of vehicle sale-department entries and hands the tapped one on.
 * onCreate asks CarPresenter for the entries, and the presenter reports back through
 * getBrandNameList. That method sorts them, builds the adapter and only then wires the side bar
 * and scroll listener in connectData. mList is the shared state: the adapter, the side bar jump
 * and the scroll-driven letter highlight all index into it. A tap either opens another screen or
 * returns the entry to the caller, depending on the extras this screen was started with.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.SortCarAdapter;
import appcan.jerei.zgzq.client.driver.biz.SortComparator;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity;
import appcan.jerei.zgzq.client.driver.view.CarView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.lzj.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarBrandActivity extends BaseActivity implements CarView {
    RecyclerView recyclerView;
    SideBarLayout sidebarView;
    List<SaleDeptCarEntity> mList = new ArrayList<>();
    SortCarAdapter mSortAdaper;
    CarPresenter carPresenter;
    /**
     * -1 means no scroll is being tracked; onScrollStateChanged overwrites it, and onScrolled puts
     * it back to -1 once the list reaches the idle state.
     */
    private int mScrollState = -1;
    private int itemnum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        mScrollState = -1;
        carPresenter = new CarPresenter(this);
        // Nothing is bound to the list until the answer to this request reaches getBrandNameList.
        carPresenter.getCarBrandNameListnew();
    }

    /**
     * Must run only after mList holds at least one entry, because both listeners read mList by
     * index and the scroll listener reads index 0 directly.
     */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String letter) {
                // Scans linearly for the first entry whose first character equals the touched
                // letter; if no entry starts with it, the list does not move.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getFirstChar().equals(letter)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events that arrive with no tracked state, such as the zero-distance call
                // RecyclerView makes after a layout, pin the side bar to the first entry's letter.
                if (mScrollState == -1) {
                    sidebarView.onItemScrollUpdateSideBarText(mList.get(0).getFirstChar());
                    return;
                }

                // Stays 0, and so highlights the first entry's letter, when the layout manager is
                // not a LinearLayoutManager.
                int first = 0;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }

                sidebarView.onItemScrollUpdateSideBarText(mList.get(first).getFirstChar());

                // Once the list is idle, return to -1, so that until another state change arrives
                // onScrolled takes the first-entry branch above.
                if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mScrollState = -1;
                }
            }
        });
    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> body) {
        // A null or empty answer returns early and keeps whatever list and adapter are already
        // shown, which also keeps connectData from running on an empty mList.
        if (body == null || body.size() == 0)
            return;

        mList.clear();
        mList.addAll(body);

        // Sorting happens before the adapter is built, so adapter positions, click positions and
        // side bar indices all refer to the same sorted order.
        Collections.sort(mList, new SortComparator());
        mSortAdaper = new SortCarAdapter(CarBrandActivity.this, mList);
        mSortAdaper.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View childView, int position) {
                // There are three outcomes. With no "title" extra and a non-zero "carid" int
                // extra, it opens CarAuditDetailActivity. With no "title" and "carid" absent or 0,
                // it opens BindNewCarActivity. With any "title" string, it returns the tapped
                // entry to the caller. Example: started with carid 7 and no title, a tap forwards
                // carid 7 plus that entry's saleDept, then closes this screen.
                if (getIntent().getStringExtra("title") == null) {
                    if (getIntent().getIntExtra("carid", 0) != 0) {
                        Intent intent = new Intent(CarBrandActivity.this, CarAuditDetailActivity.class);
                        intent.putExtra("carid", getIntent().getIntExtra("carid", 0));
                        intent.putExtra("saleDept", mList.get(position).getSaleDept());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CarBrandActivity.this, BindNewCarActivity.class);
                        intent.putExtra("saleDept", mList.get(position).getSaleDept());
                        startActivity(intent);
                    }
                    finish();
                } else {
                    // Reuses the launching intent as the result data, adds the tapped entity under
                    // "list", and reports result code 101.
                    Intent intent = getIntent();
                    intent.putExtra("list", mList.get(position));
                    setResult(101, intent);
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mSortAdaper);
        recyclerView.setNestedScrollingEnabled(false);
        // connectData runs after each non-empty answer, once the adapter holds the sorted list.
        connectData();

    }


    /**
     * This screen only uses the brand list; the other CarView callbacks below are left empty.
     */
    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity carDetailInfos) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntity) {

    }


    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String oilValue) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditDetail) {

    }


    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardDetail) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCar) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }
}
