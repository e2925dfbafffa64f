/*
 * Single-callback interface signalling that loading has finished.
 */
package interfaces

interface FragmentListener {
    fun onLoadComplete()
}
