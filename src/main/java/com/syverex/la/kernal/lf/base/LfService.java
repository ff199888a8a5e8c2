/*
 * Base service that calls the subclass's initialize hook right after the platform's onCreate.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Service;

public abstract class LfService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    protected void initialize() {
    }
}
