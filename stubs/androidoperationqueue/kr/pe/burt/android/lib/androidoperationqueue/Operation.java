/*
 * Stand-in for kr.pe.burt.android.lib.androidoperationqueue.Operation of the AndroidOperationQueue
 * library (not served by the registry): one piece of work for an AndroidOperationQueue.
 */
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Bundle;

public interface Operation {

    /** Runs on the queue's thread; operationData is an empty bundle of its own. */
    void run(AndroidOperationQueue queue, Bundle operationData);
}
