/*
 * Builds the form row for a map-type field by inflating a layout with a title, a static map image
 * and a plus button, then styling the title from the field's flags. The context and field are kept
 * in properties because the location callback and the map loader run after createMapItemView
 * returns. A stored value is drawn directly. Otherwise the device's last known location is
 * requested, and the default coordinates are used when no permission is held or no location comes
 * back. Coordinates from any of these sources go to setGoogleStaticMap, which loads the image,
 * writes them into the field and posts a validation event, while taps are reported through
 * EventBus.
 */
package com.valrelia.fieldTypes

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.google.android.gms.location.LocationServices

import org.greenrobot.eventbus.EventBus

class ESP_LIB_MapItemView {
    /**
     * These lateinit properties are set by createMapItemView, which must run before
     * getDeviceLocation or setGoogleStaticMap reads them.
     */
    lateinit var context: Context
    lateinit var titleTextView: TextView
    lateinit var googleImageView: ImageView
    lateinit var plusButton: AppCompatImageButton
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO

    companion object{
        /**
         * setDefaultLocation joins these as "latitude,longitude" when there is neither a stored
         * value nor a device location.
         */
        const val DEFAULT_LATITUDE = 25.097432739586786
        const val DEFAULT_LONGITUDE=55.18090189868872

    }
    /**
     * adapterPosition is passed unchanged in the map-tap event, while the clone event carries -1
     * instead.
     */
    fun createMapItemView(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, adapterPosition: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.esp_lib_item_field_type_map_view, null, false)
        this.context = context
        this.fieldDAO = fieldDAO
        titleTextView = view.findViewById(R.id.tvTitle)
        googleImageView = view.findViewById(R.id.ivStaticMap)
        plusButton = view.findViewById(R.id.plusBtn)

        titleTextView.textSize = 15f
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        // The when applies only the first matching branch, so a long-label field that is also
        // view-only gets the boxed background but not the view-only padding.
        when {
            fieldDAO.isLongLabel -> {
                titleTextView.setPadding(30, 10, 30, 10)
                titleTextView.background = ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
            }
            fieldDAO.isViewOnly -> {
                titleTextView.setPadding(30, 0, 30, 0)
                googleImageView.setPadding(30, 0, 30, 0)
            }
        }

        // For example, label "Site" with index 1 and multiple allowed becomes "Site #2", and "Site
        // #2 *" when it is required and not view-only.
        var title = fieldDAO.label
        if (fieldDAO.isMultipleAllowed) {
            title = "$title #${fieldDAO.index + 1}"
        }
        titleTextView.text = if (fieldDAO.isRequired && !fieldDAO.isViewOnly) "$title *" else title

        // Read-only titles get a lock icon at the end, and the width lets a long label fill the
        // row while a short one wraps to its text.
        if (fieldDAO.isReadOnly) {
            val params = LinearLayout.LayoutParams(
                if (fieldDAO.isLongLabel) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            titleTextView.layoutParams = params
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.esp_lib_drawable_ic_lock_grey, 0)
            titleTextView.compoundDrawablePadding = 12
        }

        // A disabled view does not fire its click listener, so read-only fields never post the map
        // event.
        googleImageView.isEnabled = !fieldDAO.isReadOnly
        googleImageView.setOnClickListener {
            EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, adapterPosition, "mapViewActivity"))
        }

        // View-only fields keep the button visibility set by the layout; for other fields a null
        // showPlusBtn counts as false.
        if (!fieldDAO.isViewOnly) {
            plusButton.visibility = if(fieldDAO.showPlusBtn ?: false) View.VISIBLE else View.GONE
        }
        plusButton.bringToFront()
        plusButton.setOnClickListener {
            // The posted event carries the clone rather than the original field, with -1 as its
            // position.
            val cloneField = ESP_LIB_CommonMethods().cloneFormField(fieldDAO)
            EventBus.getDefault().post(EventTriggers.CustomEvent(cloneField, -1, "cloneField"))
        }

        // Show the saved coordinates, otherwise fall back to the device location
        val fieldValue = fieldDAO.value
        // A null or empty value counts as unset.
        if (!fieldValue.isNullOrEmpty()) {
            setGoogleStaticMap(fieldValue)
        } else {
            getDeviceLocation()
        }
        return view
    }

    private fun getDeviceLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Either fine or coarse permission is enough; with neither, the default coordinates are
        // shown without calling the location client.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

            setDefaultLocation()
            return
        }

        // lastLocation is asynchronous, so the map is set later from the success callback, and a
        // null location falls back to the default; no failure listener is attached, so a failed
        // task sets nothing.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // The coordinates are joined as "lat,lng", the same form stored in
                    // fieldDAO.value and used in the URL.
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    setGoogleStaticMap("$latitude,$longitude")
                } else {
                    setDefaultLocation()
                }
            }

    }
    private fun setDefaultLocation() {
        val defaultCoordinate = "$DEFAULT_LATITUDE,$DEFAULT_LONGITUDE"
        setGoogleStaticMap(defaultCoordinate)
    }

    /**
     * The same coordinates string serves as both the map center and the marker position.
     */
    private fun setGoogleStaticMap(coordinates: String) {
        val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        val staticMapUrl ="https://maps.googleapis.com/maps/api/staticmap?center=$coordinates" +
                "&zoom=14&size=400x280&scale=2&markers=$coordinates&key=$apiKey"

        Glide.with(context)
            .load(staticMapUrl)
            .placeholder(R.drawable.esp_lib_drawable_draw_bg_grey30_stroke)
            .into(googleImageView)


            // The shown coordinates, including the default or device location, are written back as
            // the field's value and mark it valid, so an empty field becomes filled just by being
            // displayed.
            fieldDAO.value = coordinates
            fieldDAO.isValidate = true
            EventBus.getDefault().post(EventTriggers.ValidateFormEvent())

    }

}
