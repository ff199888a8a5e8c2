/*
 * Factory for RegisterManager with one shared factory instance. get and newInstance still build a
 * new manager on every call, so any reuse is left to whatever keeps the result.
 */
package com.syverex.la.teacher.major.modules.register;

import dagger.internal.Factory;

public final class RegisterManagerFactory implements Factory<RegisterManager> {
    private static final RegisterManagerFactory INSTANCE = new RegisterManagerFactory();

    @Override
    public RegisterManager get() {
        return this.newInstance();
    }

    public static Factory<RegisterManager> create() {
        return INSTANCE;
    }

    public RegisterManager newInstance() {
        return new RegisterManager();
    }
}
