/*
 * Lets the user create or edit a "Task" action with a description, owner, priority, status and due
 * date. onActivityCreated reads the fragment arguments, builds the spinners, fills the fields from
 * the action's JSON template in edit mode, and loads the vacancy roles so a coordinator can become
 * the default owner. The owner is picked in HigherUsersSelectionFragment and comes back as an
 * OnInterviewersSelected event while the fragment is started. The Done or Update menu item
 * validates the form. It then either calls the server through AccountManager, or in local mode
 * builds an Action, posts it on EventBus and closes the screen.
 */
package ui.Fragments.Settings.actions

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.landalin.vacancies.R

import eventbus.OnInterviewersSelected
import eventbus.ReloadActions
import eventbus.ReloadData

import extentions.gone
import extentions.show

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import models.Action
import models.Lookup
import models.Recruiter
import models.Stage
import models.VacanciesModels.VacancyRoles
import models.candidateModels.Comment

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat

import rest.AccountManager
import rest.InterviewManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomFieldGroup
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment

/**
 * Receives the owner selection through EventBus only between onStart and onStop. It acts as a
 * touch listener so that touching the priority spinner closes the keyboard.
 */
class AddTaskActionFragment : BaseFragment(), View.OnTouchListener {
    /**
     * Sends addAction and editAction. It is injected in onActivityCreated, so it must not be used
     * before that runs.
     */
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var interviewsManager: InterviewManager

    /**
     * Used only by loadVacancyRoles to fetch the roles of the vacancy.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * Holds the Lookup value of the chosen priority, from 1 for Low to 3 for High. It is 0 until
     * the spinner listener fires.
     */
    private var priorityId: Int = 0
    /**
     * Holds the Lookup value of the chosen status: 1 Open, 2 Completed, 3 Cancel.
     */
    private var statusId: Int = 0

    /**
     * Holds the date picked in showDateTimePicker. It starts at the moment the fragment is
     * created, and getDaysDiff measures from now to this value.
     */
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    var stage: Stage? = null
    var stageId: Int? = null
    var vacancyId: Int? = null
    var action: Action? = null
    private var recruter : Recruiter? = null
    /**
     * -10 means no owner has been chosen, and validateData rejects that. -3 marks the vacancy
     * coordinator; any other value is the id of the recruiter picked in the selection screen.
     */
    private var selectedOwner : Int? = -10
    /**
     * Read from the "isEdit" argument. onCreateOptionsMenu and loadVacancyRoles unwrap it with !!,
     * so it must be non-null by then.
     */
    private var isEditMode: Boolean? = false
    private var isStageActionTask: Boolean? = false
    var vacancyRoles: VacancyRoles? = null
    private var task: Comment? = null
    /**
     * Parsed from action.actionTemplate in edit mode and used only to fill the form.
     */
    private var addTaskModel: AddTaskModel? = null
    lateinit var prioritySpinnerAdapter: SpinnerCustomAdapter
    lateinit var statusSpinnerAdapter: SpinnerCustomAdapter
    /**
     * Becomes true once a date is picked. In local mode validateData then overwrites the duration
     * field with getDaysDiff.
     */
    private var isEndDateEnterd: Boolean = false

    var listOfStatus = arrayListOf("Open", "Completed", "Cancel")


    /**
     * Returning false lets the touch still reach the spinner, so its drop-down opens after the
     * keyboard closes.
     */
    override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
        closeKeyboard(activity)
        return false
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed for onCreateOptionsMenu to be called, which adds the Done or Update item.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_add_task_action, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before loadVacancyRoles and any menu action, because both use the
        // injected managers.
        App.getNetworkComponent().inject(this)
        // Makes the window shrink when the keyboard opens, so the lower fields stay reachable.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs before the arguments are read. At that point isEditMode is still false and
        // addTaskModel is null, so the edit-mode priority is applied further down instead.
        setupSpinners()
        isEditMode = arguments?.getBoolean("isEdit")
        isStageActionTask = arguments?.getBoolean("isStageActionTask")
        // When true, the task is built on the device and posted on EventBus instead of being sent
        // to the server.
        arguments?.let { isLocaleAdd = it.getBoolean("addLocalTask") }
        stage = arguments?.getParcelable<Stage>("Stage")
        // Bundle.getInt returns 0 for a missing key, so stageId is 0 rather than null when no
        // "StageId" is passed.
        stageId = arguments?.getInt("StageId")
        // Like stageId, this is null only when there are no arguments; a missing key gives 0,
        // which loadVacancyRoles still sends.
        vacancyId = arguments?.getInt("vacancyId")
        action = arguments?.getParcelable<Action>("Action")
        // Index 1 is Medium, the default priority for a new task.
        requireView().findViewById<Spinner>(R.id.task_priority).setSelection(1)

