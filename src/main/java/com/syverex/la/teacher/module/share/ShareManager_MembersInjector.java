/*
 * Fills ShareManager's package-private share field: injectMembers asks the stored Provider for a
 * ShareProvider on each call and assigns it through injectShare, which overwrites any earlier
 * value without a null check.
 */
package com.syverex.la.teacher.module.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareManager_MembersInjector implements MembersInjector<ShareManager> {
  private final Provider<ShareProvider> shareProvider;

  public ShareManager_MembersInjector(Provider<ShareProvider> shareProvider) {
    this.shareProvider = shareProvider;
  }

  public static MembersInjector<ShareManager> create(Provider<ShareProvider> shareProvider) {
    return new ShareManager_MembersInjector(shareProvider);
  }

  @Override
  public void injectMembers(ShareManager instance) {
    injectShare(instance, shareProvider.get());
  }

  public static void injectShare(ShareManager instance, ShareProvider share) {
    instance.share = share;
  }
}
