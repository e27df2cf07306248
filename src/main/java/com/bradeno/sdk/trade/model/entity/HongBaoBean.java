/*
 * Pairs one HongBaoIntroduce config entry with a list of HongBaoPurchase items; HongBaoBaseBean
 * carries it.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;
import com.bradeno.baselib.utils.HttpSerializer;

import java.util.List;

public class HongBaoBean extends BaseResponse {

    HongBaoIntroduce introduce;

    /**
     * Names HongBaoPurchase as the element class for the serializer. The introduce field needs no
     * such hint because its type is not generic.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = HongBaoPurchase.class)
    List<HongBaoPurchase> list;

    public HongBaoIntroduce getIntroduce() {
        return introduce;
    }

    public void setIntroduce(HongBaoIntroduce introduce) {
        this.introduce = introduce;
    }

    public List<HongBaoPurchase> getList() {
        return list;
    }

    public void setList(List<HongBaoPurchase> list) {
        this.list = list;
    }
}
