/*
 * Shows the real-photo (head picture) verification row and wires its tap action to the current
 * verification state. The constructor inflates the layout and finds the image, container and
 * label. refreshHeadStatus picks one of five status strings, sets which child is visible, the text
 * and colour, and replaces the container's click listener. Most tap paths first pass
 * isIdentityVerified, then open the real-photo screen, show the return dialog, or call
 * uploadHeadImage. uploadHeadImage sets uploadSuccess only after the server request succeeds.
 * Those tap paths cast getContext() to Activity, so the view must be hosted directly by an
 * Activity.
 */
package com.bradeno.sdk.party.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.utils.PartyAuthNavigator;
import com.bradeno.view.LJAlertDialog;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 头像View
 */

public class PartyHeadTableView extends LinearLayout {
    private SimpleDraweeView headImage;
    private RelativeLayout headImageLayout;
    private TextView headText;
    /**
     * Set true only in uploadHeadImage's success callback and cleared at the start of every
     * refreshHeadStatus, so after a refresh it reads false until the next successful upload
     * request.
     */
    private boolean uploadSuccess = false;

    public PartyHeadTableView(Context context) {
        // Delegates with null attributes so both constructors share one inflation path.
        this(context, null);
    }

    public PartyHeadTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout and IDs are resolved by name at runtime; attachToRoot is true, so the inflated
        // children belong to this LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("party_layout_head_table"), this, true);
        headImage = (SimpleDraweeView) findViewById(EUExUtil.getResIdID("party_userinfo_head_iv"));
        headImageLayout = (RelativeLayout) findViewById(EUExUtil.getResIdID("party_userinfo_head_layout"));
        headText = (TextView) findViewById(EUExUtil.getResIdID("party_userinfo_head_text"));
        // Circle rounding is set once on the drawee hierarchy and applies to every image loaded
        // into it later, including the placeholder.
        headImage.getHierarchy()
                .setRoundingParams(new RoundingParams().setRoundAsCircle(true));
    }

    /**
     * 刷新头像状态
     *
     * @param info 认证信息
     */
    public void refreshHeadStatus(final PartyAuthInfo info) {
        // Reset before branching so a stale success from an earlier refresh is not reported.
        uploadSuccess = false;
        // Each status is compared as a literal.equals(value), so a null or unrecognised status
        // matches no branch and leaves the row exactly as the previous refresh left it.
        if ("未申请".equals(info.getRealpicstatus())) {
            findViewById(EUExUtil.getResIdID("iv_arrow")).setVisibility(VISIBLE);
            headImage.setVisibility(GONE);
            headText.setVisibility(VISIBLE);
            headText.setText("请上传真实头像");
            headImageLayout.setBackgroundResource(EUExUtil.getResDrawableID("lj_tableview_rect_white"));
            headText.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
            // The anonymous listener captures this call's info, so a tap always acts on the info
            // from the most recent refresh; each refresh replaces the previous listener.
            headImageLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The identity card check runs at tap time on the captured info, not when the
                    // listener is installed.
                    if (isIdentityVerified(info)) {
                        //开始真实头像验证
                        PartyAuthNavigator.startRealPicAuth((Activity) getContext(), 17665);
                    } else {
                        AppUtil.showToast(getContext(), "请先上传身份证");
                    }
                }
            });
        } else if ("已审核".equals(info.getRealpicstatus())) {
            findViewById(EUExUtil.getResIdID("iv_arrow")).setVisibility(VISIBLE);
            headImage.setVisibility(VISIBLE);
            headText.setVisibility(GONE);
            // The placeholder shows while the image loads and stays if realpicimageurl is empty,
            // since no load is started then.
            headImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(EUExUtil.getResDrawableID("party_headimge_default")));
            if (!TextUtils.isEmpty(info.getRealpicimageurl())) {
                // The request URL is the plain concatenation of the image base path and the
                // relative picture name, with no separator added.
                FrescoLoader.getInstance().loadImageFromWeb(headImage, info.getImagepath() + info.getRealpicimageurl(),
                        null);
            }
            headImageLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isIdentityVerified(info)) {
                        // An approved photo is re-submitted through a server request first; the
                        // photo screen opens only if that request succeeds.
                        uploadHeadImage();
                    } else {
                        AppUtil.showToast(getContext(), "请先上传身份证");
                    }
                }
            });
            headImageLayout.setBackgroundResource(EUExUtil.getResDrawableID("lj_tableview_rect_white"));
        } else if ("审核中".equals(info.getRealpicstatus())) {
            headText.setVisibility(VISIBLE);
            headImage.setVisibility(GONE);
            headText.setText("认证审核中，请耐心等待...");
            // Clearing the listener and hiding the arrow make the row inert while the photo is
            // under review.
            headImageLayout.setOnClickListener(null);
            headText.setTextColor(getResources().getColor(EUExUtil.getResColorID("color_68758e")));
            findViewById(EUExUtil.getResIdID("iv_arrow")).setVisibility(GONE);
            headImageLayout.setBackgroundResource(EUExUtil.getResDrawableID("lj_tableview_rect_white"));
        } else if ("已退回".equals(info.getRealpicstatus())) {
            findViewById(EUExUtil.getResIdID("iv_arrow")).setVisibility(VISIBLE);
            headImage.setVisibility(GONE);
            headText.setVisibility(VISIBLE);
            headText.setText("已退回，点击查看原因");
            headText.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
            headImageLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A returned photo goes through the dialog, which shows the return reason
                    // before offering another upload.
                    showRejectDialog(info);
                }
            });
            headImageLayout.setBackgroundResource(EUExUtil.getResDrawableID("lj_tableview_rect_white"));
        } else if ("已过期".equals(info.getRealpicstatus())) {
            findViewById(EUExUtil.getResIdID("iv_arrow")).setVisibility(VISIBLE);
            headImage.setVisibility(GONE);
            headText.setVisibility(VISIBLE);
            headText.setText("已过期");
            headText.setTextColor(getResources().getColor(EUExUtil.getResColorID("lj_color_red_ff553c")));
            headImageLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isIdentityVerified(info)) {
                        //开始真实头像验证
                        PartyAuthNavigator.startRealPicAuth((Activity) getContext(), 17665);
                    } else {
                        AppUtil.showToast(getContext(), "请先上传身份证");
                    }
                }
            });
            headImageLayout.setBackgroundResource(EUExUtil.getResDrawableID("lj_tableview_rect_white"));
        }
    }

    /**
     * 显示退回原因
     *
     * @param info 信息
     */
    public void showRejectDialog(final PartyAuthInfo info) {
        // The dialog's message is the server's return description; the positive button repeats the
        // same identity card check before opening the photo screen.
        new LJAlertDialog(getContext()).builder()
                .setMsg(info.getRealpicgobackdescription())
                .setPositiveButton("重新上传", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isIdentityVerified(info)) {
                            //真实头像
                            PartyAuthNavigator.startRealPicAuth((Activity) getContext(), 17665);
                        } else {
                            AppUtil.showToast(getContext(), "请先上传身份证");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage() {
        // On success the flag is set before navigating, so a caller checking isUploadSuccess after
        // returning sees true; on failure the server's message is shown and nothing else changes.
        PartyService.getInstance().requestRealPicUpdate(new BusinessHandler(getContext()) {
            @Override
            public void onSuccess(Object object) {
                uploadSuccess = true;
                PartyAuthNavigator.startRealPicAuth((Activity) PartyHeadTableView.this.getContext(), 17665);
            }

            @Override
            public void onException(int code, String msg) {
                AppUtil.showToast(PartyHeadTableView.this.getContext(), msg);
            }
        });
    }

    public SimpleDraweeView getHeadImage() {
        return headImage;
    }

    public RelativeLayout getHeadImageLayout() {
        return headImageLayout;
    }

    public TextView getHeadText() {
        return headText;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    /**
     * 身份证是否已提交（已审核、审核中或快过期）
     *
     * @param info 信息
     * @return 是否已提交
     */
    private boolean isIdentityVerified(PartyAuthInfo info) {
        // Either the personal or the legal-person identity card counts, in approved, under-review
        // or about-to-expire state; for example, a personal card in "已过期" with a legal-person card
        // in "审核中" still returns true.
        return "已审核".equals(info.getIdcardauthstatus())
                || "审核中".equals(info.getIdcardauthstatus())
                || "快过期".equals(info.getIdcardauthstatus())
                || "已审核".equals(info.getLegalidcardauthstatus())
                || "审核中".equals(info.getLegalidcardauthstatus())
                || "快过期".equals(info.getLegalidcardauthstatus());
    }
}
