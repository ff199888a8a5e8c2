/*
 * Binds a list of strings to rows of major_item_test and writes each string into the row's
 * textView. The constructor seeds the list with the single item "a", so one row shows until
 * setNewData replaces the list.
 */
package com.syverex.la.teacher.major.modules.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.syverex.la.teacher.major.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeTestAdapter() {
        super(R.layout.major_item_test);
        List<String> data = new ArrayList<>();
        data.add("a");
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
    }
}
