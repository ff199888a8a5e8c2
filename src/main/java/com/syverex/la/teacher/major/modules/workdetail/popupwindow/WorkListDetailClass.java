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
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.ClassBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年级班级列表
 */
public class WorkListDetailClass extends BasePopup {

    private RecyclerView nianjiRecycler;
    private RecyclerView banjiRecycler;
    private NianjiAdapter nianjiAdapter;
    private Map<Integer, BanjiAdapter> banjiAdapters;
    private OnClassSelectedListener listener;

    /**
     * selectedGrade and selectedClass hold the committed choice. displayedGrade is the entry whose
     * list is on screen, and it can differ from selectedGrade until an item in banjiRecycler is
     * clicked.
     */
    private int selectedGrade;
    private int selectedClass;
    private int displayedGrade;

    public WorkListDetailClass(Context context, OnClassSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.work_list_detail_popup_class, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        nianjiRecycler = (RecyclerView) view.findViewById(R.id.work_list_detail_popup_nianji);
        banjiRecycler = (RecyclerView) view.findViewById(R.id.work_list_detail_popup_banji);
        view.findViewById(R.id.work_list_detail_popup_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WorkListDetailClass.this.dismiss();
                return true;
            }
        });

        nianjiAdapter = new NianjiAdapter(new ArrayList<ClassBean>());
        banjiAdapters = new HashMap<>();

        nianjiRecycler.setLayoutManager(new LinearLayoutManager(context));
        nianjiRecycler.setHasFixedSize(true);
        ((as) nianjiRecycler.getItemAnimator()).a(false);

        banjiRecycler.setLayoutManager(new LinearLayoutManager(context));
        banjiRecycler.setHasFixedSize(true);
        ((as) banjiRecycler.getItemAnimator()).a(false);

        nianjiRecycler.setAdapter(nianjiAdapter);
        nianjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking an entry here only switches the visible list. The selection does not
                // change.
                displayedGrade = position;
                nianjiAdapter.notifyDataSetChanged();
                // Each index has its own prebuilt adapter, which is swapped in rather than
                // rebuilt.
                banjiRecycler.setAdapter(banjiAdapters.get(displayedGrade));
            }
        });
    }

    /**
     * grade must be an index from the last setData; otherwise get returns null and
     * notifyDataSetChanged throws. Only that grade's adapter is refreshed, and the others rebind
     * when setAdapter puts them back.
     */
    public void selectItem(int grade, int position) {
        selectedGrade = grade;
        selectedClass = position;
        nianjiAdapter.notifyDataSetChanged();
        banjiAdapters.get(selectedGrade).notifyDataSetChanged();
    }

    /**
     * data must be non-null. The map is rebuilt with keys 0 to size minus 1. A grade outside that
     * range leaves banjiRecycler with a null adapter.
     */
    public void setData(List<ClassBean> data, int grade, int classIndex) {
        if (contentView == null) {
            contentView = createView();
        }
        selectedGrade = grade;
        displayedGrade = grade;
        selectedClass = classIndex;
        nianjiAdapter.setNewData(data);
        banjiAdapters.clear();
        for (int i = 0; i < data.size(); i++) {
            BanjiAdapter adapter = new BanjiAdapter(i, data.get(i).getMemClassStrList());
            // One shared listener serves every adapter. It reads displayedGrade, which matches the
            // attached adapter's key.
            adapter.setOnItemClickListener(itemClickListener);
            banjiAdapters.put(i, adapter);
        }
        banjiRecycler.setAdapter(banjiAdapters.get(selectedGrade));
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Dismissal is delayed by 100 ms, so the selection is drawn before the window closes.
            WorkListDetailClass.this.dismiss();
            selectItem(displayedGrade, position);
            if (listener != null) {
                listener.onClassSelected(displayedGrade, position);
            }
        }
    };

    public interface OnClassSelectedListener {
        void onClassSelected(int grade, int position);
    }

    @Keep
    private class NianjiAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

        public NianjiAdapter(@Nullable List<ClassBean> data) {
            super(R.layout.work_list_detail_popup_class_nianji_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassBean item) {
            if (helper.getLayoutPosition() == displayedGrade) {
                helper.setBackgroundRes(R.id.work_list_detail_popup_item_layout, R.color.white);
            } else {
                helper.setBackgroundRes(R.id.work_list_detail_popup_item_layout, R.color.color_eeeeee);
            }
            helper.setText(R.id.work_list_detail_popup_item_text, item.getGradeYearStr());
        }
    }

    @Keep
    private class BanjiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * key is this adapter's index in banjiAdapters. It keeps the same class position under
         * another entry from being highlighted.
         */
        private int key;

        public BanjiAdapter(int key, @Nullable List<String> data) {
            super(R.layout.work_list_detail_popup_list_item, data);
            this.key = key;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (key == selectedGrade && helper.getLayoutPosition() == selectedClass) {
                helper.setTextColor(R.id.work_list_detail_popup_item_text, mContext.getResources().getColor(R.color.color_20bbff));
            } else {
                helper.setTextColor(R.id.work_list_detail_popup_item_text, mContext.getResources().getColor(R.color.color_333333));
            }
            helper.setText(R.id.work_list_detail_popup_item_text, item);
        }
    }
}
