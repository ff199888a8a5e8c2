/*
 * Millisecond durations, each built from the unit before it. All are long, so MILLIS_PER_365_DAYS
 * (86,400,000 × 365 = 31,536,000,000) fits where an int would overflow.
 */
package com.syverex.la.kernal.util.constants;

public interface TimeConstants {
	
	/** 毫秒/秒*/
	long MILLIS_PER_SECOND = 1000;
	
	/** 毫秒/分钟*/
	long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
	
	/** 毫秒/半小时*/
	long MILLIS_PER_HALF_HOUR = MILLIS_PER_MINUTE * 30;
	
	/** 毫秒/小时*/
	long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;

	/** 毫秒/半天 */
    long MILLIS_PER_HALF_DAY = MILLIS_PER_HOUR * 12;
	
	/** 毫秒/天*/
	long MILLIS_PER_DAY = MILLIS_PER_HALF_DAY * 2;
	
	/** 毫秒/周*/
	long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;
	
	/** 毫秒/30天*/
	long MILLIS_PER_30_DAYS = MILLIS_PER_DAY * 30;
	
	/** 毫秒/365天*/
	long MILLIS_PER_365_DAYS = MILLIS_PER_DAY * 365;
}
