/*
 * Holds one homework entry as the work list shows it: title, teacher, subject, deadline and
 * completion counts, plus id, version and revoke status. Every field has a getter and a setter
 * that store values as given, with no checks; the no-argument constructor leaves numbers at 0, the
 * flag false and strings null. @Keep protects its names from code shrinking, and Serializable lets
 * whole instances be serialized.
 */
package com.syverex.la.teacher.major.modules.worklist.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeadLine implements Serializable {

  /**
   * Raw deadline value; the adapter displays endTimeWHM instead, and the two fields are
   * independent, so setting one does not update the other.
   */
  protected int endTime;
  protected boolean endTimeStatus;
  protected String endTimeWHM;
  protected String id;
  /**
   * The adapter treats subjectId as 1-based and subtracts one to index its icon table, so 0 or any
   * unknown value falls back to the generic icon.
   */
  protected int subjectId;
  protected String subjectName;
  protected int teacherId;
  protected String teacherName;
  protected String title;
  /**
   * The adapter shows totalCompleteStudent and totalStudent side by side as two independent
   * numbers, each converted with String.valueOf.
   */
  protected int totalCompleteStudent;
  protected int totalQuestion;
  protected int totalStudent;
  protected int version;
  /**
   * The adapter compares revokeStatus with exactly 2 to show its revoke marker; every other value
   * hides it.
   */
  protected int revokeStatus;

  public DeadLine(){}

  public DeadLine(int endTime, boolean endTimeStatus, String endTimeWHM,
                  String id, int subjectId, String subjectName, int teacherId, String teacherName,
                  String title, int totalCompleteStudent, int totalQuestion, int totalStudent, int version, int revokeStatus) {
    this.endTime = endTime;
    this.endTimeStatus = endTimeStatus;
    this.endTimeWHM = endTimeWHM;
    this.id = id;
    this.subjectId = subjectId;
    this.subjectName = subjectName;
    this.teacherId = teacherId;
    this.teacherName = teacherName;
    this.title = title;
    this.totalCompleteStudent = totalCompleteStudent;
    this.totalQuestion = totalQuestion;
    this.totalStudent = totalStudent;
    this.version = version;
    this.revokeStatus = revokeStatus;
  }

  public int getEndTime() {
    return endTime;
  }

  public void setEndTime(int endTime) {
    this.endTime = endTime;
  }

  public boolean isEndTimeStatus() {
    return endTimeStatus;
  }

  public void setEndTimeStatus(boolean endTimeStatus) {
    this.endTimeStatus = endTimeStatus;
  }

  public String getEndTimeWHM() {
    return endTimeWHM;
  }

  public void setEndTimeWHM(String endTimeWHM) {
    this.endTimeWHM = endTimeWHM;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getSubjectId() {
    return subjectId;
  }

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public int getTeacherId() {
    return teacherId;
  }

  public void setTeacherId(int teacherId) {
    this.teacherId = teacherId;
  }

  public String getTeacherName() {
    return teacherName;
  }

  public void setTeacherName(String teacherName) {
    this.teacherName = teacherName;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getTotalCompleteStudent() {
    return totalCompleteStudent;
  }

  public void setTotalCompleteStudent(int totalCompleteStudent) {
    this.totalCompleteStudent = totalCompleteStudent;
  }

  public int getTotalQuestion() {
    return totalQuestion;
  }

  public void setTotalQuestion(int totalQuestion) {
    this.totalQuestion = totalQuestion;
  }

  public int getTotalStudent() {
    return totalStudent;
  }

  public void setTotalStudent(int totalStudent) {
    this.totalStudent = totalStudent;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getRevokeStatus() {
    return revokeStatus;
  }

  public void setRevokeStatus(int revokeStatus) {
    this.revokeStatus = revokeStatus;
  }
}
