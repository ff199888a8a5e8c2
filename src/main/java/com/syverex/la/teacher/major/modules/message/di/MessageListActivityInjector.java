/*
 * Tells dagger.android how to inject MessageListActivity. The module declares a subcomponent
 * scoped with ActivityScope and puts that subcomponent's builder into the map of injector
 * factories under the MessageListActivity class key. Injecting that activity looks up its factory
 * there, and the builder then creates the subcomponent that fills its fields.
 */
package com.syverex.la.teacher.major.modules.message.di;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.message.MessageListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageListActivityInjector.MessageListActivitySubcomponent.class)
public abstract class MessageListActivityInjector {
  /**
   * The module holds only abstract bindings and is never instantiated.
   */
  private MessageListActivityInjector() { }

  @Binds
  @IntoMap
  @ActivityKey(MessageListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindMessageListInjectorFactory(MessageListActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface MessageListActivitySubcomponent extends AndroidInjector<MessageListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageListActivity> { }
  }
}
