package com.syverex.la.lib.state;

/**
 * Maps a state key to the state shown for it; null shows nothing.
 */
public interface StateProvider {

    StateConfig getStateConfig(String key);
}
