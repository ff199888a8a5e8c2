/*
 * Registers how UserSession gets its fields injected. A nested module declares a subcomponent
 * whose injector targets UserSession. It then binds that subcomponent's builder into a map of
 * injector factories keyed by UserSession.class, so a lookup by that class key finds the builder.
 */
package com.syverex.la.teacher.base.di;

import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.dagger.InstanceKeylKey;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.base.session.UserSession;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(includes = {TeacherModule.FragmentModule.class})
public abstract class TeacherModule {

    @Module(subcomponents = {FragmentModule.FragmentSubcomponent.class})
    public static abstract class FragmentModule {

        // Carries FragmentScope, so scoped bindings inside it are shared within a single
        // subcomponent instance.
        @FragmentScope
        @Subcomponent
        public interface FragmentSubcomponent extends AndroidInjector<UserSession> {

            @Subcomponent.Builder
            abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<UserSession> {
            }
        }

        @Binds
        @IntoMap
        @InstanceKeylKey(UserSession.class)
        abstract AndroidInjector.Factory<? extends BroadcastReceiverType> bindFragmentInjectorFactory(
                FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    }

}
