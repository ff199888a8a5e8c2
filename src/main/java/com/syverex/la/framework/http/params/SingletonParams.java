package com.syverex.la.framework.http.params;

import com.syverex.la.kernal.lf.request.DefaultParamBuilder;

/**
 * Eagerly created single DefaultParamBuilder, reached through getInstance; the private constructor
 * blocks other instances.
 */
public class SingletonParams extends DefaultParamBuilder {
	private static SingletonParams INSTANCE = new SingletonParams();

	private SingletonParams() {
	}

	public static SingletonParams getInstance() {
		return INSTANCE;
	}
}
