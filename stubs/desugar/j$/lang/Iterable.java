// Stands in for the Android desugar library's j$.lang.Iterable: iteration with a j$ consumer.
package j$.lang;

import j$.util.function.Consumer;

import java.util.Iterator;

public interface Iterable<T> {
    void forEach(Consumer<? super T> action);

    Iterator<T> iterator();
}
