// Stands in for the Android desugar library's j$.util.Spliterators: hands on to java.util.Spliterators.
package j$.util;

import java.util.Iterator;

public final class Spliterators {
    private Spliterators() {
    }

    public static <T> Iterator<T> iterator(Spliterator<? extends T> spliterator) {
        return java.util.Spliterators.iterator(Spliterator$Wrapper.convert(spliterator));
    }
}
