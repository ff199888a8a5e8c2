package com.valvotro.moses;

/**
 * The name the app's pages use for the facade: MosesAgent.register/unregister track a page's
 * start and end.
 */
public class MosesAgent extends MosesFacade {
}
