package com.syverex.la.framework.base;

import com.valvotro.moses.ExtrasProvider;

/**
 * Adds nothing beyond ExtrasProvider.
 */
public interface Navigable extends ExtrasProvider {

}
