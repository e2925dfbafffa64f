/*
 * Shows a read-only summary of a vacancy passed in through the fragment arguments, with one
 * toolbar action that asks the server for an invitation link and copies it to the clipboard.
 * onCreateView inflates the layout and enables the options menu. onActivityCreated then injects
 * the manager, reads the stored key and the parcelable, and fills every text view through
 * setupViews. Tapping menu item 11 runs generateUrl, which shows a progress dialog and sends the
 * vacancy id plus the optional key. On success it hands the response body to copyText, and on
 * failure it shows a toast.
 */
package ui.Fragments.Vacancies

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.App
import com.landalin.vacancies.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_copy_vacancy_invitation.view.*
import models.VacanciesModels.VacancyDetails
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import utils.HigherTextUtil
import utils.PublicData
import utils.Util

class CopyVacancyInvitationFragment : BaseFragment() {

    /**
     * Filled by injection in onActivityCreated, so touching it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var vacancyManager: VacanciesManager
    /**
     * Set from the "vacancyDetails" argument, and generateUrl later reads vacancyId from it.
     */
    lateinit var vacancyDetails: VacancyDetails
    var idendiKey: String? = null
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_copy_vacancy_invitation, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection runs before setupViews and before any menu tap can reach generateUrl, which
        // needs vacancyManager.
        App.getNetworkComponent().inject(this)
        idendiKey = PublicData.idenediKey
        // The non-null assertion throws if the argument is missing, so callers must always put a
        // VacancyDetails under the "vacancyDetails" key.
        vacancyDetails = arguments?.getParcelable<VacancyDetails>("vacancyDetails")!!
        setupViews(vacancyDetails)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupViews(vacancyDetails: VacancyDetails) {
        if (vacancyDetails.startDate != null) {
            val dateTime = DateTime(vacancyDetails.startDate)

            // The month is spelled out in the default locale, so a start date in March 2021 prints
            // like "05 March 2021".
            val formatter = DateTimeFormat.forPattern("dd MMMM yyyy")
            requireView().tv_last_date.text = formatter.print(dateTime)

        } else {
            requireView().tv_last_date.text = getString(R.string.not_spisified)
        }
        requireView().tv_position.text = vacancyDetails.name

        // An empty list shows the not-specified text, which also keeps the substring below from
        // running on a string with no comma.
        if (vacancyDetails.locations.size == 0) {
            requireView().tv_location.text = getString(R.string.not_spisified)
        } else {
            // Each name gets a trailing comma, and the text is then cut at the last comma, so
            // Paris and Rome become "Paris,Rome".
            var location = ""
            for (city in vacancyDetails.locations) {
                location += city.locationName + ","
            }
            requireView().tv_location.text = location.substring(0, location.lastIndexOf(','))
        }

        // A null level name falls back to the not-specified text.
        requireView().tv_level.text = vacancyDetails.positionLevel.levelName ?: getString(R.string.not_spisified)


        if (vacancyDetails.experienceRange != null) {
            // Both bounds must be positive, so a range of 0 to 5 shows not specified. Otherwise
            // each bound goes through Util.floatToString, joined by a dash and followed by the
            // years string.
            if (vacancyDetails.experienceRange.minimumExperience > 0 && vacancyDetails.experienceRange.maximumExperience > 0) {
                requireView().tv_experience.text =
                        (Util.floatToString(vacancyDetails.experienceRange?.minimumExperience!!) + "-"
                                + Util.floatToString(vacancyDetails.experienceRange?.maximumExperience!!) + " " + getString(
                                    R.string.years
                                ))
            } else {
                requireView().tv_experience.text = getString(R.string.not_spisified)
            }
        } else {
            requireView().tv_experience.text = getString(R.string.not_spisified)
        }


        val responsibilities = vacancyDetails.responsibilities
        if (!responsibilities.isNullOrBlank()) {
            requireView().tv_responsibility.text = responsibilities
        } else {
            requireView().tv_responsibility.text = getString(R.string.not_spisified)
        }

        requireView().tv_purpose.text = vacancyDetails.description
                ?: getString(R.string.not_spisified)



        // A missing range shows not specified, while a hidden salary or a null display mode shows
        // confidential. "Range" prints the symbol, then min and max, such as "$ 1000 - 2000". Any
        // other display value leaves the text unchanged.
        if (vacancyDetails.salaryRange != null) {
            if (vacancyDetails.isSalaryIsVisible) {
                if (vacancyDetails.display != null) {
                    when (vacancyDetails.display) {
                        "Range" -> requireView().tv_salary_type.text = String.format("%s %s - %s", vacancyDetails.salaryCurrencySymbol
                                , vacancyDetails.salaryRange.minimumSalary, vacancyDetails.salaryRange.maximumSalary)

                        "UpTo" -> requireView().tv_salary_type.text = String.format("Upto %s %s", vacancyDetails.salaryCurrencySymbol, vacancyDetails.salaryRange.maximumSalary)
                        "StartFrom" -> requireView().tv_salary_type.text = String.format("From %s %s", vacancyDetails.salaryCurrencySymbol, vacancyDetails.salaryRange.minimumSalary)
                    }


                } else {
                    requireView().tv_salary_type.text = getString(R.string.confidential)
                }
            } else {
                requireView().tv_salary_type.text = getString(R.string.confidential)
            }
        } else {
            requireView().tv_salary_type.text = getString(R.string.not_spisified)
        }

        // The vacancy count is rendered as plain text, so 3 shows "3".
        requireView().tv_industry.text ="${vacancyDetails.numberOfVacancies}"

    }

