/*
 * Contract for one page of a paged result: its items, plus whether it is the first page and
 * whether another page follows.
 */
package com.syverex.la.kernal.lf.request;

import java.util.List;

public interface PagedList<T> {

    /**
     * 返回数据列表
     */
    List<? extends T> getList();

    /**
     * 是否还有下一页
     */
    boolean hasNext();

    /**
     * 是否是第一页
     */
    boolean isFirst();


    /**
     * 最小值
     */
    int START_INDEX = 0;
}
