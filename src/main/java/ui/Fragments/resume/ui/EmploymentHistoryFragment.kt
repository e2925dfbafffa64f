/*
 * Manages the employment-history step of building a resume, which comes before the education step.
 * The fragment reads an AddResume from its arguments and wraps its employmentHistory in an
 * adapter. It opens AddEmploymentFragment with position -1 to add an entry, or with a row index to
 * edit one. New or changed entries come back as ResumeEmploymentHistory events on the EventBus.
 * Each time the list changes, the adapter's list is written back into addResume, so the same
 * object carries the data on to the next step.
 */
package ui.Fragments.resume.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landalin.vacancies.R
import extentions.gone
import extentions.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.Fragments.Home.BaseFragment
import ui.Fragments.resume.adapters.ResumeEmploymentHistoryAdapter
import ui.Fragments.resume.models.ResumeEmploymentHistory

class EmploymentHistoryFragment : BaseFragment(), ListItemClickListener {
    private lateinit var addResume: AddResume
    private lateinit var resumeEmploymentHistoryAdapter: ResumeEmploymentHistoryAdapter
    /**
     * Row index picked for editing. It is read when an update event arrives, so it must be set
     * before the edit screen posts its result. It starts at 0.
     */
    private var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Expects the resume under "addResumeObject"; the !! throws if that value is absent.
            addResume = it.getParcelable<AddResume>("addResumeObject")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_employment_history, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resumeEmploymentHistoryAdapter = ResumeEmploymentHistoryAdapter(addResume.employmentHistory,this)

        // With an existing history, the list and the floating add button replace the empty-state
        // header. With an empty history, the layout's own visibility is left as it is.
        if (addResume.employmentHistory.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).show()
        }

        requireView().findViewById<AppCompatButton>(R.id.btCancel).gone()
        // Save moves on to the education step, passing the same addResume so that later steps see
        // the histories collected here.
        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            addFragment(
                ResumeEducationHistoryFragment(),
                true,
                getString(R.string.education),
                Bundle().apply {
                    putParcelable("addResumeObject", addResume)
                    putBoolean("isAddResume", true)
                })
        }
        requireView().findViewById<AppCompatButton>(R.id.btAddEmployment).setOnClickListener {
            addFragment(
                AddEmploymentFragment(),
                true,
                getString(R.string.add_employment),
                Bundle().apply {
                    putParcelable("addResumeObject", addResume)
                    // A position of -1 marks the request as a new entry rather than an edit of an
                    // existing row.
                    putInt("position",-1)
                })
        }
        requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment)
            .setOnClickListener {
                addFragment(
                    AddEmploymentFragment(),
                    true,
                    getString(R.string.add_employment),
                    Bundle().apply {
                        putParcelable("addResumeObject", addResume)
                        putInt("position",-1)
                    })
            }

        requireView().findViewById<RecyclerView>(R.id.rcEmplyment).apply {

            adapter = resumeEmploymentHistoryAdapter
        }
    }
    /**
     * Runs on the main thread for each posted ResumeEmploymentHistory while the fragment is
     * registered. isUpdate chooses between replacing the row at the stored position and appending
     * a new row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmploymentAdded(event: ResumeEmploymentHistory) {
        if (event.isUpdate) {
            resumeEmploymentHistoryAdapter.updateItem(position, event)
        } else {
            resumeEmploymentHistoryAdapter.addItem(event)
        }
        // After adding or updating, the list is non-empty, so the empty-state header is swapped
        // for the list and the add button.
        if(resumeEmploymentHistoryAdapter.histories.size>0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).show()
        }
        // Copies the adapter's list back so the resume carries the change forward.
        addResume.employmentHistory = resumeEmploymentHistoryAdapter.histories
    }
    override fun onStart() {
        super.onStart()
        // Pairs with unregister in onStop, so onEmploymentAdded receives events only between
        // onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    companion object {
        /*
          use this method to create an instance of fragment
        */

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EmploymentHistoryFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onMoreClicked(view: View, position: Int) {
        showOptionPopup(view,position)
    }
    /**
     * Builds an edit/delete popup anchored to the row's view for the given row index.
     */
    fun showOptionPopup(v: View,position: Int) {
        val popup = PopupMenu(v.context, v)
        val menu = popup.menu
        popup.menuInflater.inflate(R.menu.menu_edit_delete, menu)
        val editItem = menu.findItem(R.id.action_edit)
        val deleteItem = menu.findItem(R.id.action_delete)
        popup.show()

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> {
                    // Stored before the editor opens so that the later update event replaces this
                    // row. For example, editing row 2 sets position to 2, and the update then goes
                    // to index 2.
                    this.position = position
                    addFragment(
                        AddEmploymentFragment(),
                        true,
                        getString(R.string.add_employment),
                        Bundle().apply {
                            putParcelable("addResumeObject", addResume)
                            putInt("position",position)
                        })
                }

                // Removes the row and syncs addResume. If no rows remain, the view returns to its
                // empty state with the header shown and the list and add button hidden.
                R.id.action_delete -> {
                    resumeEmploymentHistoryAdapter.removeItem(position)
                    addResume.employmentHistory = resumeEmploymentHistoryAdapter.histories
                    if (addResume.employmentHistory.size == 0) {
                        requireView().findViewById<RecyclerView>(R.id.rcEmplyment).gone()
                        requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).show()
                        requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).gone()
                    }
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }
}
