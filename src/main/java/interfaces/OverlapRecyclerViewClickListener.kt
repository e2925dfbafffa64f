/*
 * Click callbacks carrying an adapter position, split into numbered and normal items.
 */
package interfaces

interface OverlapRecyclerViewClickListener {

    fun onNumberedItemClick(adapterPosition: Int)

    fun onNormalItemClicked(adapterPosition: Int)

}
