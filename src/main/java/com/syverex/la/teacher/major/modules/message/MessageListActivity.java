/*
 * Shows a paged list of messages with pull-to-refresh, load-more and mark-read actions, handing
 * every data operation to the injected presenter and rendering results through MessageListAdapter.
 * bindView finds the views and sets up the header action button, then onViewCreated2 wires the
 * listeners and starts the first load. A refresh requests loadMessages(true) and reaching the list
 * end requests loadMessages(false). The presenter answers through showMessages, onLoadComplete and
 * showAllRead.
 */
package com.syverex.la.teacher.major.modules.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.lib.state.LoadingStateManager;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.base.refresh.RefreshHelper;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.RefreshListener;

public class MessageListActivity extends BaseViewActivity implements MessageListContract.MessageListView,
        View.OnClickListener {

    RecyclerView recyclerView;

    IRefreshView refreshView;

    @Inject
    MessageListAdapter adapter;


    @Inject
    MessageListContract.MessageListPresenter presenter;


    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_message_list;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshView = (IRefreshView) view.findViewById(R.id.refreshView);

        // Shows the header action area and makes this activity its click handler, which onClick
        // routes to a mark-all request.
        findViewById(R.id.btn_container).setVisibility(View.VISIBLE);
        TextView actionBtn = (TextView) findViewById(R.id.action_btn);
        actionBtn.setText("全部已读");
        actionBtn.setOnClickListener(this);
    }


    @Override
    protected int getTitleResId() {
        return R.string.major_title_activity_message_list;
    }


    @Override
    public void onViewCreated2(View rootView, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Enables the adapter's load-more footer, which fires the listener registered below when
        // the end of the list is reached.
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(IRefreshView view) {
                presenter.loadMessages(true);
            }

            @Override
            public void onLoadMore(IRefreshView view) { }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMessages(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageEntity entity = (MessageEntity) adapter.getItem(position);
                // The item is marked read locally and redrawn before the request is made, so the
                // row expands at once whatever the request's outcome.
                entity.read = true;
                adapter.notifyItemChanged(position);
                presenter.markRead(entity.id);
            }
        });
        presenter.loadMessages(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_btn) {
            // A null id asks the presenter to mark every message read; the list changes only when
            // showAllRead is called back.
            presenter.markRead(null);
        }
    }

    @Override
    public void showMessages(PageList<MessageEntity> list) {
        RefreshHelper.setPageData(adapter, list);
    }

    @Override
    public void onLoadComplete(int state, boolean cache) {
        switch (state) {
            // Only STATE_LOADED is handled; it ends the refresh or load-more through
            // RefreshHelper, passing whether the data came from cache.
            case MessageListContract.STATE_LOADED:
                RefreshHelper.finishRefresh(refreshView, adapter, cache);
                break;
        }
    }

    @Override
    protected LoadingStateManager getAboveView(int loadingType) {
        return super.getAboveView(loadingType);
    }

    @Override
    public void showAllRead() {
        ToastUtil.showResText(R.string.all_message_read);
        adapter.markAllRead();
        adapter.notifyDataSetChanged();
    }
}
