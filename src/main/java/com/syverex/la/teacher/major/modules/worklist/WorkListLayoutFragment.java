package com.syverex.la.teacher.major.modules.worklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListActivity;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.RefreshListener;

/**
 * Host page: one content container shows either the work list or the no-permission page, alongside
 * the greeting title, pull-to-refresh and the unread-message badge.
 */
public class WorkListLayoutFragment extends BaseViewFragment implements MessageContract.MessageContractView, WorkListContract.LayoutView {

    @Inject
    WorkListContract.LayoutPresenter presenter;
    @Inject
    MessageContract.MessageContractPresenter messagePresenter;
    private TextView titleView;
    private IRefreshView refreshView;
    private View messageEntryView;
    private TextView messageCountView;
    /**
     * One child fragment per tag, so switching pages reuses instances instead of creating new
     * ones.
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();
    private final static String WORK_LIST_TAG = "work_list";
    private final static String NO_PERMISSION_TAG = "no_permission";
    private Fragment currentFragment = null;

    @Override
    public int getRootLayoutId() {
        return R.layout.major_fragment_work_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.requestApplyInsets(view);
        // currentFragment outlives the view. This branch only runs when a child page was shown
        // before.
        if (currentFragment != null) {
            getChildFragmentManager()
                    .beginTransaction().replace(R.id.major_fragment_work_layout_content, currentFragment).commit();
        }
    }

    @Override
    public void bindView(View contentView) {
        super.bindView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.title_tv_title);
        refreshView = (IRefreshView) contentView.findViewById(R.id.major_fragment_work_layout_refreshView);
        messageEntryView = contentView.findViewById(R.id.view_home_title_for_fit_message);
        messageCountView = (TextView) contentView.findViewById(R.id.view_home_title_for_fit_num);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(IRefreshView view) {
                // Passes true only until a child page has been shown. The presenter uses it as
                // showTip, so only the first load shows the error tip.
                presenter.loadWorkList(currentFragment == null);
            }

            @Override
            public void onLoadMore(IRefreshView view) {

            }
        });
        messageEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageList();
            }
        });
    }

    //打开 消息列表
    private void openMessageList() {
        startActivity(new Intent(getActivity(), MessageListActivity.class));
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        // The initial load always goes through refreshWorkList, which counts as a first load.
        presenter.refreshWorkList();
        messagePresenter.loadMessages(false);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // If a refresh is still running when visibility changes, the refreshing state is set again
        // 500 ms later.
        if (refreshView.isRefreshing()) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.setRefreshing(true);
                }
            }, 500L);
        }
    }

    @Deprecated
    @Override
    public void loadArguments() {
        // Same caching as showWorkList: the no-permission page is created once and then reused.
        Fragment fragment = fragmentCache.get(NO_PERMISSION_TAG);
        if (fragment == null) {
            fragment = new NoPermissionFragment();
            fragmentCache.put(NO_PERMISSION_TAG, fragment);
        }
        currentFragment = fragment;
        getChildFragmentManager().beginTransaction().replace(R.id.major_fragment_work_layout_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showWorkList(HomeEntity homeEntity) {
        Fragment fragment = fragmentCache.get(WORK_LIST_TAG);
        // The first data creates the content fragment with the entity in its arguments. Later data
        // is pushed into the existing instance through updateData.
        if (fragment == null) {
            fragment = WorkListContentFragment.newInstance(homeEntity);
            fragmentCache.put(WORK_LIST_TAG, fragment);
        } else {
            WorkListContentFragment.class.cast(fragment).updateData(homeEntity);
        }
        currentFragment = fragment;
        getChildFragmentManager().beginTransaction().replace(R.id.major_fragment_work_layout_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showTitle(String name) {
        titleView.setText(name);
    }

    @Override
    public void showUnreadCount(@Nullable Integer unReadCount) {
        // Both null and zero hide the badge.
        if (unReadCount == null || unReadCount.equals(0)) {
            messageCountView.setVisibility(View.GONE);
        } else {
            messageCountView.setText(String.valueOf(unReadCount));
            messageCountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isStatsEnabled() {
        return true;
    }
}
