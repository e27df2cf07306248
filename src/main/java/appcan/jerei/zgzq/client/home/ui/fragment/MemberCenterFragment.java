/*
 * Shows one membership level's card. newInstance packs a MemberCenterBean into the arguments, and
 * onCreateView inflates and binds the layout, then passes that bean to showContent. showContent
 * picks which comparison block is visible and sets a level index, which showProgressLayout uses to
 * choose the text color and progress drawable. Growth numbers arrive separately through the
 * MessageView callback getMineDetails, which fills the progress bar, the ratio text and the
 * next-level hint; onResume asks the presenter for details. The inflated view is cached and reused
 * when the view is recreated.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;
import appcan.jerei.zgzq.client.home.ui.presenter.MessagePresenter;
import appcan.jerei.zgzq.client.home.ui.view.MessageView;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixsaro.base.fragment.BaseFragment;

import java.util.List;

public class MemberCenterFragment extends BaseFragment implements MessageView {
    // Views are bound by MemberCenterFragment$$ViewInjector
    TextView tvLevel;
    ShapeableImageView iv_background;
    ProgressBar progress_growth;
    LinearLayout layout_not_cur_level;
    TextView tv_beyond_level;
    TextView tv_close_level;
    ConstraintLayout layout_growth;
    TextView tv_growth_value;
    TextView tv_detail;
    TextView tv_pro_tot;

    private View view;
    private static final String KEY_DATA = "key_member_data";
    private int tabPosition;

    public static final String KEY_MEMBER_DATA = "key_member_data";
    public static final String KEY_TAB_POSITION = "key_tab_position";
    MessagePresenter messagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        memberTextColors = resources.getIntArray(R.array.member_level_text_colors);
        memberDetailColors = resources.getIntArray(R.array.member_level_detail_colors);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached view is detached from its old parent and returned at once,
        // skipping binding, the argument display and presenter creation; the earlier presenter and
        // bound fields stay in use.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_membercenter, null);
        }
        ButterKnife.inject(this, view);
        if (getArguments() != null) {
            // Reads the key that the factory wrote; KEY_MEMBER_DATA and KEY_DATA hold the same
            // string, so either name finds the bean.
            MemberCenterBean data = (MemberCenterBean) getArguments().getSerializable(KEY_MEMBER_DATA);
            if (data != null) {
                showContent(data);
            }

        }


        // Created on the first view creation only, before onResume calls it without a null check.
        messagePresenter = new MessagePresenter(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Receives clicks forwarded by the view injector; only the detail view is handled, opening the
     * growth-value detail page with url and title extras.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5growthDetail);
                intent.putExtra("title", "重汽荣耀值明细");
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the bean through the arguments, so onCreateView can rebuild the card from them.
     */
    public static MemberCenterFragment newInstance(MemberCenterBean data) {
        MemberCenterFragment fragment = new MemberCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    Resources resources = null;
    int[] memberTextColors = null;//显示不同等级的文字颜色
    int[] memberDetailColors = null;//不同等级的明细颜色
    private Drawable[] progressDrawable = new Drawable[3];


    /**
     * SAME shows the growth block, while LOWER and HIGHER show the other-level block with the
     * beyond or the close text; any other result leaves the layout's visibility as it was. The
     * level name then sets tabPosition, and any unrecognised name falls to 3.
     */
    private void showContent(MemberCenterBean data) {
        Log.e("gaonn", "测试会员数据-==---" + data.getLevelName());
        //本等级，已超越  已接近
        if (data.getCompareResult().equals("SAME")) {
            layout_not_cur_level.setVisibility(View.GONE);
            layout_growth.setVisibility(View.VISIBLE);
        } else if (data.getCompareResult().equals("LOWER")) {
            layout_not_cur_level.setVisibility(View.VISIBLE);
            layout_growth.setVisibility(View.GONE);
            tv_beyond_level.setVisibility(View.VISIBLE);
            tv_close_level.setVisibility(View.GONE);
        } else if (data.getCompareResult().equals("HIGHER")) {
            layout_not_cur_level.setVisibility(View.VISIBLE);
            layout_growth.setVisibility(View.GONE);
            tv_beyond_level.setVisibility(View.GONE);
            tv_close_level.setVisibility(View.VISIBLE);
        }

        //level 0:黄金  1:铂金  2:钻石
        if (data.getLevelName().equals("黄金")) {//黄金
            tabPosition = 0;
        } else if (data.getLevelName().equals("铂金")) {//铂金
            tabPosition = 1;
        } else if (data.getLevelName().equals("钻石")) {//钻石
            tabPosition = 2;
        } else {
            tabPosition = 3;//青铜
        }

        showProgressLayout(data);
    }

    private void showProgressLayout(MemberCenterBean data) {

        // Reset to zero so the bar shows no stale value until getMineDetails sets the real
        // percentage.
        progress_growth.setProgress(0);
        System.out.println("tabPosition:================= " + tabPosition + " =====");
        // Each position picks the text color at the same index and its own progress drawable;
        // position 3 reads the fourth color, so the array needs at least four entries.
        switch (tabPosition) {

            case 0:
                tvLevel.setTextColor(memberTextColors[0]);
                progress_growth.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_gold));
                break;
            case 1:
                tvLevel.setTextColor(memberTextColors[1]);
                progress_growth.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_platinum));
                break;
            case 2:
                tvLevel.setTextColor(memberTextColors[2]);
                progress_growth.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_diamond));
                break;
            case 3:
                tvLevel.setTextColor(memberTextColors[3]);
                progress_growth.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_bronze));
                break;
        }

        tvLevel.setText(data.getLevelName());
        // The level icon is applied as the image view's background through a custom target, not as
        // its image content.
        Glide.with(getActivity()).load(data.getLevelIconPath()).error(R.drawable.image_goldmember).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                iv_background.setBackground(resource);

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests details from the presenter on every resume, not only the first.
        messagePresenter.getDetail();
    }

    @Override
    public void getMessage(List<MessagePopModel> messagePopModelList) {

    }

    @Override
    public void getCarIsBind(IsCarBindModel isCarBindModel) {

    }

    @Override
    public void getMineDetails(MineDetailBean.DataBean mineDetailBean) {
        // The percentage is growth over growth plus the amount still needed: growth 300 with 200
        // needed gives a total of 500, 60 percent, progress 60 and the text 300/500; Math.round
        // rounds half up, so 62.5 becomes 63.
        int growthValue = mineDetailBean.getGrowthValue();
        int upValue = mineDetailBean.getNextLevelNeedGrowth();
        int totalValue = growthValue + upValue;

        double pro = ((double) growthValue) / totalValue * 100;

        progress_growth.setProgress((int) Math.round(pro));

        // The top level gets a fixed message. Otherwise the next level comes from the current
        // name, and any name other than the two checked first is treated as one step below the
        // top.
        if (mineDetailBean.getLevelName().equals("钻石")){
            tv_growth_value.setText("当前重汽荣耀值"+mineDetailBean.getGrowthValue()+",您已达到最高等级！");
        }else {
            String upLevel;
            if (mineDetailBean.getLevelName().equals("青铜")) upLevel = "黄金";
            else if (mineDetailBean.getLevelName().equals("黄金")) upLevel = "铂金";
            else upLevel="钻石";
            tv_growth_value.setText("还需"+mineDetailBean.getNextLevelNeedGrowth()+"重汽荣耀值解锁"+upLevel+"会员");
        }

        tv_pro_tot.setText(growthValue + "/" + totalValue);

    }

    @Override
    public void getRecommendationOfficerValidation(RecommendationOfficerModel recommendationOfficerModel) {

    }

    @Override
    public void getMedalDtail(String detailName) {

    }
}
