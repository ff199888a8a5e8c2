/*
 * Event-tracking callback taking a category, an action and integer arguments.
 */
package com.syverex.la.teacher.base.track;

public interface IntArgEventTracker {

	void track(String category, String action, int... args);

}
