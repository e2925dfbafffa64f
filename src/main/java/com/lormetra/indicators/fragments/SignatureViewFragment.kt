/*
 * Fetches the signatures for an id and shows them in a collapsible list. newInstance stores the id
 * and flags in the arguments Bundle. onViewCreated sets up the header toggle and the RecyclerView,
 * then reads those arguments to start the fetch. The fetch callback either hides the whole top
 * section or hands the list to the adapter. The expanded state is kept in the header view's tag,
 * so a newly created view always starts collapsed.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.SignatureAdapter
import com.lormetra.indicators.data.models.responses.SignatureResponse
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import kotlin.jvm.JvmStatic

/**
 * Views are looked up on each access, which happens in onViewCreated once the view exists, so
 * they always come from the current view.
 */
class SignatureViewFragment : Fragment() {

    /**
     * Each getter returns null when there is no view or the id points to a different widget type,
     * which is why every use below goes through safe calls.
     */
    private val signatureTop get() = (view?.findViewById(R.id.signature_top) as? LinearLayout)
    private val signatureHeaderContainer get() = (view?.findViewById(R.id.signature_header_container) as? LinearLayout)
    private val signatureContentContainer get() = (view?.findViewById(R.id.signature_content_container) as? LinearLayout)
    private val arrowIcon get() = (view?.findViewById(R.id.arrow_icon) as? ImageView)

    private val signatureList get() =
        (view?.findViewById(R.id.signature_list) as? RecyclerView)

    /**
     * The adapter is created once with the fragment, so it outlives view recreation and is
     * attached again to each new RecyclerView in onViewCreated.
     */
    private val adapter = SignatureAdapter()

    companion object {
        const val ID = "ID"
        const val FOR_MEASURE = "FOR_MEASURE"
        const val FOR_KP = "FOR_KP"
        @JvmStatic
        fun newInstance(id: Int, forMeasure: Boolean = false, forKP: Boolean = false) =
            SignatureViewFragment().apply {
                // Values go into the arguments Bundle so they survive when the system recreates
                // the fragment.
                arguments = Bundle().apply {
                    putInt(ID, id)
                    putBoolean(FOR_MEASURE, forMeasure)
                    putBoolean(FOR_KP, forKP)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_signature_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header tag: 0 = collapsed, 1 = expanded
        signatureHeaderContainer?.tag = 0
        // With tag 0, a click shows the content and turns the arrow to 180 degrees; with any other
        // tag it hides the content and turns the arrow back to 0.
        signatureHeaderContainer?.setOnClickListener {
            if (signatureHeaderContainer?.tag == 0) {
                signatureContentContainer?.visible()
                signatureHeaderContainer?.tag = 1
                arrowIcon?.animate()?.rotation(180f)
            } else {
                signatureContentContainer?.gone()
                signatureHeaderContainer?.tag = 0
                arrowIcon?.animate()?.rotation(0f)
            }
        }
        // Without a layout manager the RecyclerView lays out no items.
        signatureList?.layoutManager =  LinearLayoutManager(requireContext())
        signatureList?.adapter = adapter

        // With no arguments no fetch is made and the list stays empty; missing keys read as false
        // and 0.
        arguments?.let {
            fetchSignatures(it.getBoolean(FOR_KP), it.getInt(ID))
        }

    }

    /**
     * Progress is shown before the request, and hideProgress runs first in the callback so
     * progress ends whatever the result.
     */
    private fun fetchSignatures(forKP: Boolean, id: Int) {
        showProgress()
        IndicatorAPIHelper().getAllSignatures(forKP, id){ signatures ->
                hideProgress()

                // A null or empty result hides the entire top section, header included, instead of
                // showing an empty list.
                if(signatures.isNullOrEmpty()) {
                    signatureTop?.gone()
                } else {
                    // The adapter takes an ArrayList, so the received list is cast to one.
                    adapter.onUpdate(signatures as ArrayList<SignatureResponse>)
                }
            }
    }


}
