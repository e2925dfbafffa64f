package interfaces;

/**
 * Tells the host that a child screen became visible.
 */
public interface FragmentStates {
    void onFragmentBecomeVisible();
}
