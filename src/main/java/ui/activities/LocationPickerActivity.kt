/*
 * Lets the user pick one or more vacancy locations from a list and returns the choice to the
 * calling screen. onCreate reads the title, the selection mode, an optional preloaded list and the
 * previously selected locations from the extras, then sets up the adapter, the listeners and the
 * data in that order. When no list arrives in the extras, it is fetched from VacanciesManager
 * while a progress bar is shown. Typing in the keyword field filters the cached list, and Save
 * returns the adapter's selection under the "Locations" extra with RESULT_OK.
 */
package ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.App
import com.landalin.vacancies.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_location_picker.*
import models.VacanciesModels.VacancyLocation
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.VacancyAdapters.VacancyLocationsAdapter
import utils.MarginItemDecoration
import utils.Util

class LocationPickerActivity : BaseActivity() {

    /**
     * Full list shown when no search is active; it comes from the extras or from the network
     * response and stays null until one of them supplies it.
     */
    private var locations: ArrayList<VacancyLocation>? = null
    /**
     * Locations already chosen by the caller, handed to the adapter so they show as selected.
     */
    private var selectedLocations: ArrayList<VacancyLocation>? = null
    /**
     * Defaults to single selection when the caller gives no extra; it is copied into the adapter
     * during setup.
     */
    private var isSingleSelection: Boolean = true

    lateinit var locationAdapter: VacancyLocationsAdapter

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    companion object {
        private const val INTENT_TITLE_PARAM = "title_param"
        private const val INTENT_SINGLE_SELECTION_PARAM = "single_selection"
        /**
         * Sets only the title and selection mode, so a screen opened through this intent has no
         * preloaded list and fetches its locations from the network.
         */
        fun newIntent(context: Context, isSingleSelection: Boolean, title: String): Intent {

            val intent = Intent(context, LocationPickerActivity::class.java)
            intent.putExtra(INTENT_TITLE_PARAM, title)
            intent.putExtra(INTENT_SINGLE_SELECTION_PARAM, isSingleSelection)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be applied before setContentView so that the inflated views pick up its
        // attributes.
        theme.applyStyle(App.getThemeId(), true)
        setContentView(R.layout.activity_location_picker)
        (App.getNetworkComponent()).inject(this)
        setSupportActionBar(toolbar)
        changeToolbarCornerColor(Color.WHITE)
        tv_main_title.setText("Location")
        val extras = intent.extras
        if (extras != null) {
            // These literal keys match INTENT_TITLE_PARAM and INTENT_SINGLE_SELECTION_PARAM; the
            // defaults apply when a key is absent.
            tv_main_title.setText(extras.getString("title_param", "Location"))
            isSingleSelection = extras.getBoolean("single_selection", true)
            locations = extras.getParcelableArrayList("Locations")
            selectedLocations = extras.getParcelableArrayList("selectedLocations_")
        }
        // The adapter must exist first, because setupListener's callbacks and setData both touch
        // the lateinit locationAdapter and would throw if it were not set yet.
        setupLocationRecyclerView()
        setupListener()
        setData()
    }

    /**
     * On Lollipop and later, makes the status bar transparent; with alsoFullScreen the layout also
     * extends beneath the status bar.
     */
    private fun changeStatusBarColor(alsoFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val w = window
            if (alsoFullScreen) {
                w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.statusBarColor = Color.TRANSPARENT
        }
    }

    // Recolors the second layer of the toolbar's layered background
    private fun changeToolbarCornerColor(color: Int) {
        // Both casts throw ClassCastException unless the toolbar background is a LayerDrawable
        // whose layer 1 is a GradientDrawable.
        val bgShape = toolbar.background as LayerDrawable
        val shape = bgShape.getDrawable(1) as GradientDrawable
        shape.setColor(color)
    }

    private fun setupLocationRecyclerView() {
        recyclerView_locations.setLayoutManager(LinearLayoutManager(this))
        recyclerView_locations.addItemDecoration(MarginItemDecoration(Util.pxFromDp(11f), Util.pxFromDp(8f), Util.pxFromDp(8f), Util.pxFromDp(11f)))
        locationAdapter = VacancyLocationsAdapter()
        locationAdapter.isSingleSelection = isSingleSelection
        recyclerView_locations.setAdapter(locationAdapter)
    }

    private fun setupListener() {
        // Cancel clears the adapter's selection and finishes without setting a result, so the
        // caller receives the default cancelled result.
        btn_cancel.setOnClickListener(View.OnClickListener { v: View? ->
            locationAdapter.resetSelection()
            finish()
        })
        btn_save.setOnClickListener(View.OnClickListener {
            // With nothing selected, Save does nothing and the screen stays open.
            if (locationAdapter.getSelectedLocations().size > 0) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("Locations", locationAdapter.getSelectedLocations())
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        et_location_keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Each text change runs a new search over the cached list.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                searchLocation(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun setData() {
        locationAdapter.setSelectedLocations(selectedLocations)
        // The selection is applied first; the list then comes from the extras or, when that list
        // is absent or empty, from a network fetch.
        if (locations == null || locations!!.isEmpty()) getVacancyLocations() else locationAdapter.setLocations(locations)
    }

    private fun searchLocation(query: String) {
        // Until locations is loaded, typing has no effect on the list.
        locations?.let {
            // Case-insensitive substring match: the query "lon" matches "London". The !! throws if
            // any location has a null name.
            val searchedList: List<VacancyLocation> = it.filter { e -> e.getLocationName()!!.lowercase().contains(query.lowercase()) }
            if (query.isNotEmpty()) {
                locationAdapter.isSearch = true
                locationAdapter.setSearchedLocations(ArrayList(searchedList))
            } else {
                locationAdapter.isSearch = false
                locationAdapter.setLocations(locations)
            }
        }
    }

    private fun getVacancyLocations() {
        pb_loading_locations.setVisibility(View.VISIBLE)
        vacanciesManager.getVacancyLocations(object : Callback<ArrayList<VacancyLocation?>?> {
            override fun onResponse(call: Call<ArrayList<VacancyLocation?>?>, response: Response<ArrayList<VacancyLocation?>?>) {
                pb_loading_locations.setVisibility(View.GONE)
                // A missing body leaves locations null, so later searches are ignored and the
                // adapter receives null.
                locations = response.body() as ArrayList<VacancyLocation>?
                locationAdapter.setLocations(locations)
                // The selection is reapplied after the fresh list is set.
                locationAdapter.setSelectedLocations(selectedLocations)
            }

            override fun onFailure(call: Call<ArrayList<VacancyLocation?>?>, t: Throwable) {
                // On failure only the progress bar is hidden; the list stays empty and no error is
                // shown.
                pb_loading_locations.setVisibility(View.GONE)
            }
        })
    }
}
