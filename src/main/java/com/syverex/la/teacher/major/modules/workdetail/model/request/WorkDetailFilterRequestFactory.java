/*
 * Dagger provider for WorkDetailFilterRequest. create always returns the same static factory, and
 * get delegates to newInstance, which constructs a fresh request each time.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.request;

import dagger.internal.Factory;

public final class WorkDetailFilterRequestFactory implements Factory<WorkDetailFilterRequest> {
  private static final WorkDetailFilterRequestFactory INSTANCE = new WorkDetailFilterRequestFactory();

  @Override
  public WorkDetailFilterRequest get() {
    return newInstance();
  }

  public WorkDetailFilterRequest newInstance() {
    return new WorkDetailFilterRequest();
  }

  public static Factory<WorkDetailFilterRequest> create() {
    return INSTANCE;
  }
}
