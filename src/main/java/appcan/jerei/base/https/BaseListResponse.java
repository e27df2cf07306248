/*
 * Holds one page of a paged list result with its totals, current page number and extra values; it
 * has only getters, so every field keeps whatever the object was filled with, or null or 0 if
 * absent.
 */
package appcan.jerei.base.https;

import java.util.List;
import java.util.Map;

/**
 * 分页列表的返回数据：当前页的列表、总条数、总页数、当前页码和附加参数。
 */
public class BaseListResponse<T> {
    private List<T> list;
    private int totalCount;
    private int totalPage;
    private int currPage;
    private Map<String, Object> extendParams;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public Map<String, Object> getExtendParams() {
        return extendParams;
    }
}
