package com.syverex.la.teacher.major.modules.workdetail.popupwindow;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.as;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.teacher.major.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列列表
 */
public abstract class WorkListDetailCommon<T> extends BasePopup {

    private RecyclerView recyclerView;
    private InnerAdapter adapter;
    private OnItemSelectedListener listener;
    private int selectedPosition;

    public WorkListDetailCommon(Context context, OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.work_list_detail_popup_common, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.work_list_detail_popup_common_list);
        // Any touch on the outer layout closes the popup and is consumed there.
        view.findViewById(R.id.work_list_detail_popup_common_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WorkListDetailCommon.this.dismiss();
                return true;
            }
        });

        // The list starts empty and is filled by setData.
        adapter = new InnerAdapter(new ArrayList<T>());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        ((as) recyclerView.getItemAnimator()).a(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkListDetailCommon.this.dismiss();
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    /**
     * adapter exists only after createView, so setData or show must run first. Rebinding every row
     * moves the highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    public void setData(List<T> data, int selectedPosition) {
        // The view is created here so adapter exists before the first show. show then reuses this
        // contentView.
        if (contentView == null) {
            contentView = createView();
        }
        adapter.setNewData(data);
        this.selectedPosition = selectedPosition;
    }

    /**
     * 显示的文字
     *
     * @return 显示的文字
     */
    public abstract String getItemText(T item);

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    @Keep
    private class InnerAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public InnerAdapter(@Nullable List<T> data) {
            super(R.layout.work_list_detail_popup_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Only the row matching selectedPosition gets the highlight color. All others get the
            // default color.
            if (helper.getLayoutPosition() == selectedPosition) {
                helper.setTextColor(R.id.work_list_detail_popup_item_text, mContext.getResources().getColor(R.color.color_20bbff));
            } else {
                helper.setTextColor(R.id.work_list_detail_popup_item_text, mContext.getResources().getColor(R.color.color_333333));
            }
            helper.setText(R.id.work_list_detail_popup_item_text, getItemText(item));
        }
    }

}
