// Stands in for the Android desugar library's j$.util.function.Consumer (java.util.function.Consumer's twin).
package j$.util.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
