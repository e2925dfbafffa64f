/*
 * Shows the signed-in user's name and email, and turns five cards into shortcuts that each open
 * VacancyMainActivity on a chosen screen. Dependencies are injected in onCreate and views are
 * bound in onCreateView. Only then does onActivityCreated fill the text and attach the click
 * listeners. That order matters because every view and manager field is lateinit.
 */
package ui.Fragments.Profiles

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import app.App

import com.landalin.vacancies.R

import javax.inject.Inject

import managers.SharedPreferanceManager

import rest.VacanciesManager

import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

class HigherBasicDetailsFragment : BaseFragment() {
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    /**
     * Each view field is bound in onCreateView, so it is only valid after the view has been
     * created.
     */
    lateinit var llDetails: LinearLayout
    lateinit var tvName: TextView
    lateinit var tvEmail: TextView
    lateinit var tvMembersCount: TextView
    lateinit var tvResumesCount: TextView
    lateinit var tvVacancyCount: TextView
    lateinit var tvProjectsCount: TextView
    lateinit var linearMembers: androidx.cardview.widget.CardView
    lateinit var linearResumes: androidx.cardview.widget.CardView
    lateinit var linearVacancies: androidx.cardview.widget.CardView
    lateinit var linearApplications: androidx.cardview.widget.CardView
    lateinit var linearProjects: androidx.cardview.widget.CardView
    lateinit var pbLoadingAgencies: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setViewsData, which reads sharedPreferanceManager.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_higher_basic_details, container, false)
        llDetails = view.findViewById(R.id.linearDetails)
        tvName = view.findViewById(R.id.tvName)
        tvEmail = view.findViewById(R.id.tvEmail)
        tvMembersCount = view.findViewById(R.id.tvMembersCount)
        tvResumesCount = view.findViewById(R.id.tvResumesCount)
        tvVacancyCount = view.findViewById(R.id.tvVacancyCount)
        tvProjectsCount = view.findViewById(R.id.tvProjectsCount)
        linearMembers = view.findViewById(R.id.linearMembers)
        linearResumes = view.findViewById(R.id.linearResumes)
        linearVacancies = view.findViewById(R.id.linearVacancies)
        linearApplications = view.findViewById(R.id.linearApplications)
        linearProjects = view.findViewById(R.id.linearProjects)
        pbLoadingAgencies = view.findViewById(R.id.pbLoadingAgencies)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the lateinit views are already bound when the text is set
        // and the listeners are attached.
        setViewsData()
        initListeners()
    }

    /**
     * The five listeners follow one pattern: a Bundle holds the key "FragmentToLoad" with the name
     * from a VacancyMainActivity.FragmentsToLoad constant, and that Bundle is attached to an
     * explicit intent. Only the constant differs, for example MEMBERS_CLIENT for members and
     * CLIENT_PROJECTS for projects.
     */
    private fun initListeners() {
        linearMembers.setOnClickListener {
            // The intent is built with the application context, but startActivity is called on the
            // fragment, so the launch goes through the host activity.
            val intent = (Intent(App.getContext(), VacancyMainActivity::class.java))
            val bundle = Bundle()
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.MEMBERS_CLIENT.getName())
            // putExtras copies the bundle's entries into the intent's extras under the same key.
            intent.putExtras(bundle)
            startActivity(intent)
        }
//        Resume click
        linearResumes.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.RESUMES_CLIENT.getName())
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
//        Vacancy click
        linearVacancies.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.MY_VACANCIES.getName())
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
//        Applications Click
        linearApplications.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.APPLICATIONS.getName())
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
//        projects Click
        linearProjects.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.CLIENT_PROJECTS.getName())
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Fills only the name and email, reading userInfo from the preferences manager once for each
     * field.
     */
    private fun setViewsData() {
        tvName.text = sharedPreferanceManager.userInfo.fullName
        tvEmail.text = sharedPreferanceManager.userInfo.email
    }
}
