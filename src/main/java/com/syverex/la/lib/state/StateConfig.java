package com.syverex.la.lib.state;

import com.syverex.la.lib.click.ClickAction;

/**
 * What an error state shows: icon (code), title, text and buttons.
 */
public interface StateConfig {

    int getCode();

    String getKey();

    String getTitle();

    String getDescription();

    ClickAction[] getButtons();

    String getMessage();

    boolean isRetryable();
}
