/*
 * Supplies app-wide objects to the Dagger graph: the application, its context, a preference store,
 * a config object, the startup task set, the AppContext implementation and the layout factory
 * provider. The Context is derived from the application, and the preference store from that
 * Context, so the application must be obtainable before either can be built. Every binding here is
 * singleton-scoped. The factory classes in this package call these methods.
 */
package com.syverex.la.teacher.di;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactoryProvider;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.teacher.AppDependencies;
import com.syverex.la.teacher.base.inflater.InflaterFactoryProvider;
import com.syverex.la.teacher.base.init.ArouterInitTask;
import com.syverex.la.teacher.base.init.MosesInitTask;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.modules.push.PushInitTask;
import com.syverex.la.teacher.init.FrameworkInit;
import com.syverex.la.teacher.init.RefreshInit;
import com.syverex.la.teacher.init.UmengInit;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

import la.syverex.config.CompositeConfig;

@Module
public class AppModule {

    @Provides
    @Singleton
    protected LfApplication provideApplication() {
        // AppContext must already hold the application when this first runs. A null here
        // makes ApplicationFactory throw instead of injecting null.
        return com.syverex.la.kernal.lf.facade.AppContext.getApplication();
    }

    @Provides
    @Singleton
    protected Context provideContext(LfApplication application) {
        // Takes the application-level context, which lives as long as the process, so singletons
        // built from it can keep a reference to it.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    protected PreferenceStore provideSharedPreferences(Context applicationContext) {
        // Wraps the default SharedPreferences for this context, which is the same preferences file
        // PreferenceManager hands out elsewhere in the app.
        return PreferenceStore.of(PreferenceManager.getDefaultSharedPreferences(applicationContext));
    }

    @Provides
    @Singleton
    protected CompositeConfig provideConfig(Context context) {
        return new CompositeConfig();
    }

    @Provides
    @ElementsIntoSet
    @Singleton
    public Set<InitTask> provideEventSet() {
        // @ElementsIntoSet merges these six tasks into the multibound Set<InitTask>. Because this
        // is a HashSet, iteration does not follow the order of the add calls, so nothing here sets
        // the order in which the tasks run.
        Set<InitTask> eventObserverSet = new HashSet<>();
        eventObserverSet.add(new FrameworkInit());
        eventObserverSet.add(new MosesInitTask("MosesInit"));
        eventObserverSet.add(new ArouterInitTask());
        eventObserverSet.add(new PushInitTask("push"));
        eventObserverSet.add(new RefreshInit("smart refresh"));
        eventObserverSet.add(new UmengInit());
        return eventObserverSet;
    }

    @Provides
    @Singleton
    public AppContext provideFramework(UserModel userModel) {
        // Binds the AppContext interface to AppDependencies, built around the UserModel taken from
        // the graph.
        return new AppDependencies(userModel);
    }

    @Provides
    @Singleton
    @Nullable
    public LayoutFactoryProvider provideNullableFramework() {
        // Marked @Nullable, so its factory skips the non-null check, although this body always
        // returns a new InflaterFactoryProvider.
        return new InflaterFactoryProvider();
    }
}
