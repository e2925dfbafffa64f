/*
 * Renders each SetGroup as a collapsible section made of a header with the group title and a
 * nested list of that group's candidate items. getItemViewType sends groups whose groupType
 * matches the rating type to a RatingHolder, which hosts a ResumeCandidateRateAdapter. Every other
 * group goes to a FactHolder, which hosts a ResumeCandidateFactAdapter. Both nested adapters
 * receive the group's ids and this adapter's interviewManager, which must be assigned before the
 * first bind. Tapping a header toggles the nested list and its separator.
 */
package ui.Adapters.Interviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.App
import com.landalin.vacancies.R
import extentions.gone
import extentions.show
import models.SetGroup
import rest.InterviewManager
import ui.Adapters.ResumeAdapters.ResumeCandidateFactAdapter
import ui.Adapters.ResumeAdapters.ResumeCandidateRateAdapter
import ui.CustomViews.FixRecyclerView
import ui.CustomViews.InterviewDetailsHeader
import utils.SeparatorDecoration

class InterviewSetsAdapter(
    var sets: ArrayList<SetGroup>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    /**
     * This is read only during binding, so the host must set it before any row is bound or binding
     * throws.
     */
    lateinit var interviewManager: InterviewManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // All three holder types inflate the same layout and look up the same view ids, so they
        // differ only in which branch of onBindViewHolder fills them.
        when (viewType) {
            ViewTypes.QUESTION_VIEW.value -> {
                return QuestionHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_interview_set, parent, false)
                )
            }
            ViewTypes.RATING_VIEW.value -> {
                return RatingHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_interview_set, parent, false)
                )
            }
            else -> {
                return FactHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_interview_set, parent, false)
                )
            }
        }
    }


    /**
     * Returns the group title, which callers treat as nullable and skip when it is absent.
     */
    fun getSetGroupTitle(position: Int) = sets[position].group

    override fun getItemCount(): Int {
        return sets.size
    }


    /**
     * Only two types come out of here: a group whose groupType equals SetsGroups.RATING.type maps
     * to RATING_VIEW, and anything else maps to FACT_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return if (sets[position].groupType == SetsGroups.RATING.type) {
            ViewTypes.RATING_VIEW.value
        } else {
            ViewTypes.FACT_VIEW.value
        }
    }

    /**
     * Both branches follow the same steps: when the group has no items they clear the nested
     * adapter and set the title; otherwise they build a fresh nested adapter for the items, attach
     * it and restyle the header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sets[position].let {
            when {
                holder is RatingHolder -> {
                    holder.apply {
                        // When a group has no items, the inner list is cleared and the title rebound.
                        if (it.candidateSetItems == null) {
                            recyclerView.adapter = null
                            getSetGroupTitle(position)?.let { title ->
                                header.setHeaderTitle(title)
                            }
                        }
                        it.candidateSetItems?.let { items ->

                            val rateAdapter = ResumeCandidateRateAdapter(items).apply {
                                this.inteviewVacancySetId = it.inteviewVacancySetId
                                // The group id is forced non-null here, so a group that has items
                                // but no id throws a NullPointerException during binding.
                                this.vacancySetId = it.id!!
                                interviewManager = this@InterviewSetsAdapter.interviewManager
                            }
                            // Holders are recycled, so the separator decoration is added only
                            // while none exists; otherwise each rebind would stack another
                            // separator.
                            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                                SeparatorDecoration(
                                    App.getContext(),
                                    ContextCompat.getColor(App.getContext(), R.color.CE8E8E8),
                                    1.1f
                                )
                            )
                            // The nested list does not scroll on its own and leaves scrolling to
                            // the outer list.
                            recyclerView.isNestedScrollingEnabled = false
                            recyclerView.adapter = rateAdapter

                            header.hideCounts()
                            header.hideIcon()
                            getSetGroupTitle(position)?.let {
                                header.setHeaderTitle(it)
                            }

                            // The separator copies the nested list's visibility, so a section that
                            // was collapsed keeps its separator hidden after rebinding.
                            seprator.visibility = recyclerView.visibility


                        }

                    }

                }
                else -> {

                    (holder as FactHolder).apply {
                        // Any holder that is not a RatingHolder is cast to FactHolder, and its
                        // no-items case mirrors the rating branch.
                        if (it.candidateSetItems == null) {
                            recyclerView.adapter = null
                            getSetGroupTitle(position)?.let { title ->
                                header.setHeaderTitle(title)
                            }
                        }


                        it.candidateSetItems?.let { items ->

                            val factAdapter = ResumeCandidateFactAdapter(items).apply {
                                // Unlike the rate adapter, the fact adapter also receives the
                                // group type as entityType.
                                entityType = it.groupType
                                inteviewVacancySetId = it.inteviewVacancySetId
                                vacancySetId = it.id!!
                                interviewManager = this@InterviewSetsAdapter.interviewManager

                            }


                            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                                SeparatorDecoration(
                                    App.getContext(),
                                    ContextCompat.getColor(App.getContext(), R.color.CE8E8E8),
                                    1.1f
                                )
                            )
                            recyclerView.isNestedScrollingEnabled = false
                            recyclerView.adapter = factAdapter
                            header.hideCounts()
                            header.hideIcon()
                            getSetGroupTitle(position)?.let {
                                header.setHeaderTitle(it)
                            }

                            seprator.visibility = recyclerView.visibility

                        }


                    }

                }
            }
        }


    }


    inner class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView = view.findViewById<FixRecyclerView>(R.id.rc_interview_items)
        var header = view.findViewById<InterviewDetailsHeader>(R.id.set_header)
        var seprator = view.findViewById<View>(R.id.view_seprator)


        init {
            // The handler reads the current visibility. VISIBLE hides the list and separator and
            // calls header.expand(), while GONE shows them and calls header.collapse(); INVISIBLE
            // matches no branch and does nothing.
            header.setOnClickListener {
                when (recyclerView.visibility) {
                    View.VISIBLE -> {
                        recyclerView.gone()
                        seprator.gone()
                        header.expand()

                    }
                    View.GONE -> {
                        recyclerView.show()
                        seprator.show()
                        header.collapse()
                    }
                }

            }
        }


    }

    inner class RatingHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView = view.findViewById<FixRecyclerView>(R.id.rc_interview_items)
        var header = view.findViewById<InterviewDetailsHeader>(R.id.set_header)
        var seprator = view.findViewById<View>(R.id.view_seprator)


        init {
            // Same toggle as in QuestionHolder, acting on this holder's own views.
            header.setOnClickListener {
                when (recyclerView.visibility) {
                    View.VISIBLE -> {
                        recyclerView.gone()
                        seprator.gone()
                        header.expand()

                    }
                    View.GONE -> {
                        recyclerView.show()
                        seprator.show()
                        header.collapse()
                    }
                }

            }
        }

    }


    inner class FactHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var recyclerView = view.findViewById<FixRecyclerView>(R.id.rc_interview_items)
        var header = view.findViewById<InterviewDetailsHeader>(R.id.set_header)
        var seprator = view.findViewById<View>(R.id.view_seprator)


        init {
            // Same toggle as in QuestionHolder, acting on this holder's own views.
            header.setOnClickListener {
                when (recyclerView.visibility) {
                    View.VISIBLE -> {
                        recyclerView.gone()
                        seprator.gone()
                        header.expand()

                    }
                    View.GONE -> {
                        recyclerView.show()
                        seprator.show()
                        header.collapse()
                    }
                }

            }
        }
    }

}
