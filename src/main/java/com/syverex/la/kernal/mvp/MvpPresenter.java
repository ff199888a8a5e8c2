/*
 * Fans out one view's lifecycle calls to registered presenter objects, in registration order,
 * reaching only those that implement ActivityLifecycle. On destroy the hub first notifies them,
 * then detaches every ViewAttachable presenter, then empties itself, so presenters must register
 * again to receive further calls.
 */
package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters of one view. The view hands each lifecycle call to it, and it hands the call on to
 * every registered presenter; on destroy the presenters are detached from the view.
 */
public class MvpPresenter implements ActivityLifecycle {
    /**
     * Held as Object so presenters that implement neither interface can still register; they just
     * receive nothing.
     */
    private final List<Object> presenters = new ArrayList<>();

    public void register(Object presenter) {
        // The duplicate check uses equals, so registering the same presenter twice still delivers
        // each callback to it once.
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    private List<ActivityLifecycle> lifecycles() {
        // Each dispatch walks a fresh snapshot, so a presenter that registers another during a
        // callback does not disturb the running loop; the new one is reached from the next call
        // on.
        List<ActivityLifecycle> list = new ArrayList<>();
        for (Object presenter : presenters) {
            if (presenter instanceof ActivityLifecycle) {
                list.add((ActivityLifecycle) presenter);
            }
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        for (ActivityLifecycle p : lifecycles()) p.onCreate(savedInstanceState, extras);
    }

    @Override
    public void onRestoreState(Bundle state) {
        for (ActivityLifecycle p : lifecycles()) p.onRestoreState(state);
    }

    @Override
    public void onStart() {
        for (ActivityLifecycle p : lifecycles()) p.onStart();
    }

    @Override
    public void onResume() {
        for (ActivityLifecycle p : lifecycles()) p.onResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, Bundle persistentState) {
        for (ActivityLifecycle p : lifecycles()) p.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onPause() {
        for (ActivityLifecycle p : lifecycles()) p.onPause();
    }

    @Override
    public void onSaveState(Bundle outState) {
        for (ActivityLifecycle p : lifecycles()) p.onSaveState(outState);
    }

    @Override
    public void onStop() {
        for (ActivityLifecycle p : lifecycles()) p.onStop();
    }

    @Override
    public void onRestart() {
        for (ActivityLifecycle p : lifecycles()) p.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityLifecycle p : lifecycles()) p.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityLifecycle p : lifecycles()) p.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Lifecycle onDestroy reaches every presenter before any detachView, so presenters still
        // hold their view while tearing down.
        for (ActivityLifecycle p : lifecycles()) p.onDestroy();
        for (Object presenter : presenters) {
            if (presenter instanceof ViewAttachable) {
                ((ViewAttachable) presenter).detachView();
            }
        }
        // After clearing, later calls reach nobody until presenters register again.
        presenters.clear();
    }
}
