/*
 * Presenters that hold a view; MvpPresenter calls detachView when destroyed.
 */
package com.syverex.la.kernal.mvp;

public interface ViewAttachable {
    void attachView(MvpView view);

    void detachView();
}
