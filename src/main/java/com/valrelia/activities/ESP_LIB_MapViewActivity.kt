/*
 * Lets the user view or pick one geographic point for a form field and returns it as a
 * "latitude,longitude" string. onCreate reads the field from the launching intent and turns its
 * stored value into latLng. If the value has no usable pair, it falls back to the device's last
 * known location, then asks the map fragment for the map. onMapReady and the location callback may
 * finish in either order, so each checks what already exists before drawing the marker. Map taps
 * replace latLng unless the field is view-only, and Save hands latLng back with RESULT_OK.
 */
package com.valrelia.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class ESP_LIB_MapViewActivity : ESP_LIB_BaseActivity(), OnMapReadyCallback {

    /**
     * Currently chosen point, set from the field value, the device location or a map tap, and read
     * by Save; it stays null until one of these supplies it.
     */
    private var latLng: LatLng? = null
    lateinit var googleMap : GoogleMap
    private var ZOOM_LEVEL = 15f;
    private var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_map_view)
        // for custom Toolbar ....

        val toolbar = findViewById<View>(R.id.gradienttoolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""

        intent?.let {
            it.extras?.let { bundle ->
                fieldDAO = bundle.getSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY) as ESP_LIB_DynamicFormSectionFieldDAO
                findViewById<AppCompatTextView>(R.id.toolbarheading).text = fieldDAO!!.label
                // A stored value such as "12.5,77.1" splits into two parts and becomes
                // LatLng(12.5, 77.1). A null value (the split then gives null) or any other part
                // count falls back to the device location.
                fieldDAO?.value?.split(",").let {
                    if (it != null && it.size == 2) {
                        latLng = LatLng(it.first().toDouble(), it.last().toDouble())
                    } else {
                        getDeviceLocation()
                    }
                }
            }
        }

        // Save is hidden when no field arrived or the field is view-only, so such screens can only
        // show the point.
        findViewById<AppCompatTextView>(R.id.tvSave).visibility =
            if (fieldDAO == null || fieldDAO!!.isViewOnly) View.GONE else View.VISIBLE
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener {
            // Writes the point in the same "latitude,longitude" form that onCreate parses; if no
            // point has been chosen yet, the tap does nothing.
            latLng?.let { lat ->
                val value = lat.latitude.toString() + "," + lat.longitude.toString()
                val intent = Intent()
                intent.putExtra("value", value)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment)
        (mapFragment as? SupportMapFragment)?.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Enabling the my-location layer requires a location permission, so without one the map is
        // left without the tap listener or marker.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        googleMap.isMyLocationEnabled = true
        googleMap.setOnMapClickListener {
            if (fieldDAO == null || fieldDAO!!.isViewOnly)
                return@setOnMapClickListener
            else {
                latLng = it
                // Clearing first keeps at most one marker on the map.
                googleMap.clear()
                addMarkerAtPosition(latLng!!)
            }
        }
        // latLng may already be filled by the field value or by a location result that arrived
        // before the map; it is drawn here, otherwise another location request is made.
        if (latLng != null) {
            addMarkerAtPosition(latLng!!)
            googleMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                            getCameraPositionWithBearing(latLng!!)
                    )
            )
        } else {
            getDeviceLocation()
        }
    }

    /**
     * Centres on the point at ZOOM_LEVEL, with bearing and tilt left at the builder defaults.
     */
    private fun getCameraPositionWithBearing(latLng: LatLng): CameraPosition {
        return CameraPosition.Builder().target(latLng).zoom(ZOOM_LEVEL).build()
    }

    private fun addMarkerAtPosition(latlng: LatLng) {
        googleMap.addMarker(MarkerOptions().position(latlng).title(""))

    }
    private fun getDeviceLocation() {
        val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            askForLocationPermissions(this)
        } else {
            // The last known location can be null, and then nothing changes. When this result
            // arrives before onMapReady, only latLng is stored and onMapReady draws it later.
            mFusedLocationProviderClient.lastLocation.addOnSuccessListener { it: Location? ->
                if (it != null) {
                    val l = LatLng(it.latitude, it.longitude)
                    latLng = l
                    if (::googleMap.isInitialized) {
                        addMarkerAtPosition(l)
                        googleMap.moveCamera(
                                CameraUpdateFactory.newCameraPosition(
                                        getCameraPositionWithBearing(l)
                                )
                        )
                    }
                }
            }
        }
    }


}
