package com.syverex.la.kernal.mvp;

/**
 * A view of the MVP pattern. Its presenters register with the MvpPresenter it gives.
 */
public interface MvpView {
    MvpPresenter getPresenter();
}
