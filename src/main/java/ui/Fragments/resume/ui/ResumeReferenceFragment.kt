/*
 * Shows the references attached to a resume being built or edited, and submits the whole resume to
 * the server. The resume object arrives in the fragment arguments and is shared by reference with
 * the adapter and with the child editor screen, which receives it with a list position (-1 for a
 * new entry). Edited entries come back as ResumeReferance events on the EventBus while the
 * fragment is started. The list is written back into the resume after each change. On a successful
 * save or update, the back stack is unwound and reload events are posted so other screens refresh.
 */
package ui.Fragments.resume.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landalin.vacancies.R

import eventbus.AgencyEvent
import eventbus.JobSeekerEvent
import eventbus.ResumeReloadEvent

import extentions.gone
import extentions.show

import javax.inject.Inject

import kotlin.math.max

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.ResumeManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.resume.adapters.ResumeReferanceAdapter
import ui.Fragments.resume.models.ResumeReferance

/**
 * Also acts as the adapter's click listener, so each row's overflow button routes to
 * showOptionPopup.
 */
class ResumeReferenceFragment : BaseFragment(), ListItemClickListener {

    /**
     * Set only when arguments exist, so every later use assumes the fragment was created with an
     * "addResumeObject" Parcelable.
     */
    private lateinit var addResume: AddResume
    /**
     * Adapter index of the row last chosen for editing, read when an update event returns; stays 0
     * until an edit is picked.
     */
    private var position = 0

    @Inject
    lateinit var resumeManager: ResumeManager

    private lateinit var resumeReferanceAdapter: ResumeReferanceAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.getNetworkComponent().inject(this)

        arguments?.let {
            // The !! throws if the Bundle lacks the key, so any fragment that opens this screen
            // must always supply it.
            addResume = it.getParcelable("addResumeObject")!!

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resume_referance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built on the resume's own list, so a later change to that list through
        // the adapter reaches the saved resume.
        resumeReferanceAdapter = ResumeReferanceAdapter(addResume.references, this);

        // Only the non-empty case adjusts visibility; an empty list keeps the layout's default
        // visibility for these views.
        if (addResume.references.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<AppCompatButton>(R.id.btAddReferance).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddReferance).show()
        }

        requireView().findViewById<AppCompatButton>(R.id.btCancel).gone()
        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            // The isEdit flag alone picks between the update and create endpoints, which share the
            // same success handling for the back stack.
            if (addResume.isEdit) {
                updateResume()
            } else {
                saveResume()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btAddReferance).setOnClickListener {
            addFragment(
                AddResumeReferanceFragment(),
                true,
                getString(R.string.add_referance_details),
                Bundle().apply {
                    putParcelable("addResumeObject", addResume)
                    // Position -1 tells the editor there is no existing row, so the entry it
                    // returns should be appended.
                    putInt("position", -1)
                }
            )
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabAddReferance).setOnClickListener {
            // Delegates to the button's listener so both controls open the editor with identical
            // arguments.
            requireView().findViewById<AppCompatButton>(R.id.btAddReferance).performClick()
        }

        requireView().findViewById<RecyclerView>(R.id.rcEmplyment).adapter =
            resumeReferanceAdapter

    }

    fun saveResume() {

        ProgressDailog.showProgressDailog(
            requireActivity(), null,
            getString(R.string.please_wait)
        )

        resumeManager.addResume(addResume, object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                ProgressDailog.dismiss()

                if (response.isSuccessful) {

                    // Pops from index max(count - 7, 0) inclusive; with 9 entries that leaves
                    // entries 0 and 1, while with 5 entries it clears the whole stack. Events are
                    // posted only when the stack was non-empty.
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                        val backEntryCount =
                            requireActivity().supportFragmentManager.backStackEntryCount
                        requireActivity().supportFragmentManager.popBackStack(
                            requireActivity().supportFragmentManager.getBackStackEntryAt(max(backEntryCount - 7, 0)).id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        EventBus.getDefault().post(ResumeReloadEvent())
                        EventBus.getDefault().post(AgencyEvent())
                    }

                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

        })

    }

    fun updateResume() {

        ProgressDailog.showProgressDailog(
            requireActivity(), null,
            getString(R.string.please_wait)
        )

        resumeManager.updateResume(addResume, object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                ProgressDailog.dismiss()

                if (response.isSuccessful) {

                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                        val backEntryCount = requireActivity().supportFragmentManager.backStackEntryCount
                        requireActivity().supportFragmentManager.popBackStack(
                            requireActivity().supportFragmentManager.getBackStackEntryAt(max(backEntryCount - 7, 0)).id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }

                    // Job-seeker edits close the hosting activity and post JobSeekerEvent; other
                    // edits post the same reload events as a new save. Unlike saveResume, these
                    // events fire even when the back stack was empty.
                    if (addResume.isJobSeekerProfile) {
                        requireActivity().finish()
                        EventBus.getDefault().post(JobSeekerEvent())
                    }else{
                        EventBus.getDefault().post(ResumeReloadEvent())
                        EventBus.getDefault().post(AgencyEvent())
                    }

                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

        })

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmploymentAdded(resumeReferance: ResumeReferance) {
        if (resumeReferance.isUpdate) {
            resumeReferanceAdapter.updateItem(position, resumeReferance)
        } else
            resumeReferanceAdapter.addItem(resumeReferance)


        // Once the list has items, the header is hidden; this differs from onViewCreated, which
        // hides the add button instead.
        if (resumeReferanceAdapter.referances.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rcEmplyment).show()
            requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).gone()
            requireView().findViewById<FloatingActionButton>(R.id.fabAddReferance).show()
        }

        // Copies the adapter's list back so the next save or update sends the edited references.
        addResume.references = resumeReferanceAdapter.referances
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means editor results are delivered only
        // while this fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EmploymentHistoryFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onMoreClicked(view: View, position: Int) {
        showOptionPopup(view, position)
    }

    fun showOptionPopup(v: View, position: Int) {
        val popup = PopupMenu(v.context, v)
        val menu: Menu = popup.menu
        popup.menuInflater.inflate(R.menu.menu_edit_delete, menu)
        menu.findItem(R.id.action_edit)
        menu.findItem(R.id.action_delete)
        popup.show()

        popup.setOnMenuItemClickListener {
            when {

                it.itemId == R.id.action_edit -> {
                    // Remembered so that the update event coming back from the editor replaces the
                    // right row.
                    this.position = position

                    addFragment(
                        AddResumeReferanceFragment(),
                        true,
                        getString(R.string.add_referance_details),
                        Bundle().apply {
                            putParcelable("addResumeObject", addResume)
                            putInt("position", position)
                        }
                    )
                }

                it.itemId == R.id.action_delete -> {
                    resumeReferanceAdapter.removeItem(position)
                    // Keeps the resume's list in step with the adapter after removal; deletion is
                    // local until the resume is saved.
                    addResume.references = resumeReferanceAdapter.referances

                    // Removing the last entry restores the empty state: the list and floating
                    // button are hidden and the header is shown again.
                    if (addResume.references.size == 0) {
                        requireView().findViewById<RecyclerView>(R.id.rcEmplyment).gone()
                        requireView().findViewById<LinearLayout>(R.id.addEmploymentHeader).show()
                        requireView().findViewById<FloatingActionButton>(R.id.fabAddReferance).gone()

                    }
                }

            }

            false
        }
    }
}
