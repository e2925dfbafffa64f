package utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the recruitment API's answers in tests: Retrofit runs their callbacks on OkHttp's threads under
 * Robolectric, so the wait only sleeps (the main looper stays still beside a callback), then idles the looper once.
 */
public final class HttpWait {
    private HttpWait() {
    }

    /** Sleeps in short steps until done holds (up to 30 s), then runs what the callback posted to the main looper. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < giveUp; ) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
