package com.syverex.la.teacher.major.modules.worklist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.router.AppRouter;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.workdetail.WorkDetailDialogs;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailActivity;
import com.syverex.la.teacher.major.modules.worklist.adapter.WorkListContentAdapter;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class WorkListContentFragment extends BaseViewFragment implements View.OnClickListener, WorkListContract.ContentView {
    /**
     * Bundle key shared with WorkListContentPresenter, which reads the HomeEntity back under this
     * same name.
     */
    static final String workDataKey = "work_data";
    @Inject
    WorkListContract.ContentPresenter presenter;
    private TextView closeWorkNumView;
    private TextView openWorkNumView;
    private RecyclerView contentList;
    private WorkListContentAdapter adapter;
    private View headerView;
    private View headerTitleView;
    @Inject
    UserModel userManager;

    /**
     * The entity goes into the arguments so the first load in onViewCreated2 can read it, and so
     * it is kept if the fragment is recreated.
     */
    public static WorkListContentFragment newInstance(HomeEntity entity) {
        WorkListContentFragment contentFragment = new WorkListContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(workDataKey, entity);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Used when the cached fragment is reused. New data goes straight to the presenter and the
     * arguments keep the first entity.
     */
    public void updateData(HomeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(workDataKey, entity);
        presenter.loadWorkData(bundle);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void bindView(View contentView) {
        super.bindView(contentView);
        contentList = (RecyclerView) contentView.findViewById(R.id.work_list_content_list);
        // Inflated with no parent, because the adapter adds it as a header rather than the
        // RecyclerView.
        headerView = getLayoutInflater().inflate(R.layout.major_fragment_work_list_heard, null);
        closeWorkNumView = (TextView) headerView.findViewById(R.id.close_work_num);
        openWorkNumView = (TextView) headerView.findViewById(R.id.open_work_num);
        // Starts empty. setDeadLines or setDeadLineVisible(false) replaces the list later.
        adapter = new WorkListContentAdapter(new ArrayList<DeadLine>());
        headerTitleView = headerView.findViewById(R.id.major_fragment_work_list_heard_title);
        adapter.addHeaderView(headerView);
        contentList.setLayoutManager(new LinearLayoutManager(context));
        contentList.setHasFixedSize(true);
        ((SimpleItemAnimator) contentList.getItemAnimator()).setSupportsChangeAnimations(false);
        contentList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter looks the item up by this position in the adapter's data list.
                presenter.onDeadLineClick((List<DeadLine>) adapter.getData(),position);
            }
        });
        headerView.findViewById(R.id.major_fragment_work_list_heard_report).setOnClickListener(this);
        headerView.findViewById(R.id.major_fragment_work_list_heard_closeclass).setOnClickListener(this);
        headerView.findViewById(R.id.major_fragment_work_list_heard_openclass).setOnClickListener(this);
    }

    private void openWorkDetail(int type) {
        WorkListDetailActivity.start(getContext(), type);
    }

    private void openClassReport() {
        AppRouter.openWebPageWithoutHead(getActivity(), EnvHolder.getEnv().getWebHost() + "/teacher/view/classreport");
    }
    /**
     * Builds webHost + "/teacher/view/homeworkdetail?homeworkId=" + id, with id appended
     * unchanged.
     */
    private void openHomeworkDetail(String id) {
        StringBuilder builder = new StringBuilder();

        builder.append(EnvHolder.getEnv().getWebHost() + "/teacher/view/homeworkdetail").
                append("?").
                append("homeworkId").append("=").append(id);
        AppRouter.openWebPageWithoutHead(getActivity(),builder.toString());
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        // The first load reads the entity that newInstance stored in the arguments.
        presenter.loadWorkData(getArguments());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.major_fragment_work_list;
    }

    @Override
    public void setOpenWorkCount(int openWorkCount) {
        openWorkNumView.setText(String.valueOf(openWorkCount));
    }

    @Override
    public void setCloseWorkCount(int closeWorkCount) {
        closeWorkNumView.setText(String.valueOf(closeWorkCount));
    }

    @Override
    public void setDeadLineVisible(boolean visible) {
        // Hiding also clears the rows, so deadlines from an earlier update do not stay under a
        // hidden title.
        if (!visible) {
            adapter.setNewData(new ArrayList<DeadLine>());
        }
        // Only the section title is toggled. The open and closed counts in the header stay
        // visible.
        headerTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeadLines(List<DeadLine> deadLineList) {
        adapter.setNewData(deadLineList);
    }

    @Override
    public void showHomeworkDetail(String id) {
        openHomeworkDetail( id);
    }

    @Override
    public void showTipDialog() {
        WorkDetailDialogs.showSpecialWorkDialog(getFragmentManager());
    }

    @Override
    public void showRevokeStatus() {
        ToastUtil.showLongResText(R.string.revokeStatus);
    }

    /**
     * Header buttons: the closeclass id opens the work detail with type 1, the openclass id with
     * type 0.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.major_fragment_work_list_heard_report) {
            openClassReport();
        } else if (viewId == R.id.major_fragment_work_list_heard_closeclass) {
            openWorkDetail(1);
        } else if (viewId == R.id.major_fragment_work_list_heard_openclass) {
            openWorkDetail(0);
        }
    }



}
