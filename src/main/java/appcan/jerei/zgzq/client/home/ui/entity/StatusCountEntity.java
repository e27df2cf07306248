/*
 * Holds four order counts keyed by status (unpaid, undelivered, delivered, after-sale), with
 * accessors and a readable toString.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class StatusCountEntity {
    private long unpaidCount;
    private long undeliveredCount;
    private long deliveredCount;
    private long afterSaleCount;


    /**
     * The no-argument constructor leaves all four counts at 0, because long fields default to
     * zero.
     */
    public StatusCountEntity() {}

    // 带参数的构造方法
    public StatusCountEntity(long unpaidCount, long undeliveredCount,
                             long deliveredCount, long afterSaleCount) {
        this.unpaidCount = unpaidCount;
        this.undeliveredCount = undeliveredCount;
        this.deliveredCount = deliveredCount;
        this.afterSaleCount = afterSaleCount;
    }

    // 四个成员变量对应的 getter 和 setter 方法
    public long getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(long unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public long getUndeliveredCount() {
        return undeliveredCount;
    }

    public void setUndeliveredCount(long undeliveredCount) {
        this.undeliveredCount = undeliveredCount;
    }

    public long getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(long deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public long getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(long afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    // 重写 toString 方法
    @Override
    public String toString() {
        // Builds one line listing every count in a fixed order. For example, counts 1, 2, 3, 0
        // give StatusCountEntity{unpaidCount=1, undeliveredCount=2, deliveredCount=3,
        // afterSaleCount=0}.
        return "StatusCountEntity{" +
                "unpaidCount=" + unpaidCount +
                ", undeliveredCount=" + undeliveredCount +
                ", deliveredCount=" + deliveredCount +
                ", afterSaleCount=" + afterSaleCount +
                '}';
    }
}
