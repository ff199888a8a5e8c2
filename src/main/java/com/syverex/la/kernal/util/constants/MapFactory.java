/*
 * Hands out a new, empty, mutable HashMap on each call; the public cache field starts null and
 * this class never sets it.
 */
package com.syverex.la.kernal.util.constants;

import java.util.HashMap;
import java.util.Map;

public abstract class MapFactory {
	public static Map<String, Object> cache = null;

	/**
	 * 创建Map
	 * 
	 * @return
	 */
	public static Map<String, Object> newMap() {
		return new HashMap<String, Object>();
	}

}
