/*
 * Adapts BaseQuickAdapter to the ListData interface. clear, size, isEmpty and addAll all work
 * directly on the adapter's inherited mData list, and each treats a null mData as an empty list
 * instead of throwing.
 */
package com.syverex.la.framework.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.view.ListData;

import java.util.Collection;
import java.util.List;

/**
 * 继承自BaseQuickAdapter，实现了ListData
 */
public abstract class BaseListAdapter<T, H extends BaseViewHolder> extends BaseQuickAdapter<T, H> implements ListData<T> {
    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void clear() {
        // Only the backing list is emptied. Nothing here tells the adapter to redraw, so the
        // caller decides when the view refreshes.
        if (mData != null) {
            mData.clear();
        }
    }

    /**
     * The count comes from mData, the same source that isEmpty() reads directly.
     */
    @Override
    public int size() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public boolean isEmpty() {
        // A null list counts as empty, which matches size() returning 0.
        return mData != null ? mData.isEmpty() : true;
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        // When mData is null, the incoming collection is dropped without any error.
        if (mData != null) {
            mData.addAll(collection);
        }
    }
}
