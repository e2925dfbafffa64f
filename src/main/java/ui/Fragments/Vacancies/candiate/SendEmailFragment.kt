/*
 * Screen for writing an email or LinkedIn message to a candidate about a vacancy, then sending it.
 * onActivityCreated reads the arguments, lays out the form by entityType, and fetches the vacancy
 * template. The template fills in the subject, the body and the recipient while a spinner replaces
 * the form. The Send menu item checks that all three fields are non-empty, then sendTemplate posts
 * them with the ids. On success it closes the activity or goes back one fragment, depending on
 * isMycandiate.
 */
package ui.Fragments.Vacancies.candiate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.landalin.vacancies.R

import javax.inject.Inject

import models.VacanciesModels.VacancyTemplate

import okhttp3.ResponseBody

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment

class SendEmailFragment : BaseFragment() {

    /**
     * These defaults stay when the arguments lack a key. An entityType of 0 matches neither
     * ConnectType, so setupViews uses the LinkedIn layout and the request type becomes "LinkedIn".
     */
    var vacancyId = 0
    var candidateId = 0
    var entityType = 0
    var isMycandiate = false
    @Inject lateinit var vacancyManager: VacanciesManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_send_email, container, false)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes items added by the activity or other fragments, so only Send is
        // shown.
        menu.clear()

        // Item id 12 must match the branch in onOptionsItemSelected.
        val menuItem = menu.add(Menu.NONE, 12, Menu.NONE, getString(R.string.send))
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            12 -> {
                // All three fields must be non-empty. This includes tie_email, even though
                // sendTemplate does not send its text.
                if (requireView().findViewById<TextInputEditText>(R.id.tie_name).text!!.isNotEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.tie_body).text!!.isNotEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.tie_email).text!!.isNotEmpty()
                ) {

                    sendTemplate()
                } else {
                    Toast.makeText(activity, "Please fill Data", Toast.LENGTH_SHORT).show()
                }
            }


        }
        // The superclass result is returned for every item, including Send.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the toolbar colour is set again whenever this screen comes
        // back to the front.
        changeToolBarCorner(getColor(R.color.colorWhite))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))
        arguments?.let {
            vacancyId = it.getInt("vacancyId")
            candidateId = it.getInt("candidateId")
            entityType = it.getInt("EntityType")
            isMycandiate = it.getBoolean("isMyCandidate_")
            // LinkedIn contacts show the candidate name in the recipient field, and all other
            // types show the email. Because of the string template, a missing key becomes the text
            // "null".
            email = if (entityType == ConnectType.LINKEDIN.value) {
                "${it.getString("candidateName")}"
            } else {
                "${it.getString("CandidateEmail")}"
            }


            setupViews(entityType)
            getTemplateInfo()
        }

    }

    /**
     * Recipient text, set from the arguments before getTemplateInfo copies it into tie_email.
     */
    var email = ""
    /**
     * false hides the form and shows the spinner, and true does the reverse. In both cases a
     * LinkedIn contact keeps input_layout hidden, matching setupViews.
     */
    fun showHideView(show: Boolean) {
        if (!show) {
            requireView().findViewById<LinearLayout>(R.id.linear_email_holder).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.input_layout).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.input_email_layout).visibility =
                View.GONE
            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.linear_email_holder).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.input_layout).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.input_email_layout).visibility =
                View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE

        }

        // Needed after the show branch, which makes input_layout visible again.
        if (entityType == ConnectType.LINKEDIN.value)
            requireView().findViewById<TextInputLayout>(R.id.input_layout).visibility = View.GONE

    }

    fun getTemplateInfo() {
        showHideView(false)
        // The same EMAIL-or-else mapping is used in sendTemplate, so the fetched template and the
        // sent message have the same type.
        val type = if (entityType == ConnectType.EMAIL.value) "Email" else "LinkedIn"
        vacancyManager.getVacancyTemplate(vacancyId, type, object : Callback<VacancyTemplate> {
            override fun onResponse(call: Call<VacancyTemplate>, response: Response<VacancyTemplate>?) {

                // For a detached fragment, showHideView(true) is not reached.
                if (response?.isSuccessful!!) {
                    if (this@SendEmailFragment.isAdded) {
                        if (requireView().findViewById<TextInputEditText>(R.id.tie_name) != null) {

                            requireView().findViewById<TextInputEditText>(R.id.tie_name)
                                .setText(response.body()!!.subject)

                            // The link is added after a blank line only when present. For example,
                            // body "Hi" with link "L" gives "Hi \n\n L", spaces included.
                            requireView().findViewById<TextInputEditText>(R.id.tie_body).setText(
                                if (response.body()!!.vacancyLink.isNullOrEmpty())
                                    response.body()!!.body
                                else
                                    "${response.body()!!.body} \n\n ${response.body()!!.vacancyLink}"
                            )

                            requireView().findViewById<TextInputEditText>(R.id.tie_email)
                                .setText(email)
                        }
                        showHideView(true)
                    }
                } else if (this@SendEmailFragment.isAdded) {
                    showHideView(true)
                    Toast.makeText(activity, "Could not load template", Toast.LENGTH_SHORT).show()
                }
            }


            // After a network failure the form is shown again, empty, with a message.
            override fun onFailure(call: Call<VacancyTemplate>?, t: Throwable?) {
                if (this@SendEmailFragment.isAdded) {
                    showHideView(true)
                    Toast.makeText(activity, "Could not load template", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    fun sendTemplate() {

        // The progress dialog is dismissed in both callbacks, so it closes whether the send
        // succeeds or fails.
        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))

        // Only subject, body, the two ids and the type are sent; the recipient is not included.
        var data = HashMap<String, Any>()

        data.put("PotentialCandidateID", candidateId)
        data.put("Subject", "${requireView().findViewById<TextInputEditText>(R.id.tie_name).text}")
        data.put("Body", "${requireView().findViewById<TextInputEditText>(R.id.tie_body).text}")
        data.put("VacancyId", vacancyId)
        data.put("Type", if (entityType == ConnectType.EMAIL.value) "Email" else "LinkedIn")

        vacancyManager.sendTemplate(data, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                ProgressDailog.dismiss()

                if (response?.isSuccessful!!) {

                    Toast.makeText(activity, "Send successfully", Toast.LENGTH_SHORT).show()

                    // For the candidate's own screen the whole activity closes; otherwise only
                    // this fragment is popped.
                    if (isMycandiate)
                        activity?.finish()
                    else
                        activity?.supportFragmentManager?.popBackStack()
                } else {
                    // activity?.let skips the toast when the fragment has already been detached.
                    activity?.let {
                        Toast.makeText(it, "Sending failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                ProgressDailog.dismiss()
                activity?.let {
                    Toast.makeText(it, "Sending failed", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


    /**
     * EMAIL shows the subject layout. Every other value hides it and re-anchors the message body
     * to the email holder's start, end and bottom, so the body moves up into the space the subject
     * leaves.
     */
    private fun setupViews(type: Int?) {
        when (type) {

            ConnectType.EMAIL.value -> {
                requireView().findViewById<TextInputLayout>(R.id.input_layout).visibility =
                    View.VISIBLE
            }
            else -> {
                requireView().findViewById<TextInputLayout>(R.id.input_layout).visibility = View.GONE

                (requireView().findViewById<LinearLayout>(R.id.linear_message_body).layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = R.id.linear_email_holder
                    startToStart = R.id.linear_email_holder
                    topToBottom = R.id.linear_email_holder
                }
            }

        }
    }

    /**
     * value is compared with the integer passed in the "EntityType" argument.
     */
    enum class ConnectType(val value: Int) {
        EMAIL(1), LINKEDIN(2)
    }

}
