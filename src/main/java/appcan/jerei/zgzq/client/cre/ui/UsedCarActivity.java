/*
 * Shows the used-car home screen: a rotating banner, one promo image, a four-entry menu grid,
 * three tabs, a search field and a list of cars. Requests go out through UserCarPresenter, and
 * results come back through the UserCarView callbacks, which fill the banner, promo image and list
 * or react to a dealer check. Most taps open a web page in WebActivity202010 or WebActivityLink,
 * with the URL passed as the url extra. The list and praise handling share usedmode, adapter and
 * post, so a praise response updates the item whose button was tapped last.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.adapter.UsedCarItemAdapter;
import appcan.jerei.zgzq.client.cre.entity.UsedBannerMode;
import appcan.jerei.zgzq.client.cre.presenter.UserCarPresenter;
import appcan.jerei.zgzq.client.cre.view.OnCarUsedItemClickListener;
import appcan.jerei.zgzq.client.cre.view.UserCarView;
import appcan.jerei.zgzq.client.home.ui.adapter.MenuAdapter2;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.login.model.UsedCarDealerMode;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoGridView;
import com.melrevan.widget.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class UsedCarActivity extends BaseActivity implements UserCarView {

    // Views are injected by UsedCarActivity$$ViewInjector
    Banner mainBanner;
    RoundCornerImageView iv_zhan;
    TextView tv_car;
    TextView tv_qiugou;
    TextView tv_piliang;
    NoScrollGridView menuGrid;
    /**
     * Menu entries in display order; initMenu fills this list, and its click handler dispatches on
     * each entry's name.
     */
    List<ModelItem> modelItemList = new ArrayList<ModelItem>();
    NoGridView usedcarListview;
    EditText tv_car_name;
    TextView mTextView;
    private UserCarPresenter carPresenter;
    /**
     * Holds the last dealer-check result passed to UsedCarDealer; it is only read inside that
     * callback.
     */
    UsedCarDealerMode dealerMode;
    /**
     * The activity's own copy of the last car list, replaced as a whole by UsedCar; praise
     * handling indexes into it by post.
     */
    List<UsedCarMode> usedmode = new ArrayList<>();
    /**
     * Adapter position of the row whose praise button was tapped most recently; usedCarPraise uses
     * it to find the item to flip.
     */
    private int post = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_car);
        // Injection has to follow setContentView, because the injector looks up views in the
        // inflated layout. It also has to precede init, which uses tv_car_name and mTextView.
        ButterKnife.inject(this);
        init();
        initMenu();
    }

    public void init() {
        // The presenter is created here so that onResume, which runs after onCreate, can use it to
        // reload the list.
        carPresenter = new UserCarPresenter(this);
        carPresenter.GETcontril_car();
        carPresenter.GEThomeBannerLittle();

        // Focus drives the search button: gaining focus shows mTextView, and losing focus removes
        // it from the layout with GONE.
        tv_car_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setVisibility(View.GONE);
                }
            }
        });
        tv_car_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only the keyboard's search action is handled. The check rejects only an empty
                // string, so text made of spaces passes. The text is appended directly to
                // H5car_list, e.g. "truck" gives H5car_list + "truck".
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!textView.getText().toString().isEmpty()) {
                        Intent intent = new Intent(UsedCarActivity.this, WebActivity202010.class);
                        intent.putExtra("url", UrlH5.H5car_list + tv_car_name.getText().toString());
                        startActivity(intent);

                    } else {
                        showMessage("搜索内容不能为空");
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling for the
                // editor action still runs.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen returns to the foreground, for example after
        // coming back from a detail page.
        carPresenter.GETusedCarList();
    }

    /**
     * Shared handler for the three tabs and the search button, chosen by view id. Selecting a tab
     * gives it the used2 background with white bold text and resets the other two to used1 with
     * normal text. Only the tv_car tab shows the list and refetches it; the other two tabs hide
     * it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car:
                tv_car.setBackgroundResource(R.drawable.bg_edittext_used2);
                tv_car.setTextColor(getResources().getColor(R.color.ui_white));
                tv_car.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_qiugou.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_qiugou.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_qiugou.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_piliang.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_piliang.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_piliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                usedcarListview.setVisibility(View.VISIBLE);
                carPresenter.GETusedCarList();
                break;
            case R.id.tv_qiugou:
                tv_qiugou.setBackgroundResource(R.drawable.bg_edittext_used2);
                tv_qiugou.setTextColor(getResources().getColor(R.color.ui_white));
                tv_qiugou.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_car.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_car.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_car.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_piliang.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_piliang.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_piliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                usedcarListview.setVisibility(View.GONE);
                break;
            case R.id.tv_piliang:
                tv_piliang.setBackgroundResource(R.drawable.bg_edittext_used2);
                tv_piliang.setTextColor(getResources().getColor(R.color.ui_white));
                tv_piliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_qiugou.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_qiugou.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_qiugou.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_car.setBackgroundResource(R.drawable.bg_edittext_used1);
                tv_car.setTextColor(getResources().getColor(R.color.form_group_text_color));
                tv_car.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                usedcarListview.setVisibility(View.GONE);
                break;
            // Mirrors the keyboard search. It hides the button and clears focus on the field, then
            // opens the list page with the raw text appended, or shows a message when the field is
            // empty.
            case R.id.mTextView:
                mTextView.setVisibility(View.GONE);
                tv_car_name.clearFocus();
                if (!tv_car_name.getText().toString().isEmpty()) {
                    Intent intent = new Intent(UsedCarActivity.this, WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5car_list + tv_car_name.getText().toString());
                    startActivity(intent);

                } else {
                    showMessage("搜索内容不能为空");
                }
                break;
        }
    }

    @Override
    public void loadMenu(final List<UsedBannerMode> banner) {
        // Collects the image URLs in list order, so banner page n shows entry n-1.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            urls.add(banner.get(i).getBannerUrl());
        }

        // Pages advance automatically every 5000 ms. start() is called last so the images, loader
        // and click listener are all in place when the banner begins.
        mainBanner.setBannerStyle(1).setImages(urls)
                .setImageLoader(new GlideImageLoader()).isAutoPlay(true).setDelayTime(5000)
                .setIndicatorGravity(6).setOnBannerClickListener(new OnBannerClickListener() {

            @Override
            public void OnBannerClick(int position) {
                // banner click positions start at 1
                if (banner.get(position - 1).getUrl() != null && !banner.get(position - 1).getUrl().equals("")) {
                    Intent intent = new Intent(UsedCarActivity.this, WebActivityLink.class);
                    intent.putExtra("url", banner.get(position - 1).getUrl());
                    startActivity(intent);
                }
            }
        }).start();
    }

    @Override
    public void getloadMenu(final List<UsedBannerMode> banner) {
        // A null or empty list hides the promo image entirely. Otherwise only the first entry is
        // used, and the guanggaowei drawable is shown if its image fails to load.
        if (banner == null || banner.size() == 0) {
            iv_zhan.setVisibility(View.GONE);
        } else {
            iv_zhan.setVisibility(View.VISIBLE);
            Glide.with(this).load(banner.get(0).getBannerUrl()).error(R.drawable.guanggaowei).into(iv_zhan);
            iv_zhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click opens the first entry's link only when that link is non-empty, so
                    // an image without a link does nothing when tapped.
                    if (banner.get(0).getUrl() != null && !banner.get(0).getUrl().equals("")) {
                        Intent intent = new Intent(UsedCarActivity.this, WebActivityLink.class);
                        intent.putExtra("url", banner.get(0).getUrl());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Set by UsedCar; usedCarPraise calls notifyDataSetChanged on it after changing an item.
     */
    private UsedCarItemAdapter adapter;

    @Override
    public void UsedCar(final List<UsedCarMode> banner) {
        // Clearing before addAll makes each delivery replace the previous list instead of
        // appending to it.
        usedmode.clear();
        usedmode.addAll(banner);
        adapter = new UsedCarItemAdapter(this, banner);
        usedcarListview.setAdapter(adapter);
        // Row buttons report back here with their position. post is stored before the praise
        // request so that the later usedCarPraise callback knows which item to change.
        adapter.huidiao(new OnCarUsedItemClickListener() {
            @Override
            public void onCarUsedItemClickListener(View v, int position) {
                post = position;
                if (v.getId() == R.id.rl_praise) {
                    carPresenter.getusedCarPraise(usedmode.get(post).getId() + "");
                }
            }
        });
        usedcarListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(UsedCarActivity.this, WebActivity202010.class);
                // Row clicks build the detail URL from the id of the tapped entry, e.g. id 42
                // gives H5car_detail + 42.
                intent.putExtra("url", UrlH5.H5car_detail + banner.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void UsedCarDealer(UsedCarDealerMode result) {
        dealerMode = result;
        // A null result is ignored. Code 1 opens the test_list page, code 2 shows the two-button
        // dialog and code 3 the single-button dialog, each with the server message. Any other code
        // does nothing.
        if (dealerMode != null) {
            switch (dealerMode.getCode()) {
                case 1:
                    //跳到外链
                    Intent intent = new Intent(this, WebActivity202010.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/used_car/test_list.jsp?");
                    startActivity(intent);

                    break;
                case 2:
                    inittan(dealerMode.getMessage());
                    break;
                case 3:
                    //弹框
                    inittan2(dealerMode.getMessage());
                    break;
            }

        }
    }

    @Override
    public void usedCarPraise(String message) {
        // The response is matched against two exact message strings: the cancel message sets
        // is_praise to 0 and the success message sets it to 1. Anything else shows a failure
        // message and leaves the flag unchanged. The adapter is refreshed in every case so the row
        // redraws.
        if(message.equals("取消收藏成功")){
            usedmode.get(post).setIs_praise(0);
        }else if(message.equals("收藏成功")){
            usedmode.get(post).setIs_praise(1);
        }else{
            showMessage("收藏失败");
        }
        adapter.notifyDataSetChanged();
    }

    public void initMenu() {
        // Clears the list first so that calling initMenu again does not duplicate the four
        // entries.
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.ershoucheyuan_icon, "二手车源"));
        modelItemList.add(new ModelItem(R.drawable.cheliangqiugou_icon, "车辆求购"));
        modelItemList.add(new ModelItem(R.drawable.piliangchushou_icon, "批量出售"));
        modelItemList.add(new ModelItem(R.drawable.yewuchuli_icon, "检测认证"));
        menuGrid.setAdapter(new MenuAdapter2(this, modelItemList));
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clicks are dispatched on the entry name, not the position, so these labels must
                // match the strings added above. The last entry starts a dealer check whose result
                // arrives in UsedCarDealer.
                if (modelItemList.get(position).getName().equals("二手车源")) {
                    Intent intent = new Intent(UsedCarActivity.this, WebActivity202010.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/used_car/car_list.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("车辆求购")) {
                    showMessage("暂未开放敬请期待");
                } else if (modelItemList.get(position).getName().equals("批量出售")) {
                    showMessage("暂未开放敬请期待");
                } else if (modelItemList.get(position).getName().equals("检测认证")) {
                    carPresenter.getUsedDealer();
                }
            }
        });
    }

    /**
     * Two-button dialog showing the server message: confirm opens the power_apply_form page and
     * closes the dialog, while cancel just closes it.
     */
    public void inittan(String body) {
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.used_layout_car, null);
        Button okbutton = (Button) view.findViewById(R.id.bt_yes);
        Button nobutton = (Button) view.findViewById(R.id.bt_no);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_count.setText(body);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(view);
        // The dialog is not cancelable, so the back key and outside taps leave it open; only the
        // buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsedCarActivity.this, WebActivity202010.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/used_car/power_apply_form.jsp");
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant used for dealer code 3. It shows the message, and its only button
     * closes the dialog, which likewise cannot be cancelled any other way.
     */
    public void inittan2(String body) {
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.used_layout_car2, null);
        Button button = (Button) view.findViewById(R.id.okbutton);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_count.setText(body);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

}
