/*
 * Groups per-country settings: a country id, a base URL, a language, and the currency symbol and
 * type. They are set together through the constructor and can be changed one by one through
 * setters.
 */
package appcan.jerei.zgzq.client.me.mode;

public class CountryInfoMode {
    private String currencySymbol;//货币符号
    private String currencyType;//币种类型
    private String countryId;
    private String BaseUrl;
    private String Language;
    /**
     * Argument order differs from field order: countryId, BaseUrl and Language come first, then
     * currencySymbol and currencyType, so callers must pass the currency pair last.
     */
    public CountryInfoMode(String countryId, String BaseUrl, String Language,String currencySymbol, String currencyType) {
        this.currencySymbol = currencySymbol;
        this.currencyType = currencyType;
        this.countryId = countryId;
        this.BaseUrl = BaseUrl;
        this.Language = Language;

    }
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * getCurrencyId and setCurrencyId read and write countryId and are the only accessors for it.
     */
    public String getCurrencyId() {
        return countryId;
    }

    public void setCurrencyId(String currencyId) {
        this.countryId = currencyId;
    }
    public String getBaseUrl() {
        return BaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        BaseUrl = baseUrl;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
