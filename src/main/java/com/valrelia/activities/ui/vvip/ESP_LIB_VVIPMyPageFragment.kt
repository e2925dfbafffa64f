/*
 * Loads the user's trip record from a network service and fills three sections of the page: trip
 * dates, times and locations, an accommodation carousel, and a list of program days with each
 * day's activities. Each section switches between its content views and a placeholder.
 * onCreateView binds the views, and onViewCreated runs initialize. initialize wires the listeners
 * and layout managers, then calls reloadData, whose asynchronous callback caches the model in
 * myTripModel for the detail arrows to read later. The selected program day is stored on the day
 * models themselves, and the activities carousel is rebuilt from whichever day is selected.
 */
package com.valrelia.activities.ui.vvip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.vvip.ESP_LIB_VVIPAccommodationModel
import com.valrelia.models.vvip.ESP_LIB_VVIPMyTripModel
import com.valrelia.models.vvip.ESP_LIB_VVIPProgramActivityModel
import com.valrelia.models.vvip.ESP_LIB_VVIPProgramModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_VVIPAccommadationsViewHolder
import com.valrelia.viewholders.ESP_LIB_VVIPProgramActivitiesViewHolder
import com.valrelia.viewholders.ESP_LIB_VVIPProgramDaysViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ESP_LIB_VVIPMyPageFragment : Fragment() {
    lateinit var tripDetailsImageView: ImageView
    lateinit var tripDepartDateTextView: TextView
    lateinit var tripDepartTimeTextView: TextView
    lateinit var tripArriveDateTextView: TextView
    lateinit var tripArriveTimeTextView: TextView
    lateinit var tripDepartLocationTextView: TextView
    lateinit var tripArriveLocationTextView: TextView
    lateinit var accommodationDetailsImageView: ImageView
    lateinit var accommodationRecyclerView: RecyclerView
    lateinit var accommodationPageIndicator: ScrollingPagerIndicator
    lateinit var programDetailsImageView: ImageView
    lateinit var programRecyclerView: RecyclerView
    lateinit var programActivitiesRecyclerView: RecyclerView
    lateinit var programActivitiesPageControl: ScrollingPagerIndicator
    lateinit var tripDetailsLayout: RelativeLayout
    lateinit var tripPlaceholderLayout: LinearLayout
    lateinit var accommodationPlaceholderLayout: LinearLayout
    lateinit var programPlaceholderLayout: LinearLayout
    lateinit var diningLayout: LinearLayout
    lateinit var activitiesLayout: LinearLayout
    lateinit var attractionsLayout: LinearLayout
    /**
     * Stays null until a response arrives with a positive applicationId, and is only replaced by
     * later responses that pass the same check. While it is null, the three detail arrows ignore
     * taps.
     */
    private var myTripModel: ESP_LIB_VVIPMyTripModel? = null
    var pref: ESP_LIB_SharedPreference? = null
    lateinit var loadingView: View
    /**
     * Reassigned from a new CompRoot on every online request, so it stays uninitialized until the
     * first request made with a connection.
     */
    lateinit var apiService: ESP_LIB_APIs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every lateinit view field is assigned here. This must finish before initialize runs in
     * onViewCreated, or the first access to a field throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.esp_lib_fragment_vvip_my_page, container, false)
        loadingView = root.findViewById(R.id.loadingView)
        tripDetailsLayout = root.findViewById(R.id.layout_trip_details)
        tripPlaceholderLayout = root.findViewById(R.id.layout_trip_placeholder)
        tripDetailsImageView = root.findViewById(R.id.image_trip_forward_arrow)
        tripDepartDateTextView = root.findViewById(R.id.tv_arrive_date)
        tripDepartTimeTextView = root.findViewById(R.id.tv_arrive_time)
        tripDepartLocationTextView = root.findViewById(R.id.tv_arrive_location)
        tripArriveDateTextView = root.findViewById(R.id.tv_depart_date)
        tripArriveTimeTextView = root.findViewById(R.id.tv_depart_time)
        tripArriveLocationTextView = root.findViewById(R.id.tv_depart_location)
        accommodationDetailsImageView = root.findViewById(R.id.image_accommodation_forward_arrow)
        accommodationRecyclerView = root.findViewById(R.id.recycler_accommodation)
        accommodationPlaceholderLayout = root.findViewById(R.id.layout_accommodation_placeholder)
        accommodationPageIndicator = root.findViewById(R.id.recycler_accommodation_indicator)
        programDetailsImageView = root.findViewById(R.id.image_program_forward_arrow)
        programRecyclerView = root.findViewById(R.id.recycler_program_days)
        programActivitiesRecyclerView = root.findViewById(R.id.recycler_program_activities)
        programActivitiesPageControl = root.findViewById(R.id.recycler_program_activities_indicator)
        programPlaceholderLayout = root.findViewById(R.id.layout_program_placeholder)
        diningLayout = root.findViewById(R.id.my_page_dinning_layout)
        activitiesLayout = root.findViewById(R.id.my_page_activities_layout)
        attractionsLayout = root.findViewById(R.id.my_page_attractions_layout)

        return root
    }

    /**
     * Runs after onCreateView has returned the root, so every bound view exists when initialize
     * touches it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Listeners and layout managers are set before reloadData, so the response callback only has
     * to attach adapters and toggle visibility. requireContext throws if the fragment is not
     * attached.
     */
    private fun initialize() {
        pref = ESP_LIB_SharedPreference(requireContext())
        setupClickListener()
        setupAccommodationRecyclerView()
        setupProgramDayRecyclerView()
        setupProgramActivitiesRecyclerView()
        reloadData()
    }

    /**
     * The trip arrow and the accommodation arrow both open the cached trip's applicationId, and
     * the program arrow opens its programApplicationId. The three category tiles open list screens
     * instead.
     */
    private fun setupClickListener() {
        tripDetailsImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                myTripModel?.let {
                    showApplicationDetails(it.definitionId, it.applicationId)
                }
            }

        })

        accommodationDetailsImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                myTripModel?.let {
                    showApplicationDetails(it.definitionId, it.applicationId)
                }
            }

        })

        programDetailsImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                myTripModel?.let {
                    showApplicationDetails(it.definitionId, it.programApplicationId)
                }
            }

        })

        diningLayout.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Passes the literal definition id and a localized title to the list screen. The
                // title is resolved when the tile is tapped.
                showListApplicationByDefinitionId(
                    1132,
                    requireActivity().getString(R.string.esp_lib_text_my_page_dinning)
                )
            }

        })


        activitiesLayout.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {

                showListApplicationByDefinitionId(
                    1136,
                    requireActivity().getString(R.string.esp_lib_text_my_page_activities)
                )
            }

        })


        attractionsLayout.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {

                showListApplicationByDefinitionId(
                    1133,
                    requireActivity().getString(R.string.esp_lib_text_my_page_attractions)
                )
            }

        })
    }



    /**
     * PagerSnapHelper makes the horizontal list settle on one card per swipe, which keeps it in
     * step with the page indicator attached in setAccommodationData.
     */
    private fun setupAccommodationRecyclerView() {
        accommodationRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(accommodationRecyclerView)
    }

    /**
     * No snap helper is attached here, so the day strip scrolls freely. Day changes come from taps
     * handled in setProgramData.
     */
    private fun setupProgramDayRecyclerView() {
        programRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    private fun setupProgramActivitiesRecyclerView() {
        programActivitiesRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(programActivitiesRecyclerView)
    }

    /**
     * Without a connection this only hides the spinner and makes no request, so every section
     * keeps what it last showed. With a connection the request is enqueued, and Retrofit on
     * Android delivers the callbacks on the main thread, which is why they can touch views
     * directly.
     */
    private fun executeTripDetailsApiCall() {

        if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {
            loadingView.visibility = View.GONE
        } else {
            loadingView.visibility = View.VISIBLE

            val compRoot = CompRoot()
            apiService = compRoot.getService(requireContext())
            apiService.getTripDetails().enqueue(object : Callback<ESP_LIB_VVIPMyTripModel> {
                override fun onResponse(
                    call: Call<ESP_LIB_VVIPMyTripModel>,
                    response: Response<ESP_LIB_VVIPMyTripModel>
                ) {
                    loadingView.visibility = View.GONE
                    // body() is null for a non-successful HTTP response, and in that case only the
                    // spinner changes.
                    response.body()?.let {
                        // A positive applicationId counts as having a trip. A value of 0 or below
                        // sends every section to its placeholder.
                        if (it.applicationId > 0) {
                            myTripModel = it
                            populateData(it)

                            tripDetailsImageView.visibility = View.VISIBLE
                            tripDetailsLayout.visibility = View.VISIBLE
                            tripPlaceholderLayout.visibility = View.GONE
                        } else {
                            tripDetailsImageView.visibility = View.GONE
                            tripDetailsLayout.visibility = View.GONE
                            tripPlaceholderLayout.visibility = View.VISIBLE
                            accommodationPlaceholderLayout.visibility = View.VISIBLE
                            accommodationRecyclerView.visibility = View.GONE
                            accommodationDetailsImageView.visibility = View.GONE
                            accommodationPageIndicator.visibility = View.GONE
                            programRecyclerView.visibility = View.GONE
                            programDetailsImageView.visibility = View.GONE
                            programActivitiesRecyclerView.visibility = View.GONE
                            programActivitiesPageControl.visibility = View.GONE
                            programPlaceholderLayout.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFailure(call: Call<ESP_LIB_VVIPMyTripModel>, t: Throwable) {
                    loadingView.visibility = View.GONE
                    // requireActivity would throw once the fragment is detached, so the error
                    // dialog is skipped in that case. The spinner is hidden before the check
                    // either way.
                    if (!isAdded) return
                    ESP_LIB_CommonMethods().messageBox(
                        requireActivity().getString(R.string.esp_lib_text_some_thing_went_wrong),
                        requireActivity()
                    )
                }

            })
        }
    }

    /**
     * Reads the language from a fresh preference instance and passes it to the model's location
     * formatters.
     */
    private fun populateData(data: ESP_LIB_VVIPMyTripModel) {
        val preference = ESP_LIB_SharedPreference(requireContext())

        //Set Trip Details start
        tripDepartLocationTextView.text = data.getFormattedDepartLocation(preference.getLanguage())
        tripArriveLocationTextView.text = data.getFormattedArrivalLocation(preference.getLanguage())

        // A null or empty value shows "--". A value that is present but fails to parse leaves the
        // text view with whatever it showed before.
        if (!data.departAt.isNullOrEmpty()) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(data.departAt)
            if (date != null) {
                // SimpleDateFormat formats in the device's default time zone, so the shown day
                // depends on where the device is set.
                val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                tripDepartDateTextView.text = format.format(date)
            }
        } else {
            tripDepartDateTextView.text = "--"
        }

        if (!data.arivalAt.isNullOrEmpty()) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(data.arivalAt)
            if (date != null) {
                val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                tripArriveDateTextView.text = format.format(date)
            }
        } else {
            tripArriveDateTextView.text = "--"
        }

        // Times go through the same ISO-8601 parser as dates, so departTime has to be a full
        // timestamp. It is shown on a 12-hour clock with an English AM/PM marker, and an empty
        // value shows "00:00" instead.
        if (!data.departTime.isNullOrEmpty()) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(data.departTime)
            if (date != null) {
                val format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                tripDepartTimeTextView.text = format.format(date)
            }
        } else {
            tripDepartTimeTextView.text = "00:00"
        }

        if (!data.arivalTime.isNullOrEmpty()) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(data.arivalTime)
            if (date != null) {
                val format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                tripArriveTimeTextView.text = format.format(date)
            }
        } else {
            tripArriveTimeTextView.text = "00:00"
        }

        // Copied into an ArrayList because setAccommodationData takes that type.
        val accommodation = data.accommodation
        if (!accommodation.isNullOrEmpty()) {
            setAccommodationData(ArrayList(accommodation))
            accommodationPlaceholderLayout.visibility = View.GONE
            accommodationRecyclerView.visibility = View.VISIBLE
            accommodationDetailsImageView.visibility = View.VISIBLE
            accommodationPageIndicator.visibility = View.VISIBLE
        } else {
            accommodationPlaceholderLayout.visibility = View.VISIBLE
            accommodationRecyclerView.visibility = View.GONE
            accommodationDetailsImageView.visibility = View.GONE
            accommodationPageIndicator.visibility = View.GONE
        }

        val program = data.program
        // The non-empty check guarantees that data[0] exists when setProgramData reads it.
        if (!program.isNullOrEmpty()) {
            setProgramData(ArrayList(program))
            programRecyclerView.visibility = View.VISIBLE
            programDetailsImageView.visibility = View.VISIBLE
            programActivitiesRecyclerView.visibility = View.VISIBLE
            programActivitiesPageControl.visibility = View.VISIBLE
            programPlaceholderLayout.visibility = View.GONE
        } else {
            programRecyclerView.visibility = View.GONE
            programDetailsImageView.visibility = View.GONE
            programActivitiesRecyclerView.visibility = View.GONE
            programActivitiesPageControl.visibility = View.GONE
            programPlaceholderLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each call builds a new adapter, then attaches the indicator to it so the dot count matches
     * this list. The item listener does nothing, so tapping a card has no effect.
     */
    private fun setAccommodationData(data: ArrayList<ESP_LIB_VVIPAccommodationModel>) {
        accommodationRecyclerView.adapter = RecyclerAdapter(
            data,
            ESP_LIB_VVIPAccommadationsViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                }
            }
        )
        accommodationPageIndicator.attachToRecyclerView(accommodationRecyclerView)
    }

    /**
     * Labels days with the localized day text plus a 1-based index, so three days become day text
     * 1, 2 and 3. This runs on every load and overwrites any earlier labels.
     */
    private fun setProgramData(data: ArrayList<ESP_LIB_VVIPProgramModel>) {
        data.forEachIndexed { index, e ->
            e.setDay(requireActivity().getString(R.string.esp_lib_text_my_page_day) + " ${index + 1}")
        }

        // The first day starts selected, and its activities fill the lower carousel before the day
        // adapter is attached.
        data[0].setSelected(true)
        setProgramActivitiesData(ArrayList(data[0].getActivities()))

        programRecyclerView.adapter = RecyclerAdapter(
            data,
            ESP_LIB_VVIPProgramDaysViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                // position indexes the same list given to the adapter. Clearing every flag first
                // leaves exactly one day selected.
                override fun onClick(view: View, position: Int) {
                    data.forEach { a ->
                        a.setSelected(false)
                    }

                    data[position].setSelected(true)
                    // Swaps in a new activities adapter for the tapped day. notifyDataSetChanged
                    // then redraws the day strip so its selection state updates.
                    setProgramActivitiesData(ArrayList(data[position].getActivities()))

                    programRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Copied by the callers into a new ArrayList. The indicator is attached again after each
     * adapter swap, so the dots follow the selected day's activity count. Taps on activities do
     * nothing.
     */
    private fun setProgramActivitiesData(data: ArrayList<ESP_LIB_VVIPProgramActivityModel>) {
        programActivitiesRecyclerView.adapter = RecyclerAdapter(
            data,
            ESP_LIB_VVIPProgramActivitiesViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                }
            }
        )
        programActivitiesPageControl.attachToRecyclerView(programActivitiesRecyclerView)
    }

    /**
     * Puts the id and title under the literal keys "definitionId" and "definitionName".
     */
    private fun showListApplicationByDefinitionId(definitionId: Int, definitionName: String) {
        val intent = Intent(requireContext(), ESP_LIB_ListApplication::class.java)
        intent.putExtra("definitionId", definitionId)
        intent.putExtra("definitionName", definitionName)
        startActivity(intent)
    }

    /**
     * The detail screen receives a new DAO that carries only the application id, under
     * ESP_LIB_ApplicationsDAO.BUNDLE_KEY. For putExtra to accept it, the DAO must be Parcelable or
     * Serializable.
     */
    private fun showApplicationDetails(definitionId: Int, applicationId: Int) {
        val intent = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
        val tempApp = ESP_LIB_ApplicationsDAO()
        tempApp.setId(applicationId)
        intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, tempApp)
        startActivity(intent)
    }

    /**
     * The public way to fetch again. Every call starts a new request without cancelling earlier
     * ones, so whichever response is handled last decides what the page shows.
     */
    fun reloadData() {
        executeTripDetailsApiCall()
    }
}
