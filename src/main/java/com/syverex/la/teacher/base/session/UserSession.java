/*
 * Process-wide session holder that forwards user, login-state and logout calls to an injected
 * UserModel. The single instance is created lazily, and its constructor asks InjectorHelper to
 * inject it using the application context.
 */
package com.syverex.la.teacher.base.session;

import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.dagger.InjectorHelper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.user.UserModel;

import javax.inject.Inject;

public class UserSession implements BroadcastReceiverType {

    private static volatile UserSession instance;

    @Inject
    UserModel userManager;

    UserSession() {
        InjectorHelper.inject(AppContext.getContext(), this);
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance to other
     * threads, and the second null check keeps two threads that both passed the first check from
     * creating two sessions.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                // 保证异步处理安全操作
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public User getUser() {
        return userManager.getCurrentUser();
    }

    public void logout() {
        userManager.logout();
        ActivityStack.getInstance().finishAll();
    }

    public boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

}
