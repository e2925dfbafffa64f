/*
 * Builds the public vacancy filter screen, which reads and writes one filter object held in the
 * companion object rather than in the fragment. onViewCreated runs in a fixed order: injection,
 * then the four selectable tree lists (each preselected from stored ids), then the date, salary
 * and button listeners, and finally setupViewsData, which fills the views from the stored filter.
 * Text watchers, checkboxes and the spinner write into filterData as the user edits. Apply copies
 * the tree selections in, checks the salary fields, counts the active filter groups and returns
 * the object to the host activity. Location picks arrive over EventBus while the fragment is
 * started and are shown as removable tags.
 */
package ui.Fragments.Vacancies.filters

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox

import app.App

import com.landalin.vacancies.R
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import eventbus.SelectedCountriesEvent
import eventbus.SelectedLocationsEvent

import extentions.gone
import extentions.show

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_public_vacancy_filter.view.*

import managers.SharedPreferanceManager

import models.Lookup
import models.VacanciesModels.VacancyLocation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.VacanciesManager

import ui.CustomViews.CustomTagView
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.VacancyLocationFragment
import ui.Fragments.Vacancies.filters.treeHolders.IconTreeItemHolder.IconTreeItem
import ui.Fragments.Vacancies.filters.treeHolders.SelectableItemHolder
import ui.activities.VacancyMainActivity

import utils.DateUtils
import utils.PublicData
import utils.Util

/**
 * Keeps no filter values of its own: every read and write goes to the companion filterData, so
 * values from an earlier visit reappear when the screen is built again.
 */
