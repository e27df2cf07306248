/*
 * Wraps the member endpoints behind one eager singleton. Most calls follow the same pattern: a
 * BusinessRunnable posts a path with form parameters, parses the reply into an entity class and
 * passes it to the handler through callback. tokenParams adds the login token to every call that
 * needs a session. refreshLogin and queryAuthInfo also write side state, a refresh timestamp and
 * the AuthInfoCache entry, before the callback fires. Image upload works differently: it goes
 * through LJHttp's asynchronous multipart upload and reports to an UploadCallback instead of a
 * BusinessHandler.
 */
package com.bradeno.sdk.party.service;

import android.content.Context;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.net.core.FileEntity;
import com.bradeno.net.listener.UploadListener;
import com.bradeno.sdk.config.ApiConfig;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.party.callback.UploadCallback;
import com.bradeno.sdk.party.entity.CheckPartyEntity;
import com.bradeno.sdk.party.entity.LoginEntity;
import com.bradeno.sdk.party.entity.PartyAuthInfoEntity;
import com.bradeno.sdk.party.entity.PartyCertInfoResponse;
import com.bradeno.sdk.party.entity.PartyCommonEntity;
import com.bradeno.sdk.party.entity.PartyImageEntity;
import com.bradeno.sdk.party.entity.UploadParam;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.trade.common.mine.entity.UserLevelMsg;
import com.bradeno.view.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * 会员（party）接口：授权登录、认证信息、证件图片上传
 */
public class PartyService {

    /**
     * These paths are relative; uploadImage turns its path into a full URL with ApiConfig.url,
     * while the others pass theirs to SdkRequest.post unchanged.
     */
    private static final String CHECK_PARTY = "driverTradeApi/partycs/selectPartyByMobile";
    private static final String REFRESH_LOGIN = "driverTradeApi/partycs/refreshLogin";
    private static final String LOGIN = "driverTradeApi/partycs/authorizeLogin";
    private static final String SEND_CODE = "driverTradeApi/partycs/sendIdentifyCode";
    private static final String AUTH_INFO = "driverTradeApi/partycs/selectPartyAuthInfo";
    private static final String CERT_INFO = "driverTradeApi/partycs/selectPartyCertInfo";
    private static final String REAL_PIC_UPDATE = "driverTradeApi/partycs/applyRealPicUpdate";
    private static final String UPLOAD_IMAGE = "driverTradeApi/partycs/uploadPartyImage";
    private static final String USER_LEVEL = "driverTradeApi/partycs/selectPartyLevel";

    private static PartyService instance = new PartyService();

    public static PartyService getInstance() {
        return instance;
    }

    /**
     * The token is put after the caller's pairs, so an app_stoken key passed in is replaced by the
     * current token.
     */
    private Map<String, String> tokenParams(String... keyValues) {
        Map<String, String> map = SdkRequest.params(keyValues);
        map.put("app_stoken", BradenoCommUtil.getToken());
        return map;
    }

