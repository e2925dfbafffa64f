/*
 * Shows and edits a job seeker's notification preferences: an email checkbox plus contract-type
 * and work-time spinners. onCreate reads the job seeker id and injects ProfilesManager, then
 * onViewCreated wires the controls and fetches the current settings. The fetched response object
 * is kept in notificationSettings and changed in place by each control listener, so until it
 * arrives, those listeners and Save have no effect. Save sends that same object back and closes
 * the host activity on success.
 */
package ui.Fragments.jobseeker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.App
import com.landalin.vacancies.R
import extentions.gone
import extentions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_job_seeker_notification_settings.*
import models.Lookup
import models.Profiles.JobSeekerNotificationSettingsResponse
import rest.ProfilesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.SpinnerCustomAdapter
import ui.CustomViews.MaterialSpinner

class JobSeekerNotificationSettings : Fragment() {
    @Inject
    lateinit var profilesManager: ProfilesManager

    /**
     * Stays null when the fragment has no arguments, in which case no fetch is made and Save does
     * nothing.
     */
    private var jobSeekerId: Int? = null
    private var notificationSettings: JobSeekerNotificationSettingsResponse? = null
    /**
     * Values are the ids compared with contractTypeID in populateData; the names are what the
     * spinner shows.
     */
    private val contractTypeList = arrayListOf(
        Lookup("Direct Hire", 1),
        Lookup("Freelancer", 2),
        Lookup("Agency", 3)
    )
    private val workTimeList = arrayListOf(
        Lookup("Full Time", 1),
        Lookup("Part Time", 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without this key still
            // trigger a fetch for id 0.
            jobSeekerId = it.getInt("job_seeker_id")
        }
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_job_seeker_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        setupContractTypeSpinner()
        setupWorkTimeSpinner()
        // Runs after both spinners have adapters so populateData can set their text when the
        // response lands.
        jobSeekerId?.let { getJobSeekerNotifications(it) }

        // Checked is stored as 1 and unchecked as 0; populateData setting isChecked also fires
        // this, writing back the same value.
        cb_email_notifications.setOnCheckedChangeListener { _, _ ->
            notificationSettings?.notifyVacancyMatchStatus = if (cb_email_notifications.isChecked) 1 else 0
        }
    }

    private fun setupButtons() {
        btCancel.visibility = View.GONE
        btSave.text = getString(R.string.update)
        btSave.setOnClickListener {
            // Sends the object holding every listener edit; before the fetch fills it, the click
            // is ignored.
            notificationSettings?.let { changeJobSeekerNotifications(it) }
        }
    }

    private fun setupWorkTimeSpinner() {
        val adapter = SpinnerCustomAdapter(requireActivity(), workTimeList)
        spinner_work_time.setAdapter(adapter)

        spinner_work_time.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, l: Long) {
                val item = spinner_work_time.selectedItem as Lookup
                spinner_work_time.setSelectedText(item.name)
                // For example, choosing Part Time stores 2.
                notificationSettings?.workTimeId = item.value
            }

            override fun onNothingSelected(parent: MaterialSpinner) {}
            })
    }

    private fun setupContractTypeSpinner() {
        val adapter = SpinnerCustomAdapter(requireActivity(), contractTypeList)
        spinner_contract_type.setAdapter(adapter)

        spinner_contract_type.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, l: Long) {
                val item = spinner_contract_type.selectedItem as Lookup
                spinner_contract_type.setSelectedText(item.name)
                notificationSettings?.contractTypeID = item.value
        }

        override fun onNothingSelected(parent: MaterialSpinner) {}
        })
    }

    /**
     * Matches ids against the local lists; an id with no entry, such as contract type 4, leaves
     * that spinner's text as it was. Only notifyVacancyMatchStatus 1 checks the box.
     */
    private fun populateData() {
        notificationSettings?.let { response ->
            cb_email_notifications.isChecked = response.notifyVacancyMatchStatus == 1
            contractTypeList.firstOrNull { it.value == response.contractTypeID }?.let {
                spinner_contract_type.setSelectedText(it.name)
            }
            workTimeList.firstOrNull { it.value == response.workTimeId }?.let {
                spinner_work_time.setSelectedText(it.name)
            } }
    }

    private fun getJobSeekerNotifications(jobSeekerId: Int) {
        pb_loading.show()
        profilesManager.getJobSeekerNotificationSettings(jobSeekerId, object :
            Callback<JobSeekerNotificationSettingsResponse> {
            override fun onResponse(call: Call<JobSeekerNotificationSettingsResponse>?,
                                    response: Response<JobSeekerNotificationSettingsResponse>?) {
                // Skips view access once the fragment is detached, since the synthetic views would
                // no longer exist.
                if (isAdded) {
                    pb_loading.gone()
                    if (response != null) {
                        // Retrofit gives a null body for unsuccessful responses, leaving
                        // notificationSettings null so populateData changes nothing.
                        notificationSettings = response.body()
                        populateData()
                    }
                }
            }

            // On network failure only the loader is hidden; settings stay null and Save stays
            // inert.
            override fun onFailure(call: Call<JobSeekerNotificationSettingsResponse>?, t: Throwable?) {
                if (isAdded) {
                    pb_loading.gone()
                }
            }
        })
    }

    private fun changeJobSeekerNotifications(data: JobSeekerNotificationSettingsResponse) {
        pb_loading.show()

        profilesManager.changeJobSeekerNotifications(data, object : Callback<Any>{
            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                if (isAdded) {
                    pb_loading.gone()
                    // Only a successful update closes the activity; otherwise the user stays on
                    // the screen with their edits.
                    if (response != null && response.isSuccessful) {
                        requireActivity().finish()
                    } } }

            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                if (isAdded) {
                    pb_loading.gone()
                } }
        })
    }
}
