/*
 * Collects one education entry for a resume (school, degree, location, major, date range and a
 * fresh-graduate flag), starting from an empty form or from the entry of addResume.education at
 * position. Each text field's watcher sends a suggestion search through ResumeManager, loads the
 * results into that field's dropdown, and re-runs validateData, which decides whether Save is
 * enabled. The date labels open a DatePickerDialog that writes into the shared startDate and
 * endDate calendars and sets the picked flags. Save builds a ResumeEducation, marks it as an
 * update when the form was prefilled, posts it on the default EventBus and pops the back stack.
 */
package ui.Fragments.resume.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import app.App
import com.landalin.vacancies.R
import extentions.toast
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_education.*
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rest.ResumeManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Fragments.resume.models.Degree
import ui.Fragments.resume.models.Location
import ui.Fragments.resume.models.Major
import ui.Fragments.resume.models.ResumeEducation
import ui.Fragments.resume.models.School
import utils.DateUtils

class AddEducationFragment : Fragment() {
  @Inject
  lateinit var resumeManager: ResumeManager
  /**
   * Index into addResume.education of the entry being edited; a value above -1 switches the form
   * to edit mode, and Bundle.getInt yields 0 when the key is absent.
   */
  private var position: Int? = null
  lateinit var addResume: AddResume
  /**
   * Both calendars start at the moment the fragment is created, so an unpicked date on a new entry
   * carries the current time.
   */
  var startDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
  var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
  /**
   * Display format for the date labels, e.g. "Mar 05, 2020".
   */
  val fmt = DateTimeFormat.forPattern("MMM dd, yyyy")
  /**
   * These flags are set only by the picker, never by prefill, so validateData compares a prefilled
   * range only after the user picks both dates again.
   */
  var isEndDatePicked = false
  var isStartDatePicked = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.getNetworkComponent().inject(this)
    arguments?.let {
      // The !! throws when the bundle lacks this key; when arguments is null the whole block is
      // skipped, addResume stays uninitialised and position stays null, which turns off every
      // branch below that reads it.
      addResume = it.getParcelable<AddResume>("addResumeObject")!!
      position = it.getInt("position")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_add_education, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Watchers are attached before the prefill below, so the setText calls there trigger searches
    // and validateData, which re-enables Save once all four fields are filled.
    initViewsDataChange()
    btSave.isEnabled = false
    tvStartDate.setOnClickListener {
      showDateTimePicker(true)
    }
    tvEndDate.setOnClickListener {
      showDateTimePicker(false)
    }

    // Clearing the fields fires the watchers, so validateData disables Save; the calendars and
    // picked flags keep their values.
    btCancel.setOnClickListener {
      etUniversity.setText(null)
      etDegree.setText(null)
      etLocation.setText(null)
      etMajor.setText(null)
      tvEndDate.setText(null)
      tvStartDate.setText(null)
      chbFreshGraduate.isChecked = false
    }
    btSave.setOnClickListener {
      if (validateData()) {
        // The end date becomes null only when no end date was picked in this session and the entry
        // being edited had none; editing such an entry and changing only the school keeps it
        // open-ended, while a new entry without a picked end date gets endDate's current value.
        val edu = ResumeEducation(
          etDegree.text.toString(),
          DateUtils.getIOSFromDate(startDate.time),
          if (!isEndDatePicked && position?.let { p -> p > -1 && addResume.education[p].toDate == null } == true) null
          else DateUtils.getIOSFromDate(endDate.time),
          chbFreshGraduate.isChecked,
          etLocation.text.toString(),
          etMajor.text.toString(),
          etUniversity.text.toString()
        )
        // The tag is set only in edit mode, so it marks the posted object as a replacement rather
        // than a new entry.
        if (btSave.tag != null) {
          edu.isUpdate=true
        }
        EventBus.getDefault().post(
          edu
        )
        requireActivity().supportFragmentManager.popBackStack()
      }
    }

    position?.let {
      if (it > -1) {
        etUniversity.setText(
          addResume.education[it].school
        )
        etDegree.setText(
          addResume.education[it].degreeName
        )
        etLocation.setText(
          addResume.education[it].locationName
        )
        etMajor.setText(
          addResume.education[it].major
        )
        // fromDate is parsed with Joda's DateTime constructor, and its millis go into startDate so
        // the picker opens on that day.
        val fromDate = DateTime(addResume.education[it].fromDate)
        tvStartDate.setText(fmt.print(fromDate))
        startDate.timeInMillis = fromDate.millis
        // With no stored end date the label is cleared and endDate keeps its creation time.
        val toDate = addResume.education[it].toDate?.let { d -> DateTime(d) }
        tvEndDate.setText(toDate?.let { d -> fmt.print(d) })
        toDate?.let { d -> endDate.timeInMillis = d.millis }
        chbFreshGraduate.isChecked = addResume.education[it].isFreshGraduate
        btSave.setText(getString(R.string.update))
        btSave.tag=getString(R.string.update)
      }
    }
  }