    /**
     * 根据宿主应用的授权信息查询会员
     */
    public void checkParty(final String mobile, final String token, final String memberId, final String onlyKey,
            BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // No token is sent here; the host's mobile, token, member id and key identify the
                // member instead.
                callback(SdkRequest.post(CHECK_PARTY, SdkRequest.params("mobilenumber", mobile, "token", token,
                        "memberid", memberId, "onlykey", onlyKey), CheckPartyEntity.class));
            }
        };
    }

    /**
     * 刷新登录状态，成功后记下刷新时间
     */
    public void refreshLogin(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                PartyCommonEntity entity = SdkRequest.post(REFRESH_LOGIN, tokenParams(), PartyCommonEntity.class);
                // 刷新时间记在 SaveDataGlobal 的存储里（LJActivity 用 getLong 读取）
                if (ViewUtil.mContext != null) {
                    ViewUtil.mContext.getSharedPreferences("bradeno_sdk_data", Context.MODE_PRIVATE).edit()
                            .putLong("REFRESH_LAST_DATE", System.currentTimeMillis()).apply();
                }
                // The timestamp is stored before callback, so a handler that reads
                // REFRESH_LAST_DATE sees the new value; it is only written when post returned
                // without throwing and a context was available.
                callback(entity);
            }
        };
    }

    /**
     * params is posted as given; unlike most calls here, no app_stoken is added.
     */
    public void login(final HashMap<String, String> params, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(LOGIN, params, LoginEntity.class));
            }
        };
    }

    /**
     * isMobileNumber is sent as a string flag, and like login this call carries no token.
     */
    public void sendVerifyCode(final String loginName, final String isMobileNumber, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(SEND_CODE, SdkRequest.params("loginname", loginName,
                        "ismobilenumber", isMobileNumber), PartyCommonEntity.class));
            }
        };
    }

    /**
     * 认证信息（编辑用），开启缓存时写入 AuthInfoCache
     */
    public void getAuthInfo(BusinessHandler handler) {
        // Makes the same request and does the same caching as queryAuthInfo; both names lead to
        // one endpoint.
        queryAuthInfo(handler);
    }

    /**
     * 认证信息（展示用），开启缓存时写入 AuthInfoCache
     */
    public void queryAuthInfo(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                PartyAuthInfoEntity entity = SdkRequest.post(AUTH_INFO, tokenParams(), PartyAuthInfoEntity.class);
                // setAuthInfo only keeps the data while caching is enabled; otherwise the entity
                // still reaches the handler but nothing is cached.
                AuthInfoCache.setAuthInfo(entity.getData());
                callback(entity);
            }
        };
    }

    public void queryCertInfo(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(CERT_INFO, tokenParams(), PartyCertInfoResponse.class));
            }
        };
    }

    /**
     * 会员等级与活跃值，回调 UserLevel
     */
    public void queryUserLevel(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The handler gets the unwrapped UserLevel from getData, not the UserLevelMsg
                // envelope, which is why MineFragment casts the response to UserLevel.
                callback(SdkRequest.post(USER_LEVEL, tokenParams(), UserLevelMsg.class).getData());
            }
        };
    }

    /**
     * 申请更新真实头像
     */
    public void requestRealPicUpdate(BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                callback(SdkRequest.post(REAL_PIC_UPDATE, tokenParams(), PartyCommonEntity.class));
            }
        };
    }

    /**
     * 上传证件图片，结果在主线程回调
     */
    public void uploadImage(UploadParam param, final UploadCallback callback) {
        // Unlike the runnable-based calls, the token is read here on the calling thread;
        // isOriginal is sent as "1" or "0".
        Map<String, String> body = tokenParams("type", param.type, "isoriginal", param.isOriginal ? "1" : "0");
        List<FileEntity> files = new ArrayList<FileEntity>();
        // A null path becomes an empty File so the part list can still be built; the part is
        // always named file, with type image/jpeg.
        files.add(new FileEntity("file", new File(param.filePath == null ? "" : param.filePath), "image/jpeg"));
        LJHttp.getInstance().asyncMultiPartUpload(ApiConfig.url(UPLOAD_IMAGE), 0, null, null, body, files,
                PartyImageEntity.class, new UploadListener<PartyImageEntity>() {
                    @Override
                    public void onSuccess(int requestCode, int statusCode, PartyImageEntity response, Headers headers) {
                        // A reply that arrives but is null or not marked successful is reported as
                        // a failure carrying its message, or a null message.
                        if (response != null && response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(requestCode, response == null ? null : response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, Exception error) {
                        callback.onFailure(requestCode, error == null ? null : error.getMessage());
                    }

                    // A raw string reply is also treated as a failure, with the text itself as the
                    // message.
                    @Override
                    public void onData(int requestCode, int statusCode, String response) {
                        callback.onFailure(requestCode, response);
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes, boolean done) {
                    }
                }, false);
    }

    /**
     * 上传真实头像
     */
    public void uploadHeadImage(String path, boolean isOriginal, UploadCallback callback) {
        // Fixes the certificate type to ZSTX and otherwise works exactly like uploadImage.
        UploadParam param = new UploadParam();
        param.type = "ZSTX";
        param.filePath = path;
        param.isOriginal = isOriginal;
        uploadImage(param, callback);
    }
}
