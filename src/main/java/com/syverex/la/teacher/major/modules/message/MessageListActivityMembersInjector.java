/*
 * Injects MessageListActivity's fields for Dagger. The fragment injector goes into two base-class
 * setters, then the adapter and presenter are set directly on the activity's package-visible
 * fields.
 */
package com.syverex.la.teacher.major.modules.message;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MessageListActivityMembersInjector
    implements MembersInjector<MessageListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<MessageListAdapter> adapterProvider;

  private final Provider<MessageListContract.MessageListPresenter> presenterProvider;

  public MessageListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MessageListAdapter> adapterProvider,
      Provider<MessageListContract.MessageListPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // The fragment injector is fetched from the provider once per setter, so with an unscoped
    // provider the two base classes may each receive their own instance.
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(
        instance, fragmentInjectorProvider.get());
    // Adapter and presenter are assigned after the base-class injection; both must be set before
    // onViewCreated2 runs, because that method dereferences them.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MessageListAdapter> adapterProvider,
      Provider<MessageListContract.MessageListPresenter> presenterProvider) {
    return new MessageListActivityMembersInjector(
        fragmentInjectorProvider, adapterProvider, presenterProvider);
  }

  /**
   * These static setters let generated factories and components inject an existing activity
   * without building this injector.
   */
  public static void injectAdapter(MessageListActivity instance, MessageListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      MessageListActivity instance, MessageListContract.MessageListPresenter presenter) {
    instance.presenter = presenter;
  }
}
