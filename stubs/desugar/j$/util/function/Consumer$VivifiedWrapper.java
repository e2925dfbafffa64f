// Stands in for the Android desugar library's j$.util.function.Consumer$VivifiedWrapper: shows a
// java.util.function.Consumer as a j$ consumer.
package j$.util.function;

public final class Consumer$VivifiedWrapper {
    private Consumer$VivifiedWrapper() {
    }

    public static <T> Consumer<T> convert(java.util.function.Consumer<T> consumer) {
        return consumer == null ? null : consumer::accept;
    }
}
