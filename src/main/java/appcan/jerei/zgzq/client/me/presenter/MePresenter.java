/*
 * Connects the account screens to MeBiz: each public method starts one asynchronous request and
 * routes its callback to MeView. Most methods show a progress message first and, in every
 * callback, close it before passing on data or an error through showMessage. Several submit
 * operations report success through the shared editUserSuccess callback, so the view cannot tell
 * them apart by the callback alone. Profile edits and WeChat unbinding also push user properties
 * to the analytics SDK, but only after the server accepts them.
 */
package appcan.jerei.zgzq.client.me.presenter;

import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.me.biz.MeBiz;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.view.MeView;

import com.zaltemex.netowrk.listen.RequestCall;
import com.solriria.analytics.android.sdk.SolririaDataAPI;

import java.util.HashMap;
import java.util.List;

public class MePresenter {
    private MeView meView;

    public MePresenter(MeView meView) {
        this.meView = meView;
    }

    /**
     * Shows no progress message itself; both callbacks still call closeProgress before reporting
     * the counts or the error.
     */
    public void getOrderCount() {
        MeBiz.instance().getOrderCount(new RequestCall<List<CountEntity>>() {
            @Override
            public void success(List<CountEntity> object) {
                meView.closeProgress();
                meView.getOrderCount(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * On failure only closeProgress runs; the error message is not shown.
     */
    public void getScore() {
        MeBiz.instance().getScore(new RequestCall<ScoreEntity>() {
            @Override
            public void success(ScoreEntity object) {
                meView.closeProgress();
                meView.getMyScore(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
            }
        });
    }

    /**
     * Parameters read inside the callback are final so the anonymous RequestCall can capture them.
     * label is not sent to edituserInfo and is used only for the analytics profile.
     */
    public void modifyUserInfo(String uid, final String newName, String headUrl, final int sex, final int role, String birthday, String mail, final String work, String wx, String ers, String cardNo, final String label) {
        meView.showProgress("正在提交");
        MeBiz.instance().edituserInfo(uid, newName, headUrl, sex, role, birthday, mail, work, wx, ers, cardNo, new RequestCall<Object>() {

            @Override
            public void success(Object object) {
                meView.closeProgress();
                meView.editUserSuccess();
                // After a successful edit, the new nickname, role text, work and label are sent to
                // BuryingPoint.putprofileSet as one map.
                HashMap<String, String> arr = new HashMap<>();
                arr.put("nick_name", newName);
                // Roles 1, 2 and 3 map to the owner, driver and visitor texts; for example, role 2
                // stores 司机. Any other value leaves zq_app_member_role out of the map.
                switch (role) {
                    case 1:
                        arr.put("zq_app_member_role", "车主");
                        break;
                    case 2:
                        arr.put("zq_app_member_role", "司机");
                        break;
                    case 3:
                        arr.put("zq_app_member_role", "游客");
                        break;
                }
                arr.put("work", work);//职业
                arr.put("label", label);
                BuryingPoint.putprofileSet(arr);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * The type, text, image and two contacts are forwarded as given, and success reuses
     * editUserSuccess.
     */
    public void subSuggest(String type, String msg, String bodyImg, String contact1, String contact2) {
        meView.showProgress("正在提交");
        MeBiz.instance().subSuggest(type, msg, bodyImg, contact1, contact2, new RequestCall<Object>() {

            @Override
            public void success(Object object) {
                meView.closeProgress();
                meView.editUserSuccess();
            }

            // Here msg is the callback's error message, which hides the method's msg parameter.
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }


    /**
     * The fetched record is handed to getVerify, where AccountActivity derives the WeChat binding
     * label from it.
     */
    public void getVerifyList() {
        meView.showProgress("正在查询");
        MeBiz.instance().getVerifyList(new RequestCall<PersonVerifyEntity>() {

            @Override
            public void success(PersonVerifyEntity object) {
                meView.closeProgress();
                meView.getVerify(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * Submits the name, card number and state; success is reported through editUserSuccess, like
     * the other submits.
     */
    public void subVerify(String name, String cardNo, String cardNoState) {
        meView.showProgress("正在提交");
        MeBiz.instance().subVerify(name, cardNo, cardNoState, new RequestCall<Object>() {

            @Override
            public void success(Object object) {
                meView.closeProgress();
                meView.editUserSuccess();
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * Loads the linked WeChat user and passes it to getWXUser.
     */
    public void getWxinfo() {
        meView.showProgress("正在查询");
        MeBiz.instance().getWxinfo(new RequestCall<WXUserEntity>() {
            @Override
            public void success(WXUserEntity object) {
                meView.closeProgress();
                meView.getWXUser(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * The analytics profile property zq_app_is_bind_wechat is set to the string false only after
     * the server confirms the unbind; editUserSuccess is called after that.
     */
    public void unbingwx(String openId, String unionId) {
        meView.showProgress("正在提交");
        MeBiz.instance().unbindwx(openId, unionId, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                meView.closeProgress();
                SolririaDataAPI.getInstance().profileSet("zq_app_is_bind_wechat", "false");
                meView.editUserSuccess();
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * The server's answer is passed to getIsbindznt as the raw string, without parsing.
     */
    public void isBindZNT() {
        meView.showProgress("正在查询");
        MeBiz.instance().isbingznt(new RequestCall<String>() {
            @Override
            public void success(String object) {
                meView.closeProgress();
                meView.getIsbindznt(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * Coordinates are sent as doubles alongside the text, image and contact. Inside failed, msg is
     * the error text, not this parameter.
     */
    public void isread(String id, String uid, String msg, String bodyImg, double latitude, double longitude, String contact) {
        meView.showProgress("正在提交");
        MeBiz.instance().isread(id, uid, msg, bodyImg, latitude, longitude, contact, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                meView.closeProgress();
                meView.editUserSuccess();
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    public void getMsgType() {
        meView.showProgress("正在查询");
        // The callback is typed Object, so success casts the result to List<MsgTypeEntity>
        // unchecked before passing it on.
        MeBiz.instance().getMsgType(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                meView.closeProgress();
                meView.getMsgType((List<MsgTypeEntity>) object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    /**
     * Like getOrderCount, this opens no progress message but closes it in both callbacks.
     */
    public void getMemberTags() {
        MeBiz.instance().getMemberTags(new RequestCall<List<PhoneRow>>() {
            @Override
            public void success(List<PhoneRow> object) {
                meView.closeProgress();
                meView.getMemberRows(object);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

}
