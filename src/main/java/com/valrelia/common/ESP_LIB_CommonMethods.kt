/*
 * Groups helpers for dialogs, connectivity and device checks, text and JSON checks, date
 * formatting, file and MIME handling, and form-field values. Instances hold no state, so callers
 * construct one where needed, as the chat recorder does. The file helpers form the upload path:
 * mimeTypeOf picks a type from the extension, prepareFileRequestPart builds the part named file,
 * and executeImageUploadForFileApiCall sends it through ESP_LIB_APIs.upload and writes the reply
 * into the field. Form helpers change the field objects they are given in place, and several
 * redraw a row and post ValidateFormEvent. executeCurrencyApiCall saves fetched currencies to
 * shared preferences, where populateCurrencyData and getCurrencyByCode read them.
 */
package com.valrelia.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_CalculatedMappedFieldsDAO
import com.valrelia.models.ESP_LIB_MultiLingualJsonValue
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_CurrencyDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldLookupValuesDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.models.form.ESP_LIB_HyperlinkJsonValue
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.form.ESP_LIB_ResponseFileUploadDAO
import com.valrelia.models.token.ESP_LIB_PersonaDAO
import com.valrelia.singlecontroller.CompRoot
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The module's shared helpers: messages, connectivity, dates, files and attachments, form values.
 */
class ESP_LIB_CommonMethods {

