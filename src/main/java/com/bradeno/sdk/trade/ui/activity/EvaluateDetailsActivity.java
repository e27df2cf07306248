/*
 * Shows the two ratings left on one trade, one by the sender party and one by the other side, each
 * with stars, comment and update time. onCreate binds the views, then initData reads tradeid and
 * frompartyid from the intent and requests the trade's evaluation details. Each returned entry is
 * routed by its frompartyid: an entry from the sender fills the owner widgets, any other entry
 * fills the "my" widgets.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.request.EvaluateDetailsService;
import com.bradeno.sdk.trade.model.entity.EvaluateDetailsActivityInfo;
import com.bradeno.sdk.trade.model.entity.EvaluateDetailsInfo;
import com.bradeno.view.LJTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 评论详细类
 */
public class EvaluateDetailsActivity extends BaseActivity {
    // 整个标题
    private LJTitleBar titleBar;
    // 我和货主评论RatingBar
    private RatingBar myRatingBar, ownerRatingBar;
    // 我和货主评论分数
    private TextView myScore, ownerScore;
    // 我和货主评分时间
    private TextView myDate, ownerDate;
    // 我和货主评语
    private TextView myComment, ownerComment;
    // 发货主ID
    private String fromPartyId;
    /**
     * Collects the returned entries; it starts empty and is only added to in the success callback.
     */
    private List<EvaluateDetailsInfo> evaluateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("evaluate_details"));
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("evaluate_detail_title"));
        titleBar.setTitle("评分详情");
    }

    @Override
    protected void initView() {
        myRatingBar = (RatingBar) findViewById(EUExUtil.getResIdID("myratingbar"));
        ownerRatingBar = (RatingBar) findViewById(EUExUtil.getResIdID("ownerratingbar"));
        myScore = (TextView) findViewById(EUExUtil.getResIdID("myfenshu"));
        ownerScore = (TextView) findViewById(EUExUtil.getResIdID("ownerfenshu"));
        myDate = (TextView) findViewById(EUExUtil.getResIdID("mydata"));
        ownerDate = (TextView) findViewById(EUExUtil.getResIdID("ownerdata"));
        myComment = (TextView) findViewById(EUExUtil.getResIdID("mypingjia"));
        ownerComment = (TextView) findViewById(EUExUtil.getResIdID("ownerpingjia"));
        myDate = (TextView) findViewById(EUExUtil.getResIdID("mydata"));
        ownerDate = (TextView) findViewById(EUExUtil.getResIdID("ownerdata"));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The trade id is used only for this request and is not kept in a field.
        String TradeId = intent.getStringExtra("tradeid");
        //发货人Id
        fromPartyId = intent.getStringExtra("frompartyid");
        EvaluateDetailsService.getInstance().getEvaluateDetails(TradeId, new BusinessHandler(EvaluateDetailsActivity.this) {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    EvaluateDetailsActivityInfo response = (EvaluateDetailsActivityInfo) value;
                    if (response != null) {
                        // A response with null data leaves the list empty, so no widget changes
                        // and the date views keep their initial visibility.
                        if (response.getData() != null)
                            evaluateList.addAll(response.getData());
                        // Declared outside the loop and reset for each entry. An entry without
                        // updatedate therefore shows "".
                        String date = "";
                        for (int i = 0; i < evaluateList.size(); i++) {
                            EvaluateDetailsInfo evaluateDetailsInfo = evaluateList.get(i);
                            date = "";
                            if (evaluateDetailsInfo.getUpdatedate() != null)
                                date = DateAction.dateFormate(AppUtil.strToLong(evaluateDetailsInfo
                                        .getUpdatedate().getTime()), "yyyy-MM-dd  HH:mm");
                            // rating stays null when the score is empty, so the matching RatingBar
                            // keeps its current value instead of being reset.
                            Float rating = null;
                            String detailsScore = evaluateDetailsInfo.getScore();
                            if (!TextUtils.isEmpty(detailsScore)) {
                                rating = AppUtil.strToFloat(detailsScore);
                            }
                            // Entries are matched against the sender id from the intent, which
                            // must be non-null here. If several entries fall on the same side, the
                            // last one processed wins, since each writes to the same views.
                            if (fromPartyId.equals(evaluateDetailsInfo.getFrompartyid())) {
                                if (rating != null) {
                                    ownerRatingBar.setRating(rating);
                                }
                                ownerComment.setText(evaluateDetailsInfo.getComment());
                                // The date view becomes visible once an entry arrives for its
                                // side, even when the formatted date is empty.
                                ownerDate.setVisibility(View.VISIBLE);
                                ownerDate.setText(date);
                            } else {
                                if (rating != null) {
                                    myRatingBar.setRating(rating);
                                }
                                myComment.setText(evaluateDetailsInfo.getComment());
                                myDate.setVisibility(View.VISIBLE);
                                myDate.setText(date);
                            }
                        }
                    }
                }
            }
            @Override
            public void onException(int errorCode, String errorMessage) {
                // Errors with an empty message are silent, and the screen keeps its initial state.
                if (!TextUtils.isEmpty(errorMessage)) {
                    showToast(errorMessage);
                }
            }
        });
    }

    /**
     * Nothing to wire here: the screen only displays fetched data.
     */
    @Override
    protected void initListener() {
    }

}
