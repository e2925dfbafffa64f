/*
 * Lets the user pick a point on a Google map and returns it as an Address in the result intent
 * under "returnData". onCreate requests the map asynchronously, and onMapReady stores it and calls
 * initObjects. initObjects places a pin from the "latLng" extra or centres on the device location,
 * then wires map taps and place suggestions to move the pin. Each pin drop sets myLatLng and a
 * bare Address, after which GeoCoderTask looks up the street address on a background thread and
 * titles the marker. toggleViewsEnable enables the done button when the network is connected and
 * an address is held.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.map_et_auto_complete_places)
    AutoCompleteTextView etAutoComplete;
    @BindView(R.id.map_pb_loading)
    ProgressBar pbLoading;

    /**
     * Set in onMapReady; initObjects and the pin methods assume it is non-null.
     */
    private GoogleMap googleMap;
    /**
     * The currently chosen point. GeoCoderTask reads it when it runs, so a later tap before the
     * task finishes changes which point gets looked up.
     */
    private LatLng myLatLng;
    private MarkerOptions markerOptions;
    /**
     * The marker added by the latest dropPin; the geocoder result sets the title on this marker.
     */
    private Marker marker;
    /**
     * Replaced by a bare Address on each pin drop and by the geocoded one when lookup succeeds;
     * the done button returns it.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which carries on the setup.
        supportMapFragment.getMapAsync(this);
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_select_location));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener((v) -> onBackPressed());
        ibToolbarRight.setVisibility(View.VISIBLE);
        // The right toolbar button becomes the done action; its click reaches onClickListener
        // through the view binding.
        ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_done_nav));
    }

    private void initMap() {
        if (googleMap == null) {
            SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (googleMap == null) {
                ToastUtils.showToast(this, "Sorry! unable to create maps");
                return;
            }
            initObjects();
        } else {
            if (myLatLng == null) {
                getLastLocation();
            }
        }
    }

    private void initObjects() {
        // The my-location layer is turned on only when both fine and coarse location are granted;
        // the map works without it otherwise.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        // Each tap clears the map and pins the tapped point. address is nulled before
        // toggleViewsEnable, so the done button stays disabled until a geocoder result re-enables
        // it.
        googleMap.setOnMapClickListener(myLatLng -> {
            googleMap.clear();
            this.myLatLng = myLatLng;
            this.address = null;
            toggleViewsEnable(isNetworkConnected);
            dropPin();
        });

        String[] latLngArr;

        // "0.0" means no location was selected before; otherwise "lat,lng"
        String selectedLatLng = getIntent().getExtras().getString("latLng");
        if (!selectedLatLng.equals("0.0")) {
            // For example, "12.5,77.6" gives latitude 12.5 and longitude 77.6, and a pin is
            // dropped there at once.
            latLngArr = selectedLatLng.split(",");
            if (latLngArr != null && latLngArr.length > 0) {
                myLatLng = new LatLng(Double.parseDouble(latLngArr[0]), Double.parseDouble(latLngArr[1]));
                dropPin();
            } else {
                getLastLocation();
            }
        } else {
            getLastLocation();
        }

        etAutoComplete.setAdapter(new PlacesAutoCompleteAdapter(this));
        etAutoComplete.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // dropPin then replaces this Address with a bare one at the same point, so the
                // returned details come from the geocoder rather than the suggestion.
                address = (Address) adapterView.getAdapter().getItem(position);
                myLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                googleMap.clear();
                dropPin();
                etAutoComplete.setText("");
            }
        });
    }

    private void dropPin() {
        // A coordinate-only Address, so the done button has a location to return even if geocoding
        // yields nothing.
        address = new Address(Locale.getDefault());
        address.setLatitude(myLatLng.latitude);
        address.setLongitude(myLatLng.longitude);

        markerOptions = new MarkerOptions();
        markerOptions.position(myLatLng);
        marker = googleMap.addMarker(markerOptions);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
        // Centres the camera on the pin at zoom level 15.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(myLatLng).zoom(15).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Reverse geocoding runs off the main thread, and a new task starts on every pin drop.
        new GeoCoderTask().execute();
    }

    @OnClick(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    void onClickListener(View view) {
        // The returned address may be the bare coordinate-only one if geocoding has not finished
        // or found nothing.
        Intent intent = new Intent();
        intent.putExtra("returnData", this.address);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getLastLocation() {
        AppLogger.INSTANCE.e("MAP", "GET LAST LOCATION CALLED.");
        // With no known location, the user is offered the system location settings and the camera
        // stays where it is.
        Location location = CommonObjects.getCurrentLocation(this);
        if (location == null) {
            ca.showMaterialErrorDialog("",
                    ca.getResourceString(R.string.dialog_desc_enable_location),
                    ca.getResourceString(R.string.dialog_btn_positive_ok),
                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                    (materialDialog, dialogAction) -> {
                        if (dialogAction == DialogAction.POSITIVE) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                        materialDialog.dismiss();
                    });
            return;
        }
        // Only the camera moves here; no pin is dropped and address is left unchanged.
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder().target(myLatLng).zoom(15).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private class GeoCoderTask extends AsyncTask<Void, Void, List<Address>> {

        @Override
        protected List<Address> doInBackground(Void... strings) {
            // Stays null when the geocoder throws IOException, which onPostExecute handles as no
            // result.
            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(getBaseContext());
            try {
                // Asks for at most one address for the current point.
                addresses = geocoder.getFromLocation(myLatLng.latitude, myLatLng.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return addresses;
        }

        @Override
        protected void onPostExecute(List<Address> addresses) {
            if (addresses != null && addresses.size() != 0) {
                address = addresses.get(0);
                // The coordinates are reset to the chosen point rather than those the geocoder
                // reports for the address.
                address.setLatitude(myLatLng.latitude);
                address.setLongitude(myLatLng.longitude);
                // The title joins the first address line and the country with a comma; an address
                // with no lines gives an empty first part before ", ".
                String addressInfo = String.format("%s, %s", address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "", address.getCountryName());
                marker.setTitle(addressInfo);
                marker.showInfoWindow();
                // Re-enables the done button now that a geocoded address is held, if the network
                // is connected.
                toggleViewsEnable(isNetworkConnected);
            }
        }
    }

    /**
     * When disabled, the button is dimmed to half opacity as well.
     */
    private void toggleViewsEnable(boolean isNetworkConnected) {
        if (isNetworkConnected && address != null) {
            ibToolbarRight.setEnabled(true);
            ibToolbarRight.setAlpha(1f);
        } else {
            ibToolbarRight.setEnabled(false);
            ibToolbarRight.setAlpha(0.5f);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called once the fragment's map is available; all setup that needs the map starts here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        initObjects();
    }
}
