/*
 * Converts string arrays to long arrays, either primitive or boxed. Each element goes through
 * NumberUtils.parseLongOrZero, so null, empty or unparsable entries become 0, and a null or empty
 * input gives an empty array.
 */
package com.syverex.la.kernal.util.constants;

import com.syverex.la.kernal.util.format.NumberUtils;

public abstract class ArrayUtils {
	
	public static final Object[] EMPTY_OBJECTS = new Object[] {};

	public static long[] toLongArray(String[] array){
		long[] result;
		if(array == null || array.length == 0){
			result = new long[0];
		}else{
			result = new long[array.length];
			for(int i = 0; i < array.length; i++){
				result[i] = NumberUtils.parseLongOrZero(array[i]);
			}
		}
		return result;
	}
	
	
	public static Long[] toLongObjectArray(String[] array){
		Long[] result;
		if(array == null || array.length == 0){
			result = new Long[0];
		}else{
			result = new Long[array.length];
			for(int i = 0; i < array.length; i++){
				// Autoboxing stores a Long in every slot, so the boxed result never holds null
				// elements.
				result[i] = NumberUtils.parseLongOrZero(array[i]);
			}
		}
		return result;
	}

}
