package com.syverex.la.teacher.major.modules.worklist;

import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * Unpacks the HomeEntity in a Bundle into the two work counts and the deadline list on
 * ContentView.
 */
public class WorkListContentPresenter extends BasePresenter implements WorkListContract.ContentPresenter {


    /**
     * Supplies the contract's emptyContentView, whose methods all do nothing.
     */
    @Override
    protected MvpView createEmptyView() {
        return getEmptyView();
    }

    @Inject
    public WorkListContentPresenter(WorkListContract.ContentView contentView) {
        super(contentView);
    }


    protected WorkListContract.ContentView getEmptyView() {
        return WorkListContract.emptyContentView;
    }

    @Override
    public void loadWorkData(Bundle data) {
        // A null bundle or a missing entity leaves the view untouched.
        if (data != null) {
            HomeEntity entity = (HomeEntity) data.getSerializable(WorkListContentFragment.workDataKey);
            if (entity != null) {
                ((WorkListContract.ContentView) getView()).setCloseWorkCount(entity.getHmworkCountOff());
                ((WorkListContract.ContentView) getView()).setOpenWorkCount(entity.getHmworkCountOn());
                // A null list and an empty list both hide the section, and hiding also clears its
                // rows. Otherwise the rows are set before the title is shown.
                if (entity.getDeadLineList() == null || entity.getDeadLineList().size() == 0) {
                    ((WorkListContract.ContentView) getView()).setDeadLineVisible(false);
                } else {
                    ((WorkListContract.ContentView) getView()).setDeadLines(entity.getDeadLineList());
                    ((WorkListContract.ContentView) getView()).setDeadLineVisible(true);
                }
            }
        }
    }

    @Override
    public void onDeadLineClick(List<DeadLine>deadLineList, int position) {
        // get throws for a position outside the list.
        DeadLine deadLine = deadLineList.get(position);
        // A null entry or version 3 shows the tip dialog. revokeStatus 2 shows the revoke toast.
        // Anything else opens the detail page by id.
        if (deadLine == null || deadLine.getVersion() == 3) {
            //启动弹框
            ((WorkListContract.ContentView) getView()).showTipDialog();
        } else {
            if(deadLine.getRevokeStatus() == 2){
                ((WorkListContract.ContentView) getView()).showRevokeStatus();
            }else {
                String id = deadLine.getId();
                ((WorkListContract.ContentView) getView()).showHomeworkDetail(id);
            }
        }
    }
}
