/*
 * Dagger factory shared as one static instance; every get() returns a newly constructed UserModel.
 */
package com.syverex.la.teacher.base.model.user;

import dagger.internal.Factory;

public final class UserModelFactory implements Factory<UserModel> {
  private static final UserModelFactory INSTANCE = new UserModelFactory();

  @Override
  public UserModel get() {
    return newUserModel();
  }

  public UserModel newUserModel() {
    return new UserModel();
  }

  public static Factory<UserModel> getFactory() {
    return INSTANCE;
  }

}
