/*
 * Shows a filter screen with five tag sections for a vacancy name (rating, job title, skills,
 * employers, experience) and sends the chosen tag ids to EventBus subscribers. onActivityCreated
 * clears the shared companion caches when the vacancy name changes. It then either requests each
 * section through searchFilter or rebuilds that section's tags from the cache. The searchFilter
 * callback stores each result in the cache and passes it to the matching setUp method, which
 * pre-checks tags whose ids are already in filterAddCandidate and adds a click listener that
 * toggles the tag. Apply gathers the checked tags into filterAddCandidate through prepareIds,
 * Cancel replaces it with an empty instance, and both post it and pop the back stack.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.App
import com.landalin.vacancies.R
import eventbus.FilterAddCandidate
import javax.inject.Inject
import models.TagEntry
import models.VacanciesModels.Filter
import models.VacanciesModels.FilterItem
import org.greenrobot.eventbus.EventBus
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Fragments.Home.BaseFragment
import utils.HigherTagsUtils
import utils.TagLayout

class FilterAddCandidateFragment : BaseFragment() {

    class Item(var id: Int, var name: String)

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * One layout per section, each rebuilt in onActivityCreated. Each setUp click listener looks
     * up the clicked tag by index in its own layout's tags list, and Apply reads the checked state
     * from these same lists.
     */
    var tagLayout: TagLayout? = null
    var experienceTagLayout: TagLayout? = null
    var jobTitleLayout: TagLayout? = null
    var ratingTagLayout: TagLayout? = null
    var employersTagLayout: TagLayout? = null

    /**
     * Tag height passed to HigherTagsUtils.generateFilterTags for the tags of all five sections.
     */
    val tagHight = 32

    /**
     * Replaced by the "vacancyName" argument whenever arguments exist, and a missing key gives an
     * empty string; searchFilter sends "a" in that case.
     */
    var vacancyName = "a"

    /**
     * These lists live in the companion object, so they outlast any one fragment instance. A
     * non-null list means that section was already fetched, and reopening the screen for the same
     * vacancy name reuses it with no request. filterAddCandidate holds the chosen ids across openings; the setUp methods
     * read it to pre-check tags.
     */
    companion object {
        var skillsFilterItems: ArrayList<FilterItem>? = null
        var jobTitleFilterItems: ArrayList<FilterItem>? = null
        var experienceFilterItems: ArrayList<FilterItem>? = null
        var ratingFilterItems: ArrayList<FilterItem>? = null
        var employersFilterItems: ArrayList<FilterItem>? = null
        var filterAddCandidate = FilterAddCandidate()
        private var cachedVacancyName: String? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.add_candidate_filter, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before any searchFilter call, because vacanciesManager is lateinit and reading
        // it before injection throws.
        App.getNetworkComponent().inject(this)

        changeToolBarCorner(getColor(R.color.colorWhite))

        arguments?.let { bundle ->
            vacancyName = bundle.getString("vacancyName") ?: ""
        }

        // cachedVacancyName starts as null, so the first opening always clears the caches.
        // Example: the cache was filled for "Android" and the screen opens for "iOS", so all five
        // lists become null and each section below requests again; reopening for "Android" reuses
        // every list and sends no request.
        if (cachedVacancyName != vacancyName) {
            skillsFilterItems = null
            jobTitleFilterItems = null
            experienceFilterItems = null
            ratingFilterItems = null
            employersFilterItems = null
            cachedVacancyName = vacancyName
        }

        // set flow layout
        tagLayout = TagLayout(activity)
        employersTagLayout = TagLayout(activity)
        experienceTagLayout = TagLayout(activity)
        jobTitleLayout = TagLayout(activity)
        ratingTagLayout = TagLayout(activity)

        // Rating is the only section whose container is hidden when its list is empty. The other
        // sections call their setUp method even with an empty list.
        if (ratingFilterItems == null) {
            view!!.findViewById<ProgressBar>(R.id.pb_load_rating).visibility = View.VISIBLE
            // Each section that has no cached list shows its progress bar here, and the
            // searchFilter callback hides it again.
            searchFilter(8)
        } else {
            if (ratingFilterItems!!.size > 0) {
                setUpRating(ratingFilterItems!!)
            } else {
                view!!.findViewById<LinearLayout>(R.id.linear_rating_layout).visibility = View.GONE
            }
        }

        if (jobTitleFilterItems == null) {
            view!!.findViewById<ProgressBar>(R.id.pb_load_job_title).visibility = View.VISIBLE
            searchFilter(0)
        } else {
            setUpJobTitle(jobTitleFilterItems!!)
        }

        if (skillsFilterItems == null) {
            view!!.findViewById<ProgressBar>(R.id.pb_loading_skills).visibility = View.VISIBLE
            searchFilter(1)
        } else {
            setUpSkills(skillsFilterItems!!)
        }

        if (employersFilterItems == null) {
            view!!.findViewById<ProgressBar>(R.id.pb_load_employer).visibility = View.VISIBLE
            searchFilter(4)
        } else {
            setUpEmployees(employersFilterItems!!)
        }

        if (experienceFilterItems == null) {
            view!!.findViewById<ProgressBar>(R.id.pb_load_experience).visibility = View.VISIBLE
            searchFilter(5)
        } else {
            setUpExperience(experienceFilterItems!!)
        }

        // Assigning a new FilterAddCandidate drops every earlier selection, so the next opening
        // pre-checks nothing. Posting it lets subscribers reset their filtering.
        view!!.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            filterAddCandidate = FilterAddCandidate()

            EventBus.getDefault().post(filterAddCandidate)

            activity?.supportFragmentManager?.popBackStack()
        }

        view!!.findViewById<Button>(R.id.bt_applay).setOnClickListener {
            // Only checked tags are kept, in the order of the layout's tags list. Their ids are
            // copied by prepareIds.
            val checkedSkillsItems = tagLayout?.tags?.filter { it.isChecked } as ArrayList<TagLayout.ItemTag>
            val checkedTitleItems = jobTitleLayout?.tags?.filter { it.isChecked } as ArrayList<TagLayout.ItemTag>
            val checkedExperienceItems = experienceTagLayout?.tags?.filter { it.isChecked } as ArrayList<TagLayout.ItemTag>
            val checkedEmployersItems = employersTagLayout?.tags?.filter { it.isChecked } as ArrayList<TagLayout.ItemTag>
            val checkedRatingItems = ratingTagLayout?.tags?.filter { it.isChecked } as ArrayList<TagLayout.ItemTag>

            prepareIds(checkedSkillsItems, checkedTitleItems, checkedExperienceItems, checkedEmployersItems, checkedRatingItems)
        }
    }

    /**
     * Works on the shared companion instance, so the object posted here is also the one the setUp
     * methods read on the next opening.
     */
    private fun prepareIds(checkedSkillsItems: ArrayList<TagLayout.ItemTag>,
                           checkedTitleItems: ArrayList<TagLayout.ItemTag>,
                           checkedExperienceItems: ArrayList<TagLayout.ItemTag>,
                           checkedEmployersItems: ArrayList<TagLayout.ItemTag>,
                           checkedRatingItems: ArrayList<TagLayout.ItemTag>) {

        // Clearing first makes each Apply replace the previous selection rather than add to it;
        // otherwise ids unchecked since the last Apply would remain.
        filterAddCandidate.titleIds.clear()
        filterAddCandidate.experienceIds.clear()
        filterAddCandidate.ratingIds.clear()
        filterAddCandidate.sikllsId.clear()
        filterAddCandidate.employersIds.clear()

        for (tag in checkedSkillsItems) {
            filterAddCandidate.sikllsId.add(tag.id)
        }

        for (tag in checkedTitleItems) {
            filterAddCandidate.titleIds.add(tag.id)
        }

        for (tag in checkedExperienceItems) {
            filterAddCandidate.experienceIds.add(tag.id)
        }

        for (tag in checkedEmployersItems) {
            filterAddCandidate.employersIds.add(tag.id)
        }

        for (tag in checkedRatingItems) {
            filterAddCandidate.ratingIds.add(tag.id)
        }

        // Set to true when any section has at least one checked tag. Example: two skills checked
        // and nothing else gives true; nothing checked in any section gives false, while the
        // cleared id lists are still posted.
        filterAddCandidate.isFilterApplied = checkedSkillsItems.size > 0 || checkedTitleItems.size > 0 ||
                checkedExperienceItems.size > 0 || checkedEmployersItems.size > 0 || checkedRatingItems.size > 0

        EventBus.getDefault().post(filterAddCandidate)

        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Sends one asynchronous request for the section picked by i (0 job title, 1 skills, 4
     * employers, 5 experience, 8 rating). onActivityCreated can start up to five of these calls at
     * once, and their responses may arrive in any order.
     */
    fun searchFilter(i: Int) {
        val map = HashMap<String, Any>()
        map["FilterType"] = i
        map["SearchMode"] = 5
        // An empty vacancyName is sent as "a", so the request always has a non-empty MainKeyword.
        map["MainKeyword"] = if (vacancyName.isNotEmpty()) vacancyName else "a"

        vacanciesManager.searchFilter(map, object : Callback<Filter> {
            override fun onResponse(call: Call<Filter>?, response: Response<Filter>?) {
                // When the fragment is no longer added, the response is dropped without caching.
                // That section stays null, so the next opening requests it again.
                if (isAdded) {
                    if (response?.isSuccessful!!) {
                        // The section is chosen from searchFilterType in the response body, not
                        // from i. Only the values 0, 1, 4, 5 and 8 are handled, so any other value
                        // updates nothing.
                        val searchFilterType = response!!.body()!!.searchFilterType
                        if (searchFilterType == 0) {
                            view!!.findViewById<ProgressBar>(R.id.pb_load_job_title).visibility = View.GONE

                            // The list is cached before the tags are built, so a later opening for
                            // the same vacancy name skips the request.
                            jobTitleFilterItems = response.body()!!.items
                            setUpJobTitle(response.body()!!.items)
                        } else if (searchFilterType == 1) {
                            view!!.findViewById<ProgressBar>(R.id.pb_loading_skills).visibility = View.GONE

                            skillsFilterItems = response.body()!!.items
                            setUpSkills(response.body()!!.items)
                        } else if (searchFilterType == 4) {
                            view!!.findViewById<ProgressBar>(R.id.pb_load_employer).visibility = View.GONE
                            employersFilterItems = response.body()!!.items
                            setUpEmployees(response.body()!!.items)
                        } else if (searchFilterType == 5) {
                            view!!.findViewById<ProgressBar>(R.id.pb_load_experience).visibility = View.GONE
                            experienceFilterItems = response.body()!!.items
                            setUpExperience(response.body()!!.items)
                        } else if (searchFilterType == 8) {
                            view!!.findViewById<ProgressBar>(R.id.pb_load_rating).visibility = View.GONE
                            ratingFilterItems = response.body()!!.items
                            // An empty rating list is still cached as empty, so the next opening
                            // hides the rating section at once without a request.
                            if (response.body()!!.items.size == 0) {
                                view!!.findViewById<LinearLayout>(R.id.linear_rating_layout).visibility = View.GONE
                            } else {
                                setUpRating(response.body()!!.items)
                            }
                        }
                    }
                }
            }

            // Nothing is cached on failure, so the section stays null and is requested again on
            // the next opening. The progress bar is found from i because there is no response body
            // to read the type from.
            override fun onFailure(call: Call<Filter>?, t: Throwable?) {
                if (isAdded) {
                    val pbId = when (i) {
                        0 -> R.id.pb_load_job_title
                        1 -> R.id.pb_loading_skills
                        4 -> R.id.pb_load_employer
                        5 -> R.id.pb_load_experience
                        8 -> R.id.pb_load_rating
                        else -> null
                    }
                    // Safe calls are used because the view can already be gone even while the
                    // fragment is still added.
                    pbId?.let { view?.findViewById<ProgressBar>(it)?.visibility = View.GONE }
                }
            }

        })
    }


    /**
     * Turns each FilterItem into a TagEntry; a null item id throws at the !!. Example: with
     * sikllsId holding 3 and 7 and items with ids 3 and 5, tag 3 starts checked and tag 5 does
     * not.
     */
    fun setUpSkills(list: ArrayList<FilterItem>) {
        val tags = ArrayList<TagEntry>()
        for (item in list) {
            val tagEntry = TagEntry()
            tagEntry.id = item.id!!
            tagEntry.text = item.text

            val skillsId = filterAddCandidate.sikllsId
            if (skillsId.any { it == tagEntry.id }) {
                tagEntry.isChecked = true
            }

            tags.add(tagEntry)
        }

        // Builds the skill tags into ln_skills using tagLayout, passing white and colorPrimary as
        // the two tag colors. The listener's i is an index into tagLayout.tags.
        HigherTagsUtils.generateFilterTags(activity, view!!.findViewById<LinearLayout>(R.id.ln_skills), tagLayout, tags,
                tagHight, getString(R.string.sf_bold), R.color.colorWhite, R.color.colorPrimary,
                object : TagLayout.OnTagItemClickListener {
                    override fun onClick(textView: TextView?, i: Int) {
                        val tag = tagLayout?.tags?.get(i)
                        // An unchecked tag gets a colorPrimary background with white text and
                        // becomes checked, and a checked tag goes back to white with colorPrimary
                        // text. The change is kept only in the tag until Apply copies it into
                        // filterAddCandidate.
                        if (!tag!!.isChecked) {
                            tag.setBackgroundColor(getColor(R.color.colorPrimary))
                            tag.setTextColor(getColor(R.color.colorWhite))
                            tag.isChecked = true
                        } else {
                            tag.setBackgroundColor(getColor(R.color.colorWhite))
                            tag.setTextColor(getColor(R.color.colorPrimary))
                            tag.isChecked = false
                        }
                        // The tags list is passed back and drawTag is called so the layout redraws
                        // with the new colors.
                        tagLayout!!.setListTag(tagLayout?.tags)
                        tagLayout?.drawTag()
                    }
                })
    }


    /**
     * Follows the same steps as setUpSkills, but pre-checks from employersIds and draws into
     * ln_employers with employersTagLayout.
     */
    fun setUpEmployees(list: ArrayList<FilterItem>) {
        val tags = ArrayList<TagEntry>()
        for (item in list) {
            val tagEntry = TagEntry()
            tagEntry.id = item.id!!
            tagEntry.text = item.text
            val employersIds = filterAddCandidate.employersIds
            if (employersIds.any { it == tagEntry.id }) {
                tagEntry.isChecked = true
            }

            tags.add(tagEntry)
        }

        HigherTagsUtils.generateFilterTags(activity, view!!.findViewById<LinearLayout>(R.id.ln_employers), employersTagLayout, tags,
                tagHight, getString(R.string.sf_bold), R.color.colorWhite, R.color.colorPrimary,
                object : TagLayout.OnTagItemClickListener {
                    // Toggles the employer tag at index i in employersTagLayout.tags, then redraws
                    // that layout.
                    override fun onClick(textView: TextView?, i: Int) {
                        val tag = employersTagLayout?.tags?.get(i)
                        if (!tag!!.isChecked) {
                            tag.setBackgroundColor(getColor(R.color.colorPrimary))
                            tag.setTextColor(getColor(R.color.colorWhite))
                            tag.isChecked = true
                        } else {
                            tag.setBackgroundColor(getColor(R.color.colorWhite))
                            tag.setTextColor(getColor(R.color.colorPrimary))
                            tag.isChecked = false
                        }
                        employersTagLayout!!.setListTag(employersTagLayout?.tags)
                        employersTagLayout?.drawTag()
                    }
                })
    }


    /**
     * Follows the same steps as setUpSkills, but pre-checks from experienceIds and draws into
     * ln_experience with experienceTagLayout.
     */
    fun setUpExperience(list: ArrayList<FilterItem>) {
        val tags = ArrayList<TagEntry>()
        for (item in list) {
            val tagEntry = TagEntry()
            tagEntry.id = item.id!!
            tagEntry.text = item.text
            val experienceIds = filterAddCandidate.experienceIds
            if (experienceIds.any { it == tagEntry.id }) {
                tagEntry.isChecked = true
            }

            tags.add(tagEntry)
        }

        HigherTagsUtils.generateFilterTags(activity, view!!.findViewById<LinearLayout>(R.id.ln_experience), experienceTagLayout, tags,
                tagHight, getString(R.string.sf_bold), R.color.colorWhite, R.color.colorPrimary,
                object : TagLayout.OnTagItemClickListener {
                    // Toggles the experience tag at index i, then redraws experienceTagLayout so
                    // its colors match its checked state.
                    override fun onClick(textView: TextView?, i: Int) {
                        val tag = experienceTagLayout?.tags?.get(i)
                        if (!tag!!.isChecked) {
                            tag.setBackgroundColor(getColor(R.color.colorPrimary))
                            tag.setTextColor(getColor(R.color.colorWhite))
                            tag.isChecked = true
                        } else {
                            tag.setBackgroundColor(getColor(R.color.colorWhite))
                            tag.setTextColor(getColor(R.color.colorPrimary))
                            tag.isChecked = false
                        }
                        experienceTagLayout!!.setListTag(experienceTagLayout?.tags)
                        experienceTagLayout?.drawTag()
                    }
                })
    }


    /**
     * Follows the same steps as setUpSkills, but pre-checks from ratingIds and draws into
     * ln_rating. Callers only call it with a non-empty list, because an empty rating list hides
     * the section instead.
     */
    fun setUpRating(list: ArrayList<FilterItem>) {
        val tags = ArrayList<TagEntry>()
        for (item in list) {
            val tagEntry = TagEntry()
            tagEntry.id = item.id!!
            tagEntry.text = item.text
            val ratingIds = filterAddCandidate.ratingIds
            if (ratingIds.any { it == tagEntry.id }) {
                tagEntry.isChecked = true
            }

            tags.add(tagEntry)
        }

        HigherTagsUtils.generateFilterTags(activity, view!!.findViewById<LinearLayout>(R.id.ln_rating), ratingTagLayout, tags,
                tagHight, getString(R.string.sf_bold), R.color.colorWhite, R.color.colorPrimary,
                object : TagLayout.OnTagItemClickListener {
                    // Toggles the rating tag at index i, then redraws ratingTagLayout.
                    override fun onClick(textView: TextView?, i: Int) {
                        val tag = ratingTagLayout?.tags?.get(i)
                        if (!tag!!.isChecked) {
                            tag.setBackgroundColor(getColor(R.color.colorPrimary))
                            tag.setTextColor(getColor(R.color.colorWhite))
                            tag.isChecked = true
                        } else {
                            tag.setBackgroundColor(getColor(R.color.colorWhite))
                            tag.setTextColor(getColor(R.color.colorPrimary))
                            tag.isChecked = false
                        }
                        ratingTagLayout!!.setListTag(ratingTagLayout?.tags)
                        ratingTagLayout?.drawTag()
                    }
                })
    }


    /**
     * Follows the same steps as setUpSkills, but pre-checks from titleIds and draws into
     * ln_jobTitle with jobTitleLayout.
     */
    fun setUpJobTitle(list: ArrayList<FilterItem>) {
        val tags = ArrayList<TagEntry>()
        for (item in list) {
            val tagEntry = TagEntry()
            tagEntry.id = item.id!!
            tagEntry.text = item.text

            val titleIds = filterAddCandidate.titleIds
            if (titleIds.any { it == tagEntry.id }) {
                tagEntry.isChecked = true
            }

            tags.add(tagEntry)
        }

        HigherTagsUtils.generateFilterTags(activity, view!!.findViewById<LinearLayout>(R.id.ln_jobTitle), jobTitleLayout, tags,
                tagHight, getString(R.string.sf_bold), R.color.colorWhite, R.color.colorPrimary,
                object : TagLayout.OnTagItemClickListener {
                    // Toggles the job title tag at index i in jobTitleLayout.tags, then redraws
                    // that layout.
                    override fun onClick(textView: TextView?, i: Int) {
                        val tag = jobTitleLayout?.tags?.get(i)
                        if (!tag!!.isChecked) {
                            tag.setBackgroundColor(getColor(R.color.colorPrimary))
                            tag.setTextColor(getColor(R.color.colorWhite))
                            tag.isChecked = true
                        } else {
                            tag.setBackgroundColor(getColor(R.color.colorWhite))
                            tag.setTextColor(getColor(R.color.colorPrimary))
                            tag.isChecked = false
                        }
                        jobTitleLayout!!.setListTag(jobTitleLayout?.tags)
                        jobTitleLayout?.drawTag()
                    }
                })
    }
}
