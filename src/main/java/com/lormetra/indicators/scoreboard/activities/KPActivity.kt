/*
 * Edits an existing key point: it fills a form from the KeyPointData passed in the intent, lets
 * the user pick start, due and report cut-off dates and an owner, and sends the update through the
 * REST client. Each date is held twice: as an API-format string in a ToBeSent field, which is what
 * gets sent, and as a Calendar, which only sets the date each picker opens on. Picking a due date
 * also rewrites the title to the due month and moves the cut-off to five days after the due date.
 * The owner comes back from a separate selection activity through onActivityResult, which replaces
 * ownerId.
 */
package com.lormetra.indicators.scoreboard.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivityItemSelectionActivity
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.scoreboard.models.KeyPointData
import com.lormetra.indicators.utils.CalendarUtil
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KPActivity : BaseActivity() {

    companion object {
        /**
         * The extra is stored under the key "object", the same key onCreate reads back with
         * getSerializableExtra.
         */
        fun getStartIntent(context: Context, keyPointData: KeyPointData?): Intent {
            return Intent(context, KPActivity::class.java).apply {
                putExtra("object", keyPointData)
            }
        }
    }

    /**
     * Opens the due picker on CalendarUtil's default due date until setDataOnEdit or a pick
     * overwrites it.
     */
    private var dueDateCalendar: Calendar = CalendarUtil.getInstance().dueDateDefaultDate
    /**
     * Start picker's initial date, today until a stored or picked start date replaces it.
     */
    private var defaultCalendar: Calendar = Calendar.getInstance()
    /**
     * Cut-off picker's initial date; a due-date pick replaces it with a shifted copy of
     * dueDateCalendar.
     */
    private var reportDefaultCalendar: Calendar = Calendar.getInstance()

    /**
     * Sent exactly as held, so it stays null when the key point had no start date and none was
     * picked.
     */
    private var startDateToBeSent: String? = null
    /**
     * Reading this before setDataOnEdit or the due picker assigns it throws
     * UninitializedPropertyAccessException, so updateKeyPoint depends on one of them having run.
     */
    private lateinit var dueDateToBeSent: String
    /**
     * Assigned by setDataOnEdit, by the cut-off picker, and also by the due picker.
     */
    private lateinit var reportCutOffDateToBeSent: String
    /**
     * Starts as the creator's user id and is replaced by any owner picked later.
     */
    private var ownerId: Int? = null

    override fun layoutId(): Int {
        return R.layout.activity_kp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        val ibToolbarBack = findViewById<ImageView>(R.id.ibToolbarBack)
        ibToolbarBack.visible()
        ibToolbarBack.setOnClickListener { onBackPressed() }
        // The safe cast yields null when the extra is missing or of another type, and the rest of
        // onCreate tolerates that null.
        val keyPoint = intent?.getSerializableExtra("object") as? KeyPointData
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
            buildString {
                append(getString(R.string.update))
                append(" ")
                // When the label is null, append writes the text null into the title.
                append(keyPoint?.keyPointLabelText)
            }
        ownerId = keyPoint?.createdByUser?.userId
        // Runs before the date listeners are set, so the pickers open on the stored dates rather
        // than the defaults.
        setDataOnEdit(keyPoint)
        findViewById<TextInputEditText>(R.id.start_d_text).setOnClickListener { showStartDatePicker() }
        findViewById<TextInputEditText>(R.id.due_d_text).setOnClickListener { showDueDatePicker() }
        findViewById<TextInputEditText>(R.id.report_cut_off_d_text).setOnClickListener { showReportCutOffDatePicker() }

        findViewById<TextInputEditText>(R.id.owner_text).setOnClickListener {
            val lookupObject = getLookupObject()
            val bundle = Bundle().apply {
                putSerializable("lookupObject", lookupObject)
            }
            Intent(this, ActivityItemSelectionActivity::class.java).also {
                it.putExtras(bundle)
                // 123 is the owner selection request code, checked in onActivityResult
                startActivityForResult(it, 123)
            }
        }

        findViewById<AppCompatButton>(R.id.update_button).setOnClickListener { updateKeyPoint(keyPoint) }
    }

    /**
     * Describes the owner field for the selection screen; value becomes the string null when
     * ownerId is null, because toString is called on a nullable Int.
     */
    private fun getLookupObject(): DynamicFormSectionFieldDAO {
        val lookupObject = DynamicFormSectionFieldDAO().apply {
            label = getString(R.string.owner)
            type = 1
            // Left at its default if the key point had no creator and no owner has been picked yet.
            ownerId?.let { objectId = it }
            value = ownerId.toString()
        }

        return lookupObject
    }

    /**
     * Reads the current title and the held date strings and ownerId, and sends them in one update
     * call; the dates come from the ToBeSent fields, not from the text shown in the fields.
     */
    private fun updateKeyPoint(keyPointData: KeyPointData?) {
        // With no owner the field shows an error and the method returns before the progress
        // indicator or any request.
        val selectedOwnerId = ownerId ?: run {
            findViewById<TextInputEditText>(R.id.owner_text).error = getString(R.string.owner)
            return
        }
        showProgress(this)
        // This text may have been replaced by the due picker with the due month and year.
        val keyPointTitle = findViewById<TextInputEditText>(R.id.title_text).text.toString()
        val smwai = RestClient.getClient()
        val token = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        // A missing key point sends 0 for id and team. Without an owner nothing is sent.
        val call = smwai.updateKeyPoint(token, keyPointData?.id ?: 0, keyPointTitle, startDateToBeSent, dueDateToBeSent, reportCutOffDateToBeSent, keyPointData?.teamId ?: 0, selectedOwnerId)
        APIHelper.enqueueWithRetry(call, object : Callback<MainResponse<Void>> {
            override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
                hideProgress()
                // Only HTTP success with code 2000 closes the screen. Any other outcome shows the
                // server or HTTP message and leaves the form open.
                if (response.isSuccessful && response.body()?.responseCode == 2000) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this@KPActivity, response.body()?.responseMessage ?: response.message(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
                hideProgress()
                Toast.makeText(this@KPActivity, t.localizedMessage, Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Copies the key point into the form and the date state; with null input nothing changes and
     * the lateinit dates stay unassigned.
     */
    private fun setDataOnEdit(keyPointData: KeyPointData?) {
        keyPointData?.let {
            findViewById<AppCompatButton>(R.id.update_button).isEnabled = true
            findViewById<TextInputEditText>(R.id.title_text).setText(it.safeTitle)
            startDateToBeSent = it.startDate
            // The non-null assertions throw NullPointerException when the key point has no end or
            // cut-off date.
            dueDateToBeSent = it.endDate!!
            reportCutOffDateToBeSent = it.cutOffDate!!
            // When getDateFromString returns null the field text is cleared and defaultCalendar
            // keeps its previous value.
            findViewById<TextInputEditText>(R.id.start_d_text).setText(getDateFromString(it.startDate)?.let { date ->
                defaultCalendar.time = date
                getTextViewFormatDate().format(date)
            })
            findViewById<TextInputEditText>(R.id.due_d_text).setText(getDateFromString(it.endDate)?.let { date ->
                dueDateCalendar.time = date
                getTextViewFormatDate().format(date)
            })
            findViewById<TextInputEditText>(R.id.report_cut_off_d_text).setText(getDateFromString(it.cutOffDate)?.let { date ->
                reportDefaultCalendar.time = date
                getTextViewFormatDate().format(date)
            })
            // Shows the creator's first and last name separated by a space; a key point with no
            // creator leaves the field empty.
            findViewById<TextInputEditText>(R.id.owner_text).setText(it.createdByUser?.let { user -> "${user.userFirstName} ${user.userLastName}" })
        }
    }

    /**
     * The chosen day is turned into an API string at midnight, stored for sending, then parsed
     * back to update the calendar and the shown text.
     */
    private fun showStartDatePicker() {
        DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                var selectedDate = "" + year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth)
                selectedDate = selectedDate + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) +
                        ".000"
                startDateToBeSent = selectedDate
                // If the parse returns null, String.format with %s prints the text null and
                // defaultCalendar is left unchanged.
                val text = String.format("%s", FormatsUtil.getInstance().apiFormatDate.parse(selectedDate)?.let {
                    defaultCalendar.time = it
                    getTextViewFormatDate().format(it)
                })
                val spannableString = SpannableString(text)
                findViewById<TextInputEditText>(R.id.start_d_text).setText(spannableString)
            },
            defaultCalendar[Calendar.YEAR],
            defaultCalendar[Calendar.MONTH],
            defaultCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Besides storing the due date, this picker rewrites the title and recomputes the cut-off
     * date, overwriting any cut-off chosen earlier.
     */
    private fun showDueDatePicker() {
        DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                var selectedDate = "" + year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth)
                selectedDate = selectedDate + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) +
                        ".000"
                dueDateToBeSent = selectedDate
                val text = String.format("%s", FormatsUtil.getInstance().apiFormatDate.parse(selectedDate)?.let {
                    dueDateCalendar.time = it
                    getTextViewFormatDate().format(it)
                })
                val spannableString = SpannableString(text)
                findViewById<TextInputEditText>(R.id.due_d_text).setText(spannableString)
                // The title becomes the due month and year in MMMM yyyy form, replacing whatever
                // the user typed.
                findViewById<TextInputEditText>(R.id.title_text).setText(getTitleFormat().format(dueDateCalendar.time))
                // A clone is taken so that adding days moves only the cut-off calendar and not
                // dueDateCalendar.
                reportDefaultCalendar = dueDateCalendar.clone() as Calendar
                val tvReportCutOffD = findViewById<TextInputEditText>(R.id.report_cut_off_d_text)
                tvReportCutOffD.setText(
                    getTextViewFormatDate().format(
                        reportDefaultCalendar.apply {
                            // Adding to DAY_OF_YEAR rolls into later months and years: a due date
                            // on day 28 of a 30-day month gives a cut-off on day 3 of the next
                            // month.
                            add(Calendar.DAY_OF_YEAR, 5)
                            // Inside apply this runs after the add, so the sent string and the
                            // shown text both carry the shifted date.
                            reportCutOffDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(this.time)
                        }.time
                    )
                )
            },
            dueDateCalendar[Calendar.YEAR],
            dueDateCalendar[Calendar.MONTH],
            dueDateCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Sets only the cut-off date; a later due-date pick replaces it again with the due date plus
     * five days.
     */
    private fun showReportCutOffDatePicker() {
        DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                var selectedDate = "" + year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth)
                selectedDate = selectedDate + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) +
                        ".000"
                reportCutOffDateToBeSent = selectedDate
                val text = String.format("%s", FormatsUtil.getInstance().apiFormatDate.parse(selectedDate)?.let {
                    reportDefaultCalendar.time = it
                    getTextViewFormatDate().format(it)
                })
                val spannableString = SpannableString(text)
                findViewById<TextInputEditText>(R.id.report_cut_off_d_text).setText(spannableString)
            },
            reportDefaultCalendar[Calendar.YEAR],
            reportDefaultCalendar[Calendar.MONTH],
            reportDefaultCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * A new formatter is built on each call with the default locale, so month abbreviations follow
     * the device language.
     */
    private fun getTextViewFormatDate(): SimpleDateFormat {
        val locale = Locale.getDefault()
        return SimpleDateFormat("dd MMM yyyy", locale)
    }

    private fun getTitleFormat(): SimpleDateFormat {
        val locale = Locale.getDefault()
        return SimpleDateFormat("MMMM yyyy", locale)
    }

    /**
     * Only a successful result for request code 123 updates the owner; a cancelled selection keeps
     * the previous owner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            data?.let {
                // A result without userId gives the getIntExtra default of -1, which then passes
                // the null check in updateKeyPoint and is sent as the owner.
                ownerId = it.getIntExtra("userId", -1)
                val ownerName = data.getStringExtra("userName")
                findViewById<TextInputEditText>(R.id.owner_text).setText(ownerName)
            }
        }
    }
}
