/*
 * Untyped RecyclerView list adapter built on BaseQuickAdapter. Its constructors pass the layout
 * and data straight through, and its convert does nothing, so rows get bound only in subclasses
 * that override convert.
 */
package com.syverex.la.framework.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseListAdapter extends BaseQuickAdapter {

    public BaseListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public BaseListAdapter(List data) {
        super(data);
    }

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to BaseViewHolder before delegating, so a holder of any other type
        // throws ClassCastException.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
