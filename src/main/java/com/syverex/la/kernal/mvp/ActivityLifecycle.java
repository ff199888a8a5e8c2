/*
 * Lifecycle callbacks a presenter receives from its view; MvpActivity forwards all of them, and
 * MvpDialogFragment forwards only some.
 */
package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;

/**
 * The screen lifecycle as a presenter receives it from its view.
 */
public interface ActivityLifecycle {
    void onCreate(Bundle savedInstanceState, Bundle extras);

    void onRestoreState(Bundle state);

    void onStart();

    void onResume();

    /**
     * MvpActivity passes null for persistentState.
     */
    void onPostCreate(Bundle savedInstanceState, Bundle persistentState);

    void onPause();

    void onSaveState(Bundle outState);

    void onStop();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
