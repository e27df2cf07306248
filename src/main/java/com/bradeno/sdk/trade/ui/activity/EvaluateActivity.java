/*
 * Lets the user rate the other party of a trade with one to five stars and a short comment, then
 * submits the rating. onCreate runs initTitle, initView, initData and initListener in that order,
 * so views are bound before the intent extras and the avatar request use them. The submit button
 * starts with no click listener. Tapping a star sets score, replaces the comment with a preset
 * phrase, lights the stars up to that one and only then attaches the submit listener. onClick
 * routes star taps and also validates and sends the rating, adding the stored location string; a
 * successful send closes the screen with RESULT_OK.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.request.AddressUrlUtil;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 评论界面
 *
 */
public class EvaluateActivity extends BaseActivity implements OnClickListener {
    private LJTitleBar titleBar;
    private TextView tradeName;
    private TextView commitButton;
    private SimpleDraweeView partyIcon;
    private ImageView firstStar, secondStar, thirdStar, forthStar, fifthStar;
    private EditText regardsEdit;
    private TextView numberCount;
    private Dialog dialog;
    /**
     * Star score as a string from "1" to "5"; it stays empty until a star is tapped, which is also
     * when the submit button gets its listener.
     */
    private String score = "";
    /**
     * Trimmed comment text, captured from regardsEdit only at the moment of submission.
     */
    private String comment = "";
    /**
     * The trade fields below are overwritten in initData from intent extras; getStringExtra
     * returns null for any missing key, replacing these empty defaults.
     */
    private String tradeId = "";
    private String toPartyId = "";
    private String source = "";
    private String fromAddress = "";
    private String toAddress = "";
    private String toPartyName = "";
    private String fromPartyId = "";
    private String fromRealName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts, ids, drawables and colors are resolved by name through EUExUtil, so every name
        // used here must exist in the packaged resources.
        setContentView(EUExUtil.getResLayoutID("evaluate"));
        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("evaluate_title"));
        titleBar.setTitle("给货主评分");
        titleBar.getLeftImageView().setImageResource(EUExUtil.getResDrawableID("img_close"));
    }

    @Override
    protected void initView() {
        tradeName = (TextView) findViewById(EUExUtil.getResIdID("tradename"));
        commitButton = (TextView) findViewById(EUExUtil.getResIdID("commit"));
        partyIcon = (SimpleDraweeView) findViewById(EUExUtil.getResIdID("partyicon"));
        firstStar = (ImageView) findViewById(EUExUtil.getResIdID("first"));
        secondStar = (ImageView) findViewById(EUExUtil.getResIdID("second"));
        thirdStar = (ImageView) findViewById(EUExUtil.getResIdID("third"));
        forthStar = (ImageView) findViewById(EUExUtil.getResIdID("forth"));
        fifthStar = (ImageView) findViewById(EUExUtil.getResIdID("fifth"));
        regardsEdit = (EditText) findViewById(EUExUtil.getResIdID("regards"));
        numberCount = (TextView) findViewById(EUExUtil.getResIdID("number_regards"));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tradeId = intent.getStringExtra("tradeid");
        toPartyId = intent.getStringExtra("topartyid");
        source = intent.getStringExtra("source");
        fromAddress = intent.getStringExtra("fromaddress");
        toAddress = intent.getStringExtra("toaddress");
        toPartyName = intent.getStringExtra("topartyname");
        fromPartyId = intent.getStringExtra("frompartyid");
        fromRealName = intent.getStringExtra("fromrealname");
        // The avatar is stretched to fill its bounds and clipped to a circle, with a loading
        // placeholder until an image arrives and the default owner picture when loading fails.
        GenericDraweeHierarchy hierarchy = partyIcon.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setRoundingParams(new RoundingParams().setRoundAsCircle(true));
        hierarchy.setPlaceholderImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("contact_img_loading")));
        hierarchy.setFailureImage(ContextCompat.getDrawable(this, EUExUtil.getResDrawableID("header_default_owner")));
        // The head image URL for fromPartyId is fetched asynchronously; on success the returned
        // value is cast to a String and loaded as a web image, and on any error the default owner
        // picture is loaded from resources.
        AddressUrlUtil.getInstance().getPartyHeadUrl(fromPartyId, new BusinessHandler(EvaluateActivity.this) {
            @Override
            public void onSuccess(Object value) {
                FrescoLoader.getInstance().loadImageFromWeb(partyIcon, (String) value, null);
            }
            @Override
            public void onException(int errorCode, String errorMessage) {
                FrescoLoader.getInstance().loadImageFromResource(partyIcon, EUExUtil.getResDrawableID("header_default_owner"), null);
            }
        });
        // The name shown is fromRealName, the same party whose avatar is requested above.
        tradeName.setText(fromRealName);
        // 设置默认获得焦点
        firstStar.setFocusable(true);
        firstStar.requestFocus();
    }

    @Override
    protected void initListener() {
        // Submit stays inert until a star is chosen: each showScore method attaches this activity
        // as the button's listener, so a tap on the button before any star does nothing.
        commitButton.setOnClickListener(null);
        firstStar.setOnClickListener(this);
        secondStar.setOnClickListener(this);
        thirdStar.setOnClickListener(this);
        forthStar.setOnClickListener(this);
        fifthStar.setOnClickListener(this);
        regardsEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Keeps numberCount equal to the length of the trimmed comment, e.g. "  好货 " shows 2 and
     * whitespace-only input shows 0. It also fires when the showScore methods call setText, so the
     * counter follows each preset phrase.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            String keyword = regardsEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                numberCount.setText(keyword.length() + "");
            } else {
                numberCount.setText(0 + "");
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Star and commit views are matched by resolving their id names on each click and
        // comparing them with the tapped view's id.
        int id = v.getId();
        if (EUExUtil.getResIdID("first") == id) { // 一星评价
            score = "1";
            showScoreOne();
        } else if (EUExUtil.getResIdID("second") == id) { // 二星评价
            score = "2";
            showScoreTwo();
        } else if (EUExUtil.getResIdID("third") == id) {// 三星评价
            score = "3";
            showScoreThree();
        } else if (EUExUtil.getResIdID("forth") == id) {// 四星评价
            score = "4";
            showScoreFour();
        } else if (EUExUtil.getResIdID("fifth") == id) {// 五星评价
            score = "5";
            showScoreFive();
        } else if (EUExUtil.getResIdID("commit") == id) { // 提交
            // A true result from AppUtil.clickFilter skips the whole submission branch, including
            // validation.
            if (!AppUtil.clickFilter()) {
                comment = regardsEdit.getText().toString().trim();
                // An empty comment passes this check and is rejected below with the tip dialog; a
                // non-empty one must satisfy TradeUtils.isChineseOrLetter, otherwise only a toast
                // is shown.
                if (TextUtils.isEmpty(comment) || TradeUtils.isChineseOrLetter(comment)) {
                    // The stored location is one string with two parts joined by "-"; both parts
                    // default to empty when nothing is stored. For "A-B", jing[0] is "A" and
                    // jing[1] is "B", and they are passed to submitEvaluate in the order jing[1],
                    // jing[0].
                    String jingWeidu = SaveDataGlobal.getString("latLng", null);
                    String[] jing = new String[2];
                    jing[0] = "";
                    jing[1] = "";
                    if (jingWeidu != null)
                        jing = jingWeidu.split("-");
                    // Both score and comment must be non-empty; otherwise the tip dialog is the
                    // only feedback, e.g. when the user clears the preset comment after tapping a
                    // star.
                    if (!TextUtils.isEmpty(score) && !TextUtils.isEmpty(comment)) {
                        AddressUrlUtil.getInstance().submitEvaluate(score, comment, tradeId, fromPartyId, source, fromAddress, toAddress, toPartyName, jing[1], jing[0],
                                new BusinessHandler(EvaluateActivity.this) {
                                    @Override
                                    public void onSuccess(Object value) {
                                        AppUtil.showToast(EvaluateActivity.this, "评价成功！");
                                        Intent intent = new Intent();
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                    @Override
                                    public void onException(int errorCode, String errorMessage) {
                                        if (!TextUtils.isEmpty(errorMessage)) {
                                            AppUtil.showToast(EvaluateActivity.this, errorMessage);
                                        } else {
                                            AppUtil.showToast(EvaluateActivity.this, "评价失败，请稍后再试");
                                        }
                                    }
                                });
                    } else {
                        showTipDialog("评分不可为空");
                    }
                } else {
                    AppUtil.showToast(this, "只能输入中文或者字母哦！");
                }
            }
        }
    }

    /**
     * Each showScore method follows the same pattern for its star count N: replace the comment
     * with a preset phrase and put the cursor at its end, show the selected image on stars 1 to N
     * and the unselected image on the rest, then color and enable the submit button. Here N is 1.
     */
    @SuppressLint("SetTextI18n")
    private void showScoreOne() {
        regardsEdit.setText("虚假货源，欠钱老赖");
        // setSelection takes the phrase's own length, so it must match the text set just above for
        // the cursor to land at the end.
        regardsEdit.setSelection("虚假货源，欠钱老赖".length());
        firstStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        secondStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        thirdStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        forthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        fifthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        commitButton.setBackgroundColor(this.getResources().getColor(EUExUtil.getResColorID("color_0093ff")));
        // Each star tap sets the same listener again, replacing the previous one with itself.
        commitButton.setOnClickListener(this);
    }

    /**
     * Same pattern as showScoreOne with N of 2 and its own preset phrase.
     */
    @SuppressLint("SetTextI18n")
    private void showScoreTwo() {
        regardsEdit.setText("态度冷淡，价格太低");
        regardsEdit.setSelection("态度冷淡，价格太低".length());
        firstStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        secondStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        thirdStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        forthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        fifthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        commitButton.setBackgroundColor(this.getResources().getColor(EUExUtil.getResColorID("color_0093ff")));
        commitButton.setOnClickListener(this);
    }

    /**
     * Same pattern with N of 3; stars four and five show the unselected image.
     */
    @SuppressLint("SetTextI18n")
    private void showScoreThree() {
        regardsEdit.setText("好货主，希望再次合作");
        regardsEdit.setSelection("好货主，希望再次合作".length());
        firstStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        secondStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        thirdStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        forthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        fifthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        commitButton.setBackgroundColor(this.getResources().getColor(EUExUtil.getResColorID("color_0093ff")));
        commitButton.setOnClickListener(this);
    }

    /**
     * Same pattern with N of 4; only the fifth star shows the unselected image.
     */
    @SuppressLint("SetTextI18n")
    private void showScoreFour() {
        regardsEdit.setText("诚信货主，32个赞");
        regardsEdit.setSelection("诚信货主，32个赞".length());
        firstStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        secondStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        thirdStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        forthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        fifthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_no"));
        commitButton.setBackgroundColor(this.getResources().getColor(EUExUtil.getResColorID("color_0093ff")));
        commitButton.setOnClickListener(this);
    }

    /**
     * Same pattern with N of 5, so every star shows the selected image.
     */
    @SuppressLint("SetTextI18n")
    private void showScoreFive() {
        regardsEdit.setText("绝世好货主，极力推荐");
        regardsEdit.setSelection("绝世好货主，极力推荐".length());
        firstStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        secondStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        thirdStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        forthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        fifthStar.setImageResource(EUExUtil.getResDrawableID("trade_star_large_select"));
        commitButton.setBackgroundColor(this.getResources().getColor(EUExUtil.getResColorID("color_0093ff")));
        commitButton.setOnClickListener(this);
    }

    /**
     * Shows a centered modal message that closes only through its confirm button, since back-press
     * and outside-touch cancellation are both disabled; each call builds a new dialog and stores
     * it in the dialog field.
     */
    private void showTipDialog(String tipString) {
        // 弹出提示框
        dialog = new Dialog(EvaluateActivity.this, EUExUtil.getResStyleID("pauseDialog"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(EvaluateActivity.this).inflate(EUExUtil.getResLayoutID("publish_goods_dialog"), null);
        dialog.setContentView(view);

        TextView tip = (TextView) view.findViewById(EUExUtil.getResIdID("login_tip"));
        TextView sureButton = (TextView) view.findViewById(EUExUtil.getResIdID("make_sure"));
        TextView question = (TextView) view.findViewById(EUExUtil.getResIdID("question"));
        // INVISIBLE hides the question view but keeps its space in the layout.
        question.setVisibility(View.INVISIBLE);
        tip.setText(tipString);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the screen width, truncated to int, e.g. 1080 px gives 864 px; the
        // height keeps the window's current value.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialog.show();
    }
}
