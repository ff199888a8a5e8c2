/*
 * Holds a's arguments until the permission check runs it. run ignores its args parameter and reads
 * the state array by index: fragment at 0, number at 1, join point at 2, the order in which a
 * builds it.
 */
package com.syverex.la.teacher.major.modules.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of {@link HomeMineFragment#a(String)}.
 */
public class PhoneCallClosure extends AroundClosure {
    public PhoneCallClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeMineFragment.performCallPhone((HomeMineFragment) this.state[0], (String) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
