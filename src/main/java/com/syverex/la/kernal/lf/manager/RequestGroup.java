package com.syverex.la.kernal.lf.manager;

import com.syverex.la.kernal.lf.facade.TaskFacade;

/**
 * The requests of one screen, by its group name.
 */
public class RequestGroup {
    /**
     * Cancels the group's background requests: none of them reports a result any more.
     */
    public static void clear(String group) {
        TaskFacade.cancel(group);
    }
}
