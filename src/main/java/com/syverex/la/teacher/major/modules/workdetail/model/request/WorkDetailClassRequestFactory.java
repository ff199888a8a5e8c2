/*
 * Dagger provider for WorkDetailClassRequest. create returns one shared factory instance, while
 * get and newInstance build a new request object on every call.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.request;

import dagger.internal.Factory;

public final class WorkDetailClassRequestFactory implements Factory<WorkDetailClassRequest> {
  private static final WorkDetailClassRequestFactory INSTANCE = new WorkDetailClassRequestFactory();

  @Override
  public WorkDetailClassRequest get() {
    return newInstance();
  }

  public WorkDetailClassRequest newInstance() {
    return new WorkDetailClassRequest();
  }

  public static Factory<WorkDetailClassRequest> create() {
    return INSTANCE;
  }
}
