/*
 * Shows three switchable tabs that group vehicles, a search box, a banner carousel and a single
 * promotional image. onCreate binds the views, marks tab 1 as selected and asks CreHomePresenter
 * for the menu, the vehicle list and both image sets, whose results arrive through the CreHomeView
 * methods loadMenu, listHomeVehicle, getSurImg and getHomeImg. A tab tap in onClick updates typeId
 * and type together and reloads the menu and the list for that tab. The menu grid, the more button
 * and the search box each open WholeCarListActivity, with extras for the chosen filter or the
 * search text.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.adapter.OldBrandModelListAdapter;
import appcan.jerei.zgzq.client.cre.adapter.VehicleModelAdapter;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.presenter.CreHomePresenter;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class MachineHomeOldActivity extends BaseActivity implements CreHomeView {
    RadioButton homebtn0;
    RadioButton homebtn1;
    RadioButton homebtn2;
    NoScrollGridView menuGrid;
    NoScrollListview listvw;
    Banner mainBanner;
    TemplateTitleBar bar;
    EditText mTextView;//搜索框
    ImageView delSearch;
    RoundCornerImageView surImg;
    TextView morebtn;
    LinearLayout bottomLin;
    LinearLayout sueLIn;
    /**
     * Created in onCreate before any request is made; every tab tap and load goes through this one
     * presenter.
     */
    private CreHomePresenter homePresenter;
    /**
     * Index of the selected tab sent to the presenter: 0, 1 or 2 for homebtn0 to homebtn2; it
     * starts at 1 to match the tab onCreate selects.
     */
    private int typeId=1;
    /**
     * Wherever it is set it equals typeId + 1 (tab 1 gives 2); it is the value sent as the typeId
     * extra when a menu item opens the list.
     */
    private int type = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_home_new);
        // Must follow setContentView so that the views exist; every field used below relies on
        // this binding.
        ButterKnife.inject(this);
        homePresenter = new CreHomePresenter(this);
        homePresenter.loadMenu(typeId);
        homebtn1.setChecked(true);
        // Styles tab 1 as selected, with the highlight background and bold text, the same look the
        // homebtn1 branch of onClick produces.
        homebtn1.setBackground( getResources().getDrawable(R.drawable.shape_blue_e5eeff_15));
        homebtn0.setBackground(null);
        homebtn0.setTypeface(Typeface.DEFAULT);
        homebtn2.setTypeface(Typeface.DEFAULT);
        homebtn1.setTypeface(Typeface.DEFAULT_BOLD);
        // The second argument is 0 on every call in this class.
        homePresenter.listHomeVehicle(typeId,0);
        homePresenter.getSurImg();
        homePresenter.getHomeImg();

        mTextView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == event.KEYCODE_ENTER ){
                    // The key-down is consumed without acting, so the box does not also handle
                    // Enter; the search opens only on key-up, giving one screen per press.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    Intent intent = new Intent(MachineHomeOldActivity.this, WholeCarListActivity.class);
                    intent.putExtra("searchContent",mTextView.getText().toString());
                    startActivity(intent);
                    return true;
                }
                // Other keys return false so the EditText still handles ordinary typing.
                return false;
            }
        });

    }

    /**
     * Each tab branch sets typeId and type as a pair, reloads the menu, moves the highlight and
     * bold text to the tapped tab, then reloads the list. Tapping homebtn2, for example, sets
     * typeId 2 and type 3.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homebtn0:
                typeId=0;
                type=1;
                homePresenter.loadMenu(typeId);
                homebtn0.setBackground(getResources().getDrawable(R.drawable.shape_blue_e5eeff_15));
                homebtn0.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn1.setBackground(null);
                homebtn2.setBackground(null);
                homebtn1.setTypeface(Typeface.DEFAULT);
                homebtn2.setTypeface(Typeface.DEFAULT);
                homePresenter.listHomeVehicle(typeId,0);
                break;
            case R.id.homebtn1:
                typeId=1;
                type=2;
                homePresenter.loadMenu(typeId);
                homebtn1.setBackground(getResources().getDrawable(R.drawable.shape_blue_e5eeff_15));
                homebtn1.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn0.setBackground(null);
                homebtn2.setBackground(null);
                homebtn0.setTypeface(Typeface.DEFAULT);
                homebtn2.setTypeface(Typeface.DEFAULT);
                homePresenter.listHomeVehicle(typeId,0);
                break;
            case R.id.homebtn2:
                typeId=2;
                type=3;
                homePresenter.loadMenu(typeId);
                homebtn2.setBackground(getResources().getDrawable(R.drawable.shape_blue_e5eeff_15));
                homebtn2.setTypeface(Typeface.DEFAULT_BOLD);
                homebtn0.setBackground(null);
                homebtn1.setBackground(null);
                homebtn0.setTypeface(Typeface.DEFAULT);
                homebtn1.setTypeface(Typeface.DEFAULT);
                homePresenter.listHomeVehicle(typeId,0);
                break;
            case R.id.morebtn:
                // Opens the list with no filter or search extras.
                startActivity(new Intent(this, WholeCarListActivity.class));
                break;
        }
    }

    /**
     * 加载菜单
     *
     * @param dataResult
     */

    @Override
    public void loadMenu(final List<VehicleModel> dataResult,final int typeId) {
        // A new adapter replaces the grid content on each call, so every tab switch shows only
        // that tab's menu.
        VehicleModelAdapter adapter = new VehicleModelAdapter(this, dataResult, typeId);
        menuGrid.setAdapter(adapter);
        // The listener is replaced on each call and captures this call's dataResult and typeId;
        // position indexes dataResult directly.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleModel model = dataResult.get(position);
                Intent intent = new Intent(MachineHomeOldActivity.this, WholeCarListActivity.class);
                // The typeId parameter picks the extra pair that is sent: brandId/brandName,
                // catId/catName or levelId/levelName, with ids sent as strings. Any other value
                // sends only the typeId extra.
                if (typeId == 0) {//品牌
                    intent.putExtra("brandId", "" + model.getId());
                    intent.putExtra("brandName", model.getName());
                } else if (typeId == 1) {//类型
                    intent.putExtra("catId", "" + model.getId());
                    intent.putExtra("catName", model.getName());
                } else if (typeId == 2) {//级别
                    intent.putExtra("levelId", "" + model.getId());
                    intent.putExtra("levelName", model.getName());
                }
                // Reads the field type at tap time rather than deriving it from the parameter;
                // after a tab tap it equals that tab's typeId + 1.
                intent.putExtra("typeId",type);
                startActivity(intent);
            }
        });
    }
    @Override
    public void listHomeVehicle(List<BrandModel> list) {
        // Replaces the list adapter with the new data on each call.
        OldBrandModelListAdapter adapter = new OldBrandModelListAdapter(this, list);
        listvw.setAdapter(adapter);
    }

    /**
     * These CreHomeView callbacks are left empty, so this screen ignores them.
     */
    @Override
    public void mylistHomeVehicle(List<BigModel> list) {

    }

    @Override
    public void loadBrand(List<VehicleModel> list) {

    }

    @Override
    public void loadCarType(List<VehicleModel> list) {

    }

    @Override
    public void loadCarModel(List<VehicleModel> list) {

    }
    @Override
    public void getSurImg(final List<ImgEntity> info) {
        // A null or empty list hides the banner; otherwise the banner is sized, filled and
        // started.
        if (info!=null && info.size()>0){
            mainBanner.setVisibility(View.VISIBLE);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = mainBanner.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is 55% of the screen width in pixels, so a screen 1080 px wide gives 594
            // px, which keeps the same aspect ratio on every screen.
            layoutParams.height = (int) (0.55 * width);
            mainBanner.setLayoutParams(layoutParams);

            // Only the image URLs go to the banner; the click listener keeps info so it can look
            // up the link of the tapped slide.
            List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < info.size(); i++) {
                imgUrlList.add(info.get(i).getImg_url());
            }
            // Auto-plays and advances every 5000 ms, loading its images through GlideImageLoader.
            mainBanner.setBannerStyle(1)
                    .setImages(imgUrlList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(6)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position is taken as 1-based: the first slide, position 1, reads
                            // info.get(0).
                            String url = info.get(position - 1).getUrl();
                            // A slide with no link does nothing on tap.
                            if (url == null || url.equals("")) {
                                return;
                            }
                            // Checked first, so any URL under the H5 prefix opens WebActivity2
                            // unchanged before the http test is reached.
                            if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                                Intent intent = new Intent(MachineHomeOldActivity.this, WebActivity2.class);
                                intent.putExtra("url", url);
                                MachineHomeOldActivity.this.startActivity(intent);
                            } else if (!url.startsWith("http")) {//相对地址，补全H5前缀
                                Intent intent = new Intent(MachineHomeOldActivity.this, WebActivity2.class);
                                // A link such as "a/b.html" becomes the H5 prefix followed by
                                // "a/b.html".
                                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + url);
                                MachineHomeOldActivity.this.startActivity(intent);
                            } else {
                                // Any other absolute link starting with "http" (which includes
                                // https) opens in WebActivityLink.
                                Intent intent = new Intent(MachineHomeOldActivity.this, WebActivityLink.class);
                                intent.putExtra("url", url);
                                MachineHomeOldActivity.this.startActivity(intent);
                            }
                        }
                    })
                    .start();
        }else {
            mainBanner.setVisibility(View.GONE);
        }
    }
    @Override
    public void getHomeImg(List<ImgEntity> info) {
        // Only the first image is shown; an empty list hides the container sueLIn instead.
        if (info.size()>0){
            sueLIn.setVisibility(View.VISIBLE);
            Glide.with(this).load(info.get(0).getImg_url()).into(surImg);
        }else {
            sueLIn.setVisibility(View.GONE);
        }
    }


}
