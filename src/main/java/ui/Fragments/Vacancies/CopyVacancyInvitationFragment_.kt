/*
 * Shows a read-only summary of a vacancy passed in the fragment arguments and lets the user copy
 * an invitation link for it. After the view exists, onActivityCreated injects the network manager,
 * takes the stored key from PublicData and the vacancy from the arguments, and fills the text
 * views through setupViews. The toolbar's Copy action calls generateUrl, which asks the server for
 * an invite URL using the vacancy id and, if present, the key. When a URL comes back while the
 * fragment is still attached, copyText puts it on the clipboard and shows a toast.
 */
package ui.Fragments.Vacancies

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.App

import com.landalin.vacancies.R

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import javax.inject.Inject

import models.VacanciesModels.VacancyDetails

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment

import utils.HigherTextUtil
import utils.PublicData

@Suppress("DEPRECATION")
class CopyVacancyInvitationFragment_ : BaseFragment() {

    /**
     * Supplied by the network component in onActivityCreated; touching it before that injection
     * throws because it is lateinit.
     */
    @Inject
    lateinit var vacancyManager: VacanciesManager
    /**
     * Set once from the arguments in onActivityCreated; generateUrl reads its vacancyId, so the
     * Copy action depends on that having run first.
     */
    lateinit var vacancyDetails: VacancyDetails
    /**
     * Copy of PublicData.idenediKey taken when the activity is created; generateUrl sends it as
     * the key parameter only when it is non-null.
     */
    var idendiKey: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu is not called and the Copy action never appears.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_copy_vacancy_invitation, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before any request, since vacancyManager is lateinit.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))

        idendiKey = PublicData.idenediKey
        // Requires a VacancyDetails parcelable under the key vacancyDetails; if it is missing, the
        // non-null assertion throws here.
        vacancyDetails = arguments?.getParcelable<VacancyDetails>("vacancyDetails")!!




        setupViews(vacancyDetails)


    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at first creation, so the toolbar gets this colour
        // again when the user comes back to the screen.
        changeToolBarCorner(getColor(R.color.bg))
    }

    /**
     * Writes each field to its view, falling back to the not_spisified string when the value is
     * absent, empty or not positive.
     */
    private fun setupViews(vacancyDetails: VacancyDetails) {
        if (vacancyDetails.startDate != null) {
            // The start date is parsed by Joda DateTime and printed as a two-digit day, the full
            // month name and a four-digit year in the default locale.
            val notificationRecieveLocalTime = DateTime(vacancyDetails?.startDate)
            val fmt: DateTimeFormatter = DateTimeFormat.forPattern("dd MMMM yyyy")
            val localTimeZoneDateTime: String = fmt.print(notificationRecieveLocalTime)
            requireView().findViewById<TextView>(R.id.tv_last_date).text = localTimeZoneDateTime
        } else {
            requireView().findViewById<TextView>(R.id.tv_last_date).text = getString(R.string.not_spisified)
        }
        requireView().findViewById<TextView>(R.id.tv_position).text = vacancyDetails?.name

        if (vacancyDetails.locations.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_location).text = getString(R.string.not_spisified)
        } else {
            // Joins location names with commas: for A and B the loop builds A,B, and the substring
            // up to the last comma leaves A,B.
            var address = ""
            for (location in vacancyDetails.locations) {
                address += location?.locationName + ","
            }
            requireView().findViewById<TextView>(R.id.tv_location).text = address.substring(0, address.lastIndexOf(','))
        }
        requireView().findViewById<CustomTextview>(R.id.tv_level).text = vacancyDetails.positionLevel.levelName
                ?: getString(R.string.not_spisified)

        // The range is shown only when both ends are positive; min 2 and max 5 produce 2 - 5
        // followed by the years string.
        if (vacancyDetails?.experienceRange != null && vacancyDetails.experienceRange.minimumExperience > 0 && vacancyDetails.experienceRange.maximumExperience > 0) {
            requireView().findViewById<CustomTextview>(R.id.tv_experience).text = String.format("%s %s %s %s",
                    vacancyDetails?.experienceRange?.minimumExperience,
                    "-",
                    vacancyDetails?.experienceRange?.maximumExperience,
                    getString(R.string.years))
        } else {
            requireView().findViewById<CustomTextview>(R.id.tv_experience).text = getString(R.string.not_spisified)
        }

        // Blank responsibilities, such as text made only of spaces, fall back to not_spisified
        // just like null ones.
        if (vacancyDetails?.responsibilities != null && vacancyDetails.responsibilities!!.isNotBlank()) {
            requireView().findViewById<TextView>(R.id.tv_responsibility).text = vacancyDetails?.responsibilities
                    ?: getString(R.string.not_spisified)
        } else {
            requireView().findViewById<TextView>(R.id.tv_responsibility).text = getString(R.string.not_spisified)
        }
        requireView().findViewById<TextView>(R.id.tv_purpose).text = vacancyDetails?.description
                ?: getString(R.string.not_spisified)


        if (vacancyDetails?.salaryRange != null && vacancyDetails.salaryRange.maximumSalary > 0 && vacancyDetails.salaryRange.maximumSalary > 0) {
            // Shows the minimum, a dash, the maximum and the currency symbol, e.g. 100 - 200
            // followed by the symbol.
            requireView().findViewById<CustomTextview>(R.id.tv_salary_type).text =
                    vacancyDetails?.salaryRange?.minimumSalary.toString() + " - " +
                            vacancyDetails?.salaryRange?.maximumSalary + " " + vacancyDetails?.salaryCurrencySymbol
        } else {
            requireView().findViewById<CustomTextview>(R.id.tv_salary_type).text = getString(R.string.not_spisified)
        }
        requireView().findViewById<CustomTextview>(R.id.tv_industry).text = vacancyDetails?.numberOfVacancies.toString()
    }

    /**
     * Builds the start_date label plus the given text, with only the label part set in the sf_bold
     * typeface.
     */
    private fun setDateSpan(print: String): Spannable {
        val startDate = getString(R.string.start_date)
        val myDate = startDate + " " + print
        val datestring = SpannableString(myDate)
        val typeface = TypefaceUtils.load(App.getContext().getAssets(), getString(R.string.sf_bold))
        datestring.setSpan(CalligraphyTypefaceSpan(typeface), 0, startDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return datestring
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added earlier by the host or other fragments so that only this Copy action
        // shows.
        menu.clear()
        val name = getString(R.string.copy)
        // Item id 11 is the one matched in onOptionsItemSelected; its title is styled with the
        // sf_medum font.
        menu.add(Menu.NONE, 11, Menu.NONE, HigherTextUtil.applyFontSpannableText(name, getString(R.string.sf_medum))).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == 11) {

            // The super call still runs afterwards and its result is returned.
            generateUrl()
        }
        return super.onOptionsItemSelected(item);
    }

    fun copyText(url: String) {
        // The service lookup can return null, in which case nothing is copied but the toast still
        // shows.
        val clipboardManager: ClipboardManager? = ContextCompat.getSystemService(
                requireContext(),
                ClipboardManager::class.java
        )
        val clipData = ClipData.newPlainText("copy", url)
        clipboardManager?.setPrimaryClip(clipData)

        Toast.makeText(requireActivity(), "Invitation link copied", Toast.LENGTH_SHORT).show()
    }

    fun generateUrl() {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val hm = java.util.HashMap<String, Any?>()
        hm["vacancyId"] = vacancyDetails.vacancyId
        // When there is no key, the entry is left out entirely rather than sent as null.
        if (idendiKey != null) {
            hm["key"] = idendiKey
        }

        vacancyManager.generateInviteUrl(hm, object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                ProgressDailog.dismiss()
                val url = response.body()
                // Copying is skipped for a null body or a detached fragment, because copyText
                // calls requireContext and requireActivity, which throw after detachment.
                if (url != null && isAdded) {
                    copyText(url)
                }

            }

            // A failure only closes the dialog; the user gets no message.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })

    }

}
