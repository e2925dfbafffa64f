/*
 * Loads one candidate's contact list from the resume service and shows it in a list, switching
 * between a loading bar, the contact list, a "no contacts" text and an offline placeholder.
 * onCreateView binds the views and reads the candidate id from the fragment arguments.
 * onActivityCreated then injects the resume manager and starts the request. The Retrofit callback
 * decides which view to show based on the HTTP code and whether any contacts came back.
 */
package ui.Fragments.Interviews.InterviewsDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import javax.inject.Inject

import models.ResumeDetails.ResumeDetailResponse

import rest.ResumeManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.NewResume.NewResumeContactAdapter
import ui.CustomViews.Vac_NoInternetLayout
import ui.Fragments.Home.BaseFragment

import utils.ConnectionDetector

class InterviewContactFragment : BaseFragment() {

    var interviewDetailsLayout: LinearLayout? = null
    var contactsRecycle: RecyclerView? = null
    var vacNoInternetLayout: Vac_NoInternetLayout? = null
    var loadingCandidateDetails: ProgressBar? = null
    var noContactsTv: TextView? = null

    @Inject
    lateinit var resumeManager: ResumeManager
    /**
     * Keeps the call returned by the resume manager for the request started in getResumeDetails.
     */
    private var mResumeCall: Call<ResumeDetailResponse>? = null
    private var mResumeDetails: ResumeDetailResponse? = null


    /**
     * Stays 0 until onCreateView copies the "candidateId" argument into it.
     */
    var candidateId: Int = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contactsView: View = inflater.inflate(
            R.layout.fragment_interview_contact, container,
            false
        )
        interviewDetailsLayout = contactsView.findViewById(R.id.ln_resume_main_layout)
        contactsRecycle = contactsView.findViewById(R.id.rc_contacts)
        vacNoInternetLayout = contactsView.findViewById(R.id.no_internet_layout)
        loadingCandidateDetails = contactsView.findViewById(R.id.pb_loading_details)
        noContactsTv = contactsView.findViewById(R.id.tv_no_contacts)

        // The `!!` throws if the fragment has no arguments bundle. If the key is absent, getInt
        // returns 0, and that id is then requested.
        candidateId = arguments!!.getInt("candidateId")

        contactsRecycle?.layoutManager = LinearLayoutManager(requireActivity())
        // Turns off the list's nested scrolling.
        contactsRecycle?.isNestedScrollingEnabled = false

        return contactsView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before getResumeDetails. resumeManager is lateinit, so reading it before
        // injection throws UninitializedPropertyAccessException.
        App.getNetworkComponent().inject(this)

        getResumeDetails(candidateId.toString())

    }

    /**
     * Sends the id as a string under "id". For example, candidate 42 becomes {"id": "42"}.
     */
    private fun getResumeDetails(candidateId: String) {
        // With no connection, no request is made and only the offline placeholder is shown.
        if (ConnectionDetector.haveNetworkConnection()) {
            interviewDetailsLayout?.visibility = View.GONE
            loadingCandidateDetails?.visibility = View.VISIBLE

            val body: HashMap<String, Any> = HashMap()
            body["id"] = candidateId


            mResumeCall = resumeManager.getResumeDetail(body, object :
                Callback<ResumeDetailResponse?> {
                override fun onResponse(
                    call: Call<ResumeDetailResponse?>,
                    response: Response<ResumeDetailResponse?>
                ) {
                    // The reply can arrive after the fragment is detached, so the views are only
                    // touched while it is still added.
                    if (isAdded) {


                        loadingCandidateDetails?.visibility = View.GONE


                        val code = response.code()
                        // Only exactly 200 counts as success. Any other code, including other 2xx
                        // codes, shows the "no contacts" text.
                        if (code == 200) {
                            // On a 200 with a null body, the `!!` throws.
                            if (response.body()!!.contactDetails.isNotEmpty()) {
                                interviewDetailsLayout?.visibility = View.VISIBLE

                                val resumeContactAdapter =
                                    NewResumeContactAdapter(response.body()!!.contactDetails)
                                contactsRecycle?.adapter = resumeContactAdapter
                            } else {
                                noContactsTv?.visibility = View.VISIBLE
                            }

                        } else {
                            response.errorBody().toString()
                            noContactsTv?.visibility = View.VISIBLE
                        }
                        // A response arrived, so the offline placeholder is no longer needed
                        if (vacNoInternetLayout != null && vacNoInternetLayout!!.visibility == View.VISIBLE) {
                            if (vacNoInternetLayout != null)
                                vacNoInternetLayout!!.visibility = View.GONE
                        }

                    }
                }

                // Runs on transport or parsing failure. It treats the failure like being offline
                // and hides both the list and the loading bar.
                override fun onFailure(call: Call<ResumeDetailResponse?>, t: Throwable) {
                    if (isAdded) {
                        loadingCandidateDetails?.visibility = View.GONE
                        interviewDetailsLayout?.visibility = View.GONE
                        vacNoInternetLayout?.visibility = View.VISIBLE
                    }
                }
            })
        } else {
            vacNoInternetLayout?.visibility = View.VISIBLE
            loadingCandidateDetails?.visibility = View.GONE
            interviewDetailsLayout?.visibility = View.GONE
        }

    }

}
