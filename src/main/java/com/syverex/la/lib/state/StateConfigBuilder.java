/*
 * Holds one error state and is built with chained setters; LoadingStateManager reads it through
 * the StateConfig getters. Until a setter runs, the code is 0 and the title and message are null.
 * The button list decides whether the state is retryable.
 */
package com.syverex.la.lib.state;

import com.syverex.la.lib.click.ClickAction;

/**
 * A StateConfig put together by chained setters. The text given to the constructor is the key and
 * the description.
 */
public class StateConfigBuilder implements StateConfig {

    private final String key;
    /**
     * Passed by LoadingStateManager as the error view's icon; it stays 0 unless setCode is called.
     */
    private int code;
    private String title;
    private String message;
    /**
     * Starts as an empty array, so getButtons is non-null and isRetryable is false until
     * setButtons is called.
     */
    private ClickAction[] buttons = new ClickAction[0];

    public StateConfigBuilder(String key) {
        this.key = key;
    }

    public StateConfigBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public StateConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public StateConfigBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public StateConfigBuilder setButtons(ClickAction... buttons) {
        this.buttons = buttons;
        return this;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return key;
    }

    @Override
    public ClickAction[] getButtons() {
        return buttons;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isRetryable() {
        // True exactly when at least one button is set, so setButtons(a, b) makes the state
        // retryable, and LoadingStateManager then points those buttons at its retry listener.
        return buttons.length > 0;
    }
}
