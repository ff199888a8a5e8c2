/*
 * Assigns the three request objects to a WorkListDetailPresenter's fields. The instance path takes
 * each value from its provider in the order filter, query, then class request. The static setters
 * let the factory inject values it has already fetched. This class only sets fields and never
 * constructs the presenter.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailClassRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailFilterRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailQueryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkListDetailPresenter_MembersInjector implements MembersInjector<WorkListDetailPresenter> {
  private final Provider<WorkDetailFilterRequest> selectorManagerProvider;

  private final Provider<WorkDetailQueryRequest> homeWorkListManagerProvider;

  private final Provider<WorkDetailClassRequest> rushJobManagerProvider;

  public WorkListDetailPresenter_MembersInjector(
      Provider<WorkDetailFilterRequest> selectorManagerProvider,
      Provider<WorkDetailQueryRequest> homeWorkListManagerProvider,
      Provider<WorkDetailClassRequest> rushJobManagerProvider) {
    this.selectorManagerProvider = selectorManagerProvider;
    this.homeWorkListManagerProvider = homeWorkListManagerProvider;
    this.rushJobManagerProvider = rushJobManagerProvider;
  }

  public static MembersInjector<WorkListDetailPresenter> create(
      Provider<WorkDetailFilterRequest> selectorManagerProvider,
      Provider<WorkDetailQueryRequest> homeWorkListManagerProvider,
      Provider<WorkDetailClassRequest> rushJobManagerProvider) {
    return new WorkListDetailPresenter_MembersInjector(selectorManagerProvider, homeWorkListManagerProvider, rushJobManagerProvider);
  }

  @Override
  public void injectMembers(WorkListDetailPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Each field is written independently, so the order only decides the order in which the
   * providers are called.
   */
  public void injectPresenter(WorkListDetailPresenter instance) {
    injectSelectorManager(instance, selectorManagerProvider.get());
    injectHomeWorkListManager(instance, homeWorkListManagerProvider.get());
    injectRushJobManager(instance, rushJobManagerProvider.get());
  }

  /**
   * These static setters write the presenter's fields directly from another class in the same
   * package, so those fields must stay non-private.
   */
  public static void injectSelectorManager(WorkListDetailPresenter instance,
      WorkDetailFilterRequest selectorManager) {
     instance.selectorManager = selectorManager;
   }

  public static void injectHomeWorkListManager(WorkListDetailPresenter instance,
      WorkDetailQueryRequest homeWorkListManager) {
     instance.homeWorkListManager = homeWorkListManager;
   }

  public static void injectRushJobManager(WorkListDetailPresenter instance,
      WorkDetailClassRequest rushJobManager) {
     instance.rushJobManager = rushJobManager;
   }
}
