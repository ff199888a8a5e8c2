/*
 * Loads the teacher's messages one page at a time and marks them read, for the types in
 * MajorConstants.subjectCodes. Each call runs a MainThreadTask through BasePresenter.request.
 * doRequest calls MessageManager, onSuccess updates the paging state and the view, and onFinally
 * reports completion. pageCount is the only state shared between calls. It moves only when a page
 * actually arrives, so a failed load repeats the same page on the next attempt.
 */
package com.syverex.la.teacher.major.modules.message;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.api.MajorConstants;
import com.syverex.la.teacher.major.modules.message.b.MessageChangedEvent;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;

import javax.inject.Inject;

/**
 * Pages through the messages and marks them read; every change is posted as MessageChangedEvent
 * so the unread badges fetch their count again.
 */
public class MessageListPresenterImpl extends BasePresenter implements MessageListContract.MessageListPresenter {

    /**
     * Field-injected after the constructor, by MessageListPresenterImpl_Factory.
     */
    @Inject
    MessageManager manager;

    /**
     * Pages loaded so far; the next load asks for pageCount + 1.
     */
    private int pageCount = 0;

    @Inject
    public MessageListPresenterImpl(MessageListContract.MessageListView view) {
        super(view);
    }

    @Override
    protected MvpView createEmptyView() {
        return MessageListContract.EMPTY_VIEW;
    }

    /**
     * Casts the attached view. When none is attached, it returns MessageListContract.EMPTY_VIEW.
     */
    private MessageListContract.MessageListView view() {
        return (MessageListContract.MessageListView) getView();
    }

    @Override
    public void loadMessages(final boolean refresh) {
        // For example, after pages 1 and 2 have loaded, pageCount is 2. A load-more request then
        // asks for page 3, while a refresh asks for page 1 again.
        final int page = refresh ? 1 : pageCount + 1;
        request(new MainThreadTask<PageList<MessageEntity>>() {
            @Override
            public ResultWrapper<PageList<MessageEntity>> doRequest() {
                return manager.fetchMessages(MajorConstants.subjectCodes, page);
            }

            @Override
            public void onSuccess(ResultWrapper<PageList<MessageEntity>> result) {
                PageList<MessageEntity> list = result.data();
                if (list != null) {
                    // Advanced only for a non-null list. If page 3 fails, pageCount stays 2 and
                    // the next load-more asks for 3 again.
                    pageCount = page;
                    // Tells the list whether it starts from the first page, so the view can
                    // replace its items instead of appending.
                    list.setFromFirst(page == 1);
                    view().showMessages(list);
                }
            }

            @Override
            protected void onFinally(ResultWrapper<PageList<MessageEntity>> result) {
                // The result may be null, which is reported as an unsuccessful load.
                view().onLoadComplete(MessageListContract.STATE_LOADED, result != null && result.success());
            }
        });
    }

    @Override
    public void markRead(final String id) {
        request(new MainThreadTask<Object>() {
            @Override
            public ResultWrapper<Object> doRequest() {
                // A null id marks every message of these types read.
                return manager.markRead(MajorConstants.subjectCodes, id);
            }

            @Override
            public void onSuccess(ResultWrapper<Object> result) {
                // Posted for single and bulk marks alike, so unread counts refresh either way.
                EventBusFacade.post(new MessageChangedEvent());
                if (id == null) {
                    view().showAllRead();
                }
            }
        });
    }
}
