// Stands in for the Android desugar library's j$.util.Spliterator (com.android.tools:desugar_jdk_libs, not
// served): the traversal members of java.util.Spliterator over j$ consumers.
package j$.util;

import j$.util.function.Consumer;

public interface Spliterator<T> {
    boolean tryAdvance(Consumer<? super T> action);

    Spliterator<T> trySplit();

    long estimateSize();

    int characteristics();
}
