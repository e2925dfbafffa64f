package android.support.v4.app;

/**
 * Stands in for the support library's FragmentActivity, which Multipicker 1.1.31 names as the type its support
 * Fragment hands back: the picker classes load only when the type is there. The app builds on AndroidX and never
 * passes a support Fragment, so none is made.
 */
public class FragmentActivity extends android.app.Activity {
}
