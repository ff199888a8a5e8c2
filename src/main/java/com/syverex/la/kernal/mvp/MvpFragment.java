/*
 * A fragment base that acts as an MVP view by owning one MvpPresenter hub and relaying its own
 * lifecycle callbacks to it, so presenters registered through getPresenter() follow the fragment.
 * Subclasses supply the layout through onCreateContentView, which onCreateView only delegates to.
 */
package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that is an MVP view: onCreateContentView gives its view, and its lifecycle goes to
 * its presenters.
 */
public abstract class MvpFragment extends Fragment implements MvpView {
    /**
     * Created with the fragment and final, so a presenter registered at any point before onDestroy
     * receives every later callback; the hub empties itself on destroy.
     */
    private final MvpPresenter presenter = new MvpPresenter();

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    public abstract Fragment asFragment();

    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are passed as the extras argument; savedInstanceState is null on a
        // first creation.
        presenter.onCreate(savedInstanceState, getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenters write into the same outState the fragment saves, so their state comes back in
        // the savedInstanceState later given to onCreate.
        presenter.onSaveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Presenters are notified and detached before super.onDestroy runs, so their teardown
        // happens before the fragment's own.
        presenter.onDestroy();
        super.onDestroy();
    }
}
