/*
 * Callback interface with one no-argument method.
 */
package utils;

public interface HigherModuleListener {

    void doSomething();

}
