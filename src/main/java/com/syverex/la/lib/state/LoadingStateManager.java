package com.syverex.la.lib.state;

import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.lib.click.ClickAction;
import com.syverex.la.lib.ui.state.ViewFactory;
import com.syverex.la.lib.view.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the loading and error states of a page in one container. The views come from the app-wide
 * view factory, the state for a key from this manager's own holders or else the app-wide state
 * provider; an error that does not take over the page goes to the app-wide error handler.
 */
public class LoadingStateManager {

    private static ViewFactory viewFactory;
    private static ErrorHandler errorHandler;
    private static StateProvider stateProvider;

    private final ViewGroup container;
    private final Map<String, StateConfig> holders = new HashMap<>();
    private boolean inModal;
    private boolean visibilityManaged = true;
    private LoadingView2 loadingView;
    private ErrorView errorView;
    private RetryListener retryListener;

    /**
     * Error buttons call this, so a retry listener handed in after the error showed still runs.
     */
    private final RetryListener retry = new RetryListener() {
        @Override
        public void onRetry() {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        }

        @Override
        public void onClick() {
            if (retryListener != null) {
                retryListener.onClick();
            }
        }
    };

    public LoadingStateManager(ViewGroup container) {
        this.container = container;
    }

    public static void setViewFactory(ViewFactory factory) {
        viewFactory = factory;
    }

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public static void setStateProvider(StateProvider provider) {
        stateProvider = provider;
    }

    public LoadingStateManager setInModal(boolean inModal) {
        this.inModal = inModal;
        return this;
    }

    /**
     * When managed, the container is shown only while it holds a state view.
     */
    public LoadingStateManager setVisibilityManaged(boolean managed) {
        this.visibilityManaged = managed;
        return this;
    }

    /**
     * A state of this page that takes precedence over the app-wide one for the same key.
     */
    public LoadingStateManager addHolder(String key, StateConfig config) {
        holders.put(key, config);
        return this;
    }

    public LoadingStateManager withRetryListener(RetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    /**
     * Shows the loading view with the text; bodyCovered also takes an error state off.
     */
    public void showLoading(String text, boolean bodyCovered) {
        if (viewFactory == null) {
            return;
        }
        if (bodyCovered) {
            detach(errorView == null ? null : errorView.getView());
        }
        if (loadingView == null) {
            loadingView = viewFactory.createLoadingView(container.getContext(), inModal);
        }
        loadingView.setMessage(text);
        attach(loadingView.getView());
    }

    /**
     * Takes the loading view off; contentVisible also takes the error state off.
     */
    public void stopLoading(boolean contentVisible) {
        detach(loadingView == null ? null : loadingView.getView());
        if (contentVisible) {
            detach(errorView == null ? null : errorView.getView());
        }
    }

    /**
     * Shows the state for the key over the page when showView, else reports it to the error
     * handler.
     */
    public void handleResult(String key, Object errorInfo, boolean showView) {
        StateConfig config = holders.containsKey(key) ? holders.get(key)
                : stateProvider != null ? stateProvider.getStateConfig(key) : null;
        String text = null;
        if (config != null) {
            text = config.getMessage() != null ? config.getMessage() : config.getKey();
        }
        if (!showView) {
            if (errorHandler != null) {
                errorHandler.onError(text, key, errorInfo);
            }
            return;
        }
        if (config == null || viewFactory == null) {
            return;
        }
        if (errorView == null) {
            errorView = viewFactory.createErrorView(container.getContext(), inModal);
        }
        ClickAction[] actions = config.getButtons();
        int count = actions == null ? 0 : actions.length;
        com.syverex.la.lib.view.ViewFactory[] buttons = new com.syverex.la.lib.view.ViewFactory[count];
        for (int i = 0; i < count; i++) {
            buttons[i] = new ViewBuilder(viewFactory, actions[i])
                    .setTarget(config.isRetryable() ? retry : null)
                    .setData(errorInfo);
        }
        errorView.setInfo(config.getTitle(), text, config.getCode(), null, buttons);
        detach(loadingView == null ? null : loadingView.getView());
        attach(errorView.getView());
    }

    private void attach(View view) {
        if (view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.bringToFront();
        updateVisibility();
    }

    private void detach(View view) {
        if (view != null && view.getParent() == container) {
            container.removeView(view);
        }
        updateVisibility();
    }

    private void updateVisibility() {
        if (visibilityManaged) {
            boolean shown = (loadingView != null && loadingView.getView().getParent() == container)
                    || (errorView != null && errorView.getView().getParent() == container);
            container.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
