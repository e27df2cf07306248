package appcan.jerei.zgzq.client.prize.model;

/**
 * Paging state of a list screen: pages count from 1 and hold pageSize rows each.
 */
public class PageInfo {
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;

    private int page = FIRST_PAGE;
    private int pageSize = PAGE_SIZE;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    /** A page that came back with fewer rows than a full page is the last one. */
    public boolean isTailPage(int loadedSize) {
        return loadedSize < pageSize;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST_PAGE;
    }
}
