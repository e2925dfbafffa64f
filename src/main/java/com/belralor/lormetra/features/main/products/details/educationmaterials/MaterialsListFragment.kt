/*
 * Displays a product's material tiles with a search field and a total. onViewCreated wires the
 * injected adapter to the list and registers an observer that recomputes the total and the empty
 * view on every data change. It then loads the counts from the arguments and forwards each edit of
 * the search text to the adapter's filter. The observer is registered before setMaterials, so the
 * first load already fills the total. onDestroyView unregisters it because it holds this view's
 * binding, while the adapter belongs to the fragment and outlives the view.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.databinding.FragmentProductEducationMaterialsListBinding
import javax.inject.Inject

/**
 * A product's education materials as tiles with their counts (given in the arguments under
 * KEY_MATERIAL_COUNTS), narrowed by the search field; the total shows above, the empty view when
 * no tile is left.
 */
class MaterialsListFragment : BaseBackFragment() {

    @Inject
    lateinit var materialsAdapter: MaterialsAdapter

    private var materialsObserver: RecyclerView.AdapterDataObserver? = null

    override fun layoutId() = R.layout.fragment_product_education_materials_list

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so materialsAdapter is set before any later step of creation uses
        // it.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentProductEducationMaterialsListBinding.bind(view)
        binding.rvEducationList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEducationList.adapter = materialsAdapter
        materialsObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // onChanged fires for notifyDataSetChanged, the only notification this adapter
                // sends, so both setMaterials and filter refresh the total and the empty view.
                binding.tvMaterialCount.text = materialsAdapter.shownMaterialsCount().toString()
                // The empty view shows when the filter leaves no tile or the arguments held no
                // counts.
                binding.emptyView.visibility = if (materialsAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }.also { materialsAdapter.registerAdapterDataObserver(it) }
        @Suppress("UNCHECKED_CAST")
        val counts = arguments?.getSerializable(KEY_MATERIAL_COUNTS) as? Map<MaterialType, Int> ?: emptyMap()
        materialsAdapter.setMaterials(requireContext(), counts)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit refilters from the full list, so a cleared field restores every tile.
                materialsAdapter.filter(s?.toString())
            }
        })
    }

    override fun onDestroyView() {
        // Without this, the adapter would keep calling into the destroyed view's binding.
        materialsObserver?.let { materialsAdapter.unregisterAdapterDataObserver(it) }
        materialsObserver = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key under which callers put the serializable kind-to-count map.
         */
        const val KEY_MATERIAL_COUNTS = "material_counts"
    }
}
