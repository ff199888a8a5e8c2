/*
 * Base request callback for the task framework. It carries a group key used to group tasks,
 * resolves a display title from a string resource on first use, and turns failures into formatted
 * messages. On failure, dispatchFailure first formats the result with the shared formatter and
 * passes the message to reportError, then continues into the parent's failure handling. Most
 * callbacks are empty hooks for subclasses, and doRequest yields a cancelled result unless it is
 * overridden.
 */
package com.syverex.la.framework.task;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.callback.RequestCallback;
import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.lib.state.MessageFormatter;

/**
 * Base task callback carrying a group key and an optional title resource.
 */
public abstract class AbstractTask<T> extends RequestCallback<T> implements Groupable {

  private String cachedTitle = null;
  /**
   * Read once during class initialization, so AppHolder must already be injected before any task
   * class loads; otherwise initialization fails with an ExceptionInInitializerError.
   */
  private static MessageFormatter appLogger = AppHolder.getInstance().appInterface.getConfig();

  /**
   * Stays null when the no-argument constructor is used.
   */
  public String taskKey;

  public AbstractTask() {
  }

  /**
   * Copies the group name once, so later changes to the groupable are not seen.
   */
  public AbstractTask(final Groupable groupable) {
    this.taskKey = groupable.getGroupName();
  }

  public AbstractTask(final String key) {
    this.taskKey = key;
  }

  @Override
  public String getGroupName() {
    return taskKey;
  }

  public int getTitleResId() {
    return 0;
  }

  public String getTitle() {
    // Null marks "not resolved". Storing "" when resId is 0 means later calls skip the lookup.
    if (cachedTitle == null) {
      int resId = getTitleResId();
      if (resId != 0) {
        cachedTitle = AppContext.getString(resId);
      } else {
        cachedTitle = "";
      }
    }
    return cachedTitle;
  }

  @Override
  protected ResultWrapper<T> doRequest() throws Exception {
    return Result.canceled();
  }

  @Override
  public final void dispatchFailure(final ResultWrapper<T> result) {
    dispatchResult(result);
    super.dispatchFailure(result);
  }

  @Override
  @CallSuper
  public void onError(final Throwable throwable) {
    super.onError(throwable);
  }

  @Override
  public void onFailure(@NonNull final ResultWrapper<T> result) {
  }

  @Override
  public void onSubscribe(RequestError<T> taskWeakReference) {

  }

  @Override
  public void onSuccess(final ResultWrapper<T> result) {

  }

  @Override
  public void onFinish() {
  }

  @Override
  protected ResultWrapper<T> toResult(final Throwable throwable) {
    return Result.fail(throwable);
  }

  private void dispatchResult(ResultWrapper result) {
    String message = appLogger.format(result);
    reportError(message, result);
  }

  /**
   * Empty hook; subclasses override it to receive the formatted failure message together with the
   * raw result.
   */
  @Override
  public void reportError(String message, Object data){

  }

  @CallSuper
  @Override
  public void fetch() {
    // Logs only in debuggable builds, then always continues to the parent fetch.
    if (DebugState.isDebuggable()) {
      LogChannels.frameworkLogger.d("task is cancel");
    }
    super.fetch();
  }
}