    /**
     * Joins the start-date label and the given text with a space, and applies the bold typeface
     * only to characters 0 up to the label length.
     */
    private fun setDateSpan(string: String): Spannable {
        val txt = getString(R.string.start_date)
        val spannable: Spannable = SpannableString("$txt $string")
        spannable.setSpan(
            CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    App.getContext().assets,
                    getString(R.string.sf_bold)
                )
            ), 0, txt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or other fragments, so only the copy
        // action remains.
        menu.clear()
        // Item id 11 is the copy action handled in onOptionsItemSelected
        menu.add(
            Menu.NONE, 11, Menu.NONE, HigherTextUtil.applyFontSpannableText(
                getString(R.string.copy), getString(
                    R.string.sf_medum
                )
            )
        ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 11) {
            generateUrl()
        }

        // The super result is returned even after the copy action has been handled.
        return super.onOptionsItemSelected(item)
    }

    fun copyText(url: String) {
        // Returns early without copying or showing a toast when the fragment is no longer attached
        // to a context.
        val clipboard = ContextCompat.getSystemService(context ?: return, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("copy", url)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(activity, "Invitation link copied", Toast.LENGTH_SHORT).show()
    }

    fun generateUrl() {
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val map = HashMap<String, Any?>()
        map["vacancyId"] = vacancyDetails.vacancyId
        // The key is only sent when one is stored, so a null key leaves the map with just
        // vacancyId.
        PublicData.idenediKey?.let {
            map["key"] = it

        }

        vacancyManager.generateInviteUrl(map, object : Callback<String> {
            override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
            ) {
                // Both callbacks dismiss the dialog first, so it never stays up whatever the
                // outcome.
                ProgressDailog.dismiss()
                val body = response.body()
                // Retrofit gives a null body for unsuccessful responses, so a non-2xx reply lands
                // in the failure toast.
                if (body != null) {
                    copyText(body)
                } else {
                    // Checking context avoids showing a toast after the fragment has detached
                    // while the request was in flight.
                    context?.let { Toast.makeText(it, "Could not generate invitation link", Toast.LENGTH_SHORT).show() }
                }

            }

            override fun onFailure(
                    call: Call<String>,
                    t: Throwable
            ) {
                ProgressDailog.dismiss()
                context?.let { Toast.makeText(it, "Could not generate invitation link", Toast.LENGTH_SHORT).show() }
            }
        })
    }

}