  fun searchSchool(search: String) {
    resumeManager.searchSchool(search, object : Callback<ArrayList<School>> {
      override fun onResponse(
        call: Call<ArrayList<School>>,
        response: Response<ArrayList<School>>?
      ) {
        // The response can arrive after the fragment is detached, where requireContext would
        // throw, so it is dropped then.
        if (isAdded) {
          val schoolList = ArrayList<String>()
          // A null body gives an empty adapter, which clears the dropdown; a failure leaves the
          // previous adapter in place.
          response?.body()?.let { list ->
            for (school in list)
              schoolList.add(school.schoolName)
          }
          val adp = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            schoolList
          )
          etUniversity.setAdapter(adp)
        }
      }

      override fun onFailure(call: Call<ArrayList<School>>, t: Throwable) {

      }
    })
  }

  /**
   * Same flow as searchSchool, filling etDegree's suggestions with degree names.
   */
  fun searchDegree(search: String) {
    resumeManager.searchDegree(search, object : Callback<ArrayList<Degree>> {
      override fun onResponse(
        call: Call<ArrayList<Degree>>,
        response: Response<ArrayList<Degree>>?
      ) {
        if (isAdded) {
          val list = ArrayList<String>()
          response?.body()?.let {
            for (degree in it)
              list.add(degree.degreeName)
          }
          val adp = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            list
          )
          etDegree.setAdapter(adp)
        }
      }

      override fun onFailure(call: Call<ArrayList<Degree>>, t: Throwable) {

      }
    })
  }

  /**
   * Same flow as searchSchool, filling etLocation's suggestions with location names.
   */
  fun searchLocation(search: String) {
    resumeManager.searchLocation(search, object : Callback<ArrayList<Location>> {
      override fun onResponse(
        call: Call<ArrayList<Location>>,
        response: Response<ArrayList<Location>>?
      ) {
        if (isAdded) {

          val list = ArrayList<String>()

          response?.body()?.let {
            for (location in it)
              list.add(location.locationName)
          }

          val adp = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            list
          )
          etLocation.setAdapter(adp)
        }
      }

      override fun onFailure(call: Call<ArrayList<Location>>, t: Throwable) {

      }
    })
  }

  /**
   * Same flow as searchSchool, filling etMajor's suggestions with major names.
   */
  fun searchMajor(search: String) {
    resumeManager.searchMajor(search, object : Callback<ArrayList<Major>> {
      override fun onResponse(
        call: Call<ArrayList<Major>>,
        response: Response<ArrayList<Major>>?
      ) {
        if (isAdded) {
          val placesList = ArrayList<String>()
          response?.body()?.let { list ->
            for (places in list)
              placesList.add(places.majorName)
          }

          val adp = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            placesList
          )
          etMajor.setAdapter(adp)
        }
      }

      override fun onFailure(call: Call<ArrayList<Major>>, t: Throwable) {

      }
    })
  }

  fun initViewsDataChange() {
    // A search request is sent for every change to the text, including programmatic setText calls.
    etUniversity.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          searchSchool(s.toString())
          validateData()
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

      }
    )

    etDegree.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          searchDegree(s.toString())
          validateData()
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

      }
    )

    etLocation.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          searchLocation(s.toString())
          validateData()
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

      }
    )

    etMajor.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          searchMajor(s.toString())
          validateData()
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

      }
    )
  }

  /**
   * Returns true only when all four text fields are non-blank and, when the range is checked, the
   * end is strictly after the start; the result is also written to btSave.isEnabled.
   */
  private fun validateData(): Boolean {
    val from = DateTime(startDate)
    val to = DateTime(endDate)
    var validate = true
    if (etUniversity.text == null || etUniversity.text.isBlank())
      validate = false
    if (etDegree.text == null || etDegree.text.isBlank())
      validate = false
    if (etLocation.text == null || etLocation.text.isBlank())
      validate = false
    // The range is checked only for someone who is not a fresh graduate and only after both dates
    // were picked in this session.
    if (!chbFreshGraduate.isChecked && isEndDatePicked && isStartDatePicked)
      // The condition is the same as "to is not after from", so equal instants fail too; start Mar
      // 5 2020 and end Mar 5 2020 at the same time of day is rejected with the toast.
      if (to.isBefore(from) || to.isAfter(from).not()) {
        toast("To date must be greater than from date")
        return false
      }
    if (etMajor.text == null || etMajor.text.isBlank())
      validate = false
    btSave.isEnabled = validate
    return validate
  }

  fun showDateTimePicker(isStartTime: Boolean) {
    // The dialog opens on the year, month and day already held in the chosen side's calendar, i.e.
    // the last pick, the prefilled date, or today.
    val picker = DatePickerDialog(
      requireContext(), object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
          view: DatePicker?,
          year: Int,
          monthOfYear: Int,
          dayOfMonth: Int
        ) {
          // tempCalendar refers to the field object itself, so the set call below changes
          // startDate or endDate directly.
          val tempCalendar = if (isStartTime) {
            startDate
          } else
            endDate
          // monthOfYear is zero-based like Calendar.MONTH; set keeps the calendar's existing time
          // of day, so only the date part changes.
          tempCalendar.set(year, monthOfYear, dayOfMonth)
          val fmt = DateTimeFormat.forPattern("MMM dd, yyyy")
          if (isStartTime) {
            val from = DateTime(startDate.time)
            tvStartDate.setText(fmt.print(from))
            isStartDatePicked = true
          } else {
            val to = DateTime(endDate.time)
            tvEndDate.setText(fmt.print(to))
            isEndDatePicked = true
          }
          // Re-validating here lets a new date enable or disable Save at once, as the text
          // watchers do.
          validateData()
        }
      }, if (isStartTime) {
        startDate
      } else {
        endDate
      }.get(Calendar.YEAR), if (isStartTime) {
        startDate
      } else {
        endDate
      }.get(Calendar.MONTH), if (isStartTime) {
        startDate
      } else {
        endDate
      }.get(Calendar.DAY_OF_MONTH)
    )
    picker.show()
  }

  companion object {
    /**
     * Creates a new instance of this fragment with an empty arguments bundle.
     * The parameters are not stored.
     */
    @JvmStatic
    fun newInstance(param1: String, param2: String) =
      AddEducationFragment().apply {
        arguments = Bundle()
      }
  }
}
