package com.zaltemex.db.litepal.crud;

/**
 * Base of the beans kept in the local store ({@link com.zaltemex.db.litepal.DBHelper}): it holds
 * the row id the store gave the bean, so saving the same bean again updates its row.
 */
public class DataSupport {

    /** The row id in the bean's table; 0 until the bean is saved. Kept out of JSON (transient). */
    protected transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Set by the store when it saves or reads the bean. */
    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
