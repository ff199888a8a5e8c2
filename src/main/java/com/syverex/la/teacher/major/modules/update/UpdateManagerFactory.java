/*
 * Dagger factory for UpdateManager that hands out new instances on each get call.
 */
package com.syverex.la.teacher.major.modules.update;

import dagger.internal.Factory;

public final class UpdateManagerFactory implements Factory<UpdateManager> {
  /**
   * The factory is stateless, so one shared instance serves every create call.
   */
  private static final UpdateManagerFactory INSTANCE = new UpdateManagerFactory();

  @Override
  public UpdateManager get() {
    return new UpdateManager();
  }

  public static Factory<UpdateManager> create() {
    return INSTANCE;
  }
}
