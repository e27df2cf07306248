/*
 * Groups three FirstPagePrizeInfo objects, goodDetails, banner and goodsSourceDetails, into one
 * response; each is stored and returned by reference and is null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class GoodsBannerInfo extends BaseResponse {

    /**
     * The three fields share one type but are independent; setting one never fills the others.
     */
    private FirstPagePrizeInfo goodDetails;
    private FirstPagePrizeInfo banner;
    private FirstPagePrizeInfo goodsSourceDetails;

    public FirstPagePrizeInfo getGoodDetails() {
        return goodDetails;
    }

    public void setGoodDetails(FirstPagePrizeInfo goodDetails) {
        this.goodDetails = goodDetails;
    }

    public FirstPagePrizeInfo getBanner() {
        return banner;
    }

    public void setBanner(FirstPagePrizeInfo banner) {
        this.banner = banner;
    }

    public FirstPagePrizeInfo getGoodsSourceDetails() {
        return goodsSourceDetails;
    }

    public void setGoodsSourceDetails(FirstPagePrizeInfo goodsSourceDetails) {
        this.goodsSourceDetails = goodsSourceDetails;
    }
}
