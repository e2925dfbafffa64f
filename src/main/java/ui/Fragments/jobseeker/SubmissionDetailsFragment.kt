/*
 * Shows one candidate's resume for a job application. onCreateView binds the views, and
 * onActivityCreated reads the candidate and application ids from the arguments. It then requests
 * the resume through the injected VacanciesManager, and the callback stores the result in
 * resumeModel and fills the views. The LinkedIn icon's click handler reads that stored model, so
 * clicks before a response arrives do nothing. Any attachments are copied into Attachement objects
 * and shown by a nested HigherAttachementsFragment.
 */
package ui.Fragments.jobseeker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import app.App

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import javax.inject.Inject

import models.Attachement

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.CustomTextview
import ui.Fragments.Attachements.HigherAttachementsFragment
import ui.Fragments.resume.ui.AddResume

import utils.TextUtil

class SubmissionDetailsFragment : Fragment() {
    lateinit var pbLoading: ProgressBar
    lateinit var detailsLayout: LinearLayout
    lateinit var tvName: CustomTextview
    lateinit var tvExpectedSalary: CustomTextview
    lateinit var tvPhone: CustomTextview
    lateinit var tvLocation: CustomTextview
    lateinit var tvEmail: CustomTextview
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    /**
     * Null until a successful response with a body, and also when the response has no body.
     */
    private var resumeModel: AddResume? = null

    private var candidateId: Int? = null
    private var jobApplicationId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getResumeDetails uses vacanciesManager, which onActivityCreated triggers
        // later in the lifecycle.
        App.getNetworkComponent().inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_submission_details, container, false)
        pbLoading = view.findViewById(R.id.pb_loading)
        detailsLayout = view.findViewById(R.id.details_layout)
        tvName = view.findViewById(R.id.tv_name)

        tvExpectedSalary = view.findViewById(R.id.tv_expected_salary)
        tvPhone = view.findViewById(R.id.tv_phone)
        tvLocation = view.findViewById(R.id.tv_location)

        tvEmail = view.findViewById(R.id.tv_email)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(
            R.id.iv_linked_in
        ).setOnClickListener {
            // Opens nothing while no resume is loaded or while its linkedInUrl is null.
            resumeModel?.let { resumeData ->
                resumeData.linkedInUrl?.let { linkedInUrl ->
                    TextUtil.openSite(linkedInUrl, requireContext())
                }

            }

        }

    }

    /**
     * Runs after onCreateView, so pbLoading is already bound when getResumeDetails shows it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            candidateId =
                it.getInt("candidateId")
            // Bundle.getInt returns 0 for an absent key, so both ids are non-null here and the let
            // below always requests, possibly with id 0.
            jobApplicationId = it.getInt("JobApplicationId")
            candidateId?.let {
                getResumeDetails(it, jobApplicationId!!)
            }

        }
    }

    private fun populateData(resumeData: AddResume) {
            tvName.text = resumeData.firstName + " " + resumeData.lastName
            tvPhone.text = resumeData.phone
            tvEmail.text = resumeData.email
            tvLocation.text = resumeData.location
        // The icon is hidden for a null or empty URL.
        requireView().findViewById<ImageView>(
            R.id.iv_linked_in
        ).visibility =
            if (resumeData.linkedInUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            // "%.0f" rounds to a whole number, so symbol "$" with salary 1500.6 shows "$ 1501". A
            // null expectedSalary shows "-".
            resumeData.expectedSalary?.let {
                tvExpectedSalary.text =
                    String.format("%s %.0f", it.symbol, it.salary)
            } ?: run { tvExpectedSalary.text = "-" }


        // The nested fragment is only added when there are attachments; otherwise the container
        // keeps whatever it held.
        if (!resumeData.attachmentsList.isNullOrEmpty()) {
            val attachementList = ArrayList<Attachement>()
            resumeData.attachmentsList?.forEach {
                val attachement = Attachement()
                attachement.fileId = it.fileId
                // The attachment's fileName becomes fileOriginalName for the nested fragment.
                attachement.fileOriginalName = it.fileName
                attachement.url=it.url
                attachementList.add(attachement)
            }

            val fragment = HigherAttachementsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "AttachementList",
                attachementList
            )
            bundle.putString(
                "EntityType",
                HigherAttachementsFragment.RESUME_ENTITY
            )
            fragment.arguments = bundle
            // replace rather than add, so a second load swaps the attachments fragment instead of
            // stacking another.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container_attachments, fragment).commit()
        }
    }

    private fun getResumeDetails(id: Int, jobApplicationId: Int) {

        // Both ids go to VacanciesManager in one map under the keys "id" and "jobApplicationId".
        val map = HashMap<String, Any>()
        map["id"] = id
        map["jobApplicationId"] = jobApplicationId
        pbLoading.show()
        vacanciesManager.getResumeDetails(map, object :
            Callback<AddResume> {
            override fun onResponse(call: Call<AddResume>, response: Response<AddResume>?) {

                // Skips all view work if the fragment was detached while the request was pending.
                if (isAdded) {
                    pbLoading.gone()
                    // A null body, such as from an error status, leaves the views unchanged with
                    // only the loader hidden.
                    response?.body()?.let {
                        resumeModel = it
                        populateData(it)
                    }


                }

            }

            override fun onFailure(call: Call<AddResume>, t: Throwable) {

                // Failure hides the loader without the isAdded check and shows no message.
                pbLoading.gone()
            }
        }

        )
    }

}
