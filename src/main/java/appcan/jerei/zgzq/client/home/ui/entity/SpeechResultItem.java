/*
 * One flat shape for the rows of a mixed result list. It carries fields for many kinds of entries
 * side by side, and any field a row's kind does not use stays null, or 0 for ints.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class SpeechResultItem implements Serializable {
    private int id;
    /**
     * itemType and isHead are the only settable fields, so code building the list can tag each row
     * with its kind and mark heading rows after the object exists.
     */
    private String itemType;
    private boolean isHead;
    private String name;
    private String no;
    /**
     * img, img_path, img_url and imgUrl are four separate image fields; each getter returns only
     * its own field, with no fallback to the others.
     */
    private String img;
    private String img_path;
    private String img_url;
    private String imgUrl;
    /**
     * Prices, year, counts and distance are all strings, so any arithmetic or sorting on them
     * needs parsing first; is_digest and notice_type are ints that read 0 when unset.
     */
    private String price;
    private String market_price;
    private String motor_type;
    private String factory_year;
    private String driver_platform_name;
    private String city;
    private String highlights_names;
    private String cat_id;
    private String cat_name;
    private String title;
    private String remake;
    private String content;
    private String description;
    private String channel_name;
    private String head_img;
    private String nick_name;
    /**
     * pub_date and pub_date_fmt are separate strings, and nothing here derives one from the other.
     */
    private String pub_date;
    private String pub_date_fmt;
    private int is_digest;
    private String praise_count;
    private String reply_count;
    private int notice_type;
    private String notice_link;
    private String b_name;
    private String address;
    private String server_level;
    private String distance;

    public int getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean getIsHead() {
        return isHead;
    }

    public void setIsHead(boolean isHead) {
        this.isHead = isHead;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getImg() {
        return img;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMotor_type() {
        return motor_type;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public String getDriver_platform_name() {
        return driver_platform_name;
    }

    public String getCity() {
        return city;
    }

    public String getHighlights_names() {
        return highlights_names;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getTitle() {
        return title;
    }

    public String getRemake() {
        return remake;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPub_date() {
        return pub_date;
    }

    public String getPub_date_fmt() {
        return pub_date_fmt;
    }

    public int getIs_digest() {
        return is_digest;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public String getNotice_link() {
        return notice_link;
    }

    public String getB_name() {
        return b_name;
    }

    public String getAddress() {
        return address;
    }

    public String getServer_level() {
        return server_level;
    }

    public String getDistance() {
        return distance;
    }
}
