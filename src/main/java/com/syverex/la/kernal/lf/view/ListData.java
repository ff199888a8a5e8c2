/*
 * Declares bulk list-data operations: clearing, adding a collection, size checks and change
 * notification.
 */
package com.syverex.la.kernal.lf.view;

import java.util.Collection;

/**
 * 列表数据操作
 *
 */
public interface ListData<T> {
    void clear();

    void addAll(Collection<? extends T> collection);

    int size();

    boolean isEmpty();

    void notifyDataSetChanged();
}
