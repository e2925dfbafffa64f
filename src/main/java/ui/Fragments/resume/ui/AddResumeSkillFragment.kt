/*
 * Lets the user build a resume's skill list as removable tags, then passes the resume on to the
 * employment history step. onViewCreated reads the AddResume parcel from the arguments, points the
 * skills field at its list, draws the tags and wires the buttons. initEditText adds a skill when
 * the keyboard's Done action fires. buildSkillsTags rebuilds the FlowLayout from a list, and each
 * tag removes itself from both the list and the layout when clicked.
 */
package ui.Fragments.resume.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show
import extentions.toast

import kotlinx.android.synthetic.main.fragment_add_resume_skill.*

import models.candidateModels.Skill

import ui.CustomViews.CustomTagView
import ui.CustomViews.FlowLayout
import ui.Fragments.Home.BaseFragment

class AddResumeSkillFragment : BaseFragment() {
    lateinit var addResume: AddResume
    /**
     * Replaced in onViewCreated by the resume's own list, so adding or removing a skill here also
     * changes addResume.skills.
     */
    private var skills = arrayListOf<Skill>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_add_resume_skill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        arguments?.apply arguments@{
            // Throws if the bundle has no parcelable under this key; if arguments is null,
            // addResume stays uninitialized and the next line throws.
            addResume = getParcelable<AddResume>("addResumeObject")!!
        }

        // Shares the resume's list so tag removals are reflected in both
        skills = addResume.skills

        if (skills.isNotEmpty())
            flowSkills.show()

        buildSkillsTags(addResume.skills, flowSkills)
        btSave.isEnabled = true

        initEditText()

        btCancel.setOnClickListener {
            etSkillName.text = null
            activity?.supportFragmentManager?.popBackStack()
        }

        btSave.setOnClickListener {
            // Switches back from the pan mode set on view creation before moving to the next
            // screen.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            addResume.skills = skills

            val frag = EmploymentHistoryFragment()
            val title = getString(R.string.employment_history)

            val bundle = Bundle()
            bundle.putParcelable("addResumeObject", addResume)

            addFragment(frag, true, title, bundle)

        }

        if (addResume.skills.size > 0)
            buildSkillsTags(addResume.skills, flowSkills)

    }

    private fun initEditText() {
        etSkillName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                return if (p1 == EditorInfo.IME_ACTION_DONE) {

                    val skill = Skill().apply {
                        this.name = etSkillName.text.toString()
                    }

                    // The match is exact and case-sensitive, so "Java" and "java" count as
                    // different skills.
                    val isInserted = skills.any { model ->
                        model.name == skill.name
                    }

                    // Empty input shows the same already-exists toast and is still reported as
                    // handled, so nothing is added.
                    if (isInserted || skill.name.isNullOrEmpty()) {
                        this@AddResumeSkillFragment.toast(getString(R.string.skill_already_exist))
                        return true
                    }

                    skills.add(skill)

                    if (skills.size > 0)
                        flowSkills.show()

                    addResume.skills = skills

                    buildSkillsTags(skills, flowSkills)

                    etSkillName.setText(null)

                    // Only the Done action is consumed; other actions return false and keep their
                    // default handling.
                    true
                } else false
            }
        })
    }

    fun buildSkillsTags(hashTagsList: ArrayList<Skill>, flowLayout: FlowLayout) {
        flowLayout.removeAllViews()
        for (hashTag in hashTagsList) {

            val customTag = CustomTagView(flowLayout.context).apply {
                this.tag = hashTag
                this.setTitle(hashTag.name)
                setOnClickListener {
                    // Children are added in list order, so a view's index is also its list index:
                    // clicking the third tag removes list item 2 and view 2.
                    val index = flowLayout.indexOfChild(it as CustomTagView)
                    hashTagsList.removeAt(index)
                    flowLayout.removeViewAt(index)

                    // This checks the skills field, which is the list being edited only when the
                    // caller passed skills in.
                    if (skills.size == 0)
                        flowSkills.gone()
                }
            }
            flowLayout.addView(customTag)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AddResumeSkillFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
    }
}
