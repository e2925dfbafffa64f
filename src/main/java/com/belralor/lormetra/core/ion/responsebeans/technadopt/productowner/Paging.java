/*
 * Package-private holder of four long paging counters (original count, total count, page size,
 * page number), all starting at 0; the setters store any value without range or consistency
 * checks, so a page number past the last page, for example, is kept as given.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

class Paging {
    private long OriginalCount;
    private long TotalCount;
    private long PageSize;
    private long PageNumber;
    public long getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(long totalCount) {
        this.TotalCount = totalCount;
    }

    public long getPageSize() {
        return PageSize;
    }

    public void setPageSize(long pageSize) {
        this.PageSize = pageSize;
    }

    public long getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(long pageNumber) {
        this.PageNumber = pageNumber;
    }

    public long getOriginalCount() {
        return OriginalCount;
    }

    public void setOriginalCount(long originalCount) {
        this.OriginalCount = originalCount;
    }
}
