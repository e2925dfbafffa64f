/*
 * Hosts a child screen in fragment_container, which is either the agency job applications list or
 * HigherVacanciesFragment, and both receive this fragment's own arguments Bundle.
 * PublicData.selectedProfile decides which one appears. For HIGHER the spinner row is shown and
 * the spinner's selection picks the child, while for any other profile the row is hidden and the
 * applications list is loaded directly. onCreateView must run before onViewCreated because it
 * stores spinnerLayout, which onViewCreated reads.
 */
package ui.Fragments.Agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.landalin.vacancies.R

import kotlin.jvm.JvmStatic

import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Vacancies.HigherVacanciesFragment

import utils.PublicData
import utils.Util

class ApplicationHomeFragment : Fragment() {
    private var applicationView: ApplicationView? = null
    lateinit var spinnerLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Stays null when the key is absent, so the early applications load in onViewCreated
            // is skipped.
            applicationView = it.getSerializable("applicationView") as ApplicationView?
        }
    }

    private fun setupSpinner() {
        val spinnerArray = ArrayAdapter(requireContext(),
            R.layout.spinner_arrow_item,
            requireContext().resources.getStringArray(R.array.job_application_filter))
        spinnerArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerViewBy).adapter = spinnerArray
        requireView().findViewById<Spinner>(R.id.spinnerViewBy).onItemSelectedListener =
            object:AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Position 0 of job_application_filter shows the applications list, and every
                    // other position shows vacancies.
                    if (position == 0){
                        loadApplicationFragment()
                    } else {
                        loadVacancyFragment()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When an application was passed in, the applications list is placed immediately; the
        // profile branch below may replace it with a fresh instance.
        if (applicationView != null) {
            arguments.let { it1 ->
                fragmentManager?.beginTransaction()?.replace(R.id.fragment_container,
                    AgencyJobApplicationFragment().apply { arguments = it1 })?.commit()
            }
        }

        if(PublicData.selectedProfile == ProfileTypes.HIGHER){
            spinnerLayout.visibility = View.VISIBLE
            setupSpinner()
        } else {
            spinnerLayout.visibility = View.GONE
            loadApplicationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_application_home, container, false)
        spinnerLayout = view.findViewById(R.id.spinnerLayout)
        return view
    }

    private fun loadApplicationFragment(){
        // The applications list gets no padding, while vacancies get 8 dp on the left and right.
        requireView().findViewById<FrameLayout>(R.id.fragment_container).setPadding(0,0,0,0)
        arguments.let { it1 ->
            fragmentManager?.beginTransaction()?.replace(R.id.fragment_container,
                AgencyJobApplicationFragment().apply { arguments = it1 })?.commit()
        }
    }

    private fun loadVacancyFragment(){
        requireView().findViewById<FrameLayout>(R.id.fragment_container).setPadding(
            Util.pxFromDp(8F),0, Util.pxFromDp(8F),0)
        // Maps the profile to an EntityType value: for example, AGENCY gives agencyVacancies and
        // HIGHER gives Vacancies. A null profile adds no key, and any other profile gives All.
        val entityType: String? = when (PublicData.selectedProfile) {
            ProfileTypes.AGENCY -> "agencyVacancies"
            ProfileTypes.RECRUITER -> "recruiterVacancies"
            ProfileTypes.HIGHER -> "Vacancies"
            null -> null
            else -> "All"
        }
        if (entityType != null) {
            // Written into this fragment's arguments so that HigherVacanciesFragment receives it;
            // nothing is written if arguments is null.
            arguments?.putString("EntityType",entityType)
        }

        arguments.let { it1 ->
            fragmentManager?.beginTransaction()?.replace(R.id.fragment_container,
                HigherVacanciesFragment().apply { arguments = it1 })?.commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ApplicationHomeFragment().apply {
                // An empty Bundle ensures arguments is non-null, so loadVacancyFragment can add
                // EntityType to it.
                arguments = Bundle()
            }
    }
}
