/*
 * Lets the user build a candidate filter for a vacancy and hands it back to the caller. The
 * arguments give the candidate type and say whether the screen serves the user's own candidates.
 * That choice decides which network fetch runs, which builder fills the stage and status trees,
 * and which sections setupViews shows. Spinners, date pickers, user-selection events and the
 * close-at spinner write into the shared companion filterData as the user edits, while tree
 * selections are copied in only when Apply is pressed. Apply and Cancel return the result either
 * through candidateFilterListner with a back-stack pop, or as an activity result that finishes the
 * host.
 */
package ui.Fragments.Vacancies.filters

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.App

import com.landalin.vacancies.R
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import eventbus.OnInterviewersSelected

import extentions.gone
import extentions.show

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import models.Lookup
import models.Recruiter
import models.Stage
import models.VacanciesModels.vacancyFilters.CandidateStageFilter
import models.VacanciesModels.vacancyFilters.StageStatus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomViews.CustomFieldGroup
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment
import ui.Fragments.Interviews.UserType
import ui.Fragments.Vacancies.filters.treeHolders.IconTreeItemHolder.IconTreeItem
import ui.Fragments.Vacancies.filters.treeHolders.SelectableItemHolder
import ui.activities.VacancyMainActivity

import utils.DateUtils

/**
 * Screen that edits the shared filterData. Subtitle updates cast requireActivity() to
 * VacancyMainActivity, so the host must be that activity.
 */
class AppliedCandidateFilterFragment : BaseFragment() {

    /**
     * Injected in onActivityCreated through App.getNetworkComponent(). Every fetch below runs
     * through it, so none may run before that injection.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    /**
     * A single calendar shared by all three date pickers: each picker opens on the last date
     * picked in any of them, and clearing any date resets it to now.
     */
    var startDate: Calendar? = Calendar.getInstance(TimeZone.getDefault())

    var vacancyName: String? = null
    var vacancyId: Int = 0
    /**
     * Id of the first referred-by user from the latest selection event, or 0 after the referred-by
     * value is cleared.
     */
    var reffredById: Int = 0
    var isMyCandidate: Boolean = false
    var radioButtonsMap = HashMap<Int, String>()
    private var tView: AndroidTreeView? = null
    private var statusTView: AndroidTreeView? = null
    /**
     * Labels for the created-date and last-moved spinners. The entry at the same index in
     * optionsExpression is the operator stored, so position 4, 'On or Before', stores '<='.
     * Position 0, 'All', stores null, which means no operator.
     */
    var options = arrayListOf("All", "After", "Before", "On", "On or Before", "On or After")
    var optionsExpression = arrayListOf(null, ">", "<", "=", "<=", ">=")

    /**
     * Shorter label list for the last-contacted spinner, paired by index with
     * lastContactedOptionsExpression, so position 2, 'After', stores '>'.
     */
    var lastContactedOptions = arrayListOf("All", "On", "After")
    var lastContactedOptionsExpression = arrayListOf(null, "=", ">")

