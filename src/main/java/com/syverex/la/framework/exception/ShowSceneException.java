package com.syverex.la.framework.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

/**
 * Carries a scene name and an optional payload; the payload stays null with the one-argument
 * constructor.
 */
public class ShowSceneException extends LfRuntimeException {

  private String scene;
  private Object data;

  public ShowSceneException(String scene){
    super();
    this.scene = scene;
  }

  public ShowSceneException(String scene, Object data) {
    super();
    this.scene = scene;
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public String getScene() {
    return scene;
  }
}
