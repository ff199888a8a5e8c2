/*
 * Keeps the view's unread message count for a set of message types up to date. It is registered on
 * the event bus between onCreate and onDestroy and reloads on every resume. Each load either
 * reuses the manager's cached count or fetches a fresh one through a MainThreadTask whose
 * onSuccess updates the view.
 */
package com.syverex.la.teacher.major.modules.message;

import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.major.modules.message.b.MessageChangedEvent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;

public class MessageListPresenter extends BasePresenter implements MessageContract.MessageContractPresenter {


    /**
     * Window within which a non-forced load may reuse the manager's cached count instead of
     * fetching.
     */
    private static final long REFRESH_INTERVAL_MS = 1000;

    @Inject
    @Named(MessageContract.MESSAGE_TYPES_KEY)
    List<String> types;

    @Inject
    MessageManager manager;

    /**
     * -1 means no recent refresh: the elapsed time then comes out as the current time plus one,
     * far above the interval, so the next load fetches.
     */
    private long lastRefreshTime = -1;

    @Inject
    public MessageListPresenter(MessageContract.MessageContractView messageContractView) {
        super(messageContractView);
    }


    @Override
    protected MvpView createEmptyView() {
        // Delegates to defaultView so subclasses can supply a fallback other than EMPTY_VIEW.
        return defaultView();
    }

    protected MessageContract.MessageContractView defaultView() {
        return MessageContract.EMPTY_VIEW;
    }


    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
        EventBusFacade.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusFacade.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages(false);
    }


    @Subscribe
    public void onCounterChange(MessageChangedEvent event) {
        // A message change resets the refresh time so that the next non-forced load skips the
        // cache.
        lastRefreshTime = -1;
    }

    @Override
    public void loadMessages(final boolean forced) {
        // Without injected types, as with an instance built by newInstance, nothing is loaded.
        if (types == null) {
            return;
        }

        Integer totalCount = null;
        if (!forced) {
            long delta = System.currentTimeMillis() - lastRefreshTime;
            if (delta < REFRESH_INTERVAL_MS) {
                totalCount = manager.getUnreadCount(types);
            }
        }
        // A forced load, or a null cached count, falls through to a fetch.
        if (totalCount != null) {

            ((MessageContract.MessageContractView) getView()).showUnreadCount(totalCount);
        } else {
            requestInDefaultGroup(new MainThreadTask<Integer>() {
                @Override
                public ResultWrapper<Integer> doRequest() throws Exception {
                    return Result.success(manager.fetchUnreadCount(types));
                }

                @Override
                public void onSuccess(ResultWrapper<Integer> resultWrapper) {
                    ((MessageContract.MessageContractView) MessageListPresenter.this.getView())
                            .showUnreadCount(resultWrapper.data());
                }
            });

        }
    }
}
