/*
 * Supplies the current user's id to push analytics, reading UserSession on each call so it follows
 * the session as it changes.
 */
package com.syverex.la.teacher.major.modules.push;

import com.syverex.la.lib.push_analyze.api.PushAnalyzeIdProvider;
import com.syverex.la.teacher.base.session.UserSession;

import org.jetbrains.annotations.Nullable;

public class PushUserIdProvider implements PushAnalyzeIdProvider {
    @Nullable
    @Override
    public String getId() {
        return UserSession.getInstance().getUser().userId;
    }
}
