/*
 * Holds the detail of one complaint: both parties' names, numbers, roles and ids, the content and
 * scores, claimed and settled money, handling state and two follow-up lists. Each is reached
 * through a plain getter and setter with no checks. Money amounts and most status values are
 * strings, while the party ids, complaint id, emergency level, and the delete and pursue flags are
 * ints and the two timestamps are longs, so those read as 0 rather than null when unset. Only
 * imgurls names its element class for the serializer; tasklist and firstnodefiles are wildcard
 * lists.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;
import com.bradeno.baselib.utils.HttpSerializer;

import java.util.List;

public class ComplaintDetailEntity extends BaseResponse

{
    /**
     * Kept as a string next to complaintscore; nothing in this class links or compares the two.
     */
    private String historyscore; //历史评分
    /**
     * The annotation names String as the element type, since List<String> loses it at runtime
     * through erasure.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = String.class)
    private List<String> imgurls;

    /**
     * Returns realisindemnitymoney unchanged as a string; no amount is parsed or validated here.
     */
    public String getRealisindemnitymoney() {
        return realisindemnitymoney;
    }

    public void setRealisindemnitymoney(String realisindemnitymoney) {
        this.realisindemnitymoney = realisindemnitymoney;
    }

    public String getHistoryscore() {
        return historyscore;
    }

    public void setHistoryscore(String historyscore) {
        this.historyscore = historyscore;
    }

    public String getRespondentrealname() {
        return respondentrealname;
    }

    public void setRespondentrealname(String respondentrealname) {
        this.respondentrealname = respondentrealname;
    }

    /**
     * Creation time held as a long; it reads 0 when the value was never set.
     */
    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    /**
     * Mobile numbers are strings, so leading zeros and any symbols are kept exactly as received.
     */
    public String getComplainantmobilenumber() {
        return complainantmobilenumber;
    }

    public void setComplainantmobilenumber(String complainantmobilenumber) {
        this.complainantmobilenumber = complainantmobilenumber;
    }

    public String getUpdateman() {
        return updateman;
    }

    public void setUpdateman(String updateman) {
        this.updateman = updateman;
    }

    public String getIndemnitymoneystatus() {
        return indemnitymoneystatus;
    }

    public void setIndemnitymoneystatus(String indemnitymoneystatus) {
        this.indemnitymoneystatus = indemnitymoneystatus;
    }

    public String getOperatorman() {
        return operatorman;
    }

    public void setOperatorman(String operatorman) {
        this.operatorman = operatorman;
    }

    public String getComplaintcontent() {
        return complaintcontent;
    }

    public void setComplaintcontent(String complaintcontent) {
        this.complaintcontent = complaintcontent;
    }

    /**
     * An int, so an absent value reads as 0, and callers cannot tell "unset" from level 0.
     */
    public int getEmergencylevel() {
        return emergencylevel;
    }

    public void setEmergencylevel(int emergencylevel) {
        this.emergencylevel = emergencylevel;
    }

    /**
     * Party ids are ints, so a value outside the int range cannot be held here. An unset id reads
     * as 0, while the matching name and number read as null.
     */
    public int getComplainantpartyid() {
        return complainantpartyid;
    }

    public void setComplainantpartyid(int complainantpartyid) {
        this.complainantpartyid = complainantpartyid;
    }

    public int getRespondentpartyid() {
        return respondentpartyid;
    }

    public void setRespondentpartyid(int respondentpartyid) {
        this.respondentpartyid = respondentpartyid;
    }

    public String getComplainantrealname() {
        return complainantrealname;
    }

    public void setComplainantrealname(String complainantrealname) {
        this.complainantrealname = complainantrealname;
    }

    public String getComplaintfrom() {
        return complaintfrom;
    }

    public void setComplaintfrom(String complaintfrom) {
        this.complaintfrom = complaintfrom;
    }

    /**
     * Complaint score is a string; any numeric use needs parsing by the caller.
     */
    public String getComplaintscore() {
        return complaintscore;
    }

    public void setComplaintscore(String complaintscore) {
        this.complaintscore = complaintscore;
    }

    public String getRespondentmobilenumber() {
        return respondentmobilenumber;
    }

    public void setRespondentmobilenumber(String respondentmobilenumber) {
        this.respondentmobilenumber = respondentmobilenumber;
    }

    /**
     * isindemnity is a string flag, while ispursuesuccess and isdelete are ints, so each needs its
     * own kind of comparison.
     */
    public String getIsindemnity() {
        return isindemnity;
    }

    public void setIsindemnity(String isindemnity) {
        this.isindemnity = isindemnity;
    }

    public String getComplainttype() {
        return complainttype;
    }

    public void setComplainttype(String complainttype) {
        this.complainttype = complainttype;
    }

    /**
     * Like the other money fields, realisdunmoney is passed through as a string.
     */
    public String getRealisdunmoney() {
        return realisdunmoney;
    }

    public void setRealisdunmoney(String realisdunmoney) {
        this.realisdunmoney = realisdunmoney;
    }

    /**
     * Complaint id as an int, held separately from the string orderdatacomplaintnumber.
     */
    public int getOrderdatacomplaintid() {
        return orderdatacomplaintid;
    }

    public void setOrderdatacomplaintid(int orderdatacomplaintid) {
        this.orderdatacomplaintid = orderdatacomplaintid;
    }

    public String getCoordinatelevel() {
        return coordinatelevel;
    }

    public void setCoordinatelevel(String coordinatelevel) {
        this.coordinatelevel = coordinatelevel;
    }

    /**
     * processarea is a free string; the class checks no allowed values.
     */
    public String getProcessarea() {
        return processarea;
    }

    public void setProcessarea(String processarea) {
        this.processarea = processarea;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Delete flag as an int, 0 when unset.
     */
    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public String getTradenumber() {
        return tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

    public String getComplaintrole() {
        return complaintrole;
    }

    public void setComplaintrole(String complaintrole) {
        this.complaintrole = complaintrole;
    }

    /**
     * The getter, setter and field all use the spelling repondentrole, so any name-based mapping
     * must match it.
     */
    public String getRepondentrole() {
        return repondentrole;
    }

    public void setRepondentrole(String repondentrole) {
        this.repondentrole = repondentrole;
    }

    public String getExpectedisindemnitymoney() {
        return expectedisindemnitymoney;
    }

    public void setExpectedisindemnitymoney(String expectedisindemnitymoney) {
        this.expectedisindemnitymoney = expectedisindemnitymoney;
    }

    /**
     * judgeresult and resultmsg are stored separately; nothing here keeps them consistent with
     * each other.
     */
    public String getJudgeresult() {
        return judgeresult;
    }

    public void setJudgeresult(String judgeresult) {
        this.judgeresult = judgeresult;
    }

    /**
     * An int flag that reads 0 when the value was not set.
     */
    public int getIspursuesuccess() {
        return ispursuesuccess;
    }

    public void setIspursuesuccess(int ispursuesuccess) {
        this.ispursuesuccess = ispursuesuccess;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public String getWorklistid() {
        return worklistid;
    }

    public void setWorklistid(String worklistid) {
        this.worklistid = worklistid;
    }

    public String getOrderdatacomplaintnumber() {
        return orderdatacomplaintnumber;
    }

    public void setOrderdatacomplaintnumber(String orderdatacomplaintnumber) {
        this.orderdatacomplaintnumber = orderdatacomplaintnumber;
    }

    public String getOperatorrole() {
        return operatorrole;
    }

    public void setOperatorrole(String operatorrole) {
        this.operatorrole = operatorrole;
    }

    public String getLasttaskid() {
        return lasttaskid;
    }

    public void setLasttaskid(String lasttaskid) {
        this.lasttaskid = lasttaskid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Update time as a long, 0 when unset, in the same form as createdate.
     */
    public long getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(long updatedate) {
        this.updatedate = updatedate;
    }

    public String getCreateman() {
        return createman;
    }

    public void setCreateman(String createman) {
        this.createman = createman;
    }

    public String getIndemnitymoneynotes() {
        return indemnitymoneynotes;
    }

    public void setIndemnitymoneynotes(String indemnitymoneynotes) {
        this.indemnitymoneynotes = indemnitymoneynotes;
    }

    /**
     * A wildcard list: elements carry no declared type, so callers must check or cast each
     * element.
     */
    public List<?> getFirstnodefiles() {
        return firstnodefiles;
    }

    public void setFirstnodefiles(List<?> firstnodefiles) {
        this.firstnodefiles = firstnodefiles;
    }

    /**
     * Typed the same way as firstnodefiles, and no element class is given to the serializer for
     * it.
     */
    public List<?> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<?> tasklist) {
        this.tasklist = tasklist;
    }

    /**
     * 投诉人姓名
     */
    private String complainantrealname;

    /**
     * 投诉人号码
     */
    private String complainantmobilenumber;

    private int complainantpartyid;

    private String complaintfrom;

    private String complaintscore;

    /**
     * 工单创建人
     */
    private String createman;

    /**
     * 创建时间
     */
    private long createdate;

    /**
     * 更新时间
     */
    private long updatedate;

    /**
     * updateman, operatorman and operatorrole are free strings; nothing here ties them to the int
     * party ids.
     */
    private String updateman;

    private String operatorman;

    private String operatorrole;

    private String worklistid;

    /**
     * 投诉的id
     */
    private int orderdatacomplaintid;

    /**
     * 投诉单编号
     */
    private String orderdatacomplaintnumber;

    /**
     * 最近一条任务的ID
     */
    private String lasttaskid;

    /**
     * 订单ID
     */
    private String orderid;

    /**
     * The field is named isCanCancel, but its accessors are getIscancancel and setIscancancel. The
     * JavaBeans property derived from them is therefore iscancancel, which differs in case from
     * the field.
     */
    private String isCanCancel;

    /**
     * 内容
     */
    private String complaintcontent;

    /**
     * 被投诉人姓名
     */
    private String respondentrealname;

    /**
     * 被投诉人号码
     */
    private String respondentmobilenumber;

    private int respondentpartyid;

    /**
     * 期望理赔金额
     */
    private String expectedisindemnitymoney;

    /**
     * 系统简单处理结果
     */
    private String judgeresult;

    /**
     * 是否调解理赔
     */
    private int ispursuesuccess;

    /**
     * 简单处理结果理由
     */
    private String resultmsg;

    /**
     * 紧急级别
     */
    private int emergencylevel;

    /**
     * 状态
     */
    private String status;

    /**
     * 是否理赔
     */
    private String isindemnity;

    /**
     * Status of the indemnity money as a string, with no set of allowed values defined in this
     * class.
     */
    private String indemnitymoneystatus;

    /**
     * 理赔原因
     */
    private String indemnitymoneynotes;

    /**
     * Sits beside expectedisindemnitymoney; the class computes no difference or check between the
     * expected and real amounts.
     */
    private String realisindemnitymoney;

    /**
     * 投诉的类型
     */
    private String complainttype;

    private String realisdunmoney;

    /**
     * 协调级别
     */
    private String coordinatelevel;

    /**
     * 处理权限
     */
    private String processarea;

    /**
     * 是否删除
     */
    private int isdelete;

    /**
     * 货源编号
     */
    private String tradenumber;

    /**
     * 投诉人角色
     */
    private String complaintrole;

    /**
     * 被投诉人角色
     */
    private String repondentrole;

    /**
     * 跟进处理数据列表
     */
    private List<?> tasklist;

    /**
     * 第一级节点中的附件数据
     */
    private List<?> firstnodefiles;

    /**
     * Returns the isCanCancel string as stored, or null when it was never set.
     */
    public String getIscancancel() {
        return isCanCancel;
    }

    public void setIscancancel(String isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this
     * entity.
     */
    public List<String> getImgurls() {
        return imgurls;
    }

    /**
     * Stores the given reference as-is; null is accepted.
     */
    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }
}
