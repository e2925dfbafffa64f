/*
 * Lets the user pick one of three sort orders for a user list and passes the choice to other
 * screens through the EventBus. The chosen value is kept in the companion's sortType, so it
 * outlives this fragment and re-checks the matching button each time the view is set up. Apply
 * posts a FilterUserEvent with that value and pops the back stack. Cancel clears the value, posts
 * an event whose sortType is null, and pops as well.
 */
package ui.Fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.Nullable

import com.landalin.vacancies.R

import eventbus.FilterUserEvent

import kotlinx.android.synthetic.main.fragment_users_filter.view.*

import org.greenrobot.eventbus.EventBus

import ui.Fragments.Home.BaseFragment

class UsersFilterFragment : BaseFragment() {



    companion object {
        /**
         * Shared by every instance and kept after the fragment closes; it holds one of the
         * SortType values, or null when nothing is chosen or the choice was cancelled.
         */
        var sortType : String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_users_filter, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restores the earlier choice on the freshly inflated view; when sortType is null no
        // branch matches, and all three buttons keep their layout state.
        when(sortType){
            SortType.NAME.value-> view!!.bt_sort_by_name.setIsChecked(true)
            SortType.ROLE.value->view!!.bt_sort_by_role.setIsChecked(true)
            SortType.STATUS.value->view!!.bt_sort_by_status.setIsChecked(true)
        }

        view!!.bt_sort_by_role.setOnClickListener {
            resetSelection()
            // All three buttons are cleared first, so at most one stays checked, and sortType
            // records the clicked option whatever the button ends up showing.
            view!!.bt_sort_by_role.setIsChecked(!view!!.bt_sort_by_role.isChecked)
          sortType = SortType.ROLE.value
        }
        view!!.bt_sort_by_status.setOnClickListener {
            resetSelection()
            view!!.bt_sort_by_status.setIsChecked(!view!!.bt_sort_by_status.isChecked)
            sortType = SortType.STATUS.value
        }
        view!!.bt_sort_by_name.setOnClickListener {
            resetSelection()
            view!!.bt_sort_by_name.setIsChecked(!view!!.bt_sort_by_name.isChecked)
            sortType = SortType.NAME.value

        }
        view!!.bt_applay.setOnClickListener {

            // Nothing is posted until an option has been chosen; the screen stays open with a
            // toast instead.
            if (sortType != null){
                val sortEvent = FilterUserEvent()
                sortEvent.sortType= sortType
                EventBus.getDefault().post(sortEvent)
                val fragmentManager =activity?.supportFragmentManager
                fragmentManager?.popBackStack()
            }else{

                Toast
                        .makeText(activity, "Please select sort type", Toast.LENGTH_SHORT)
                        .show()
            }

        }
        // Unlike apply, cancel always posts, with a null sortType, so listeners can drop any
        // sorting they applied before.
        view!!.bt_cancel.setOnClickListener {
            resetSelection()
            sortType = null
            val sortEvent = FilterUserEvent()
            sortEvent.sortType= null
            EventBus.getDefault().post(sortEvent)
            val fragmentManager =activity?.supportFragmentManager
            fragmentManager?.popBackStack()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun resetSelection(){
        view!!.bt_sort_by_role.setIsChecked(false)
        view!!.bt_sort_by_name.setIsChecked(false)
        view!!.bt_sort_by_status.setIsChecked(false)
    }

}
