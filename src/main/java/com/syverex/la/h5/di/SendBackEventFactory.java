/*
 * Supplies the WEBVIEW_NEED_SEND_BACK_EVENT flag by reading that boolean extra from the injected
 * Intent through WebviewActivityProvidesModule.provideSendBackEvent. A launch without the extra
 * gives true.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendBackEventFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public SendBackEventFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return provideSendBackEvent();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new SendBackEventFactory(intentProvider);
  }

  public Boolean provideSendBackEvent() {
    // The result is boxed to Boolean on every call.
    return WebviewActivityProvidesModule.provideSendBackEvent(intentProvider.get());
  }
}
