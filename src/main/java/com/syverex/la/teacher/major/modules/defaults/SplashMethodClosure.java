/*
 * Holds the activity and join point from SplashActivity.i and, when run, passes them to
 * checkUpdateBody.
 */
package com.syverex.la.teacher.major.modules.defaults;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashMethodClosure extends AroundClosure {
    public SplashMethodClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; only the state stored at construction is used.
        Object[] state = this.state;
        SplashActivity.checkUpdateBody((SplashActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
