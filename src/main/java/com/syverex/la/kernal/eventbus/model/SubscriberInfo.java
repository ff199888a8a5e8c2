/*
 * Final model class in the event bus package, currently without members.
 */
package com.syverex.la.kernal.eventbus.model;

 final public class SubscriberInfo {
}
