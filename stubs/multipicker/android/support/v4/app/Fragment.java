package android.support.v4.app;

/**
 * Stands in for the support library's Fragment, which Multipicker 1.1.31 names in its pickers' constructors: the
 * compiler needs the type to choose among those constructors. The app builds on AndroidX and never passes one.
 */
public class Fragment {
}
