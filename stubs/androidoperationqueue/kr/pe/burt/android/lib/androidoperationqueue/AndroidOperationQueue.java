/*
 * Stand-in for kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue of the
 * AndroidOperationQueue library (not served by the registry): runs its operations one after another,
 * in the order they were added, on a handler thread of its own. A stopped queue keeps what is added
 * and runs it once started. The thread ends when the queue has run out of operations and starts
 * again for the next one.
 */
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayDeque;

public class AndroidOperationQueue {

    private final String name;
    /** Guarded by this. */
    private final ArrayDeque<Pending> pending = new ArrayDeque<>();
    private boolean started;
    private boolean running;

    public AndroidOperationQueue(String name) {
        this.name = name;
    }

    public synchronized void addOperation(Operation operation) {
        pending.add(new Pending(operation, new Bundle()));
        runNext();
    }

    public synchronized void start() {
        started = true;
        runNext();
    }

    /** Holds the operations not yet begun until start; the one running goes on. */
    public synchronized void stop() {
        started = false;
    }

    private void runNext() {
        if (!started || running || pending.isEmpty()) return;
        running = true;
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.post(() -> drain(thread));
    }

    private void drain(HandlerThread thread) {
        while (true) {
            Pending next;
            synchronized (this) {
                next = started ? pending.poll() : null;
                if (next == null) {
                    running = false;
                    thread.quitSafely();
                    return;
                }
            }
            try {
                next.operation.run(this, next.data);
            } catch (RuntimeException e) {
                // One failed operation does not stop the ones after it.
                Log.e(name, "operation failed", e);
            }
        }
    }

    private static final class Pending {
        final Operation operation;
        final Bundle data;

        Pending(Operation operation, Bundle data) {
            this.operation = operation;
            this.data = data;
        }
    }
}
