/*
 * Dagger provider for WorkDetailQueryRequest. create returns one static factory, and each get call
 * yields a newly constructed request through newInstance.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.request;

import dagger.internal.Factory;

public final class WorkDetailQueryRequestFactory implements Factory<WorkDetailQueryRequest> {
  private static final WorkDetailQueryRequestFactory INSTANCE = new WorkDetailQueryRequestFactory();

  @Override
  public WorkDetailQueryRequest get() {
    return newInstance();
  }

  public WorkDetailQueryRequest newInstance() {
    return new WorkDetailQueryRequest();
  }

  public static Factory<WorkDetailQueryRequest> create() {
    return INSTANCE;
  }
}
