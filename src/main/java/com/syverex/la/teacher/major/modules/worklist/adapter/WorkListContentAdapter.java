/*
 * Binds each DeadLine to one row of the work-list layout: convert fills the row's text views from
 * the item's getters, shows or hides the revoke marker and picks a subject icon through
 * getIconResource. The constructor fixes the row layout and hands the data list to
 * BaseQuickAdapter, which calls convert for each position it binds. A new shadow background is
 * built and set on every bind, so a recycled row never keeps the drawable of the row it showed
 * before.
 */
package com.syverex.la.teacher.major.modules.worklist.adapter;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.util.display.DensityUtil;
import com.syverex.la.teacher.base.view.drawable.ShadowDrawable;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;

import java.util.List;

@Keep
public class WorkListContentAdapter extends BaseQuickAdapter<DeadLine, BaseViewHolder> {

    /**
     * Order matters: index i holds the icon for subjectId i + 1, and the last entry doubles as the
     * fallback, so any new subject must be inserted before icon_other.
     */
    private static final int[] SUBJECT_RESOURCE = {
            R2.drawable.icon_chinese, R2.drawable.icon_math, R2.drawable.icon_english,
            R2.drawable.icon_wuli, R2.drawable.icon_huaxue, R2.drawable.icon_shengwu,      // 物化生
            R2.drawable.icon_zhengzhi, R2.drawable.icon_lishi, R2.drawable.icon_dili,     // 政史地
            R2.drawable.icon_kekxue, R2.drawable.icon_other
    };

    public WorkListContentAdapter(@Nullable List<DeadLine> data) {
        super(R2.layout.major_fragment_work_list_item, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(parent, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeadLine item) {
        View content = helper.getView(R2.id.major_fragment_work_list_item_content);
        ShadowDrawable shadowDrawable = new ShadowDrawable(mContext,
                mContext.getResources().getDrawable(R2.drawable.item_bg),
                DensityUtil.dip2px(mContext, 4.0F), DensityUtil.dip2px(mContext, 4.0F), DensityUtil.dip2px(mContext, 4.0F));
        shadowDrawable.setUseCompatPadding(false);
        content.setBackground(shadowDrawable);
        helper.setText(R2.id.work_list_item_title, item.getTitle());
        helper.setText(R2.id.work_list_item_name, item.getTeacherName());
        helper.setText(R2.id.work_list_item_close, item.getEndTimeWHM());
        // String.valueOf is required, since passing the int directly would select the setText
        // overload that treats it as a string resource id.
        helper.setText(R2.id.work_list_content_student_num, String.valueOf(item.getTotalCompleteStudent()));
        helper.setText(R2.id.work_list_content_student_total, String.valueOf(item.getTotalStudent()));
        // setGone takes a visibility flag here: the revoke marker is VISIBLE only when
        // revokeStatus equals 2 and GONE for any other value.
        helper.setGone(R2.id.work_list_item_revoke, item.getRevokeStatus() == 2);
        helper.setBackgroundRes(R2.id.major_fragment_work_list_item_subject_type, getIconResource(item.getSubjectId() - 1));
    }

    // Out-of-range indexes fall back to the last ("other") icon
    private static int getIconResource(int subjectId) {
        // For example, subjectId 1 gives index 0 (icon_chinese), while subjectId 0 gives -1 and
        // subjectId 12 gives 11, and both are replaced by index 10 (icon_other).
        if (subjectId >= SUBJECT_RESOURCE.length || subjectId < 0) subjectId = SUBJECT_RESOURCE.length - 1;
        return SUBJECT_RESOURCE[subjectId];
    }
}
