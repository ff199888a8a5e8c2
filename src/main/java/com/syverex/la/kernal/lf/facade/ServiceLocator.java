/*
 * Holds the seven injected services that the static facades read. Dagger fills the package-private
 * fields after construction, and the constructor publishes the newest object through the static
 * instance.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.constants2.TaskScheduler;
import la.syverex.config.CompositeConfig;

import javax.inject.Inject;

/**
 *  服务入口
 */
public class ServiceLocator {
    @Inject
    HttpExecutor httpScheduler;
    @Inject
    TaskScheduler taskScheduler;
    @Inject
    ImageDisplayLoader imageDisplayLoader;
    @Inject
    EventDispatcher eventManager;
    @Inject
    JsonConverter parse;
    @Inject
    PreferenceStore defaultSpSecheduler;
    @Inject
    CompositeConfig defaultConfigProvider;
    static ServiceLocator instance;

    @Inject
    ServiceLocator() {
        // Set before the fields are injected, so a facade that reads instance in between sees null
        // services. Each new ServiceLocator replaces the previous one.
        instance = this;
    }
}
