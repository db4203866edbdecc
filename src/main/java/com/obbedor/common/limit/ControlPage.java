/*
 * Mutable paging bounds read by DaoServiceImpl.findItemsByNamedSQLQuery, where startRow becomes
 * the first-result offset.
 */
package com.obbedor.common.limit;

/**
 * 功能说明: 分页控制，开始行与每页行数；未设每页行数时取 endRow - startRow
 */
public class ControlPage {

    private int startRow;

    /**
     * Zero or less counts as unset; all three fields start at 0, so an untouched page reads from
     * row 0 with no size limit.
     */
    private int pageSize;

    private int endRow;

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }
}
