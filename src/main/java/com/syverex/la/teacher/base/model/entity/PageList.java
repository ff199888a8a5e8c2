/*
 * Holds one page of server results and answers the PagedList questions: whether this is the first
 * page, what its items are, and whether more pages follow. Flags set through the factory methods
 * win. When a flag is absent, isFirst and hasNext derive the answer from the string page counters.
 */
package com.syverex.la.teacher.base.model.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.request.PagedList;

import java.util.List;

@Keep
public class PageList<T> implements PagedList<T> {

    private Boolean hasNext;
    public List<T> resultList;
    public String totalPages;//总页数
    public String currentPage;
    public String itemsPerPage;
    public String totalItems;
    public Boolean isFromFirst;

    public static <T> PageList<T> makePagedList(boolean hasNext) {
        PageList<T> mPageList = new PageList<>();
        mPageList.hasNext = hasNext;
        return mPageList;
    }

    public static <T> PageList<T> makePagedList(List<T> list, boolean isFromFirst, boolean hasNext) {
        PageList<T> mPageList = new PageList<>();
        mPageList.isFromFirst = isFromFirst;
        mPageList.resultList = list;
        mPageList.hasNext = hasNext;
        return mPageList;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public boolean isFirst() {
        // With no explicit flag, a currentPage of "1" or "0" counts as the first page, and so does
        // a null or unparsable one.
        if (isFromFirst == null) {
            try {
                return Integer.parseInt(currentPage) <= 1;
            } catch (Exception exp) {
                return true;
            }
        } else {
            return isFromFirst;
        }
    }

    public PageList<T> setFromFirst(boolean fromFirst) {
        isFromFirst = fromFirst;
        return this;
    }

    @Override
    public List<T> getList() {
        return resultList;
    }

    /**
     * True only for a first page with a null or empty list; an empty later page is not empty.
     */
    public boolean isEmpty() {
        return isFirst() && (getList() == null || getList().isEmpty());
    }

    @Override
    public boolean hasNext() {
        // Derived once and then cached: currentPage "2" with totalPages "3" gives true, while "3"
        // with "3", or both null, gives false.
        if (hasNext == null) {
            hasNext = !TextUtils.equals(currentPage, totalPages);
        }
        return hasNext;
    }
}
