/*
 * Stand-in for the result callback of the Fetch download library (not served by the registry):
 * receives the answer of a queue call on the main thread.
 */
package com.tonyodev.fetch2core;

public interface Func<R> {

    void call(R result);
}
