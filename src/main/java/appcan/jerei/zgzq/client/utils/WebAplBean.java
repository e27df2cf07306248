/*
 * Holds a channel code, an order number and a token as three string fields, each with a plain
 * getter and setter and no validation; all start as null.
 */
package appcan.jerei.zgzq.client.utils;

public class WebAplBean {
    private String channelCode;
    private String orderNO;
    private String token;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
