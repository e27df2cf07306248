/*
 * Holds a province, city and district, each starting as an empty string, and formats them into a
 * dash-joined address. It falls back to "全国" when no province is set.
 */
package com.bradeno.sdk.trade.model.entity;

import android.text.TextUtils;

import com.bradeno.baselib.entity.BaseResponse;

public class AreaInfo extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private String province = "";
    private String city = "";
    private String district = "";

    public String getProvince() {
        // Callers get "" when the field holds "全国", but the field itself keeps the literal.
        // toString reads the field, not this getter.
        return "全国".equals(province) ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
	/**
	 * 返回具体的地址：省-市-区/县
	 */
    public String toString() {
        String tmp = "";
        // Nothing is appended unless province is non-empty, so a city or district with an empty
        // province still yields "全国".
        if (!"".equals(province)) {
            tmp += province;
            // The city is dropped when it equals "市辖县区" or contains one of the four listed names.
            // For example, 上海市 / 上海市 / 浦东新区 gives 上海市-浦东新区, while 广东省 / 广州市 / 天河区 gives
            // 广东省-广州市-天河区.
            if (!"".equals(city)
                    && !"市辖县区".equals(city)
                    && !city.contains("上海")
                    && !city.contains("北京")
                    && !city.contains("重庆")
                    && !city.contains("天津")) {

                if (!TextUtils.isEmpty(tmp)) {
                    tmp += "-" + city;
                } else {
                    tmp += city;
                }
            }
            if (!"".equals(district)) {
                if (!TextUtils.isEmpty(tmp)) {
                    tmp += "-" + district;
                } else {
                    tmp += district;
                }
            }
        }
        return tmp.equals("") ? "全国" : tmp;
    }

}
