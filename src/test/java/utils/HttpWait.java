package utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the recruitment API's answers in tests: Retrofit delivers their callbacks on the main looper (as on a
 * device), so the wait runs the looper, sleeps a little and checks again.
 */
public final class HttpWait {
    private HttpWait() {
    }

    /** Runs the main looper until done holds, up to 30 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < giveUp; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
    }
}