    var entityType: String? = null
    var idenediKey: String? = null
    /**
     * Compared against CandidateType values throughout; read from the 'filterById' argument and
     * copied into the filter on Apply or Cancel.
     */
    var candidateType: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Turns off this fragment's options menu before the layout is inflated.
        setHasOptionsMenu(false)
        return inflater.inflate(R.layout.fragment_applied_candidate_filter, container, false)
    }

    /**
     * Root of the main tree. Either initVacancyStageTree or generateCandidateStatusTree fills it,
     * depending on which fetch onActivityCreated starts, and tView renders it. Children are only
     * ever added, so each build call appends to what is already there.
     */
    val root: TreeNode = TreeNode.root()
    /**
     * Adds one flat, selectable node per stage, labelled with the stage name and candidate count
     * and keyed by stageId. The tree view goes into frame_vacancy_stage_tree, which must exist in
     * the fragment's view for the !! to pass.
     */
    fun initVacancyStageTree(openStages: ArrayList<StageStatus>) {

        openStages.map {

            val node3 = TreeNode(IconTreeItem(R.string.ic_sd_storage, it.stageName + " (" + it.candidateCount + ")", 1, true, it.stageId))
                    .setViewHolder(SelectableItemHolder(activity))

            root.addChild(node3)
        }

        // Earlier picks are marked on the nodes before AndroidTreeView is created below, so the
        // first render already shows them checked.
        setupVacancyStatusCheckboxes()

        tView = AndroidTreeView(activity, root)
        tView!!.setSelectionModeEnabled(true)
        tView?.setDefaultAnimation(true)
        val containerView = view?.findViewById<FrameLayout>(R.id.frame_vacancy_stage_tree)
        containerView!!.addView(tView?.view)

    }

    /**
     * Root of the status tree. Only initStatusTree fills it, and statusTView renders it.
     */
    val statusRoot: TreeNode = TreeNode.root()

    /**
     * Builds the status tree from the status fetch and retitles the stage header to the status
     * string. The tree goes into the same frame used by the vacancy stage tree.
     */
    fun initStatusTree(openStages: ArrayList<StageStatus>) {

        requireView().findViewById<CustomTextview>(R.id.tvVacancyStage)?.setText(getString(R.string.status))

        openStages.map {

            val node3 = TreeNode(IconTreeItem(R.string.ic_sd_storage, it.stageName + " (" + it.count + ")", 1, true, it.stageId))
                    .setViewHolder(SelectableItemHolder(activity))
            // Statuses with a count of zero get no node, so they can be neither shown nor
            // selected. For example, three entries where one has count 0 yield two nodes.
            if (it.count > 0) {
                statusRoot.addChild(node3)
            }
        }

        // Restores earlier status picks from filterData.myCandidatestatus, which must happen
        // before statusTView is created.
        setupStatusCheckboxes()

        statusTView = AndroidTreeView(activity, statusRoot)
        statusTView!!.setSelectionModeEnabled(true)
        statusTView?.setDefaultAnimation(true)
        val containerView = view?.findViewById<FrameLayout>(R.id.frame_vacancy_stage_tree)
        containerView!!.addView(statusTView?.view)

    }

    /**
     * Marks each top-level root node whose item id appears in filterData.candidateStatus. Only
     * direct children are checked, which matches the flat tree built by initVacancyStageTree.
     */
    fun setupVacancyStatusCheckboxes() {
        filterData.candidateStatus?.map { id ->
            root.children.map {
                val item = it.value as IconTreeItem
                if (id == item.id) {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Works like setupVacancyStatusCheckboxes, but matches statusRoot children against
     * filterData.myCandidatestatus, the list that getCheckedStatus fills.
     */
    fun setupStatusCheckboxes() {
        filterData.myCandidatestatus?.map { id ->
            statusRoot.children.map {
                val item = it.value as IconTreeItem
                if (id == item.id) {
                    it.isSelected = true
                }
            }
        }
    }

    // Stored names have the form "<item text>-<group name>"
    fun checkIfItemPervChecked(value: String, groupName: String): Boolean {
        // The label includes the candidate count, so a node is restored only when both its text
        // and its count are unchanged. For example, 'Screening (4)' under Open matches a stored
        // 'Screening (4)-Open' but not 'Screening (5)-Open'.
        return filterData.vacancyStagesNames.any {
            it == value + "-" + groupName
        }
    }

    /**
     * Decides whether a parent should open expanded: the result is true when any given node is
     * selected. For the closed branch (isClosed true), a non-empty filterData.closeAt also counts,
     * so the Closed node opens even when only a close-at stage was picked.
     */
    fun checkIfParentHaveSelectedItem(nodes: List<TreeNode>, isClosed: Boolean): Boolean {

        var selectedItemExist = false
        var dateSelected = false

        if (isClosed) {
            selectedItemExist = nodes.any {
                it.isSelected
            }

            dateSelected = !filterData.closeAt.isNullOrEmpty()

            return selectedItemExist || dateSelected
        } else {
            return nodes.any {
                it.isSelected
            }
        }

    }

    /**
     * Counts the filter groups in use, not the items in them, so each group adds at most one. The
     * last-moved and last-contacted rules need both an operator and a date. Example: three
     * candidate statuses plus a sourced date plus a last-move operator with no date give 2.
     */
    fun calculateAppliedFilterCount(): Int {

        var count = 0

        if (filterData.candidateStatus.size > 0) {
            count++
        }

        if (!filterData.sourcedDate.isNullOrEmpty())
            count++

        if (!filterData.lastMoveExpression.isNullOrEmpty() && !filterData.lastMoveDate.isNullOrEmpty())
            count++

        if (!filterData.lastContactedExpression.isNullOrEmpty() && !filterData.lastContacted.isNullOrEmpty())
            count++

        if (!filterData.refferdBy.isNullOrEmpty())
            count++

        if (!filterData.vacancyStages.isNullOrEmpty())
            count++

        if (!filterData.closeAt.isNullOrEmpty())
            count++

        if (filterData.movedById != null)
            count++

        if (filterData.createdById != null)
            count++

        return count

    }

    companion object {
        /**
         * Held in the companion so it outlives any one fragment instance. onActivityCreated
         * replaces it from the 'FilterData' argument when one is present, and Cancel replaces it
         * with a fresh object. Every edit on this screen writes straight into it.
         */
        var filterData: CandidateFilterData = CandidateFilterData()
    }

    /**
     * Receives the result in the flows that pop the back stack instead of finishing the activity.
     * With no listener set, that result is dropped.
     */
    var candidateFilterListner: CandidateFilterListner? = null

    /**
     * Back is swallowed for the CANDIDATE type; for every other type the base handling runs.
     */
    override fun onBackPressed() {
        if (candidateType != CandidateType.CANDIDATE.value ) {
            super.onBackPressed()
        }
    }

    /**
     * In the own-candidates flow with a type other than CANDIDATE, leaving the view by any route
     * returns the current filterData as result code 1 and finishes the host. Tree picks reach
     * filterData only on Apply, but spinner operators, dates and user choices are written as they
     * change, so those go back too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isMyCandidate) {

            val bundle = Bundle()
            bundle.putSerializable("FilterData", filterData)

            if (candidateType == CandidateType.CANDIDATE.value)
                return

            val returnIntent = Intent()
            returnIntent.putExtras(bundle)
            activity?.setResult(1, returnIntent)
            activity?.finish()
        }
    }

    fun checkTreeNodeChildren(children: List<TreeNode>) {
        children.map {
            if (id == (it.value as IconTreeItem).id) {
                it.isSelected = true
                return@map
            }
        }
    }

    /**
     * Replaces vacancyStages with the ids of every node selected in tView, and vacancyStagesNames
     * with their 'text-group' labels. Those labels are what checkIfItemPervChecked compares when
     * the tree is rebuilt. If tView was never built, the previous values stay.
     */
    fun getCheckedVacancyStage() {
        tView?.let {
            val selected = tView?.selected
            filterData.vacancyStages.clear()
            filterData.vacancyStagesNames.clear()
            selected?.map {
                val item = it.value as IconTreeItem
                filterData.vacancyStages.add(item.id)
                filterData.vacancyStagesNames.add(item.text + "-" + item.groupName)
            }
        }
    }

    /**
     * Replaces myCandidatestatus with the ids selected in statusTView. The list is left as is when
     * the status tree was never built, as for the CANDIDATE type, where the status fetch is
     * skipped.
     */
    fun getCheckedStatus() {
        statusTView?.let {
            val selected = statusTView?.selected
            filterData.myCandidatestatus.clear()
            selected?.map {
                val item = it.value as IconTreeItem
                filterData.myCandidatestatus.add(item.id)
            }
        }
    }

    /**
     * This fills candidateStatus and its names from the stage tree for POTINTAIL, and otherwise
     * from the same status tree as getCheckedStatus. It does nothing when that tree was never
     * built.
     */
    fun getCheckedCandidateStatus() {
        val treeView = if (candidateType == CandidateType.POTINTAIL.value) tView else statusTView
        treeView?.let {
            val selected = treeView?.selected
            filterData.candidateStatus.clear()
            filterData.candidateStatusNames.clear()
            selected?.map {
                val item = it.value as IconTreeItem
                filterData.candidateStatus.add(item.id)
                filterData.candidateStatusNames.add(item.text)
            }
        }
    }

    /**
     * Reapplies the white toolbar corner each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite))

    }


    /**
     * Reads the arguments, injects dependencies, starts the fetch that builds the trees, fills the
     * spinners and wires every listener. setupViews runs last to restore the saved filter into the
     * views, while tree-building callbacks arrive later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before any fetch below uses vacanciesManager.
        App.getNetworkComponent().inject(this);

        arguments?.let {
            entityType = it.getString("EntityType")
            vacancyId = it.getInt("vacancyId")
            candidateType = it.getInt("filterById")
            vacancyName = it.getString("vacancyName")
            isMyCandidate = it.getBoolean("isMyCandidate_")

            // The own-candidates screen labels the sourced field as a created-on date and hides
            // the created-date operator spinner. This is why its date picker skips the operator
            // check further down.
            if (isMyCandidate) {
                requireView().findViewById<CustomTextview>(R.id.tvSourced).setText(R.string.created_on)
                val spAllMonths: Spinner = requireView().findViewById<Spinner>(R.id.sp_created_date)
                spAllMonths.gone()
            }
        }



        // Loaded after the type flags, so that both the trees built in the fetch callbacks and
        // setupViews read the filter that was passed in.
        arguments?.let {
            it.getSerializable("FilterData")?.let {
                filterData = it as CandidateFilterData
            }
        }

        // Picks one fetch by type. POTINTAIL fills a flat stage tree, and ALL fills the
        // Open/Closed tree for this vacancy. The own-candidates flow fills the Open/Closed tree
        // from the V2 call and, except for CANDIDATE, also a status tree. Any other type builds no
        // tree.
        if (candidateType == CandidateType.POTINTAIL.value)
            getStageStatus()
        else if (candidateType == CandidateType.ALL.value)
            getCandidateStagesForFilter()
        else if (isMyCandidate) {
            if (candidateType != CandidateType.CANDIDATE.value)
                getStatusForFilter()
            else {
                requireView().findViewById<CustomTextview>(R.id.tvVacancyStage).gone()
            }
            getCandidateStagesForFilterV2()
        }


        // Each setup selects position 0; the listeners wired below, together with setupViews, then
        // bring back the saved operators.
        setupCreatedDateSpinner()
        setupLastMovedpinner()
        setupLastContactedSpinner()

        changeToolBarCorner(getColor(R.color.colorWhite))


        //click listeners---------------------------------------------------------------------------//
        requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setClickListener {

            // Outside the own-candidates flow, a created date needs an operator first, because the
            // spinner's 'All' position leaves sourcedExpression null.
            if (!isMyCandidate) {
                if (filterData.sourcedExpression != null) {
                    val fieldGroup = requireView().findViewById<CustomFieldGroup>(R.id.group_start_time)
                    showDateTimePicker(fieldGroup)
                } else {
                    Toast.makeText(activity, "Select an option from created date", Toast.LENGTH_LONG).show()
                }
            } else {
                val fieldGroup = requireView().findViewById<CustomFieldGroup>(R.id.group_start_time)
                showDateTimePicker(fieldGroup)
            }
        }

        requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setClickListener {
            // The last-moved date likewise opens only after an operator has been picked.
            if (filterData.lastMoveExpression != null) {
                val fieldGroup = requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time)
                showDateTimePicker(fieldGroup)
            } else {
                Toast.makeText(activity, "Select an option from created date", Toast.LENGTH_LONG).show()
            }
        }

        requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setClickListener {
            if (filterData.lastContactedExpression != null) {
                val fieldGroup = requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time)
                showDateTimePicker(fieldGroup)
            } else {
                Toast.makeText(activity, "Select last contacted option", Toast.LENGTH_LONG).show()
            }
        }

        //icon clicks--------------------------------------------------------------------------
        requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setIconClickListener {
            // The trailing icon clears the date: it restores the calendar icon, empties the text,
            // drops sourcedDate and resets the shared calendar to now. The operator selection is
            // left as is.
            requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setIcon(R.drawable.ic_interview_calender)
            requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setGroupValueText(null)
            startDate = Calendar.getInstance()
            filterData.sourcedDate = null
            requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).showHeaderTitle(false)
        }

        // Same clear for last moved. With lastMoveDate null, this group no longer counts as
        // applied even when an operator is still set.
        requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setIconClickListener {
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setIcon(R.drawable.ic_interview_calender)
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setGroupValueText(null)
            startDate = Calendar.getInstance()
            filterData.lastMoveDate = null
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).showHeaderTitle(false)
        }

        // Same clear for last contacted, which likewise stops counting once its date is null.
        requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setIconClickListener {
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setIcon(R.drawable.ic_interview_calender)
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setGroupValueText(null)
            startDate = Calendar.getInstance()
            filterData.lastContacted = null
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).showHeaderTitle(false)
        }

        // Resets both the stored referred-by list and reffredById, so the next selection screen
        // opens with nothing preselected.
        requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setIconClickListener {
            requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setIcon(R.drawable.ic_drop_menu_arrow)
            requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setGroupValueText(null)
            reffredById = 0
            filterData.refferdBy = null
            requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).showHeaderTitle(false)
        }


        //user type selection----------------------------------------------------------------------------------------------------------------------------------------------
        requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setClickListener {
            // Opens the multi-select user picker for referred-by users. The current list is handed
            // over through the picker's static selectedInterviewers before it opens, and the
            // choice comes back as an OnInterviewersSelected event.
            val bundle = Bundle()
            HigherUsersSelectionFragment.selectedInterviewers = filterData.refferdBy
            bundle.putInt("vacancyId", vacancyId)
            bundle.putBoolean("isSingleSelection", false)
            bundle.putInt("userType", UserType.REFFERED_BY.type!!)
            bundle.putBoolean("ignoreInterviewer", true)
            bundle.putString("searchHint", getString(R.string.search))
            addFragment(HigherUsersSelectionFragment(), true, "Referred By", bundle)
        }

        // Clears the created-by id and the text shown for it.
        requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setIconClickListener {
            requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setIcon(R.drawable.ic_drop_menu_arrow)
            requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setGroupValueText(null)
            filterData.createdById = null
        }

        // Single-select picker for created-by. Only the stored id is known here, so a Recruiter
        // holding just that id is passed as the preselection. With no id, the list is empty.
        requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setClickListener {
            val bundle = Bundle()
            val recruitersList = arrayListOf<Recruiter>()
            val createdBy = Recruiter()
            filterData.createdById?.let {
                createdBy.id = filterData.createdById
                recruitersList.add(createdBy)
            }
            HigherUsersSelectionFragment.selectedInterviewers = recruitersList
            bundle.putInt("userType", UserType.CREATED_BY.type!!)
            bundle.putInt("vacancyId", vacancyId)
            bundle.putBoolean("isSingleSelection", true)
            bundle.putBoolean("ignoreInterviewer", true)
            bundle.putString("searchHint", "Search user")
            addFragment(HigherUsersSelectionFragment(), true, "Created By", bundle)
        }

        // Clears the moved-by id and the text shown for it.
        requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setIconClickListener {
            requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setIcon(R.drawable.ic_drop_menu_arrow)
            requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setGroupValueText(null)
            filterData.movedById = null
        }

        // Moved-by picker; it builds its preselection the same way the created-by picker does.
        requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setClickListener {
            val bundle = Bundle()
            val recruitersList = arrayListOf<Recruiter>()
            val movedBy = Recruiter()
            filterData.movedById?.let {
                movedBy.id = filterData.movedById
                recruitersList.add(movedBy)
            }
            HigherUsersSelectionFragment.selectedInterviewers = recruitersList
            bundle.putInt("userType", UserType.MOVED_BY.type!!)
            bundle.putInt("vacancyId", vacancyId)
            bundle.putBoolean("isSingleSelection", true)
            bundle.putBoolean("ignoreInterviewer", true)
            bundle.putString("searchHint", "Search owner")
            addFragment(HigherUsersSelectionFragment(), true, "Moved By", bundle)
        }
        //spinner selection handling-------------------------------------------------------------------

        requireView().findViewById<Spinner>(R.id.sp_created_date).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Fires when the user picks and also when the spinner reports its selection after
            // layout, each time writing the operator for that position. That is why setupViews
            // restores the saved position: otherwise the first report would store position 0's
            // null.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View, position: Int, id: Long) {
                filterData.sourcedExpression = optionsExpression[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        requireView().findViewById<Spinner>(R.id.sp_last_moved_date).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Same index mapping into optionsExpression, here for the last-moved operator.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View, position: Int, id: Long) {
                filterData.lastMoveExpression = optionsExpression[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        requireView().findViewById<Spinner>(R.id.sp_last_contacted_date).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Uses the last-contacted list, so positions 0 to 2 give null, '=' or '>'.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View, position: Int, id: Long) {
                filterData.lastContactedExpression = lastContactedOptionsExpression[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        //button's click--------------------------------------------------------------------------------------------------------------------
        requireView().findViewById<AppCompatButton>(R.id.bt_applay).setOnClickListener {

            // Apply copies tree selections into filterData, chosen by type, before counting.
            // POTINTAIL reads candidate statuses from the stage tree, and ALL reads vacancy
            // stages. The own-candidates flow reads both, taking the status part from statusTView.
            // getCheckedStatus runs for every type but changes nothing when the status tree does
            // not exist.
            if (candidateType == CandidateType.POTINTAIL.value)
                getCheckedCandidateStatus()

            if (candidateType == CandidateType.ALL.value) {
                getCheckedVacancyStage()
            }

            if (isMyCandidate) {
                getCheckedVacancyStage()
                getCheckedCandidateStatus()
            }

            getCheckedStatus()

            // applied is true exactly when at least one filter group is counted.
            filterData.appliedCount = calculateAppliedFilterCount()

            filterData.applied = calculateAppliedFilterCount() > 0

            filterData.candidateType = candidateType

            // Returns through the listener and pops this fragment. The exception is the
            // own-candidates flow with a type other than CANDIDATE, where the filter goes back as
            // activity result 1 and the host finishes.
            if (!isMyCandidate) {
                candidateFilterListner?.onFilterApplied(filterData)
                activity?.getSupportFragmentManager()?.popBackStack()
            } else {

                if (candidateType == CandidateType.CANDIDATE.value) {
                    candidateFilterListner?.onFilterApplied(filterData)
                    activity?.getSupportFragmentManager()?.popBackStack()
                } else {

                    val bundle = Bundle()
                    bundle.putSerializable("FilterData", filterData)

                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    activity?.setResult(1, returnIntent)
                    activity?.finish()
                }
            }

        }

        requireView().findViewById<AppCompatButton>(R.id.bt_cancel).setOnClickListener {

            // Cancel discards every choice by replacing the shared filter with a fresh one that
            // keeps only the type. It then reports null through the same two routes Apply uses.
            filterData = CandidateFilterData()
            filterData.applied = false
            filterData.candidateType = candidateType

            if (!isMyCandidate) {
                candidateFilterListner?.onFilterApplied(null)
                activity?.getSupportFragmentManager()?.popBackStack()
            } else {

                if (candidateType == CandidateType.CANDIDATE.value) {
                    candidateFilterListner?.onFilterApplied(null)
                    activity?.getSupportFragmentManager()?.popBackStack()
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("FilterData", null)

                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    activity?.setResult(1, returnIntent)
                    activity?.finish()
                }
            }


        }

        setupViews()
    }

    /**
     * Fills the created-date spinner with the option labels. When the fragment has no activity,
     * the adapter is null and the spinner gets none.
     */
    private fun setupCreatedDateSpinner() {


        val adapter = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, options)
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spAllMonths: Spinner = requireView().findViewById<Spinner>(R.id.sp_created_date)
        spAllMonths.adapter = adapter
        spAllMonths.setSelection(0)

    }

    /**
     * Uses the same labels and the same index mapping as the created-date spinner.
     */
    private fun setupLastMovedpinner() {
        val adapter = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, options)
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spAllMonths: Spinner = requireView().findViewById<Spinner>(R.id.sp_last_moved_date)
        spAllMonths.adapter = adapter
        spAllMonths.setSelection(0)
    }

    /**
     * Uses the three-entry last-contacted labels instead of the six shared ones.
     */
    private fun setupLastContactedSpinner() {
        val adapter = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, lastContactedOptions)
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spAllMonths: Spinner = requireView().findViewById<Spinner>(R.id.sp_last_contacted_date)
        spAllMonths.adapter = adapter
        spAllMonths.setSelection(0)
    }


    /**
     * Fetches the Open/Closed stage groups for this vacancy. The whole list feeds the tree, and
     * the close-at choices come from closedAtList of the element at index 1. Failures are ignored,
     * leaving the tree unbuilt.
     */
    fun getCandidateStagesForFilter() {
        val map = hashMapOf<String?, Any?>()
        map["vacancyId"] = vacancyId
        vacanciesManager.getCandidateStagesForFilter(map, object : Callback<ArrayList<CandidateStageFilter?>?> {

            override fun onResponse(call: Call<ArrayList<CandidateStageFilter?>?>, response: Response<ArrayList<CandidateStageFilter?>?>?) {
                generateCandidateStatusTree(response?.body())
                setupCloseAtSpinner(response?.body()?.get(1)?.closedAtList)
            }

            override fun onFailure(call: Call<ArrayList<CandidateStageFilter?>?>, t: Throwable) {

            }
        })
    }

    /**
     * Variant for the own-candidates flow. It sends an empty map, so no vacancy id is passed,
     * builds nothing when the body is null, and ignores failures.
     */
    fun getCandidateStagesForFilterV2() {
        val map = hashMapOf<String?, Any?>()

        vacanciesManager.getCandidateStagesForFilterV2(map, object : Callback<ArrayList<CandidateStageFilter?>?> {

            override fun onResponse(call: Call<ArrayList<CandidateStageFilter?>?>, response: Response<ArrayList<CandidateStageFilter?>?>?) {
                response?.body()?.let {

                    generateCandidateStatusTree(response?.body())
                    setupCloseAtSpinner(response?.body()?.get(1)?.closedAtList)
                }

            }

            override fun onFailure(call: Call<ArrayList<CandidateStageFilter?>?>, t: Throwable) {

            }
        })
    }

    /**
     * Fills the close-at spinner with 'none' (value -1) at position 0, followed by each closed
     * stage keyed by stageId. closeAt holds at most one id: the listener clears it and then adds
     * the chosen stage, or leaves it empty for 'none'. Example: two closed stages give positions
     * 0, 1 and 2, and picking 0 empties closeAt.
     */
    private fun setupCloseAtSpinner(closedAtList: ArrayList<Stage>?) {

        val items = ArrayList<Lookup>()

        closedAtList?.map {
            val item = Lookup()
            item.name = it.name
            item.value = it.stageId
            items.add(item)
        }
        items.add(0, Lookup(getString(R.string.none), -1))

        val adapter = SpinnerCustomAdapter(context, items)
        requireView().findViewById<Spinner>(R.id.sp_closeAt).setAdapter(adapter)
        requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).showHeaderTitle(true)

        // Restores the first saved stage. When the spinner later reports this selection, the
        // listener writes the same id back.
        if (filterData.closeAt.size > 0) {
            requireView().findViewById<Spinner>(R.id.sp_closeAt).setSelection(adapter.getItemPosition(filterData.closeAt[0]))
        }

        requireView().findViewById<Spinner>(R.id.sp_closeAt).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                val spMonth = requireView().findViewById<Spinner>(R.id.sp_closeAt)
                val month = spMonth.selectedItem as Lookup
                filterData.closeAt.clear()
                if (month.value > -1) {
                    filterData.closeAt.add(month.value)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    // Builds the "Open" and "Closed" branches of the candidate status tree into the shared root
    private fun generateCandidateStatusTree(candidateStageList: ArrayList<CandidateStageFilter?>?) {

        // Each entry builds a top-level node, but only entries named exactly 'Open' or 'Closed'
        // are added to root. Entries must be non-null and carry an id for the !! to pass.
        candidateStageList?.map {

            val item1 = IconTreeItem(R.string.ic_sd_storage, it?.name + " (" + it?.candidateCount + ")", 1, false, it?.id!!, "Open")
            val node1 = TreeNode(item1).setViewHolder(SelectableItemHolder(activity))


            if (it.name.equals("Open")) {

                // Each open status becomes a child of the Open node. A status without nested
                // stages is keyed by its stageId and one with stages by its own id, so the id
                // stored on Apply depends on that shape.
                it.openStatus?.map { status ->

                    val item2 = IconTreeItem(R.string.ic_sd_storage, status.name + " (" + status.candidateCount + ")", 2, false, if (status.stages == null) status.stageId else status.id!!, "Open")
                    val node2 = TreeNode(item2).setViewHolder(SelectableItemHolder(activity))
                    // The Open node's selection and expansion are recomputed on every pass. After
                    // the loop, its expansion reflects whether any of its status children was
                    // restored as selected.
                    node1.isSelected = checkIfItemPervChecked(it.name + " (" + it.candidateCount + ")", "Open")
                    node1.addChild(node2)
                    node2.isSelected = checkIfItemPervChecked(status.name + " (" + status.candidateCount + ")", "Open")
                    node1.isExpanded = checkIfParentHaveSelectedItem(node1.children, false)

                    status.stages?.map {

                        val item3 = IconTreeItem(R.string.ic_sd_storage, it.stageName + " (" + it.candidateCount + ")", 3, false, it.stageId, "Open")
                        val node3 = TreeNode(item3).setViewHolder(SelectableItemHolder(activity))
                        node3.isSelected = checkIfItemPervChecked(it.stageName + " (" + it.candidateCount + ")", "Open")

                        node2.addChild(node3)

                        // A status node opens when any of its stage children was restored as
                        // selected.
                        node2.isExpanded = checkIfParentHaveSelectedItem(node2.children, false)

                    }

                }
                root.addChild(node1)
            }

            if (it.name.equals("Closed")) {
                // The Closed node uses the same label-plus-count key, grouped under 'Closed'.
                val item2 = IconTreeItem(R.string.ic_sd_storage, it.name + " (" + it.candidateCount + ")", 1, false, it?.id!!, "Closed")
                val node2 = TreeNode(item2).setViewHolder(SelectableItemHolder(activity))
                node2.isSelected = checkIfItemPervChecked(it?.name + " (" + it?.candidateCount + ")", "Closed")

                // Outside the own-candidates flow, tapping Closed shows the close-at group when
                // the node reports not expanded at click time, and hides it otherwise.
                node2.setClickListener { node, value ->
                    if (!isMyCandidate) {
                        if (node.isExpanded) {
                            requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).gone()
                        } else {
                            requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).show()
                        }
                    }
                }

                it.closedStages?.map {

                    val item3 = IconTreeItem(R.string.ic_sd_storage, it.stageName + " (" + it.candidateCount + ")", 2, false, it.stageId, "Closed")
                    val node3 = TreeNode(item3).setViewHolder(SelectableItemHolder(activity))
                    node3.isSelected = checkIfItemPervChecked(it.stageName + " (" + it.candidateCount + ")", "Closed")

                    node2.addChild(node3)
                    // Passes isClosed as true, so a saved closeAt alone also opens the Closed
                    // node.
                    node2.isExpanded = checkIfParentHaveSelectedItem(node2.children, true)
                }

                // Sets the initial close-at visibility outside the own-candidates flow: shown when
                // a closed stage is restored or closeAt is set.
                if (!isMyCandidate) {
                    if (checkIfParentHaveSelectedItem(node2.children, true)) {
                        requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).show()
                    } else {
                        requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).gone()
                    }
                }

                root.addChild(node2)
            }
        }

        // The tree view is created only after all nodes and marks are in place, and goes into
        // frame_vcandidate_status_tree; the !! needs that frame to be in the layout.
        tView = AndroidTreeView(activity, root)
        tView!!.setSelectionModeEnabled(true)
        tView?.setDefaultAnimation(true)
        val containerView = view?.findViewById<FrameLayout>(R.id.frame_vcandidate_status_tree)
        containerView!!.addView(tView?.view)

    }

    /**
     * Sets section visibility for the type, then writes the saved filter back into the spinners
     * and field groups. For POTINTAIL, sourced and referred-by are hidden and the vacancy stage
     * section is shown. ALL hides the same two and shows them again right after, so it ends with
     * both visible.
     */
    private fun setupViews() {
        requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).showHeaderTitle(false)
        requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).showHeaderTitle(false)
        requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).showHeaderTitle(false)
        requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).showHeaderTitle(false)
        requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).showHeaderTitle(false)

        if (candidateType == CandidateType.SUGGESTED.value) {
            requireView().findViewById<LinearLayout>(R.id.linear_last_move).show()
            requireView().findViewById<LinearLayout>(R.id.linear_moved_by).show()
            requireView().findViewById<LinearLayout>(R.id.linear_created_by).show()
        } else if (candidateType == CandidateType.POTINTAIL.value || candidateType == CandidateType.ALL.value) {
            requireView().findViewById<LinearLayout>(R.id.linear_sourced)?.gone()
            requireView().findViewById<LinearLayout>(R.id.linear_referred_by)?.gone()

            if (candidateType == CandidateType.POTINTAIL.value) {
                requireView().findViewById<LinearLayout>(R.id.linear_vacancy_stage)?.show()
            }


            if (candidateType == CandidateType.ALL.value) {
                requireView().findViewById<LinearLayout>(R.id.linear_sourced)?.show()
                requireView().findViewById<LinearLayout>(R.id.linear_referred_by)?.show()
            }

            requireView().findViewById<LinearLayout>(R.id.linear_last_move)?.show()
            requireView().findViewById<LinearLayout>(R.id.linear_moved_by)?.show()
            requireView().findViewById<LinearLayout>(R.id.linear_created_by)?.show()
        } else if (isMyCandidate) {
            requireView().findViewById<LinearLayout>(R.id.linear_vacancy_stage)?.show()
            requireView().findViewById<LinearLayout>(R.id.linear_referred_by)?.gone()
            requireView().findViewById<LinearLayout>(R.id.linear_last_move)?.show()
            requireView().findViewById<LinearLayout>(R.id.linear_sourced)?.show()
            requireView().findViewById<CustomFieldGroup>(R.id.group_closeAt).gone()
        }

        // Maps each saved operator back to its spinner position; '>=', for example, is index 5 in
        // optionsExpression. A null operator leaves position 0 in place.
        filterData.sourcedExpression?.let {
            val position = optionsExpression.indexOf(it)
            requireView().findViewById<Spinner>(R.id.sp_created_date).setSelection(position)
        }

        filterData.lastMoveExpression?.let {
            val position = optionsExpression.indexOf(it)
            requireView().findViewById<Spinner>(R.id.sp_last_moved_date).setSelection(position)
        }

        filterData.lastContactedExpression?.let {
            val position = lastContactedOptionsExpression.indexOf(it)
            requireView().findViewById<Spinner>(R.id.sp_last_contacted_date).setSelection(position)
        }

        //set text on field group
        filterData.sourcedDate?.let {
            // Saved dates are parsed by Joda DateTime and shown as 'MMM dd yyyy' with a close
            // icon, whose click then clears them.
            var formatter = DateTimeFormat.forPattern("MMM dd yyyy")
            val tag = formatter.print(DateTime(filterData.sourcedDate))
            requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setGroupValueText(tag)
            requireView().findViewById<CustomFieldGroup>(R.id.group_start_time).setIcon(R.drawable.higher_ic_close)
        }

        filterData.lastMoveDate?.let {
            var formatter = DateTimeFormat.forPattern("MMM dd yyyy")
            val tag = formatter.print(DateTime(filterData.lastMoveDate))

            requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setGroupValueText(tag)
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time).setIcon(R.drawable.higher_ic_close)

        }

        filterData.lastContacted?.let {
            var formatter = DateTimeFormat.forPattern("MMM dd yyyy")
            val tag = formatter.print(DateTime(filterData.lastContacted))
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setGroupValueText(tag)
            requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time).setIcon(R.drawable.ic_close)

        }

        // Joins referred-by names with commas and cuts at the last comma, so 'A,B,' becomes 'A,B'.
        // An empty list gives an empty string, which is left uncut.
        filterData.refferdBy?.let {
            var names = ""
            filterData.refferdBy?.map {
                names += it.fullName + ","
            }
            if (names.length > 0)
                names = names.substring(0, names.lastIndexOf(","))
            requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setGroupValueText(names)
            requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setIcon(R.drawable.higher_ic_close)
        }

        // Moved-by and created-by show their stored names; this step does not look at the ids.
        filterData.movedByName?.let {
            requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setGroupValueText(filterData.movedByName)
            requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setIcon(R.drawable.higher_ic_close)
        }

        filterData.createdByName?.let {
            requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setGroupValueText(filterData.createdByName)
            requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setIcon(R.drawable.higher_ic_close)
        }

    }


    /**
     * Opens a date picker seeded from the shared calendar. Calendar and DatePickerDialog both
     * count months from zero, so the values pass through unchanged. The chosen day is set on the
     * calendar, shown on the given group, and stored on whichever filter field's view matches that
     * group. Nothing happens without a context.
     */
    private fun showDateTimePicker(textView: CustomFieldGroup?) {
        context?.let {

            val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val formatter = DateTimeFormat.forPattern("MMM dd yyyy")
                startDate?.set(year, monthOfYear, dayOfMonth)
                textView?.setGroupValueText(formatter.print(DateTime(startDate?.time)))
                textView?.setIcon(R.drawable.ic_close)

                if (textView == requireView().findViewById<CustomFieldGroup>(R.id.group_start_time)) {
                    filterData.sourcedDate = DateUtils.getIOSFromDate(startDate?.time)

                } else if (textView == requireView().findViewById<CustomFieldGroup>(R.id.group_last_move_time)) {
                    filterData.lastMoveDate = DateUtils.getIOSFromDate(startDate?.time)

                } else if (textView == requireView().findViewById<CustomFieldGroup>(R.id.group_last_contacted_time)) {
                    filterData.lastContacted = DateUtils.getIOSFromDate(startDate?.time)
                }

            }
            var year = startDate!!.get(Calendar.YEAR)
            var month = startDate!!.get(Calendar.MONTH)
            var day = startDate!!.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(it, date, year, month, day).show()

        }
    }


    /**
     * When the menu becomes visible, shows vacancyName as the host's subtitle.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            (requireActivity() as VacancyMainActivity).setSubTitle(vacancyName)
        }
    }

    /**
     * The subscriber method below receives events only between this registration and the
     * unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this);
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the user-picker result on the main thread and resets the subtitle 100 ms later. For
     * referred-by, a non-empty list stores the whole list and shows the names joined by commas.
     * For moved-by and created-by, only the first user's id and name are kept. An empty list
     * clears only referred-by. The list and the ids read must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onInterviewersSelected(event: OnInterviewersSelected?) {

        Handler().postDelayed({ (requireActivity() as VacancyMainActivity).setSubTitle(vacancyName) }, 100)

        event?.let {
            if (event.interviewers!!.size > 0) {
                if (event.userType == UserType.REFFERED_BY.type!!) {
                    var names = ""
                    event.interviewers?.map {
                        names += it.fullName + ","
                    }
                    if (names.length > 0)
                        names = names.substring(0, names.lastIndexOf(","))

                    requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setGroupValueText(names)
                    reffredById = event.interviewers!![0].id!!
                    filterData.refferdBy = event.interviewers

                    requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setIcon(R.drawable.higher_ic_close)
                } else if (event.userType == UserType.MOVED_BY.type!!) {
                    requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setGroupValueText(event.interviewers!![0].fullName)
                    filterData.movedById = event.interviewers!![0].id!!
                    filterData.movedByName = event.interviewers!![0].fullName
                    requireView().findViewById<CustomFieldGroup>(R.id.group_moved_by).setIcon(R.drawable.higher_ic_close)
                } else if (event.userType == UserType.CREATED_BY.type!!) {
                    requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setGroupValueText(event.interviewers!![0].fullName)
                    filterData.createdById = event.interviewers!![0].id!!
                    filterData.createdByName = event.interviewers!![0].fullName
                    requireView().findViewById<CustomFieldGroup>(R.id.group_created_by).setIcon(R.drawable.higher_ic_close)
                }
            } else {
                if (event.userType == UserType.REFFERED_BY.type!!) {
                    filterData.refferdBy?.clear()

                    requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setGroupValueText(null)
                    requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).showHeaderTitle(false)
                    requireView().findViewById<CustomFieldGroup>(R.id.group_reffered_by).setIcon(R.drawable.ic_drop_menu_arrow)
                }
            }
        }
    }

    /**
     * Fetches the open stages for this vacancy and builds the flat stage tree. A null body or a
     * failure leaves the tree unbuilt.
     */
    fun getStageStatus() {

        val mapData: HashMap<String, Any?> = HashMap()

        mapData["vacancyId"] = vacancyId
        mapData["status"] = "Open"

        vacanciesManager.getStageStatus(mapData, object : Callback<ArrayList<StageStatus>> {
            override fun onResponse(call: Call<ArrayList<StageStatus>>, response: Response<ArrayList<StageStatus>>?) {
                response?.body()?.let {
                    initVacancyStageTree(it)
                }
            }

            override fun onFailure(call: Call<ArrayList<StageStatus>>, t: Throwable) {

            }
        })
    }

    /**
     * Fetches statuses with an empty request map and builds the status tree from them; failures
     * are ignored.
     */
    fun getStatusForFilter() {

        val mapData: HashMap<String, Any?> = HashMap()

        vacanciesManager.getStatusForFilter(mapData, object : Callback<ArrayList<StageStatus>> {
            override fun onResponse(call: Call<ArrayList<StageStatus>>, response: Response<ArrayList<StageStatus>>?) {
                response?.body()?.let {
                    initStatusTree(it)
                }
            }

            override fun onFailure(call: Call<ArrayList<StageStatus>>, t: Throwable) {

            }
        })
    }

}
