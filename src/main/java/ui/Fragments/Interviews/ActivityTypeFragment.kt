/*
 * Lets the user pick which activity types (interviews, tasks, comments, email, LinkedIn) to filter
 * by, switching each button on or off and then applying or cancelling. The choices live in
 * companion-object flags, so they outlast this fragment instance. initializeViews reads the flags
 * back to repaint every button whenever the screen is created or a toggle changes. Apply marks the
 * filter as applied and pops back. Cancel clears every flag first, and a back press clears the
 * type flags only while no filter is applied.
 */
package ui.Fragments.Interviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.landalin.vacancies.R
import ui.CustomViews.CustomButton
import ui.Fragments.Home.BaseFragment

class ActivityTypeFragment : BaseFragment() {

    /**
     * These flags are shared by every instance of this fragment and by any code that reads them.
     * Each flag must stay non-null, because every read here unwraps it with !!. isFilterApplied
     * records whether Apply was the last way out, and that decides whether a back press keeps the
     * chosen types.
     */
    companion object {
        var isCommentSelected: Boolean? = false
        var isTaskSelected: Boolean? = false
        var isInterviewSelected: Boolean? = false
        var isEmailSelected: Boolean? = false
        var isLinkedinSelected: Boolean? = false
        var isFilterApplied: Boolean? = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_activity_type, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu hides any items the host activity inflated while this screen is shown.
        menu.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The buttons are painted from the stored flags before any click, so a reopened screen
        // shows the types chosen on an earlier visit, for example email still highlighted after
        // Apply.
        initializeViews()

        // Each toggle flips its own flag and then repaints all five buttons. initializeViews
        // recomputes every button from the flags, so the order of clicks does not matter.
        requireView().findViewById<CustomButton>(R.id.bt_interviews).setOnClickListener {
            if (isInterviewSelected!!) {
                isInterviewSelected = false
                initializeViews()
            } else {
                isInterviewSelected = true
                initializeViews()
            }
        }

        requireView().findViewById<CustomButton>(R.id.bt_tasks).setOnClickListener {
            if (isTaskSelected!!) {
                isTaskSelected = false
                initializeViews()
            } else {
                isTaskSelected = true
                initializeViews()
            }
        }

        requireView().findViewById<CustomButton>(R.id.bt_comments).setOnClickListener {
            if (isCommentSelected!!) {
                isCommentSelected = false
                initializeViews()
            } else {
                isCommentSelected = true
                initializeViews()
            }
        }

        requireView().findViewById<CustomButton>(R.id.bt_email).setOnClickListener {
            if (isEmailSelected!!) {
                isEmailSelected = false
                initializeViews()
            } else {
                isEmailSelected = true
                initializeViews()
            }
        }

        requireView().findViewById<CustomButton>(R.id.bt_linkedin).setOnClickListener {
            if (isLinkedinSelected!!) {
                isLinkedinSelected = false
                initializeViews()
            } else {
                isLinkedinSelected = true
                initializeViews()
            }
        }

        // Cancel resets all six flags, including isFilterApplied, before leaving. The next visit
        // then starts with every button unselected, and a later back press will clear selections
        // again.
        requireView().findViewById<AppCompatButton>(R.id.bt_cancel).setOnClickListener {
            isFilterApplied = false
            isCommentSelected = false
            isInterviewSelected = false
            isEmailSelected = false
            isLinkedinSelected = false
            isTaskSelected = false
            activity?.supportFragmentManager?.popBackStack()
        }

        // Apply leaves the type flags as they are and only sets isFilterApplied, so the choices
        // survive leaving this screen.
        requireView().findViewById<AppCompatButton>(R.id.bt_applay).setOnClickListener {
            isFilterApplied = true
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Each of the five blocks picks the active background with white text when its flag is true,
     * and otherwise the cancel background with colorPrimaryDark text. Buttons are looked up by id
     * through requireView() each time, so this must only run once the view exists, which is why it
     * is called from onActivityCreated onward.
     */
    private fun initializeViews() {

        if (!isCommentSelected!!) {
            requireView().findViewById<CustomButton>(R.id.bt_comments).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_cancel_bg
                )
            requireView().findViewById<CustomButton>(R.id.bt_comments)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
        } else {
            requireView().findViewById<CustomButton>(R.id.bt_comments).setBackground(
                ContextCompat.getDrawable(requireActivity(), R.drawable.activity_type_active)
            )
            requireView().findViewById<CustomButton>(R.id.bt_comments)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        }

        if (!isInterviewSelected!!) {
            requireView().findViewById<CustomButton>(R.id.bt_interviews).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_cancel_bg
                )
            requireView().findViewById<CustomButton>(R.id.bt_interviews)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))

        } else {
            requireView().findViewById<CustomButton>(R.id.bt_interviews).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_active
                )
            requireView().findViewById<CustomButton>(R.id.bt_interviews)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        }

        if (!isEmailSelected!!) {
            requireView().findViewById<CustomButton>(R.id.bt_email).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_cancel_bg
                )
            requireView().findViewById<CustomButton>(R.id.bt_email)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
        } else {
            requireView().findViewById<CustomButton>(R.id.bt_email).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_active
                )
            requireView().findViewById<CustomButton>(R.id.bt_email).setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        }

        if (!isLinkedinSelected!!) {
            requireView().findViewById<CustomButton>(R.id.bt_linkedin).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_cancel_bg
                )
            requireView().findViewById<CustomButton>(R.id.bt_linkedin)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
        } else {
            requireView().findViewById<CustomButton>(R.id.bt_linkedin).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_active
                )
            requireView().findViewById<CustomButton>(R.id.bt_linkedin)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        }

        if (!isTaskSelected!!) {
            requireView().findViewById<CustomButton>(R.id.bt_tasks).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_cancel_bg
                )
            requireView().findViewById<CustomButton>(R.id.bt_tasks)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
        } else {
            requireView().findViewById<CustomButton>(R.id.bt_tasks).background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.activity_type_active
                )
            requireView().findViewById<CustomButton>(R.id.bt_tasks).setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        }
    }

    /**
     * Going back without a prior Apply discards the toggled types: select tasks, press back, and
     * isTaskSelected returns to false. Once isFilterApplied is true, toggles made on this visit
     * are kept, since only Cancel resets that flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!isFilterApplied!!) {
            isInterviewSelected = false
            isCommentSelected = false
            isLinkedinSelected = false
            isEmailSelected = false
            isTaskSelected = false
        }
    }
}
