/*
 * Holds one page of results with its page number, page size, total count and a last-page flag.
 * list starts as an empty ArrayList so callers can iterate without a null check, though setList
 * can still store null.
 */
package com.telredex.linker.rxhttpCusAbout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据 data: {pageNo, pageSize, count, lastPage, list}
 */
public class PageList<T> {
    private int pageNo;
    private int pageSize;
    private int count;
    private boolean lastPage;
    /**
     * getList returns this list itself, so adding to it changes the page held here.
     */
    private List<T> list = new ArrayList<>();

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
