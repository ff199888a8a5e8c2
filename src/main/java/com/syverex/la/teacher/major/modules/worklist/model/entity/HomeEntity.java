/*
 * Wraps a home result: two homework counts and a list of DeadLine entries. The no-argument
 * constructor leaves both counts at 0 and deadLineList null, and getDeadLineList returns the
 * stored list itself, so callers must handle null, and changes they make to that list show up in
 * this object.
 */
package com.syverex.la.teacher.major.modules.worklist.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeEntity implements Serializable {
  private int hmworkCountOn;
  private int hmworkCountOff;
  private List<DeadLine> deadLineList;

  public HomeEntity(){}

  public HomeEntity(int hmworkCountOn, int hmworkCountOff, List<DeadLine> deadLineList) {
    this.hmworkCountOn = hmworkCountOn;
    this.hmworkCountOff = hmworkCountOff;
    this.deadLineList = deadLineList;
  }

  public int getHmworkCountOn() {
    return hmworkCountOn;
  }

  public void setHmworkCountOn(int hmworkCountOn) {
    this.hmworkCountOn = hmworkCountOn;
  }

  public int getHmworkCountOff() {
    return hmworkCountOff;
  }

  public void setHmworkCountOff(int hmworkCountOff) {
    this.hmworkCountOff = hmworkCountOff;
  }

  public List<DeadLine> getDeadLineList() {
    return deadLineList;
  }

  public void setDeadLineList(List<DeadLine> deadLineList) {
    this.deadLineList = deadLineList;
  }
}
