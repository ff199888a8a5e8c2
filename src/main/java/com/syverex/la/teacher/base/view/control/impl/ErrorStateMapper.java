/*
 * Maps an error key to the StateConfig that is shown for it.
 */
package com.syverex.la.teacher.base.view.control.impl;

import com.syverex.la.lib.state.StateConfig;
import com.syverex.la.lib.state.StateProvider;
import com.syverex.la.teacher.base.view.control.ErrorKeys;
import com.syverex.la.teacher.base.view.control.ErrorViewStates;

public class ErrorStateMapper implements StateProvider {
    @Override
    public StateConfig getStateConfig(String key) {
        // Switching on a null key throws NullPointerException, so callers must always pass a key.
        switch (key){
            // Both network keys share one screen.
            case ErrorKeys.networkError:
            case ErrorKeys.networkNotOpen:
                return ErrorViewStates.networkErrorState;
            case ErrorKeys.noData:
                return ErrorViewStates.noDataState;
            case ErrorKeys.searchEmpty:
                return ErrorViewStates.searchEmptyState;
            case ErrorKeys.noPower:
                return ErrorViewStates.noPowerState;
            case ErrorKeys.notLogin:
                return ErrorViewStates.notLoginState;
            // Server errors use the unknown-error screen, and so does any key not listed,
            // including unknown and ngError.
            case ErrorKeys.serverError:
                return ErrorViewStates.unknownErrorState;

            default:
                return ErrorViewStates.unknownErrorState;
        }

    }
}
