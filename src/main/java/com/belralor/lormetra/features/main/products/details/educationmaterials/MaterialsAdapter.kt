/*
 * Shows one tile per material kind with its count. setMaterials turns a kind-to-count map into
 * triples of kind, localized name and count, kept in the map's order. filter narrows the shown
 * tiles by a case-insensitive substring of the name, always starting from the full list, and
 * shownMaterialsCount totals the counts of what is shown. Each change calls notifyDataSetChanged,
 * which is what observers such as the list fragment react to.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.databinding.LayoutProductResourcesMaterialItemBinding

/**
 * One tile per kind of education material with its count; a search value keeps the tiles whose
 * name holds it.
 */
class MaterialsAdapter : RecyclerView.Adapter<MaterialsAdapter.MaterialViewHolder>() {

    private var materials: List<Triple<MaterialType, String, Int>> = emptyList()
    /**
     * The subset that is bound and counted; it equals the full list until filter gets a non-blank
     * value.
     */
    private var shownMaterials: List<Triple<MaterialType, String, Int>> = emptyList()

    fun setMaterials(context: Context, counts: Map<MaterialType, Int>) {
        // Names are resolved with the given context here, so the search matches the displayed
        // text.
        materials = counts.map { (type, count) -> Triple(type, context.getString(nameOf(type)), count) }
        shownMaterials = materials
        notifyDataSetChanged()
    }

    fun filter(searchValue: String?) {
        // Null, empty or whitespace-only input shows every tile; otherwise the trimmed value must
        // appear in the name, e.g. "vid " keeps a tile named "Videos".
        shownMaterials = if (searchValue.isNullOrBlank()) materials
        else materials.filter { it.second.contains(searchValue.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    /** The number of materials of the tiles shown. */
    fun shownMaterialsCount(): Int = shownMaterials.sumOf { it.third }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MaterialViewHolder(LayoutProductResourcesMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        // The kind is not displayed; only the name and the count are bound.
        val (_, name, count) = shownMaterials[position]
        holder.binding.tvMaterialName.text = name
        holder.binding.tvMaterialCount.text = count.toString()
    }

    override fun getItemCount() = shownMaterials.size

    class MaterialViewHolder(val binding: LayoutProductResourcesMaterialItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The when is exhaustive over the enum, so a new kind will not compile until it is given a
     * title string.
     */
    private fun nameOf(type: MaterialType) = when (type) {
        MaterialType.VIDEOS -> R.string.material_videos_screen_title
        MaterialType.DOCUMENTS -> R.string.material_doucument_screen_title
        MaterialType.BLOG_LINKS -> R.string.material_blog_links_screen_title
        MaterialType.WEBINAR -> R.string.material_webinar_screen_title
        MaterialType.TUTORIALS -> R.string.material_tutorials_screen_title
    }
}
