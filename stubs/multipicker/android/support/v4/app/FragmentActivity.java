package android.support.v4.app;

/**
 * Stands in for the support library's FragmentActivity, the type Multipicker 1.1.31's PickerManager gets from a
 * support Fragment when it looks up its context: the type must load for the pickers to run at all. The app builds
 * on AndroidX and never passes a support Fragment, so this is never made.
 */
public class FragmentActivity extends android.app.Activity {
}
