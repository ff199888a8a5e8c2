/*
 * The factory holds no state, so create hands out one shared instance, while each get still builds
 * a new FeedbackManager.
 */
package com.syverex.la.teacher.major.modules.defaults;

import dagger.internal.Factory;

public final class FeedbackManager_Factory implements Factory<FeedbackManager> {
  private static final FeedbackManager_Factory INSTANCE = new FeedbackManager_Factory();

  @Override
  public FeedbackManager get() {
    return new FeedbackManager();
  }

  public static Factory<FeedbackManager> create() {
    return INSTANCE;
  }
}
