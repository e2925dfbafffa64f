package utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the recruitment API's answers in tests: Retrofit delivers their callbacks on the main looper (as on a
 * device), so the wait runs the looper, sleeps a little and checks again.
 */
public final class HttpWait {
    private HttpWait() {
    }

    /** Runs the main looper until done holds, up to 30 s; when it never holds, the test fails naming the condition it waited for. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < giveUp; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("Waited 30 s in vain for " + condition(new Throwable().getStackTrace()[1]));
    }

    /** The waiting call's line of the test's source, where the condition is written. */
    private static String condition(StackTraceElement at) {
        String where = at.getFileName() + ":" + at.getLineNumber();
        try {
            String pkg = at.getClassName().contains(".") ? at.getClassName().substring(0, at.getClassName().lastIndexOf('.')) : "";
            List<String> lines = Files.readAllLines(Path.of("src/test/java", pkg.replace('.', '/'), at.getFileName()));
            return lines.get(at.getLineNumber() - 1).trim() + " (" + where + ")";
        } catch (Exception unreadable) {
            return "the condition at " + where;
        }
    }
}
