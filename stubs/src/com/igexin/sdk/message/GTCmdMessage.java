// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {
}
