/*
 * Builds WorkListDetailPresenter instances for injection. get() constructs the presenter with the
 * view from its provider. It then assigns the three request objects through the members injector's
 * static setters, so the constructor always runs before those fields are set. Each get() call
 * takes new values from all four providers.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailClassRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailFilterRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailQueryRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkListDetailPresenter_Factory implements Factory<WorkListDetailPresenter> {
  private final Provider<WorkDetailContract.View2> viewProvider;

  private final Provider<WorkDetailFilterRequest> selectorManagerProvider;

  private final Provider<WorkDetailQueryRequest> homeWorkListManagerProvider;

  private final Provider<WorkDetailClassRequest> rushJobManagerProvider;

  public WorkListDetailPresenter_Factory(
      Provider<WorkDetailContract.View2> viewProvider,
      Provider<WorkDetailFilterRequest> selectorManagerProvider,
      Provider<WorkDetailQueryRequest> homeWorkListManagerProvider,
      Provider<WorkDetailClassRequest> rushJobManagerProvider) {
    this.viewProvider = viewProvider;
    this.selectorManagerProvider = selectorManagerProvider;
    this.homeWorkListManagerProvider = homeWorkListManagerProvider;
    this.rushJobManagerProvider = rushJobManagerProvider;
  }

  @Override
  public WorkListDetailPresenter get() {
    // Construction happens first; the constructor's static defaults need only string lookups, not
    // the request fields that are assigned afterwards.
    WorkListDetailPresenter instance = newPresenter(viewProvider.get());
    WorkListDetailPresenter_MembersInjector.injectSelectorManager(instance, selectorManagerProvider.get());
    WorkListDetailPresenter_MembersInjector.injectHomeWorkListManager(instance, homeWorkListManagerProvider.get());
    WorkListDetailPresenter_MembersInjector.injectRushJobManager(instance, rushJobManagerProvider.get());
    return instance;
  }

  public static Factory<WorkListDetailPresenter> create(
      Provider<WorkDetailContract.View2> viewProvider,
      Provider<WorkDetailFilterRequest> selectorManagerProvider,
      Provider<WorkDetailQueryRequest> homeWorkListManagerProvider,
      Provider<WorkDetailClassRequest> rushJobManagerProvider) {
    return new WorkListDetailPresenter_Factory(viewProvider, selectorManagerProvider, homeWorkListManagerProvider, rushJobManagerProvider);
  }

  /**
   * A plain constructor call, for callers that already hold the view and will set the request
   * fields separately.
   */
  public static WorkListDetailPresenter newPresenter(WorkDetailContract.View2 view) {
    return new WorkListDetailPresenter(view);
  }
}