class PublicVacancyFilterFragment : BaseFragment() {

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    private var countryValue: Int? = null
    /**
     * Labels for the publish-date spinner; each position pairs with the same position in
     * optionsExpression, so both lists must keep the same length and order.
     */
    var  options= arrayListOf("All", "After", "Before", "On", "On or Before", "On or After")
    /**
     * The operator stored as filterData.publishedExpression for each spinner position; position 0
     * ("All") maps to null, meaning no date condition. For example, picking "On or Before" at
     * index 4 stores "<=".
     */
    var optionsExpression= arrayListOf(null,">", "<", "=", "<=", ">=")
    /**
     * Calendar behind the date picker: it starts at today and is replaced with a fresh instance
     * when the date is cleared, so the picker reopens on the current date.
     */
    var startDate:Calendar?= Calendar.getInstance(TimeZone.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_public_vacancy_filter, container, false)
    }

    /**
     * The cast needs the host to be a VacancyMainActivity; any other host makes it throw
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as VacancyMainActivity).setToolBarTitle(getString(R.string.filter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first because setupViewsData reads sharedPreferanceManager, which is
        // lateinit.
        App.getNetworkComponent().inject(this)
        // The trees are built before setupViewsData, and each decides its preselected nodes from
        // filterData at the moment it is built.
        initContractType()
        initWorkTime()
        initJobType()
        initExperience()
        initDateListener()
        setupDateSpinner()
        initSalaryCheckBoxes()
        initListeners()
        // Runs last because it calls setText on salary fields whose watchers it registers itself,
        // and it sets the spinner selection on the adapter that setupDateSpinner installs.
        setupViewsData()
    }

    /**
     * Root nodes that the init methods fill; each is created once per fragment instance when the
     * instance is constructed.
     */
    val contractTypeRoot = TreeNode.root()
    val workTypeRoot = TreeNode.root()
    val jobTypeRoot = TreeNode.root()
    val experienceRoot = TreeNode.root()
    /**
     * Assigned only inside the init methods, so the getChecked readers may run only after
     * onViewCreated; an earlier call throws UninitializedPropertyAccessException.
     */
    private lateinit var contractTypeView: AndroidTreeView
    private lateinit var workTimeView: AndroidTreeView
    private lateinit var jobTypeView: AndroidTreeView
    private lateinit var experienceTree: AndroidTreeView


    /**
     * Replaces the stored contract type ids with the ids of the nodes selected now. Clearing first
     * means that a fully deselected tree leaves an empty list. Each node's value must be an
     * IconTreeItem, which is how initContractType builds them.
     */
    private fun getCheckedContractType() {
        val selectedContractTypes = contractTypeView.selected
        filterData.selectedContractTypeIds.clear()
        if (selectedContractTypes != null) {
            for (treeNode in selectedContractTypes) {
                val childItem = treeNode.value as IconTreeItem
                filterData.selectedContractTypeIds.add(childItem.id)
            }
        }
    }

    /**
     * Same replace-then-fill pattern as getCheckedContractType, for the work time tree.
     */
    private fun getCheckedWorkTime() {
        val selectedWorkTime = workTimeView.selected
        filterData.selectedWorkTimeIds.clear()
        if (selectedWorkTime != null) {
            for (treeNode in selectedWorkTime) {
                val childItem = treeNode.value as IconTreeItem
                filterData.selectedWorkTimeIds.add(childItem.id)
            }
        }
    }

    /**
     * Stores both numeric ids and the matching string values. Selecting nodes 1 and 3 gives ids
     * [1, 3] and values ["LessThan1Year", "MoreThan5Years"]. An id outside 1 to 3 is kept in the
     * id list but adds no value.
     */
    private fun getSelectedExperience() {
        val selectedExperienceTypes = experienceTree.selected
        filterData.selectedExperienceIds.clear()
        filterData.selectedExperienceValues.clear()
        if (selectedExperienceTypes != null) {
            for (treeNode in selectedExperienceTypes) {
                val childItem = treeNode.value as IconTreeItem
                filterData.selectedExperienceIds.add(childItem.id)
                if (childItem.id==1){
                    filterData.selectedExperienceValues.add("LessThan1Year")
                }
                if (childItem.id==2){
                    filterData.selectedExperienceValues.add("Experience1To5Years")
                }
                if (childItem.id==3){
                    filterData.selectedExperienceValues.add("MoreThan5Years")
                }
            }
        }
    }

    /**
     * The job type tree's selection goes into selectedPresenceIds, using the same
     * replace-then-fill pattern as the other readers.
     */
    private fun getCheckedJobType() {
        val selectedJobTypes = jobTypeView.selected
        filterData.selectedPresenceIds.clear()
        if (selectedJobTypes != null) {
            for (treeNode in selectedJobTypes) {
                val childItem = treeNode.value as IconTreeItem
                filterData.selectedPresenceIds.add(childItem.id)
            }
        }
    }

    private fun setupViewsData() {
        // Controls which vacancy-type boxes are visible. Users who are not linked see neither box,
        // job seekers see only Applied, and every other profile sees only My Favourite.
        if (sharedPreferanceManager.userInfo.isUserLinked) {
            if (PublicData.selectedProfile == ProfileTypes.JOB_SEEKER) {
                requireView().chbMyFavourite.visibility = View.GONE
                requireView().chbApplied.visibility = View.VISIBLE
            } else {
                requireView().chbMyFavourite.visibility = View.VISIBLE
                requireView().chbApplied.visibility = View.GONE
            }
        } else {
            requireView().chbMyFavourite.visibility = View.GONE
            requireView().chbApplied.visibility = View.GONE
        }

        // Each of the four watchers rewrites one salary bound after every edit; an empty field
        // sets that bound to null. toInt throws NumberFormatException for text that is not a whole
        // number or does not fit in an Int.
        requireView().etMinSalary.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty())
                    filterData.minimumSalary=s.toString().toInt()
                else
                    filterData.minimumSalary=null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // The "start from" field is a lower bound only, so it also clears maximumSalary. Typing
        // 500 leaves min = 500 and max = null.
        requireView().etStartFrom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty())
                    filterData.minimumSalary=s.toString().toInt()
                else
                    filterData.minimumSalary=null
                filterData.maximumSalary=null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // The "up to" field is an upper bound only, so it also clears minimumSalary. Typing 900
        // leaves min = null and max = 900.
        requireView().etUpTo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty())
                    filterData.maximumSalary=s.toString().toInt()
                else
                    filterData.maximumSalary=null
                filterData.minimumSalary=null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // Pairs with etMinSalary for range mode; these two fields set one bound each and leave the
        // other bound alone.
        requireView().etMaxSalary.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty())
                    filterData.maximumSalary=s.toString().toInt()
                else
                    filterData.maximumSalary=null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })


        // Restores the salary mode from the stored bounds: both set gives Range, only min gives
        // Start from, only max gives Up to, and neither gives All. The setText calls fire the
        // watchers above, which write the same values back. For example, min = 500 and max = null
        // fills etStartFrom with "500", which rewrites min = 500 and max = null.
        if (filterData.minimumSalary!=null && filterData.maximumSalary!=null){
            requireView().chbRange.isChecked=true
            requireView().linearSalaryRange.show()
            requireView().etMinSalary.setText("${filterData.minimumSalary}")
            requireView().etMaxSalary.setText("${filterData.maximumSalary}")
        }else if (filterData.minimumSalary!=null && filterData.maximumSalary==null){
            requireView().chbStartForm.isChecked=true
            requireView().linearStartFrom.show()
            requireView().etStartFrom.setText("${filterData.minimumSalary}")
            requireView().etMaxSalary.setText(null)
        }else if (filterData.minimumSalary==null && filterData.maximumSalary!=null){
            requireView().chbUpTo.isChecked=true
            requireView().iLUpTo.show()
            requireView().etMinSalary.setText(null)
            requireView().etUpTo.setText("${filterData.maximumSalary}")
        }else{
            requireView().chbAll.isChecked=true
            requireView().etMinSalary.setText(null)
            requireView().etMaxSalary.setText(null)
        }

        // Checks the box that matches the stored vacancyType; any value other than the two listed,
        // "All" included, checks All.
        when (filterData.vacancyType) {
            "MyFavorite" -> {
                requireView().chbMyFavourite.isChecked=true
            }
            "applied" -> {
                requireView().chbApplied.isChecked=true
            }
            else -> {
                requireView().chbAllVacancy.isChecked=true
            }
        }


        // Copies the stored locations into new VacancyLocation objects, because generateTags
        // removes items from the list it receives. An empty list shows the hint text instead of
        // tags.
        if (filterData.selectedLocations!=null) {
            var temp = ArrayList<VacancyLocation>()
            filterData.selectedLocations.forEach {
                var q = VacancyLocation()
                q.setLocationId(it.locationId)
                q.setLocationName(it.locationName)
                temp.add(q)
            }
            if (filterData.selectedLocations.size == 0) {
                requireView().tvSelectCountryHint.show()
                requireView().flowCountries.gone()
            } else {
                requireView().tvSelectCountryHint.gone()
                requireView().flowCountries.show()
                generateTags(requireView().flowCountries, temp)
            }
        }

        // Finds the spinner position by looking up the stored operator in optionsExpression, so
        // the stored value must be one of that list's entries.
        if (filterData.publishedExpression !=null) {
            val selected = optionsExpression.indexOf(filterData.publishedExpression)
            requireView().spDateRange.setSelection(selected)
        }

        // Shows the stored date as a month abbreviation, a two-digit day and a year. The close
        // icon marks that a date is set and that tapping it clears the date.
        if (filterData.publishedOn != null) {
            val fmt = DateTimeFormat.forPattern("MMM dd yyyy")
            val mDate = DateTime(filterData.publishedOn)
            val result = fmt.print(mDate)
            requireView().group_date.setGroupValueText(result)
            requireView().group_date.setIcon(R.drawable.higher_ic_close)
        }
    }

    private fun initListeners() {

        // Passes the current selection to the location picker through this fragment's own
        // arguments under "isSelection_" and "selectedLocations_". When arguments is null, nothing
        // is written and the picker is opened with null arguments.
        requireView().linearCountries.linearCountries.setOnClickListener {
            var tempData=ArrayList<VacancyLocation>()

            arguments?.let {
                if (filterData.selectedLocations!=null){
                    filterData.selectedLocations.forEach {
                        var q=VacancyLocation()
                        q.setLocationId(it.locationId)
                        q.setLocationName(it.locationName)
                        tempData.add(q)
                    }
                }
                    it.putBoolean("isSelection_", true)
                    it.putParcelableArrayList("selectedLocations_", tempData)
                }
            addFragment(VacancyLocationFragment(),true,getString(R.string.country),arguments)
        }

        // The order matters: tree selections are copied into filterData first, then the salary
        // mode is checked. A failed check shows a toast and returns before any result is set, so
        // the screen stays open. displayId records the mode: 1 for range and 2 for start from.
        // Range mode checks the text fields, while the other modes check the stored bounds.
        requireView().bt_applay.setOnClickListener {
            getCheckedContractType()
            getCheckedWorkTime()
            getCheckedJobType()
            getSelectedExperience()

            if (requireView().chbRange.isChecked){
                filterData.displayId=1
                if (requireView().etMinSalary.text.isNullOrEmpty()){
                    Toast.makeText(requireContext(), getString(R.string.fill_data),Toast.LENGTH_SHORT).show();
                    return@setOnClickListener
                }
                if (requireView().etMaxSalary.text.isNullOrEmpty()){
                    Toast.makeText(requireContext(), getString(R.string.fill_data),Toast.LENGTH_SHORT).show();
                    return@setOnClickListener
                }
            }else if (requireView().chbStartForm.isChecked){
                filterData.displayId=2
                if (filterData.minimumSalary==null){
                    Toast.makeText(requireContext(), getString(R.string.fill_data),Toast.LENGTH_SHORT).show();
                    return@setOnClickListener
                }
            }else if (requireView().chbUpTo.isChecked){
                if (filterData.maximumSalary==null){
                    Toast.makeText(requireContext(), getString(R.string.fill_data),Toast.LENGTH_SHORT).show();
                    return@setOnClickListener
                }
            }

            // Counts active filter groups, not selected values: two contract types plus a minimum
            // salary count as 2. applied is true when at least one group is active.
            filterData.appliedCount = calculateAppliedFilterCount()
            filterData.applied = calculateAppliedFilterCount() > 0

            // The filter goes back as a Serializable extra under "FilterData" with result code 2,
            // so VacancyPublicFilter has to stay Serializable.
            val bundle = Bundle()
            bundle.putSerializable("FilterData", filterData)
            val returnIntent = Intent()
            returnIntent.putExtras(bundle)
            activity?.setResult(2, returnIntent)
            activity?.finish()
        }

        // Resets the shared filter, so the next visit starts empty. It returns the same result
        // code 2 as apply but with a null "FilterData" extra, so the caller tells the two apart
        // only by the extra.
        requireView().bt_cancel.setOnClickListener {
            filterData=VacancyPublicFilter()
            val bundle = Bundle()
            bundle.putSerializable("FilterData", null)
            val returnIntent = Intent()
            returnIntent.putExtras(bundle)
            activity?.setResult(2, returnIntent)
            activity?.finish()
        }
    }

    private fun initSalaryCheckBoxes() {
        // These boxes act as a radio group: a click always checks the clicked box, so tapping it
        // again cannot uncheck it, and the other two boxes are unchecked.
        requireView().chbAllVacancy.setOnClickListener {
            requireView().chbAllVacancy.isChecked=true
            requireView().chbMyFavourite.isChecked=false
            requireView().chbApplied.isChecked=false
            filterData.vacancyType="All"
        }

        requireView().chbMyFavourite.setOnClickListener {
            requireView().chbMyFavourite.isChecked=true
            requireView().chbAllVacancy.isChecked=false
            requireView().chbApplied.isChecked=false
            filterData.vacancyType="MyFavorite"
        }

        requireView().chbApplied.setOnClickListener {
            requireView().chbMyFavourite.isChecked=false
            requireView().chbAllVacancy.isChecked=false
            requireView().chbApplied.isChecked=true
            filterData.vacancyType="applied"
        }

        // The salary-mode boxes hand unchecking and panel visibility to hideShowSalaryControls.
        // That method also wipes both bounds, so tapping the current mode again clears what was
        // typed.
        requireView().chbAll.setOnClickListener {
            requireView().chbAll.isChecked=true
            hideShowSalaryControls(requireView().chbAll)
        }

        requireView().chbStartForm.setOnClickListener {
            requireView().chbStartForm.isChecked=true
            hideShowSalaryControls(requireView().chbStartForm)
        }

        requireView().chbUpTo.setOnClickListener {
            requireView().chbUpTo.isChecked=true
            hideShowSalaryControls(requireView().chbUpTo)
        }

        requireView().chbRange.setOnClickListener {
            requireView().chbRange.isChecked=true
            hideShowSalaryControls(requireView().chbRange)
        }
    }


    /**
     * Does nothing when the fragment is not attached. The picker opens on startDate. On confirm,
     * startDate moves to the chosen day and keeps its time of day, because Calendar.set with year,
     * month and day leaves the hours alone. The result is then shown in group_date and stored in
     * publishedOn as the string from DateUtils.getIOSFromDate. Both the picker and Calendar count
     * months from zero, so monthOfYear is passed straight through.
     */
    fun showDateTimePicker() {
        if (context != null) {
            val dateSetListener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker, year: Int, monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    val fmt = DateTimeFormat.forPattern("MMM dd yyyy")
                    startDate?.set(year, monthOfYear, dayOfMonth)
                    val mDate = DateTime(startDate?.time)
                    val result = fmt.print(mDate)

                    requireView().group_date.setGroupValueText(result)
                    requireView().group_date.setIcon(R.drawable.higher_ic_close)

                    filterData.publishedOn=DateUtils.getIOSFromDate(startDate?.time)
                }
            }

            val datePickerDialog =
                DatePickerDialog(
                    context!!,
                    dateSetListener,
                    startDate?.get(Calendar.YEAR)!!,
                    startDate?.get(Calendar.MONTH)!!,
                    startDate?.get(Calendar.DAY_OF_MONTH)!!
                )
            datePickerDialog.show()
        }
    }

    private fun initDateListener() {
        requireView().group_date.setOnClickListener{
            // A date can only be picked once an operator other than "All" is chosen, because "All"
            // stores a null operator.
            if (filterData.publishedExpression!=null){
                showDateTimePicker()
            }else {
                Toast.makeText(activity, "Select an option from publish date", Toast.LENGTH_LONG).show()
            }
        }

        // The clear icon resets the display, gives startDate a fresh calendar for today and
        // removes publishedOn. The chosen operator is kept.
        requireView().group_date.setIconClickListener{
            requireView().group_date.setIcon(R.drawable.ic_calendar_dates)
            requireView().group_date.setGroupValueText(null)
            startDate= Calendar.getInstance()
            filterData.publishedOn=null
            requireView().group_date.showHeaderTitle(false)
        }
    }

    /**
     * Adds one for each active group, with eight groups in all, so the result ranges from 0 to 8.
     * The date counts only when both the operator and the date are set. The vacancy type is read
     * from the checkboxes rather than from filterData, so this needs the view.
     */
    fun calculateAppliedFilterCount(): Int {
        var result = 0
        if (filterData.publishedOn != null && filterData.publishedExpression != null) {
            result += 1
        }


        if (requireView().chbMyFavourite.isChecked || requireView().chbApplied.isChecked) result += 1
        if (filterData.selectedContractTypeIds.size > 0) result += 1
        if (filterData.selectedWorkTimeIds.size > 0) result += 1
        if (filterData.selectedPresenceIds.size > 0) result += 1
        if (filterData.selectedExperienceIds.size > 0) result += 1

        if (filterData.minimumSalary!=null || filterData.maximumSalary!=null) {
            result += 1
        }
        if (filterData.selectedLocations.isNotEmpty()) result += 1

        return result
    }

    /**
     * There is one filterData per process, shared by every instance of this fragment and by the
     * EventBus handlers. It outlives the fragment, which is how selections survive between visits
     * until Cancel replaces it.
     */
    companion object {
        var filterData = VacancyPublicFilter()
    }

    /**
     * Builds three selectable nodes with values 1 to 3. A node starts selected when its value is
     * among the stored contract type ids, and getCheckedContractType later reads those ids back
     * from the selected nodes.
     */
    fun initContractType() {
        val tempArray= listOf(Lookup("Direct Hire",1),Lookup("Freelancer",2),Lookup("Agency",3))
        tempArray.forEach {
            val dirctory = TreeNode(IconTreeItem(R.string.ic_sd_storage, "${it.name}", 1, true, it.value))
                .setViewHolder(SelectableItemHolder(activity))
            var selected=filterData.selectedContractTypeIds
            dirctory.setSelected(selected.any { e->e==it.value })
            contractTypeRoot.addChild(dirctory)
        }
        contractTypeView = AndroidTreeView(activity, contractTypeRoot)
        contractTypeView.setSelectionModeEnabled(true)
        contractTypeView.setDefaultAnimation(true)
        val container = requireView().findViewById<View>(R.id.frame_contract_type) as FrameLayout
        container.addView(contractTypeView.view)
    }

    /**
     * Same construction as initContractType for Office, Online and Hybrid (values 1 to 3),
     * preselected from selectedPresenceIds.
     */
    fun initJobType() {
        val tempArray= listOf(Lookup("Office",1),Lookup("Online",2),Lookup("Hybrid",3))
        tempArray.forEach {
            val dirctory = TreeNode(IconTreeItem(R.string.ic_sd_storage, "${it.name}", 1, true, it.value))
                .setViewHolder(SelectableItemHolder(activity))
            var selected=filterData.selectedPresenceIds
            dirctory.setSelected(selected.any { e->e==it.value })
            jobTypeRoot.addChild(dirctory)
        }
        jobTypeView = AndroidTreeView(activity, jobTypeRoot)
        jobTypeView.setSelectionModeEnabled(true)
        jobTypeView.setDefaultAnimation(true)
        val container = requireView().findViewById<View>(R.id.frame_job_type) as FrameLayout
        container.addView(jobTypeView.view)
    }

    /**
     * With a null activity the adapter is null and the spinner gets no items. Any selection writes
     * the operator at the same index, so choosing position 0 stores null and blocks the date
     * picker in initDateListener.
     */
    private fun setupDateSpinner() {
        val adapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, options) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spDateRange.adapter = adapter
        requireView().spDateRange.setSelection(0)
        requireView().spDateRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View, position: Int, id: Long) {
                filterData.publishedExpression = optionsExpression[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    /**
     * The experience values 1 to 3 must match the id-to-string mapping in getSelectedExperience.
     */
    fun initExperience() {
        val tempArray= listOf(Lookup("Less than 1 year",1),Lookup("1 - 5 years",2),Lookup("More than 5 years",3))
        tempArray.forEach {
            val dirctory = TreeNode(IconTreeItem(R.string.ic_sd_storage, "${it.name}", 1, true, it.value))
                .setViewHolder(SelectableItemHolder(activity))
            var selected=filterData.selectedExperienceIds
            dirctory.setSelected(selected.any { e->e==it.value })
            experienceRoot.addChild(dirctory)
        }
        experienceTree = AndroidTreeView(activity, experienceRoot)
        experienceTree.setSelectionModeEnabled(true)
        experienceTree.setDefaultAnimation(true)
        val container = requireView().findViewById<View>(R.id.frame_experience) as FrameLayout
        container.addView(experienceTree.view)
    }

    /**
     * Clears both bounds and all four fields before switching, so no value from the previous mode
     * carries over; the setText(null) calls also fire the watchers, which write null again. Then
     * it shows only the panel for the chosen box (All shows none) and leaves only that box
     * checked. A box that is not one of the four clears the values but changes no panels.
     */
    fun hideShowSalaryControls(checkBox: AppCompatCheckBox) {
        filterData.maximumSalary=null
        filterData.minimumSalary=null
        requireView().etMinSalary.setText(null)
        requireView().etMaxSalary.setText(null)
        requireView().etStartFrom.setText(null)
        requireView().etUpTo.setText(null)
        if (checkBox==requireView().chbAll){
            requireView().linearSalaryRange.gone()
            requireView().linearStartFrom.gone()
            requireView().iLUpTo.gone()
            requireView().chbRange.isChecked=false
            requireView().chbStartForm.isChecked=false
            requireView().chbUpTo.isChecked=false
        }else if (checkBox==requireView().chbRange){
            requireView().linearSalaryRange.show()
            requireView().linearStartFrom.gone()
            requireView().iLUpTo.gone()
            requireView().chbRange.isChecked=true
            requireView().chbStartForm.isChecked=false
            requireView().chbUpTo.isChecked=false
            requireView().chbAll.isChecked=false
        }else if (checkBox==requireView().chbStartForm){
            requireView().linearSalaryRange.gone()
            requireView().linearStartFrom.show()
            requireView().iLUpTo.gone()
            requireView().chbRange.isChecked=false
            requireView().chbStartForm.isChecked=true
            requireView().chbUpTo.isChecked=false
            requireView().chbAll.isChecked=false
        }else if (checkBox==requireView().chbUpTo){
            requireView().linearSalaryRange.gone()
            requireView().linearStartFrom.gone()
            requireView().iLUpTo.show()
            requireView().chbRange.isChecked=false
            requireView().chbStartForm.isChecked=false
            requireView().chbUpTo.isChecked=true
            requireView().chbAll.isChecked=false
        }
    }


    /**
     * Two selectable nodes, Full Time (1) and Part Time (2), preselected from selectedWorkTimeIds.
     */
    fun initWorkTime() {
       val tempArray= listOf(Lookup("Full Time",1),Lookup("Part Time",2))
        tempArray.forEach {
            val dirctory = TreeNode(IconTreeItem(R.string.ic_sd_storage, "${it.name}", 1, true, it.value))
                .setViewHolder(SelectableItemHolder(activity))
            var selected=filterData.selectedWorkTimeIds
            dirctory.setSelected(selected.any { e->e==it.value })
            workTypeRoot.addChild(dirctory)
        }
        workTimeView = AndroidTreeView(activity, workTypeRoot)
        workTimeView.setSelectionModeEnabled(true)
        workTimeView.setDefaultAnimation(true)
        val container = requireView().findViewById<View>(R.id.frame_work_time) as FrameLayout
        container.addView(workTimeView.view)
    }


    /**
     * Converts the country picks to SelectedVacancyLocation and replaces the stored list. The tags
     * are then rebuilt from the event's own list, so removing a tag also edits that list. When
     * event.countries is null, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(event: SelectedCountriesEvent) {
        if (event.countries != null) {
            var temp = ArrayList<SelectedVacancyLocation>()
            event.countries.forEach { e ->
                temp.add(
                    SelectedVacancyLocation(e.locationId, e.locationName)
                )
            }

            filterData.selectedLocations=temp
            if (filterData.selectedLocations.size==0) {
                requireView().flowCountries.gone()
                requireView().tvSelectCountryHint.show()
            } else {
                requireView().flowCountries.show()
                requireView().tvSelectCountryHint.gone()
            }
            generateTags(requireView().flowCountries,event.countries)
        }
    }

    /**
     * Rebuilds every tag from scratch. A close click finds the location by id and removes the same
     * index from the layout, from the passed list and from filterData.selectedLocations, so all
     * three must stay in the same order. With duplicate ids, the first match is the one removed.
     * Removing the last tag shows the hint again.
     */
    private fun generateTags(tagsLayout: FlowLayout, vacancyLocation: ArrayList<VacancyLocation>?) {
        tagsLayout.removeAllViews()
        tagsLayout.requestLayout()

        if (vacancyLocation != null) {
            vacancyLocation.indices.forEach { i ->
                val view = CustomTagView(requireContext())
                view.setTitle(vacancyLocation[i].locationName)
                view.setDeleteTag(vacancyLocation[i].locationId)
                view.setBackGroundColor(Util.getAttrPrimaryColor(context))
                view.setCloseListener {
                    // the clicked view's tag holds the location id
                    val id = it.tag as Int
                    val countryObject = vacancyLocation.filter { q -> q.locationId == id }
                    if (countryObject.isNotEmpty()) {
                        val index = vacancyLocation.indexOf(countryObject[0])
                        tagsLayout.removeViewAt(index)
                        tagsLayout.requestLayout()
                        vacancyLocation.removeAt(index)
                        filterData.selectedLocations.removeAt(index)
                        if (vacancyLocation.size==0) {
                            requireView().flowCountries.gone()
                            requireView().tvSelectCountryHint.show()
                        }
                    }
                }

                tagsLayout.addView(view)
            }

        }
    }

    /**
     * Runs on the main thread because processLocations writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLocations(event: SelectedLocationsEvent) {
        processLocations(event.locations)
    }

    /**
     * Replaces the stored locations and sums them up in the hint text. One location shows its
     * name, and three locations named A, B and C show "A +2". An empty list empties the stored
     * list but leaves the hint text unchanged.
     */
    private fun processLocations(locationsList: ArrayList<VacancyLocation>) {
        var temp = ArrayList<SelectedVacancyLocation>()
        locationsList.forEach { e ->
            temp.add(
                SelectedVacancyLocation(e.locationId, e.locationName,true)
            )
        }
        filterData.selectedLocations=temp
        if (locationsList.size >= 1) {
            if (locationsList.size == 1) {
                requireView().tvSelectCountryHint.text = locationsList[0].locationName
            } else {
                requireView().tvSelectCountryHint.text = locationsList[0].locationName + " +" + (locationsList.size - 1)
            }
        }
    }

    /**
     * Registration happens in onStart and removal in onStop, so each registration is paired with
     * one removal. EventBus throws if the same subscriber is registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
