/*
 * Presenter base that receives the host activity's lifecycle callbacks. All of them are empty
 * here, so subclasses override only the ones they need. Construction goes through
 * ViewBoundPresenter, which attaches the view and registers this presenter through
 * view.getPresenter().
 */
package com.syverex.la.kernal.lf.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.kernal.mvp.ActivityLifecycle;
import com.syverex.la.kernal.mvp.MvpView;

public abstract class ActivityPresenter<T extends MvpView> extends ViewBoundPresenter<T> implements ActivityLifecycle {
    /**
     * Failures while attaching or registering the view are logged by the superclass rather than
     * thrown.
     */
    public ActivityPresenter(T view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    public void onRestoreState(Bundle state) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPostCreate(Bundle bundle, Bundle bundle2) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }
}
