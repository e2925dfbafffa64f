/*
 * Collects a description for a new vacancy whose name and skills arrive in the arguments, and
 * posts it to the server through the injected VacanciesManager. On a 200 response it trims the
 * back stack down to the vacancies entry and opens the new vacancy's details. On any other
 * response or a failure, it only closes the progress dialog and leaves the user on this screen.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.FragmentManager

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import javax.inject.Inject

import models.RequestResponse
import models.VacanciesModels.Skills

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils

import java.util.HashMap

class VacancyPositionDetailsFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_vacancy_position_details, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window resizes while the keyboard is open, so the description field and Next button
        // are not hidden behind it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite)!!)
    }

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before Next can be tapped, since addNewVacancy reads the lateinit
        // vacanciesManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite)!!)


        requireView().findViewById<Button>(R.id.bt_next).setOnClickListener {
            addNewVacancy()
        }


    }

    private fun addNewVacancy() {
        // The dialog is dismissed on every exit path of the callback below.
        ProgressDailog.showProgressDailog(
            activity,
            getString(R.string.saving),
            getString(R.string.please_wait)
        )
        val vacancyData = HashMap<String, Any>()
        // Both arguments are required; a missing vacancySkills or vacancyName throws here.
        val vacancySkills : Skills = arguments?.getParcelable<Skills>("vacancySkills")!!
        val vacancyName : String = arguments?.getString("vacancyName")!!

        vacancyData["Title"] = vacancyName
        // Each vacancy is created with a count of 1.
        vacancyData["NumberOfVacancies"] = 1
        vacancyData["description"] = requireView().findViewById<TextInputEditText>(R.id.et_position_desc).text.toString()
        vacancyData["Skills"] = vacancySkills.getSkills()
        // TeamId is sent only when the argument is positive; a missing TeamId reads as 0 and is
        // omitted.
        if (arguments!!.getInt("TeamId") > 0) {
            vacancyData["TeamId"] = if (arguments != null) arguments!!.getInt("TeamId") else null!!
        }

        vacanciesManager.addVacancy(vacancyData, object : Callback<RequestResponse> {
            override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                // If the fragment is no longer attached when the reply arrives, activity and
                // getString are unusable, so the dialog is closed and nothing else runs.
                if (!isAdded) {
                    ProgressDailog.dismiss()
                    return
                }
                if (response.code() == 200) {
                    (activity as VacancyMainActivity).setSubTitle(null)
                    val fm = activity!!.supportFragmentManager
                    // Runs queued transactions first, so the back stack count and entry names read
                    // below are current.
                    fm.executePendingTransactions()

                    // Walks the entries from the top down and pops each one not named after the
                    // vacancies string, stopping at the first one that is.
                    for (i in fm.backStackEntryCount - 1 downTo 0) {
                        if (!TextUtils.equals(
                                fm.getBackStackEntryAt(i).name,
                                getString(R.string.vacancies)
                            )
                        ) {
                            // popBackStack only queues a pop, so the loop walks down by index; for
                            // example, a stack [vacancies, A, B] queues two pops and stops at
                            // index 0.
                            fm.popBackStack()
                        } else {
                            break
                        }
                    }
                    val bundle = Bundle()
                    // The new vacancy's id comes from the response body, which must be non-null on
                    // a 200.
                    bundle.putInt("vacancyId", response.body()!!.id)
                    bundle.putBoolean("isAdded", true)
                    val fragment = HigherVacancyDetailsFragment()

                    // The details fragment is added after the queued pops and named for the back
                    // stack.
                    FragmentUtils.addFragment(activity!!.supportFragmentManager, fragment, true, getString(R.string.opening_details), bundle);

                    ProgressDailog.dismiss()

                } else {
                    ProgressDailog.dismiss()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                ProgressDailog.dismiss()
            }

        })
    }
}
