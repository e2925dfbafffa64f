/*
 * Lets the user change a vacancy's title and description and send the change to the server. The
 * vacancy arrives in the fragment arguments and pre-fills two text fields. The toolbar's Update
 * action checks both fields, writes them into the same VacancyDetails object and passes it to
 * updateVacancy. A successful response notifies the reload listener and pops this fragment off the
 * back stack, while an unsuccessful one shows the server's message and keeps the screen open.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import javax.inject.Inject

import models.VacanciesModels.VacancyDetails

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment

import utils.HigherTextUtil

class EditVacancyFragment : BaseFragment() {

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * Null when no vacancy was passed; the field assignments before the update are then skipped
     * and null is handed to updateVacancy.
     */
    var vacancyDetails: VacancyDetails? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Enables the Update action built in onCreateOptionsMenu.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_edit_vacancy, container, false)
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))
        vacancyDetails = arguments?.getParcelable("vacancyDetails")
        // The title field starts from name, but the edited text is later written to title.
        requireView().findViewById<TextInputEditText>(R.id.et_vacancy_title).setText(vacancyDetails?.name)
        requireView().findViewById<TextInputEditText>(R.id.et_position_desc).setText(vacancyDetails?.description)


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        val name = getString(R.string.update)
        // Item id 2 is the one handled in onOptionsItemSelected.
        menu.add(Menu.NONE, 2, Menu.NONE, HigherTextUtil.applyFontSpannableText(name, getString(R.string.sf_medum))).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            val name = requireView().findViewById<TextInputEditText>(R.id.et_vacancy_title).text.toString()
            val desc = requireView().findViewById<TextInputEditText>(R.id.et_position_desc).text.toString()
            // Both fields must be non-empty; text made only of whitespace still passes, since only
            // the length is checked.
            if (name.isNotEmpty() && desc.isNotEmpty()) {
                // The vacancy object is changed in place before the request is made.
                vacancyDetails?.title = requireView().findViewById<TextInputEditText>(R.id.et_vacancy_title).text.toString()
                vacancyDetails?.description = requireView().findViewById<TextInputEditText>(R.id.et_position_desc).text.toString()
                updateVacancy(vacancyDetails)
            }else{
                Toast.makeText(requireActivity(), getString(R.string.fill_data), Toast.LENGTH_SHORT).show()
            }

        }
        return super.onOptionsItemSelected(item);
    }

    private fun updateVacancy(vacancyDetails: VacancyDetails?) {
        // The dialog uses the update string as its title and please_wait as its message, and stays
        // open until a callback dismisses it.
        ProgressDailog.showProgressDailog(activity, getString(R.string.update), getString(R.string.please_wait))
        vacanciesManager.updateVacancyDetails(vacancyDetails, object : Callback<String> {
            // A network failure only closes the dialog and leaves the form as it was.
            override fun onFailure(call: Call<String>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A non-2xx status shows the HTTP status message and returns early, so neither the
                // reload nor the navigation happens.
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(requireActivity(), response.message(), Toast.LENGTH_SHORT).show()
                    return
                }
                // The listener is notified before this fragment is popped, which returns the user
                // to the previous screen.
                fragmentReloadListener.onRequestReload()
                ProgressDailog.dismiss()
                requireActivity().supportFragmentManager.popBackStack()

            }
        })

    }


}
