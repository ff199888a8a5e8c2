/*
 * Adapts a UserModel to AppContext. The session is read from the model's current user on every
 * call, and the message formatter comes from the ErrorTypeResolver instance.
 */
package com.syverex.la.teacher;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.UserSession;
import com.syverex.la.lib.state.MessageFormatter;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.base.view.control.impl.ErrorTypeResolver;

public class AppDependencies implements AppContext {
  private UserModel model;
  
  public AppDependencies (UserModel model) {
    this.model = model;
  }

  @Override
  public UserSession getUserSession() {
    return model.getCurrentUser();
  }

  @Override
  public MessageFormatter getConfig() {
    return ErrorTypeResolver.getInstance();
  }
}
