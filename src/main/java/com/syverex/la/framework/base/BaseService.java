/*
 * Service base that injects itself through AndroidInjection in initialize unless needsInjection
 * returns false, logging failures instead of throwing them. It calls the empty onServiceReady hook
 * right after super.onCreate.
 */
package com.syverex.la.framework.base;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.lf.base.LfService;

import dagger.android.AndroidInjection;

public abstract class BaseService extends LfService {
    @Override
    public void onCreate() {
        super.onCreate();
        onServiceReady();
    }

    @Override
    protected void initialize() {
        if (needsInjection()) {
            try {
                AndroidInjection.inject(this);
            } catch (Exception e) {
                LogChannels.frameworkLogger.error(e);
            }
        }
    }

    protected void onServiceReady() {
    }

    protected boolean needsInjection() {
        return true;
    }
}
