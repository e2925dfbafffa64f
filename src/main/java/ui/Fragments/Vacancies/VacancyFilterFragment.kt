/*
 * Lets the user choose which statuses to filter vacancies by and hands the result back as a sticky
 * EventBus event before closing the host activity. The arguments supply the entity type and any
 * earlier filter. The filter restores the checkboxes, and the entity type decides whether the
 * status section is shown. Apply rebuilds the chosen status codes and a comma-joined string from
 * the checkboxes, while "Clear All" posts an empty, unapplied filter instead.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout

import com.landalin.vacancies.R

import org.greenrobot.eventbus.EventBus

import ui.Fragments.Home.BaseFragment

import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class VacancyFilterFragment : BaseFragment() {
    var entityType: String? = null
    var ownerId = 0
    var filterData = VacancyFilterData()
    var startDate: Calendar? = Calendar.getInstance(TimeZone.getDefault())
    var radioButtonsMap = HashMap<Int, String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag, onCreateOptionsMenu is never called, so the "Clear All" item would
        // not appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_vacancy_filter, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the toolbar colour each time the fragment returns to the foreground, not only
        // on first creation.
        changeToolBarCorner(getColor(R.color.colorWhite)!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(0, 1, 0, "Clear All").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (arguments != null) {
            entityType = arguments!!.getString("EntityType")
        }

        if (arguments != null) {
            // An earlier filter, if one was passed in, replaces the default and pre-checks each
            // box whose status code it holds (1 active, 2 filled, 4 cancelled, 3 on hold).
            val extraObject = arguments!!.getSerializable("FilterData")
            if (extraObject != null) {
                filterData = extraObject as VacancyFilterData
                requireView().findViewById<CheckBox>(R.id.ch_active).isChecked = filterData.selectedStatuses.contains(1)
                requireView().findViewById<CheckBox>(R.id.ch_filled).isChecked = filterData.selectedStatuses.contains(2)
                requireView().findViewById<CheckBox>(R.id.ch_cancelled).isChecked = filterData.selectedStatuses.contains(4)
                requireView().findViewById<CheckBox>(R.id.ch_onHold).isChecked = filterData.selectedStatuses.contains(3)
            }
        }

        changeToolBarCorner(getColor(R.color.colorWhite)!!)


        // For the OPEN entity type the status checkboxes are hidden, so Apply posts a filter with
        // no statuses and applied false.
        if (entityType != null) {
            if (entityType == VacancyType.OPEN.value) {
                requireView().findViewById<LinearLayout>(R.id.linear_status_layout).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.linear_status_layout).visibility = View.VISIBLE
            }
        }


        requireView().findViewById<Button>(R.id.bt_applay).setOnClickListener {
            // The status set is rebuilt from scratch, so codes restored from the incoming filter
            // are dropped unless their box is still checked.
            filterData.selectedStatuses.clear()
            if (requireView().findViewById<CheckBox>(R.id.ch_active).isChecked) {
                filterData.selectedStatuses.add(1)
            }

            if (requireView().findViewById<CheckBox>(R.id.ch_filled).isChecked) {
                filterData.selectedStatuses.add(2)
            }

            if (requireView().findViewById<CheckBox>(R.id.ch_cancelled).isChecked) {
                filterData.selectedStatuses.add(4)
            }

            if (requireView().findViewById<CheckBox>(R.id.ch_onHold).isChecked) {
                filterData.selectedStatuses.add(3)
            }

            var filterString = ""
            var i = 0
            // Joins the codes in the set's iteration order with commas between them; for example,
            // Active and On Hold checked gives "1,3", and nothing checked gives "".
            for (status in filterData.selectedStatuses) {
                filterString += status
                if (i < filterData.selectedStatuses.size - 1) {
                    filterString += ","
                }
                i++
            }

            filterData.status = filterString
            filterData.applied = if (filterData.selectedStatuses.size <= 0) false else true
            // Requires the EntityType argument; without it this throws.
            filterData.entityType = entityType!!
            // Posted as sticky so a subscriber that registers after this activity finishes still
            // receives the latest filter.
            EventBus.getDefault().postSticky(filterData)
            activity?.finish()
        }
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for whichever menu item is selected, with no check of its id, and discards all
        // checkbox state.
        filterData = VacancyFilterData()
        filterData.applied = false
        filterData.entityType = entityType!!
        EventBus.getDefault().postSticky(filterData)
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
