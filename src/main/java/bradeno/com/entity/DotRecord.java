/*
 * Immutable pair of a row's id and its record text, both fixed by the constructor and read through
 * getters.
 */
package bradeno.com.entity;

/**
 * 一条待上传的打点记录（DotRecord 表的一行）：id 为主键，record 为记录的 JSON 文本。
 */
public class DotRecord {

    private int id;
    private String record;

    public DotRecord(int id, String record) {
        this.id = id;
        this.record = record;
    }

    public int getId() {
        return id;
    }

    public String getRecord() {
        return record;
    }
}
