/*
 * Describes an empty state with a fixed no-work icon and a caller-given message as its key. It
 * supplies no title, description or message text, no buttons and no retry.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import com.syverex.la.lib.state.StateConfig;
import com.syverex.la.lib.click.ClickAction;
import com.syverex.la.teacher.major.R2;

public class WorkDetailPlaceholder implements StateConfig {
    private String message;

    public WorkDetailPlaceholder(String message) {
        this.message = message;
    }

    @Override
    public int getCode() {
        return R2.drawable.icon_error_no_work;
    }

    @Override
    public String getKey() {
        return message;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public ClickAction[] getButtons() {
        return new ClickAction[0];
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
