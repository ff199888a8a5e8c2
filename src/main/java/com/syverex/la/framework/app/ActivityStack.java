/*
 * Tracks live activities in a process-wide singleton and tells registered listeners when the stack
 * goes from empty to one activity and from one back to empty. A second, separate stack holds
 * activities marked as finishing, and callers add and remove them explicitly. hasActivity and
 * finishAll look only at that second stack. Pairing pushActivity on creation with popActivity on
 * destruction keeps the first and last signals in line. No method locks the collections.
 */
package com.syverex.la.framework.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

  public interface ActivityStackListener {

    void onFirstActivityCreated(Activity activity);

    void onLastActivityDestroyed(Activity activity);
  }

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile ActivityStack instance;

  public static ActivityStack getInstance() {
    if (instance == null) {
      synchronized (ActivityStack.class) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
          instance = new ActivityStack();
        }
      }
    }
    return instance;
  }

  private Stack<Activity> activities = new Stack<>();
  /**
   * push and pop iterate this list directly, so a listener must not add or remove listeners from
   * inside a callback, or iteration throws ConcurrentModificationException.
   */
  public List<ActivityStackListener> listeners = new ArrayList<>();

  private Stack<Activity> finishingActivities = new Stack<>();

  private ActivityStack() {

  }

  /**
   * Listeners hear of the first activity when the stack is empty, before this activity is added.
   */
  public void pushActivity(Activity activity) {
    if (activities.isEmpty() && !listeners.isEmpty()) {
      for (ActivityStackListener listener : listeners) {
        listener.onFirstActivityCreated(activity);
      }
    }
    activities.add(activity);
  }

  /**
   * Listeners hear of the last activity whenever the stack is empty after removal, even if the
   * activity was never in it.
   */
  public void popActivity(Activity activity) {
    // Stack.remove drops the first element equal to the activity and leaves the stack unchanged if
    // none matches.
    activities.remove(activity);
    if (activities.isEmpty() && !listeners.isEmpty()) {
      for (ActivityStackListener listener : listeners) {
        listener.onLastActivityDestroyed(activity);
      }
    }
  }

  /**
   * Matching uses equals on the exact runtime class, so an instance of a subclass of activityClazz
   * does not count.
   */
  public boolean hasActivity(Class<? extends Activity> activityClazz) {
    for (Activity activity : finishingActivities) {
      if (activityClazz.equals(activity.getClass())) {
        return true;
      }
    }
    return false;
  }

  public void removeFromFinishing(Activity activity) {
    finishingActivities.remove(activity);
  }

  public void addToFinishing(Activity activity) {
    finishingActivities.push(activity);
  }

  public void finishAll() {
    if (finishingActivities != null) {
      // Calls finish on each activity but does not remove any of them; they stay in the finishing
      // stack until removeFromFinishing is called.
      for (Activity activity : finishingActivities) {
        activity.finish();
      }
    }
  }

  public void addListener(ActivityStackListener stackListener) {
    listeners.add(stackListener);
  }

  public void removeListener(ActivityStackListener stackListener) {
    listeners.remove(stackListener);
  }
}
