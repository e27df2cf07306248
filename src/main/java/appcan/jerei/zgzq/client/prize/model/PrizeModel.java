/*
 * Read-only record of one prize: row number, activity and prize names, an int prize type, an
 * exchange code, status text, and the add and verify times. Dates and status are kept as the
 * strings delivered, with no setters.
 */
package appcan.jerei.zgzq.client.prize.model;

import java.io.Serializable;

public class PrizeModel implements Serializable {
    /**
     * Boxed, so a missing row number stays null rather than 0, unlike prizeType, which defaults to
     * 0.
     */
    private Integer rowNumber;
    private String activityName;
    private String prizeName;
    private int prizeType;
    private String exchangeCode;
    private String detailStatusName;
    private String addDate;
    private String verifyTime;

    public Integer getRowNumber() {
        return rowNumber;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getDetailStatusName() {
        return detailStatusName;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getVerifyTime() {
        return verifyTime;
    }
}
