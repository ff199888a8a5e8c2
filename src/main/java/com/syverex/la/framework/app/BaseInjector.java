/*
 * An empty class whose only content is its BroadcastReceiverType implementation.
 */
package com.syverex.la.framework.app;

import com.syverex.la.kernal.dagger.BroadcastReceiverType;

public class BaseInjector implements BroadcastReceiverType {

}
