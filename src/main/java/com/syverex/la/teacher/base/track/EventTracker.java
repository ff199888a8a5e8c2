/*
 * Callback that records an analytics event by category and action.
 */
package com.syverex.la.teacher.base.track;

public interface EventTracker {

	void track(String category, String action);

}
