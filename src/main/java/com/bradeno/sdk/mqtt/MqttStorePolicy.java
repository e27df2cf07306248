/*
 * Stores each message of a pushed batch through the DBHelper singleton, as an unread, successfully
 * received row addressed to the current operator. A message is skipped when a record already
 * exists for the same owner, sender and message id.
 */
package com.bradeno.sdk.mqtt;

import android.content.ContentValues;
import android.content.Context;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.mqtt.entity.ContentStatu;
import com.bradeno.sdk.mqtt.entity.MessageStatu;
import com.business.model.IStore;

import java.nio.charset.Charset;

import basic.ProtbufClient.ClientMsg;
import basic.ProtbufClient.Msgs;

import bradeno.com.dbmodule.DBConstant;
import bradeno.com.dbmodule.DBHelper;

/**
 * 推送消息存入本地消息表（Record），同一条消息只存一次
 */
public class MqttStorePolicy implements IStore {

    private Context context;

    public MqttStorePolicy(Context context) {
        this.context = context;
    }

    @Override
    public boolean insertData(Msgs data) {
        if (data == null) {
            return false;
        }
        String owner = BradenoCommUtil.getOperId();
        // A missing operator id becomes "", which is then stored as both the recipient and the
        // owner.
        owner = owner == null ? "" : owner;
        try {
            for (ClientMsg msg : data.getMsgListList()) {
                // A null sender becomes "" before the duplicate check, so the check and the stored
                // row use the same value.
                String from = msg.getTid() == null ? "" : msg.getTid();
                if (DBHelper.getInstance().isExistRecord(owner, from, msg.getMsgid())) {
                    continue;
                }
                ContentValues cv = new ContentValues();
                cv.put(DBConstant.messageId, msg.getMsgid());
                cv.put(DBConstant.fromoperId, from);
                cv.put(DBConstant.tooperId, owner);
                cv.put(DBConstant.owner, owner);
                cv.put(DBConstant.messageType, String.valueOf(msg.getMtype()));
                cv.put(DBConstant.dateTime, String.valueOf(msg.getTime()));
                // The body bytes are decoded as UTF-8; a null body is stored as "".
                cv.put(DBConstant.content, msg.getBody() == null ? "" : new String(msg.getBody().toByteArray(), Charset.forName("UTF-8")));
                cv.put(DBConstant.status, ContentStatu.unRead.name());
                cv.put(DBConstant.sendStatus, MessageStatu.Success.name());
                DBHelper.getInstance().saveRecord(cv);
            }
            // Any exception stops the loop and returns false, but rows saved before it stay saved.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
