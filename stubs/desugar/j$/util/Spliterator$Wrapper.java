// Stands in for the Android desugar library's j$.util.Spliterator$Wrapper: shows a j$ spliterator as a
// java.util.Spliterator.
package j$.util;

/**
 * Passes each call through to the wrapped j$ spliterator, adapting the consumer by method
 * reference; a split-off part is wrapped the same way, and null stays null.
 */
public final class Spliterator$Wrapper<T> implements java.util.Spliterator<T> {
    private final Spliterator<T> spliterator;

    private Spliterator$Wrapper(Spliterator<T> spliterator) {
        this.spliterator = spliterator;
    }

    public static <T> java.util.Spliterator<T> convert(Spliterator<T> spliterator) {
        return spliterator == null ? null : new Spliterator$Wrapper<>(spliterator);
    }

    @Override
    public boolean tryAdvance(java.util.function.Consumer<? super T> action) {
        return spliterator.tryAdvance(action::accept);
    }

    @Override
    public java.util.Spliterator<T> trySplit() {
        return convert(spliterator.trySplit());
    }

    @Override
    public long estimateSize() {
        return spliterator.estimateSize();
    }

    @Override
    public int characteristics() {
        return spliterator.characteristics();
    }
}