        if (isEditMode == true) {
            // actionTemplate holds the JSON of an AddTaskModel, the same shape the local paths
            // write with Gson.toJson.
            addTaskModel = Gson().fromJson(action?.actionTemplate, AddTaskModel::class.java)
            requireView().findViewById<CustomFieldGroup>(R.id.group_owner)
                .setGroupValueText(addTaskModel?.owner?.fullName)
            // Falls back to -3 when the template has no owner id, and -3 still passes the owner
            // check in validateData.
            selectedOwner = addTaskModel?.owner?.id ?: -3
            recruter = addTaskModel?.owner
            requireView().findViewById<TextInputEditText>(R.id.tie_description)
                .setText(addTaskModel?.description)
            requireView().findViewById<TextInputEditText>(R.id.tie_duration)
                .setText(addTaskModel?.days?.toString())
            val formatter = DateTimeFormat.forPattern("MMM dd yyyy")
            val sDate = Calendar.getInstance()
            // The end date shown is today plus days, the task's due day. For example, with days = 3
            // and today on the 10th, this shows the 13th.
            addTaskModel?.days?.let { sDate.add(Calendar.DAY_OF_MONTH, it) }
            val date = DateTime(sDate.time)
            val edate = formatter.print(date)

            requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time)
                .setGroupValueText(edate)
            addTaskModel?.priority?.let {
                requireView().findViewById<Spinner>(R.id.task_priority)
                    .setSelection(prioritySpinnerAdapter.getItemPosition(it))
            }
            action?.status?.let {
                requireView().findViewById<Spinner>(R.id.sp_task_status)
                    .setSelection(prioritySpinnerAdapter.getItemPosition(it))
            }
        }

        // Local mode shows the status and end-date groups and hides the duration input. The
        // duration is then taken from the picked end date in validateData.
        if (isLocaleAdd) {
            requireView().findViewById<CustomFieldGroup>(R.id.group_action_task_status).show()
            requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time).show()
            requireView().findViewById<TextInputLayout>(R.id.input_duration_layout).gone()
        }

        // Outside edit mode this sets the end-time label to two days ahead, e.g. the 12th when
        // today is the 10th.
        if (isEditMode != true) {
            val sDate = Calendar.getInstance()
            // Adding to DAY_OF_YEAR rolls into the next year. For example, Dec 31 becomes Jan 02.
            sDate.add(Calendar.DAY_OF_YEAR, 2)
            val s = sDate.time
            val sdf = SimpleDateFormat("MMM dd yyyy")
            val formattedDate = sdf.format(s)
            requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time)
                .setGroupValueText(formattedDate)
        }
        requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time).setClickListener {
            showDateTimePicker()
        }


        // Runs after the edit-mode fill. The coordinator default it may apply is therefore limited
        // to new tasks.
        loadVacancyRoles()

        // Passes the current owner as the preselection through a static field on the selection
        // screen. The choice comes back in onInterviewersSelected.
        requireView().findViewById<CustomFieldGroup>(R.id.group_owner).setClickListener {
            val bundle = Bundle()
            val list = ArrayList<Recruiter>()
            recruter?.let { it1 -> list.add(it1) }
            // This static list is shared with the selection screen; onBackPressed sets it back to
            // null.
            HigherUsersSelectionFragment.selectedInterviewers = list
            bundle.putBoolean("isSingleSelection", true)
            bundle.putBoolean("addDynamicUser",isLocaleAdd)
            isStageActionTask?.let { bundle.putBoolean("isStageActionTask", it) }
            arguments?.let {
                bundle.putInt("vacancyId", it.getInt("vacancyId"))
            }
            bundle.putString("searchHint", "Search owner")
            addFragment(HigherUsersSelectionFragment(), true, "Owner", bundle)
        }


        // Closes the keyboard whenever the description field loses focus.
        requireView().findViewById<TextInputEditText>(R.id.tie_description).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                closeKeyboard(requireView().findViewById<ScrollView>(R.id.scrollView))
            }
        }

    }

    private fun loadVacancyRoles() {
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        // A request is sent only when vacancyId is not null. Both callback paths dismiss the
        // progress dialog.
        if (vacancyId != null) vacanciesManager.getVacancyRoles(vacancyId!!, object :
            Callback<VacancyRoles> {
            override fun onFailure(call: Call<VacancyRoles>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<VacancyRoles>,
                response: Response<VacancyRoles>
            ) {
                ProgressDailog.dismiss()
                if (response?.isSuccessful == true) {
                    vacancyRoles = response.body()
                    // A vacancy with a coordinator defaults the owner to the coordinator (-3)
                    if(response.body()!!.coordinatorId != null && !isEditMode!!) {
                        // Only the label and selectedOwner change here; recruter keeps whatever it
                        // held before.
                        requireView().findViewById<CustomFieldGroup>(R.id.group_owner).setGroupValueText("Coordinator")
                        selectedOwner = -3
                    }
                }
            }
        })
    }


    private fun setupSpinners() {
        // Priority values come from index + 1. For example, "High" at index 2 gets the value 3,
        // matching what priorityId stores.
        var statusList = arrayListOf("Low", "Medium", "High")
        val listOfPriority = ArrayList<Lookup>()
        val listOfStatus = ArrayList<Lookup>()
        val listOfStatuss = arrayListOf("Open", "Completed", "Cancel")
        for (i in 0..statusList.size - 1) {
            listOfPriority.add(Lookup().apply {
                name = statusList[i]
                value = i + 1
            })
        }

        // Status values are likewise index + 1: Open 1, Completed 2, Cancel 3.
        for (i in 0..listOfStatuss.size - 1) {
            listOfStatus.add(Lookup().apply {
                name = listOfStatuss[i]
                value = i + 1
            })
        }

        prioritySpinnerAdapter = SpinnerCustomAdapter(context, listOfPriority)
        statusSpinnerAdapter = SpinnerCustomAdapter(context, listOfStatus)
        requireView().findViewById<Spinner>(R.id.sp_task_status).adapter = statusSpinnerAdapter
        requireView().findViewById<CustomFieldGroup>(R.id.group_action_task_status)
            .showHeaderTitle(true)
        // Keeps statusId in step with the spinner. Android also calls onItemSelected for the first
        // selection after layout, so statusId becomes 1 without any user action.
        requireView().findViewById<Spinner>(R.id.sp_task_status)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val lookup: Lookup =
                    requireView().findViewById<Spinner>(R.id.sp_task_status).selectedItem as Lookup
                statusId = lookup.value

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Uses this fragment's onTouch so the keyboard closes before the priority list opens.
        requireView().findViewById<Spinner>(R.id.task_priority).setOnTouchListener(this)
        requireView().findViewById<Spinner>(R.id.task_priority).adapter = prioritySpinnerAdapter

        if (isEditMode != null) addTaskModel?.let {
            requireView().findViewById<Spinner>(R.id.task_priority)
                .setSelection(prioritySpinnerAdapter.getItemPosition(it.priority!!))
        }
        requireView().findViewById<CustomFieldGroup>(R.id.group_priority).showHeaderTitle(true)
        // Keeps priorityId in step with the selected priority Lookup, including the first
        // selection made by setSelection(1).
        requireView().findViewById<Spinner>(R.id.task_priority)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val lookup: Lookup =
                    requireView().findViewById<Spinner>(R.id.task_priority).selectedItem as Lookup
                priorityId = lookup.value

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns the whole days from now until endDate, rounded to the nearest day. For example, 47
     * hours ahead gives 2.
     */
    fun getDaysDiff(): Int {
        // endDate keeps the time of day from when it was created or picked, so the difference is
        // not a whole number of days.
        val messageTimeSent = endDate.timeInMillis
        val currentTime = System.currentTimeMillis()
        val diff = messageTimeSent - currentTime
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        // Divides the milliseconds by one day (86,400,000) and rounds. For example, 36 hours gives
        // 1.5, which rounds to 2; a time already passed gives 0 or a negative value.
        val minutes = Math.round(diff / TimeUnit.DAYS.toMillis(1).toDouble())
        return minutes.toInt()
    }

    /**
     * Read from the "addLocalTask" argument and decides between the server path and the EventBus
     * path on save.
     */
    private var isLocaleAdd = false

    fun showDateTimePicker() {
        val dialog =
            DatePickerDialog(requireContext(), object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    isEndDateEnterd =  true
                    val formatter = DateTimeFormat.forPattern("MMM dd yyyy")
                    // Calendar.set changes only the date fields. The hour and minute from when
                    // endDate was created stay, so picking tomorrow gives about one day in
                    // getDaysDiff.
                    endDate.set(year, monthOfYear, dayOfMonth)
                    val date = DateTime(endDate.time)
                    val edate = formatter.print(date)
                    requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time)
                        .showHeaderTitle(true)
                    requireView().findViewById<CustomFieldGroup>(R.id.group_action_end_time)
                        .setGroupValueText(edate)
                }
            },
                endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH)
            )
        // Prevents days before today from being picked.
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis

        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu, leaving only the single save item added below.
        menu.clear()
        // Id 10 is Update and id 11 is Done; onOptionsItemSelected dispatches on these two ids.
        if (isEditMode!!) {
            menu.add(Menu.NONE, 10, Menu.NONE, getString(R.string.update))?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        } else {
            menu.add(Menu.NONE, 11, Menu.NONE, getString(R.string.done))?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 11) { // add
            if (validateData()) {
                handleAdd()
            }
        } else if (item.itemId == 10) { // edit
            if (validateData()) {
                handleEdit()
            }
        }
        // The keyboard is closed for any menu item, whether or not validation passed.
        closeKeyboard(activity)
        return super.onOptionsItemSelected(item)

    }

    /**
     * Outside local mode this calls the server through editAction. In local mode it builds an
     * Action marked isEdit, copies actionPosition from the action being edited, and hands the
     * result over by EventBus.
     */
    private fun handleEdit() {
        if (!isLocaleAdd) editAction()
        else {
            val addTaskModel = AddTaskModel()
            // The duration text is read as a whole number of days.
            addTaskModel.days =
                requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString()
                    .toInt()
            addTaskModel.description =
                requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
            addTaskModel.priority = priorityId
            addTaskModel.owner = recruter
            val action = Action()
            action.actionName = "Task"
            action.description =
                requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
            action.actionType = "Task"
            action.priority = priorityId
            action.actionPosition = this.action?.actionPosition
            action.actionTemplate = Gson().toJson(addTaskModel)
            action.ownerId = recruter?.id
            action.actionOwner = recruter?.fullName
            // A missing "candidateId" or "JobApplicationId" key reads as 0.
            action.potentialCandidateId = arguments?.getInt("candidateId") as Int
            action.jobApplicationId = arguments?.getInt("JobApplicationId") as Int
            action.status = statusId
            action.isEdit = true



            val arrDate: String =
                requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString()
            // The due date is now plus the given days in the default time zone, written as ISO
            // 8601 by Joda's toString. For example, 3 days on the 10th gives the 13th at the
            // current time of day.
            val dAdd: Int = arrDate.toInt()
            val d = MutableDateTime()
            d.addDays(dAdd)
            action.dueDate = d.toString()
            // The posted Action is the only output of local mode. The screen is then popped
            // without any server call.
            EventBus.getDefault()
                .post(action)
            val mngr: FragmentManager? = activity?.supportFragmentManager
            mngr?.popBackStack()
        }
    }

    /**
     * Mirrors handleEdit for a new task. isLocal is true and isEdit false, and no actionPosition
     * is set.
     */
    private fun handleAdd() {
        if (!isLocaleAdd) addAction()
        else {
            val addTaskModel = AddTaskModel()
            addTaskModel.days =
                requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString()
                    .toInt()
            addTaskModel.description =
                requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
            addTaskModel.priority = priorityId
            addTaskModel.owner = recruter
            val action = Action()
            action.actionName = "Task"
            action.description =
                requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
            action.priority = priorityId
            action.actionType = "Task"
            action.isLocal = true
            action.ownerId = recruter?.id
            action.actionTemplate = Gson().toJson(addTaskModel)
            action.actionOwner = recruter?.fullName
            action.potentialCandidateId = arguments?.getInt("candidateId") as Int
            action.jobApplicationId = arguments?.getInt("JobApplicationId") as Int
            action.status = statusId
            action.isEdit = false

            val arrDate: String =
                requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString()
            val dAdd: Int = arrDate.toInt()
            val d = MutableDateTime()
            d.addDays(dAdd)
            action.dueDate = d.toString()
            EventBus.getDefault()
                .post(action)
            val mngr: FragmentManager? = activity?.supportFragmentManager
            mngr?.popBackStack()
        }
    }

    /**
     * Returns true only when the description, an owner and a duration are all present, and shows a
     * toast otherwise.
     */
    private fun validateData(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.tie_description) == null) return false
       // In local mode the duration field is hidden. Without a picked date, or a value filled in
       // edit mode, it stays empty and validation fails. A date picked two days ahead writes "2".
       if(isLocaleAdd && isEndDateEnterd) requireView().findViewById<TextInputEditText>(R.id.tie_duration).setText(getDaysDiff().toString())

        val valid =
            !TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tie_description).text)
            && (selectedOwner!! > -10)
            && !requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.isNullOrEmpty()

        if (!valid) Toast.makeText(activity, getString(R.string.fill_data), Toast.LENGTH_SHORT)
            .show()
        return valid
    }

    /**
     * Delivered on the main thread so the handler can update views. Only the first interviewer is
     * used, because the selection screen is opened in single-selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(e: OnInterviewersSelected?) {
        if(e == null) return
        // An empty list leaves the current owner unchanged.
        if (e?.interviewers!!.size > 0) {
            requireView().findViewById<CustomFieldGroup>(R.id.group_owner).setGroupValueText(e?.interviewers!![0].fullName)
            selectedOwner = e?.interviewers!![0].id!!
            recruter = e?.interviewers!![0]!!
        }
    }
    override fun onStart() {
        super.onStart()
        // Registration lasts from start to stop, so a selection posted while the fragment is
        // stopped is not received here.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared preselection so the next opening of the selection screen starts empty.
        HigherUsersSelectionFragment.selectedInterviewers = null
    }

    /**
     * A successful response reloads actions and data and closes the screen. An error status is
     * shown and a network failure only dismisses the dialog; either way the screen stays open.
     */
    private fun addAction() {
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val data: HashMap<String, Any> = HashMap()
        // Uses the Stage's id when a Stage was passed, otherwise stageId, otherwise 0.
        data["StageId"] =
            if (stage != null) stage?.stageId!! else stageId ?: 0
        data["ActionType"] = "Task"
        val addTaskModel = AddTaskModel()
        addTaskModel.days =
            requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString().toInt()
        addTaskModel.owner = recruter
        addTaskModel.priority = priorityId
        addTaskModel.description =
            requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
        // The template is sent as the model object, not as the JSON string that local mode stores.
        data["ActionTemplate"] = addTaskModel

        accountManager.addAction(data, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(activity, response.code().toString() + " " + response.message(), Toast.LENGTH_LONG).show()
                    return
                }
                // On success, actions and data are both reloaded before the screen closes; an
                // error keeps the screen open with a toast.
                EventBus.getDefault()
                    .post(ReloadActions())

                EventBus.getDefault()
                    .post(ReloadData())
                ProgressDailog.dismiss()
                val currentFragment = activity?.supportFragmentManager
                currentFragment?.popBackStack()
            }
        })
    }


    /**
     * Sends the same fields as addAction plus the edited action's Id. StageId comes only from the
     * Stage, otherwise 0, and success posts only ReloadActions.
     */
    private fun editAction() {
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val data: HashMap<String, Any> = HashMap()
        data["StageId"] =
            if (stage != null) stage?.stageId!! else 0
        data["ActionType"] = "Task"
        // Id is included only when an Action was passed in the arguments.
        action?.let { data["Id"] = it.actionId!! }

        val addTaskModel = AddTaskModel()
        addTaskModel.days =
            requireView().findViewById<TextInputEditText>(R.id.tie_duration).text.toString().toInt()
        addTaskModel.owner = recruter
        addTaskModel.priority = priorityId
        addTaskModel.description =
            requireView().findViewById<TextInputEditText>(R.id.tie_description).text.toString()
        data["ActionTemplate"] = addTaskModel

        accountManager.editAction(data, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(activity, response.code().toString() + " " + response.message(), Toast.LENGTH_LONG).show()
                    return
                }
                EventBus.getDefault()
                    .post(ReloadActions())
                // The dialog is dismissed before popping, on both the success and error paths.
                ProgressDailog.dismiss()
                val currentFragment = activity?.supportFragmentManager
                currentFragment?.popBackStack()
            }
        })
    }

}
