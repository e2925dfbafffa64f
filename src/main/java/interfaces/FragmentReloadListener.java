package interfaces;

/**
 * A child screen asks its host to load its data again.
 */
public interface FragmentReloadListener {
    void onRequestReload();
}