    /** Styles a completed stage row: its status text and badge in the accepted colours. */
    fun completeStage(itemView: View, dao: ESP_LIB_DynamicStagesDAO?, actualResponse: ESP_LIB_DynamicResponseDAO?, drawable: GradientDrawable, context: Context) {
        itemView.findViewById<TextView>(R.id.txtstatus)?.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_accepted))
        drawable.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_accepted_background))
    }

    //region messages
    fun messageBox(message: String?, activity: Activity?) {
        // Skips the dialog for a null or finishing activity, since showing a window on an activity
        // that is going away can fail. The dialog is not cancelable, so only OK closes it.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showAlertMessage(title: String?, message: String?, context: Context) {
        // Only an Activity context is checked for finishing; unlike messageBox, this dialog stays
        // cancelable.
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** A dialog with a title, a text, a cross and two buttons (ids ivcross, btcancel, btaction) for the caller to set up. */
    fun popUpDialog(view: View?, context: Context?, title: String?, description: String?): Dialog? {
        // The context comes from the argument, else from the view; with neither, the method builds
        // nothing and returns null.
        val ctx = context ?: view?.context ?: return null
        // 16 dp is converted to pixels, so the padding keeps the same physical size across screen
        // densities.
        val padding = ESP_LIB_DisplayUtils.dpToPx(ctx, 16)
        val layout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(ImageView(ctx).apply { id = R.id.ivcross; setImageResource(android.R.drawable.ic_menu_close_clear_cancel) })
        layout.addView(TextView(ctx).apply { text = title; setTypeface(typeface, Typeface.BOLD) })
        layout.addView(TextView(ctx).apply { text = description })
        // The cancel and action buttons get fixed ids so the caller can find them on the returned
        // dialog and attach its own listeners; only the cross is wired here.
        layout.addView(Button(ctx).apply { id = R.id.btcancel; text = ctx.getString(android.R.string.cancel) })
        layout.addView(Button(ctx).apply { id = R.id.btaction; text = ctx.getString(android.R.string.ok) })
        val dialog = Dialog(ctx)
        dialog.setContentView(layout)
        dialog.findViewById<ImageView>(R.id.ivcross).setOnClickListener { dialog.dismiss() }
        // The dialog is already showing when it is returned.
        dialog.show()
        return dialog
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
    //endregion

    //region device
    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean {
        // A missing ConnectivityManager or no active network counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isWifiConnected(context: Context): Boolean = isInternetAvailable(context)

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * A missing package and a null versionName both give an empty string, so the result is never
     * null.
     */
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The colour the current theme names colorPrimary. */
    fun getthemeColor(context: Context): Int {
        val value = TypedValue()
        // With resolveRefs true, a reference is followed to the final colour. If the theme lacks
        // colorPrimary, value.data keeps its default of 0.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
    //endregion

    //region text checks
    fun isValidEmailAddress(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A URL must pass both URLUtil.isValidUrl and the WEB_URL pattern; null or empty gives false.
     */
    fun checkURL(url: String?): Boolean = !url.isNullOrEmpty() && URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()

    /**
     * Trims first, so " 12.5 " and "1e3" count as numbers, while "" and "12a" do not.
     */
    fun isNumeric(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null

    /**
     * Tries an object first and then an array, so text of either shape passes; null, empty or any
     * other text gives false.
     */
    fun isJSONValid(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        try {
            JSONObject(text)
        } catch (e: JSONException) {
            try {
                JSONArray(text)
            } catch (e1: JSONException) {
                return false
            }
        }
        return true
    }

    /** The text of a multilingual JSON value in the chosen language ({"en": "...", "ar": "..."}), else the text itself. */
    fun parseJSONObject(context: Context, text: String): String {
        // Plain text, which fails isJSONValid, comes back unchanged.
        if (!isJSONValid(text)) return text
        return try {
            val json = JSONObject(text)
            // The language comes from shared preferences and defaults to en. An empty entry in
            // that language falls back to the en entry, and a missing en gives the original text,
            // so {"en":"Hi","ar":""} shows Hi in ar. A JSON array throws in the JSONObject
            // constructor and also returns the text.
            val language = ESP_LIB_SharedPreference(context).language ?: "en"
            json.optString(language).takeIf { it.isNotEmpty() } ?: json.optString("en", text)
        } catch (e: JSONException) {
            text
        }
    }

    fun getMultiLingualJsonValue(json: String?): ESP_LIB_MultiLingualJsonValue? {
        // A JSON array passes isJSONValid but cannot be mapped into the object model; that parse
        // error, like any other, is caught and gives null.
        if (!isJSONValid(json)) return null
        return try {
            Gson().fromJson(json, ESP_LIB_MultiLingualJsonValue::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getHyperlinkJsonValue(json: String?): ESP_LIB_HyperlinkJsonValue? {
        if (!isJSONValid(json)) return null
        return try {
            Gson().fromJson(json, ESP_LIB_HyperlinkJsonValue::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** The text with each match of the searched text in bold and the theme colour. */
    fun getSearchedTextHighlight(searched: CharSequence?, text: String?, context: Context): Spannable {
        // Null text gives an empty spannable; a null or empty search returns the text with no
        // highlight.
        val spannable = SpannableString(text ?: "")
        if (searched.isNullOrEmpty() || text.isNullOrEmpty()) return spannable
        // Both strings are lowercased so matching ignores case; the spans go on at the same
        // indexes in the original text.
        val lower = text.lowercase(Locale.getDefault())
        val query = searched.toString().lowercase(Locale.getDefault())
        var start = lower.indexOf(query)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(getthemeColor(context)), start, start + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches never overlap: "an" in "Banana"
            // marks indexes 1 and 3, and "aa" in "aaa" marks only index 0.
            start = lower.indexOf(query, start + query.length)
        }
        return spannable
    }

    /**
     * Splits on spaces, drops the empty pieces that repeated spaces leave and keeps the first
     * letters of at most two words, so " alpha  beta gamma" gives "AB" and an empty name gives "".
     */
    fun getNameInitials(name: String, context: Context): String =
        name.trim().split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

    /**
     * A rectangular text drawable filled with the theme colour.
     */
    fun getRoundTextDrawable(text: String, context: Context): TextDrawable =
        TextDrawable.builder().buildRect(text, getthemeColor(context))

    /** The picture at the url, with the name's initials while it loads or when it fails. */
    fun setInitials(name: String?, pictureUrl: String?, imageView: ImageView, context: Context) {
        val initials = getRoundTextDrawable(getNameInitials(name ?: "", context), context)
        // The same initials drawable serves as placeholder and error image, so a null or failed
        // URL still ends on the initials.
        Glide.with(context).load(pictureUrl).placeholder(initials).error(initials).into(imageView)
    }
    //endregion

    //region dates
    fun getTodayCalendar(): Calendar = Calendar.getInstance()

    val todayCalendar: Calendar
        /**
         * The property's default getter would compile to getTodayCalendar(), clashing with the
         * function above; JvmName gives it its own JVM name.
         */
        @JvmName("todayCalendarValue") get() = getTodayCalendar()

    /**
     * UTC time with no zone suffix; Locale.ENGLISH keeps Western digits whatever the device
     * language.
     */
    fun getCurrentDateTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())

    /** A server date as the screens show it: "05 Jan 2024", with the time ("05 Jan 2024 10:30 AM") when asked, or in the given pattern. */
    fun getDisplayDate(context: Context?, date: String?, withTime: Boolean, pattern: String? = null): String {
        // Text that does not parse as ISO 8601 is returned as given and null becomes "". The
        // result is formatted in the device's default time zone.
        val parsed = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(date) ?: return date ?: ""
        // A given pattern overrides withTime.
        val format = pattern ?: if (withTime) "dd MMM yyyy hh:mm a" else "dd MMM yyyy"
        return SimpleDateFormat(format, Locale.ENGLISH).format(parsed)
    }

    /** A date picker's "yyyy-MM-dd" text (as stored in a range) as a UTC date. */
    fun getGMTDate(text: String?): Date? {
        // Null or empty text gives null; otherwise the ISO 8601 parser decides.
        if (text.isNullOrEmpty()) return null
        return ESP_LIB_DateTimeUtils.iso8601ToJavaDate(text)
    }

    /** The date a date picker shows, as getDatePickerGMTDate(Date) gives it. */
    fun getDatePickerGMTDate(view: DatePicker): String =
        getDatePickerGMTDate(Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(view.year, view.month, view.dayOfMonth, 0, 0, 0) }.time)

    /**
     * Formats in UTC, so a date built at UTC midnight, as the DatePicker overload builds it, is
     * not shifted to the previous day in zones west of UTC.
     */
    fun getDatePickerGMTDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(date)
    //endregion

    //region files
    /** The file under the app's own pictures folder where an attachment of that name is kept. */
    fun getOutputMediaFile(fileName: String, context: Context): File {
        // Uses the app-specific external directory, or internal storage when getExternalFilesDir
        // returns null because external storage is unavailable; mkdirs creates the ESP folder on
        // first use.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "ESP")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, fileName)
    }

    fun isFileExist(path: String?, context: Context): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** A file's size as text: "512 B", "12.5 KB", "3.2 MB". */
    fun getAttachmentFileSize(path: String): String {
        // length() is 0 for a missing file, giving "0 B". 12800 bytes gives 12800 / 1024 = "12.5
        // KB", and 1023 bytes stays "1023 B".
        val bytes = File(path).length().toDouble()
        return when {
            bytes < 1024 -> String.format(Locale.ENGLISH, "%.0f B", bytes)
            bytes < 1024 * 1024 -> String.format(Locale.ENGLISH, "%.1f KB", bytes / 1024)
            else -> String.format(Locale.ENGLISH, "%.1f MB", bytes / (1024 * 1024))
        }
    }

    /** Whether the file is within the limit, given in MB. */
    fun getFileSize(filePath: String, maxImageSize: Int): Boolean = File(filePath).length() <= maxImageSize.toLong() * 1024 * 1024

    /**
     * A missing file gives an empty array; an existing file is read whole into memory.
     */
    fun fileToBytes(file: File): ByteArray = if (file.exists()) file.readBytes() else ByteArray(0)

    /** The chat's message types: 1 a text (no file), 2 an image, 3 a voice note, 4 any other file. */
    fun getMediaTypeByFileName(fileName: String?): Int {
        if (fileName.isNullOrEmpty()) return 1
        // The type comes only from the extension, via mimeTypeOf. An extension that maps to an
        // image/ type gives 2 and an audio/ type gives 3; an unknown or missing extension falls to
        // application/octet-stream and so gives 4.
        val mime = mimeTypeOf(fileName)
        return when {
            mime.startsWith("image") -> 2
            mime.startsWith("audio") -> 3
            else -> 4
        }
    }

    private fun mimeTypeOf(fileName: String?): String {
        // The empty default makes a name without a dot yield an empty extension, which MimeTypeMap
        // does not know, so the octet-stream fallback applies.
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.getDefault()) ?: ""
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    fun setIconBasedOnMimeType(mimeType: String, imageView: ImageView?) {
        // Accepts either a MIME type or a bare extension, because dots are stripped: ".PNG"
        // becomes "png". pdf is tested first, then image, audio and video, and anything else gets
        // the save icon.
        val type = mimeType.lowercase(Locale.getDefault()).replace(".", "")
        val icon = when {
            type.contains("pdf") -> android.R.drawable.ic_menu_agenda
            type.contains("image") || type in listOf("jpg", "jpeg", "png", "gif", "bmp") -> android.R.drawable.ic_menu_gallery
            type.contains("audio") || type in listOf("mp3", "wav", "aac", "m4a") -> android.R.drawable.ic_btn_speak_now
            type.contains("video") || type in listOf("mp4", "3gp", "mkv") -> android.R.drawable.ic_media_play
            else -> android.R.drawable.ic_menu_save
        }
        imageView?.setImageResource(icon)
    }

    fun OpenFile(file: File, context: Context) {
        // FileProvider needs a provider declared with the authority packageName + ".provider"
        // whose paths cover the file. The read-permission flag lets the viewing app open the
        // content URI.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeTypeOf(file.name))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // When no app handles the type, startActivity throws and a generic alert shows
            // instead.
            context.startActivity(intent)
        } catch (e: Exception) {
            showAlertMessage("", context.getString(R.string.esp_lib_text_some_thing_went_wrong), context)
        }
    }

    fun OpenImage(path: String?, context: Context) {
        // A null or empty path does nothing.
        if (path.isNullOrEmpty()) return
        OpenFile(File(path), context)
    }

    /** The picker for a gallery image, a document or the camera. */
    fun getIntent(activity: Activity, isCamera: Boolean, isGallery: Boolean, isDocument: Boolean): Intent = when {
        // Camera wins when both camera and gallery are set; with neither, any file type can be
        // picked.
        isCamera -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        isGallery -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        else -> Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
    }

    /** Opens the document picker for an attachment field; the screen gets the file back under request code 1. */
    fun onAttachmentFieldClicked(field: ESP_LIB_DynamicFormSectionFieldDAO, activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(Intent.createChooser(intent, field.label), 1)
    }

    /**
     * The part is named file, keeps the file's own name and takes its type from the extension.
     */
    fun prepareFileRequestPart(file: File, context: Context): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeTypeOf(file.name).toMediaTypeOrNull()))

    fun prepareFilePart(uri: Uri?, context: Context): MultipartBody.Part? {
        // A null URI, or one that ESP_LIB_FileUtils.from cannot turn into a file, gives null and
        // no part.
        val file = uri?.let { ESP_LIB_FileUtils.from(context, it) } ?: return null
        return prepareFileRequestPart(file, context)
    }

    fun UpdateLoadImageForField(uri: Uri?, context: Context): MultipartBody.Part? = prepareFilePart(uri, context)

    /**
     * Builds chat attachment details, such as a recorded voice note's. createdOn is the current
     * UTC time, and a null file leaves name and path null with the octet-stream type.
     */
    fun setChatDetailsDAO(file: File?, uri: Uri?, fileSize: String?): ESP_LIB_DyanmicFormSectionFieldDetailsDAO {
        val details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO()
        details.name = file?.name
        details.path = file?.absolutePath
        details.mimeType = mimeTypeOf(file?.name)
        details.uri = uri
        details.fileSize = fileSize
        details.createdOn = getCurrentDateTime()
        return details
    }

    /** Uploads a picked file for the field at that position, then fills the field's details and redraws its row. */
    fun executeImageUploadForFileApiCall(
        file: File, position: Int, field: ESP_LIB_DynamicFormSectionFieldDAO?, loadingView: View?,
        apiService: ESP_LIB_APIs?, context: Context?, recyclerView: RecyclerView?
    ) {
        // Without an API service or a context, nothing is sent and the loading view is left as it
        // was.
        val api = apiService ?: return
        val ctx = context ?: return
        loadingView?.visibility = View.VISIBLE
        api.upload(prepareFileRequestPart(file, ctx)).enqueue(object : Callback<ESP_LIB_ResponseFileUploadDAO> {
            override fun onResponse(call: Call<ESP_LIB_ResponseFileUploadDAO>, response: Response<ESP_LIB_ResponseFileUploadDAO>) {
                loadingView?.visibility = View.GONE
                val body = response.body()
                // An HTTP error, an empty body and a null field all show the generic error;
                // messageBox shows nothing when the context is not an Activity.
                if (!response.isSuccessful || body == null || field == null) {
                    messageBox(ctx.getString(R.string.esp_lib_text_some_thing_went_wrong), ctx as? Activity)
                    return
                }
                // The field's existing details object is reused when present, so only the
                // upload-related properties are overwritten and the rest are kept.
                val details = field.details ?: ESP_LIB_DyanmicFormSectionFieldDetailsDAO()
                details.name = file.name
                details.path = file.absolutePath
                details.downloadUrl = body.downloadUrl
                details.fileId = body.fileId
                details.mimeType = mimeTypeOf(file.name)
                details.createdOn = getCurrentDateTime()
                details.fileSize = getAttachmentFileSize(file.absolutePath)
                field.details = details
                field.value = body.fileId
                field.isValidate = true
                recyclerView?.adapter?.notifyItemChanged(position)
                // Posting ValidateFormEvent after the redraw lets listeners re-check the form now
                // that the field is filled.
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }

            override fun onFailure(call: Call<ESP_LIB_ResponseFileUploadDAO>, t: Throwable) {
                loadingView?.visibility = View.GONE
                messageBox(ctx.getString(R.string.esp_lib_text_some_thing_went_wrong), ctx as? Activity)
            }
        })
    }
    //endregion

    //region form values
    fun getLookupLabelsList(lookupValues: List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO>?): List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO> =
        lookupValues?.sortedBy { it.order ?: 0 } ?: emptyList()

    /** The field with its value made of the selected options' ids ("3,5"). */
    fun getSelectedValueFromLookup(field: ESP_LIB_DynamicFormSectionFieldDAO): ESP_LIB_DynamicFormSectionFieldDAO {
        // Options keep their list order; no selected options, or no options at all, gives an empty
        // value.
        field.value = field.lookupValues?.filter { it.isSelected }?.joinToString(",") { it.id.toString() } ?: ""
        return field
    }

    /** Marks the options whose ids the field's value names and returns the field with their labels as lookupValue. */
    fun getPreSelectedValueFromLookup(field: ESP_LIB_DynamicFormSectionFieldDAO, isSingle: Boolean): ESP_LIB_DynamicFormSectionFieldDAO {
        // Splits the stored value on commas and trims each part, so " 3, 5" names ids 3 and 5. A
        // null or empty value selects nothing and clears every option.
        val ids = field.value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        var selectedOne = false
        field.lookupValues?.forEach {
            // For a single-choice field only the first matching option in list order stays
            // selected; later matches are cleared.
            val selected = ids.contains(it.id.toString()) && !(isSingle && selectedOne)
            it.isSelected = selected
            if (selected) selectedOne = true
        }
        // Labels are joined with a comma and a space, and a null label contributes "".
        field.lookupValue = field.lookupValues?.filter { it.isSelected }?.joinToString(", ") { it.label ?: "" } ?: ""
        return field
    }

    /** Puts the picked lookup item into the field and redraws its row. */
    fun setUpLookUpValues(field: ESP_LIB_DynamicFormSectionFieldDAO?, lookup: ESP_LIB_LookUpDAO?, recyclerView: RecyclerView?) {
        // With a null field or item nothing changes and no event is posted.
        if (field == null || lookup == null) return
        field.value = lookup.id?.toString()
        field.lookupValue = lookup.name
        field.isValidate = true
        // Redraws only the field's row when its position is known, else the whole list.
        field.updatePosition?.let { recyclerView?.adapter?.notifyItemChanged(it) } ?: recyclerView?.adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
    }

    /** The field's copy for a new card or instance: same definition, no value. */
    fun cloneFormField(field: ESP_LIB_DynamicFormSectionFieldDAO): ESP_LIB_DynamicFormSectionFieldDAO {
        // A Gson round trip gives a deep copy that shares no nested objects with the original;
        // fields Gson skips, such as transient ones, come back at their defaults.
        val copy = Gson().fromJson(Gson().toJson(field), ESP_LIB_DynamicFormSectionFieldDAO::class.java)
        copy.value = null
        copy.valueAr = null
        copy.lookupValue = null
        copy.details = null
        copy.isValidate = false
        return copy
    }

    /**
     * The same deep copy as cloneFormField, but keeping the values.
     */
    fun setObjectValues(field: ESP_LIB_DynamicFormSectionFieldDAO): ESP_LIB_DynamicFormSectionFieldDAO =
        Gson().fromJson(Gson().toJson(field), ESP_LIB_DynamicFormSectionFieldDAO::class.java)

    fun setEmptyObjectValues(field: ESP_LIB_DynamicFormSectionFieldDAO): ESP_LIB_DynamicFormSectionFieldDAO = cloneFormField(field)

    /** The visible fields; with removeInvisible false the hidden ones stay too. */
    fun invisibleList(section: ESP_LIB_DynamicFormSectionDAO?, removeInvisible: Boolean, context: Context?): List<ESP_LIB_DynamicFormSectionFieldDAO>? =
        if (removeInvisible) section?.fields?.filter { it.isVisible } else section?.fields

    /** A field's value from the server's calculated/mapped values: the text, or the lookup item, or the attachment. */
    fun populateCalMapData(mapped: ESP_LIB_CalculatedMappedFieldsDAO.ESP_LIB_CalculatedMappedValues, field: ESP_LIB_DynamicFormSectionFieldDAO, context: Context?): ESP_LIB_DynamicFormSectionFieldDAO {
        // Copies the server value as is. Only the first lookup item's name is used, and details
        // and values are replaced only when present.
        field.value = mapped.value
        mapped.lookupItems?.firstOrNull()?.let { field.lookupValue = it.name }
        mapped.details?.let { field.details = it }
        if (mapped.values.isNotEmpty()) field.values = mapped.values
        // The field counts as validated only when the mapped value is non-empty.
        field.isValidate = !mapped.value.isEmpty()
        return field
    }

    /** Each aggregated field's value as the sum of the numeric fields of its section. */
    fun populateCriteriaAggregatedFormFieldsSum(recyclerView: RecyclerView?, pref: ESP_LIB_SharedPreference?, criteriaList: List<ESP_LIB_DynamicStagesCriteriaListDAO>) {
        criteriaList.forEach { criteria ->
            criteria.form?.sections?.forEach { section ->
                val fields = section.fields ?: return@forEach
                // Aggregated fields are left out of the sum, so they never count themselves or
                // each other; non-numeric values are skipped.
                fields.filter { it.isAggregated }.forEach { aggregated ->
                    val sum = fields.filter { !it.isAggregated && isNumeric(it.value) }.sumOf { it.value!!.trim().toDouble() }
                    // Whole sums drop the decimal part: "2" and "3" give "5", while "2" and " 3.5
                    // " give "5.5". With no numeric fields the value becomes "0".
                    aggregated.value = if (sum % 1.0 == 0.0) sum.toLong().toString() else sum.toString()
                }
            }
        }
        // One full redraw after all criteria are processed, whether or not any value changed.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /** The error text for a value that breaks the field's rules (required, e-mail, link); empty when it is fine. */
    fun edittextErrorChecks(context: Context, value: String, prefix: String, field: ESP_LIB_DynamicFormSectionFieldDAO): String {
        val text = value.trim()
        // Empty or blank text fails only for required fields. Checks stop at the first failure,
        // and the prefix goes before the message.
        if (text.isEmpty()) return if (field.isRequired) prefix + context.getString(R.string.esp_lib_text_required) else ""
        // Type 10 values must match the e-mail pattern, and type 15 values must pass
        // URLUtil.isValidUrl.
        if (field.type == 10 && !isValidEmailAddress(text)) return prefix + context.getString(R.string.esp_lib_text_invalidemail)
        if (field.type == 15 && !URLUtil.isValidUrl(text)) return prefix + context.getString(R.string.esp_lib_text_invalidlink)
        return ""
    }

    /**
     * Returns the first currency with that code, or null when none matches.
     */
    fun getCurrencyByCode(code: String?, pref: ESP_LIB_SharedPreference): ESP_LIB_CurrencyDAO? =
        pref.currencies_2.firstOrNull { it.code == code }

    /** The field with its currency: the one it names, else the default one. */
    fun populateCurrencyData(field: ESP_LIB_DynamicFormSectionFieldDAO, pref: ESP_LIB_SharedPreference): ESP_LIB_DynamicFormSectionFieldDAO {
        val currencies = pref.currencies_2
        // Matches on either id or code, then falls back to the currency flagged as default, then
        // to the first one; an empty list leaves the field unchanged.
        val currency = currencies.firstOrNull { it.id == field.selectedCurrencyId || it.code == field.selectedCurrencyCode }
            ?: currencies.firstOrNull { it.isDefualt_currency } ?: currencies.firstOrNull()
        currency?.let {
            field.selectedCurrencyId = it.id
            field.selectedCurrencyCode = it.code
            field.selectedCurrencyName = it.name
            field.selectedCurrencySymbol = it.symobl
        }
        return field
    }

    fun executeCurrencyApiCall(context: Context) {
        // Offline, no request is made; a failure or an empty body also leaves the previously saved
        // currencies in place.
        if (!isInternetAvailable(context)) return
        CompRoot().getService(context).currency.enqueue(object : Callback<List<ESP_LIB_CurrencyDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_CurrencyDAO>>, response: Response<List<ESP_LIB_CurrencyDAO>>) {
                response.body()?.let { ESP_LIB_SharedPreference(context).saveCurrencies(it) }
            }

            override fun onFailure(call: Call<List<ESP_LIB_CurrencyDAO>>, t: Throwable) {}
        })
    }

    /** The list without repeats of the same application. */
    fun removeDuplication(list: List<ESP_LIB_ApplicationsDAO>): ArrayList<ESP_LIB_ApplicationsDAO> =
        ArrayList(list.distinctBy { it.id ?: it.hashCode() })

    /** The personas of the applicant kind; none when there are none. */
    fun getApplicantOrganization(list: List<ESP_LIB_PersonaDAO?>?, context: Context?): List<ESP_LIB_PersonaDAO?>? =
        list?.filter { it != null && (it.type == null || it.type.equals(ESP_LIB_Enums.applicant.toString(), true)) }

    /** The row's status colours, by the application's status. */
    fun setStatusColor(itemView: View, item: ESP_LIB_ApplicationsDAO, context: Context) {
        val status = itemView.findViewById<TextView>(R.id.txtstatus) ?: return
        // statusId 0 to 4 picks the draft, new, pending, accepted and rejected colours; any other
        // id, or null, uses the locked colours.
        val (text, background) = when (item.statusId) {
            0 -> R.color.esp_lib_color_status_draft to R.color.esp_lib_color_status_draft_background
            1 -> R.color.esp_lib_color_status_new to R.color.esp_lib_color_status_new_background
            2 -> R.color.esp_lib_color_status_pending to R.color.esp_lib_color_status_pending_background
            3 -> R.color.esp_lib_color_status_accepted to R.color.esp_lib_color_status_accepted_background
            4 -> R.color.esp_lib_color_status_rejected to R.color.esp_lib_color_status_rejected_background
            else -> R.color.esp_lib_color_status_locked to R.color.esp_lib_color_status_locked_background
        }
        // The text colour always changes, but the background is recoloured only when it is a
        // GradientDrawable.
        status.setTextColor(ContextCompat.getColor(context, text))
        (status.background as? GradientDrawable)?.setColor(ContextCompat.getColor(context, background))
    }

    /** Narrows the gaps between the tabs by the given number of pixels. */
    fun reduceMarginsInTabs(tabLayout: TabLayout, margin: Int) {
        // Takes the TabLayout's first child as the strip that holds the tab views; if it is not a
        // ViewGroup, nothing changes.
        val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) {
            val params = strip.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            // Start and end margins are both set, so adjacent tabs sit twice the margin apart: 4
            // px on each side gives an 8 px gap.
            params.marginStart = margin
            params.marginEnd = margin
            // requestLayout makes the new margins take effect.
            strip.getChildAt(i).requestLayout()
        }
    }
    //endregion
}

