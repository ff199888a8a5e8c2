/*
 * Creates WorkListModel objects for Dagger: get and newInstance build a fresh model on every call,
 * while create returns one shared factory, since the factory holds no state.
 */
package com.syverex.la.teacher.major.modules.worklist.model.feature;

import dagger.internal.Factory;

public final class WorkListModelFactory implements Factory<WorkListModel> {
  private static final WorkListModelFactory INSTANCE = new WorkListModelFactory();

  @Override
  public WorkListModel get() {
    return newInstance();
  }

  public WorkListModel newInstance() {
    return new WorkListModel();
  }

  public static Factory<WorkListModel> create() {
    return INSTANCE;
  }
}
