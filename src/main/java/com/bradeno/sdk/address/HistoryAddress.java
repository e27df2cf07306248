/*
 * Describes one picked address as province, city and county names and codes. It also carries the
 * address type, tag, operator id and creation time that the search screen fills in before storing
 * it. The name getters pick the lowest non-empty level and may strip a one-character suffix.
 * Equality and hashing use only the three codes. Parcelable support writes and reads the ten
 * strings in one fixed order.
 */
package com.bradeno.sdk.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HistoryAddress implements Parcelable {

    /** 省名称 */
    public String provinceName;

    /** 省编码 */
    public String provinceCode;

    /** 市名称 */
    public String cityName;

    /** 市编码 */
    public String cityCode;

    /** 县区名称 */
    public String countyName;

    /** 县区编码 */
    public String countyCode;

    /** 地址类型 */
    public String addressType;

    /** Tag */
    public String tag;

    /** ID */
    public String operatorId;

    /** 创建时间 */
    public String createTime;


    public HistoryAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the names and codes, then operatorId,
     * addressType, createTime and tag. Any difference would shift values into the wrong fields.
     */
    protected HistoryAddress(Parcel in) {
        provinceName = in.readString();
        provinceCode = in.readString();
        cityName = in.readString();
        cityCode = in.readString();
        countyName = in.readString();
        countyCode = in.readString();
        operatorId = in.readString();
        addressType = in.readString();
        createTime= in.readString();
        tag= in.readString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TAG=" + tag);
        // The names are joined with no separator, and a null field prints as "null".
        builder.append("[" + provinceName + cityName + countyName + "]");
        builder.append("[" + provinceCode + "," + cityCode + "," + countyCode + "]");
        return builder.toString();
    }

    /**
     * 取地址简称
     * <p>
     * 有县区时取去掉后缀的县区名，无市时取省名，否则取去掉后缀的市名
     *
     * @return 地址简短名称
     */
    public String getShortName() {
        // For example, county "朝阳区" gives "朝阳". With no county, city "杭州市" gives "杭州". With
        // neither, the province name is returned unchanged.
        if (!TextUtils.isEmpty(countyName)) {
            return trimCitySuffix(countyName);
        }else if (TextUtils.isEmpty(cityName)) {
            return provinceName;
        }else {
            return trimRegionSuffix(cityName);
        }
    }


    /**
     * 取地址全名
     * <p>
     * 有县区时取市名加县区名，无市时取省名，否则取省名加市名（市、县区均去掉后缀）
     *
     * @return 地址全名
     */
    public String getFullName() {
        // With a county the province is left out: city "北京市" and county "朝阳区" give "北京朝阳". Without
        // a county the result is the province plus the trimmed city.
        if (!TextUtils.isEmpty(countyName)) {
            return trimRegionSuffix(cityName) + trimCitySuffix(countyName);
        }else if (TextUtils.isEmpty(cityName)) {
            return provinceName;
        }else {
            return provinceName + trimRegionSuffix(cityName);
        }
    }



    /**
     * 获取连接后的字符串:省->市->县
     * */
    public String getJoinedName(){
        // Nothing is trimmed here, and a null province or city prints as "null".
        if (!TextUtils.isEmpty(countyName)) {
            return provinceName + "-" + cityName + "-" + countyName;
        } else if (TextUtils.isEmpty(cityName)) {
            return provinceName;
        } else {
            return provinceName + "-" + cityName;
        }
    }
    public String getShortAddressName() {
        return getShortName();
    }

    public String getFullAddressName() {
        return getFullName();
    }

    /**
     * 最小一级地区的名称：有县区取县区，无市取省，否则取市
     */
    public String getMinimumAreaName() {
        // Returns the untrimmed names, unlike getShortName.
        if (!TextUtils.isEmpty(countyName)) {
            return countyName;
        }
        return TextUtils.isEmpty(cityName) ? provinceName : cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        } else {
            HistoryAddress h = (HistoryAddress) o;
            // Each code matches when both are null or equal by equals(). Names, type, tag,
            // operator and time are ignored, so two picks of the same place at different times are
            // equal.
            if (cityCode != h.cityCode && (cityCode == null || !cityCode.equals(h.cityCode))) {
                return false;
            } else if (countyCode != h.countyCode && (countyCode == null || !countyCode.equals(h.countyCode))) {
                return false;
            } else if (provinceCode != h.provinceCode && (provinceCode == null || !provinceCode.equals(h.provinceCode))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The sum of the three code hashes, with null counted as 0. It uses the same fields as
        // equals, so equal objects get equal hashes.
        return (cityCode == null ? 0 : cityCode.hashCode())
                + (countyCode == null ? 0 : countyCode.hashCode())
                + (provinceCode == null ? 0 : provinceCode.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay aligned with the Parcel constructor.
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(countyName);
        dest.writeString(countyCode);
        dest.writeString(operatorId);
        dest.writeString(addressType);
        dest.writeString(createTime);
        dest.writeString(tag);
    }

    /** 长度不少于3且含“市/盟/州/县/区”时去掉最后一个字 */
    private String trimRegionSuffix(String cityName) {
        // The marker character may sit anywhere in the name, and when one is present the last
        // character is removed. "杭州市" becomes "杭州", while the two-character "福州" is kept. Null or
        // empty input becomes "".
        if (TextUtils.isEmpty(cityName)) {
            cityName = "";
        } else if (cityName.length() >= 3) {
            if (cityName.lastIndexOf("市") != -1 || cityName.lastIndexOf("盟") != -1 || cityName.lastIndexOf("州") != -1
                    || cityName.lastIndexOf("县") != -1 || cityName.lastIndexOf("区") != -1) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        }
        return cityName;
    }

    /** 长度不少于3且含“市/州/县/旗/区”时去掉最后一个字 */
    private String trimCitySuffix(String countyName) {
        // Same rule as trimRegionSuffix, but 旗 replaces 盟 among the markers. A three-character
        // "朝阳区" becomes "朝阳". Null or empty input becomes "".
        if (TextUtils.isEmpty(countyName)) {
            countyName = "";
        } else if (countyName.length() >= 3) {
            if (countyName.lastIndexOf("市") != -1 || countyName.lastIndexOf("州") != -1
                    || countyName.lastIndexOf("县") != -1 || countyName.lastIndexOf("旗") != -1
                    || countyName.lastIndexOf("区") != -1) {
                countyName = countyName.substring(0, countyName.length() - 1);
            }
        }
        return countyName;
    }

    /**
     * Parcelable needs this for unparceling. It delegates to the Parcel constructor and sizes
     * arrays for the framework.
     */
    public static final Creator<HistoryAddress> CREATOR = new Creator<HistoryAddress>() {
        @Override
        public HistoryAddress createFromParcel(Parcel in) {
            return new HistoryAddress(in);
        }

        @Override
        public HistoryAddress[] newArray(int size) {
            return new HistoryAddress[size];
        }
    };

}
