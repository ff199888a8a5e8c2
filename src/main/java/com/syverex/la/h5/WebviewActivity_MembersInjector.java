/*
 * Dagger MembersInjector for WebviewActivity. It keeps one provider per dependency, and
 * injectMembers assigns each value to the activity. The fragment injector goes to both base-class
 * injectors, with a separate get call for each. The static setters assign a single field each.
 */
package com.syverex.la.h5;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<WebviewContract.Presenter> mainPresenter;
  private final Provider<FileChooserCallback> fileChooseControl;

  public WebviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<WebviewContract.Presenter> mainPresenter,
      Provider<FileChooserCallback> fileChooseControl) {
    this.fragmentInjector = fragmentInjector;
    this.mainPresenter = mainPresenter;
    this.fileChooseControl = fileChooseControl;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<WebviewContract.Presenter> mainPresenter,
      Provider<FileChooserCallback> fileChooseControl) {
    return new WebviewActivity_MembersInjector(
        fragmentInjector, mainPresenter, fileChooseControl);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, fragmentInjector.get());
    // A second get on the same provider, this time for the BaseViewActivity part.
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance, fragmentInjector.get());
    // The presenter must be present before onViewCreated2 and canHandleBack run, since neither
    // checks it for null.
    instance.mainPresenter = mainPresenter.get();
    // The value may be null, which the activity's @Nullable field and its null checks accept.
    instance.fileChooseControl = fileChooseControl.get();
  }

  public static void setMainPresenter(WebviewActivity instance, WebviewContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void setFileChooseControl(WebviewActivity instance, FileChooserCallback fileChooseControl) {
    instance.fileChooseControl = fileChooseControl;
  }
}
