package com.syverex.la.framework.param;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

  private Map<String, Object> params = new HashMap<>();

  private ParamsBuilder(){}
  public static ParamsBuilder create() {
    return new ParamsBuilder();
  }

  public ParamsBuilder put(String key, Object value) {
    params.put(key, value);
    return this;
  }

  /**
   * Returns the live map, not a copy, so later put calls still change it.
   */
  public Map<String, Object> build() {
    return params;
  }

}
