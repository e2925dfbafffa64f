/*
 * Shows and edits the education entries of a resume that is being built step by step. The
 * AddResume object comes in through the arguments, and its education list feeds the adapter; the
 * screen switches between an empty header and the list plus a floating add button. Adding or
 * editing opens AddEducationFragment with the same AddResume and a position. The result comes back
 * as a ResumeEducation event on EventBus while the fragment is registered between onStart and
 * onStop. Each change writes the adapter's list back into AddResume, and Save moves on to the
 * attachments step.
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
import ui.Fragments.resume.adapters.ResumeEducationAdapter
import ui.Fragments.resume.models.ResumeEducation

class ResumeEducationHistoryFragment : BaseFragment(), ListItemClickListener {
    private lateinit var resumeEducationAdapter: ResumeEducationAdapter
    private lateinit var addResume: AddResume
    /**
     * Holds the row index chosen through Edit in the popup, so that a later update event replaces
     * that row; it stays 0 until an edit is chosen.
     */
    private var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Requires an AddResume under this key, because onViewCreated reads addResume
            // directly.
            addResume = it.getParcelable("addResumeObject")!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_education_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resumeEducationAdapter = ResumeEducationAdapter(addResume.education, this)
        // Nothing is toggled when the list is empty, so the layout's own initial visibility
        // applies.
        if (addResume.education.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).show()
        }
        // Cancel is hidden on this step, and Save forwards the same AddResume to the attachments
        // screen.
        requireView().findViewById<AppCompatButton>(R.id.btCancel).gone()
        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            addFragment(ResumeAttachementsFragment(), true, getString(R.string.attachemnets),
                    Bundle().apply {
                        putParcelable("addResumeObject", addResume)
                        putInt("position", -1)
                    })
        }
        requireView().findViewById<AppCompatButton>(R.id.btAddEmployment).setOnClickListener {
            addFragment(AddEducationFragment(), true, getString(R.string.add_education),
                    Bundle().apply {
                        putParcelable("addResumeObject", addResume)
                        // Passing -1 marks a new entry, while the Edit path below passes the real
                        // row index.
                        putInt("position", -1)
                    })
        }
        requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).setOnClickListener {
            addFragment(AddEducationFragment(), true, getString(R.string.add_education),
                    Bundle().apply {
                        putParcelable("addResumeObject", addResume)
                        putInt("position", -1)
                    })
        }
        requireView().findViewById<RecyclerView>(R.id.rcEmplyment).adapter = resumeEducationAdapter
    }

    /**
     * Running on the main thread lets the handler touch the adapter and views directly. For
     * example, choosing Edit on row 2 sets position to 2, and an event with isUpdate then replaces
     * row 2; otherwise the entry is appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmploymentAdded(event: ResumeEducation) {
        if (event.isUpdate)
            resumeEducationAdapter.updateItem(position, event)
        else
            resumeEducationAdapter.addItem(event)
        if (resumeEducationAdapter.educations.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddEmployment).show()
        }
        // Writes the list back, so the AddResume handed to later screens includes the change.
        addResume.education = resumeEducationAdapter.educations
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Creates a new instance of EmploymentHistoryFragment with empty arguments.
         * The parameters are not used.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): EmploymentHistoryFragment {
            val fragment = EmploymentHistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onMoreClicked(view: View, position: Int) {
        showOptionPopup(view, position)
    }

    /**
     * Builds an edit/delete menu anchored to the tapped row's view.
     */
    fun showOptionPopup(v: View, position: Int) {
        val popupMenu = PopupMenu(v.context, v)
        popupMenu.menuInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
        val editMenuItem = popupMenu.menu.findItem(R.id.action_edit)
        val deleteMenuItem = popupMenu.menu.findItem(R.id.action_delete)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_edit -> {
                    // The index must be stored before navigating, because the update event arrives
                    // later without it.
                    this.position = position
                    addFragment(AddEducationFragment(), true, getString(R.string.edit_education),
                            Bundle().apply {
                                putParcelable("addResumeObject", addResume)
                                putInt("position", position)
                            })
                }
                R.id.action_delete -> {
                    // After removing the row, the list is written back, and the empty-state header
                    // returns once the last entry is gone.
                    resumeEducationAdapter.removeItem(position)
                    addResume.education = resumeEducationAdapter.educations
                    if (addResume.education.size == 0) {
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
