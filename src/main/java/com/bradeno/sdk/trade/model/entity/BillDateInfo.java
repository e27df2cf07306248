/*
 * Bean for a pending-payment reminder: shipper id, name, from and to addresses and input date as
 * strings, plus a list of MoneyAmountsInfo amounts.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;
import com.bradeno.baselib.utils.HttpSerializer;
import java.util.List;

/**
 * 待支付运单的提醒内容
 */
public class BillDateInfo extends BaseResponse {

    private String frompartyid;
    private String realname;
    private String fromaddress;
    private String toaddress;
    /**
     * inputdate is a plain string here, unlike EvaluateDetailsInfo, which holds its date as an
     * InputdateInfo object.
     */
    private String inputdate;
    /**
     * The annotation names MoneyAmountsInfo as the list's element class for HttpSerializer, since
     * the erased List type cannot supply it at run time; the list stays null if nothing sets it.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = MoneyAmountsInfo.class)
    private List<MoneyAmountsInfo> moneyAmountsInfoList;

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public List<MoneyAmountsInfo> getMoneyAmountsInfoList() {
        return moneyAmountsInfoList;
    }

    public void setMoneyAmountsInfoList(List<MoneyAmountsInfo> moneyAmountsInfoList) {
        this.moneyAmountsInfoList = moneyAmountsInfoList;
    }
}
