/*
 * Shows one board card's details. onCreate sets up the toolbar, fetches the card by the id passed
 * under BOARD_ID and hands the result to setCardData. setCardData fills the text fields and
 * formats dates with FormatsUtil's month format. It then makes a second request for the default
 * label groups to find the card's group name. It also builds a ViewPager2 whose tab titles, set
 * through TabLayoutMediator, must follow PagerAdapter's page order, which depends on whether the
 * card has tags.
 */
package com.lormetra.indicators.scoreboard.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.LabelGroupViewModel
import com.lormetra.indicators.fragments.ActivitesNotesFragment
import com.lormetra.indicators.fragments.AllHistoryFragment
import com.lormetra.indicators.fragments.TagFragment
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class CardDetailActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_card_detail
    }

    /**
     * Intent extra key holding the id of the board card to load.
     */
    companion object {
        const val BOARD_ID = "BOARD_ID"
    }

    // Indexed by the card's rollup type
    private val rollupTypeOptions by lazy {
        arrayOf(
            getString(R.string.current_list),
            getString(R.string.child_list),
            getString(R.string.current_child_list),
            getString(R.string.selected_list)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.card_details)
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ibToolbarBack).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_back_white_24dp
            )
        )
        findViewById<ImageView>(R.id.ibToolbarBack).setOnClickListener {
            super.onBackPressed()
        }

        showProgress(this)
        // A missing intent or extra falls back to board id 0; when the callback returns null, the
        // progress is hidden and the fields stay as laid out.
        IndicatorAPIHelper().fetchBoardDetail(
            (intent?.getIntExtra(
                BOARD_ID,
                0
            ) ?: 0)
        ) {
            hideProgress()
            if (it != null) {
                setCardData(it)
            }
        }
    }

    private fun setCardData(card: IndicatorStemexDetails) {
        findViewById<TextView>(R.id.title_text_view).text = card.title
        findViewById<TextView>(R.id.owner_text_view).text =
            card.userOwner.userFirstName + " " + card.userOwner.userLastName

        findViewById<TextView>(R.id.created_by_tv).text =
            card.createdBy.userFirstName + " " + card.createdBy.userLastName

        // A creation date that fails to format shows "-", whereas the start and due date rows
        // below are removed entirely when their dates cannot be formatted.
        try {
            findViewById<TextView>(R.id.created_on_tv).text =
                FormatsUtil.getInstance().getMonthFormat().format(card.creationDate)
        } catch (ex: Exception) {
            findViewById<TextView>(R.id.created_on_tv).text = "-"
        }

        try {
            findViewById<TextView>(R.id.start_date_tv).text =
                FormatsUtil.getInstance().getMonthFormat().format(card.getParsedStartDate())
        } catch (ex: Exception) {
            gone(findViewById(R.id.start_date_container))
        }

        try {
            findViewById<TextView>(R.id.end_date_tv).text =
                FormatsUtil.getInstance().getMonthFormat().format(card.getDueDate())
        } catch (ex: Exception) {
            gone(findViewById(R.id.end_date_container))
        }

        // A null rollup type shows the "none" string; otherwise the numeric type picks an entry,
        // so type 2 shows the current_child_list text.
        findViewById<TextView>(R.id.roll_up_text_view).text =
            if (card.getRollupType() == null) getString(R.string.none) else rollupTypeOptions[card.rollupType]

        // The label group name comes from a separate request, so it is filled in after the rest of
        // the card, under its own progress indicator.
        showProgress(this)
        IndicatorAPIHelper().getDefaultLabelGroup {
            hideProgress()
            if (it != null) {
                // The callback hands back JSON text, which is parsed here; when no group id equals
                // the card's labelGroupId, the text view is set to null and shows empty.
                val labelResponse: LabelGroupViewModel? = Gson().fromJson(
                    it,
                    LabelGroupViewModel::class.java
                )

                // Name of the label group assigned to this card, if any
                findViewById<TextView>(R.id.label_group_text_view).text =
                    labelResponse?.labelGroups?.filter { labelGroup ->
                        labelGroup.id == card.labelGroupId
                    }?.getOrNull(0)?.name
            }
        }

        findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = PagerAdapter(this@CardDetailActivity, card)
            // Swiping is off, so pages change only through the tabs that the mediator below links
            // to the pager.
            isUserInputEnabled = false
        }

        // Titles must match PagerAdapter's order: with tags the pages are Notes, Tags, History;
        // without tags only Notes and History exist, so position 1 is titled History.
        TabLayoutMediator(
            findViewById(R.id.tab_layout), findViewById(R.id.view_pager)
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.notes)
                }
                1 -> {
                    tab.text =
                        if (card.tags?.isNotEmpty() == true) getString(R.string.tags) else getString(
                            R.string.history
                        )
                }
                2 -> {
                    tab.text = getString(R.string.history)
                }
            }
        }.attach()
    }

    /**
     * Page count and page content depend on whether the card has any tags; a null tags list counts
     * as having none.
     */
    class PagerAdapter(fa: FragmentActivity, private val details: IndicatorStemexDetails) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return if (details.tags?.isNotEmpty() == true) {
                3
            } else {
                2
            }
        }

        /**
         * Position 2 is only reached when tags exist, and the else branch returns the history page
         * for it.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ActivitesNotesFragment(details, 0, true, false)
                }
                1 -> {
                    if (details.tags?.isNotEmpty() == true) {
                        TagFragment.newInstance(details)
                    } else {
                        getFragment()
                    }
                }
                else -> {
                    getFragment()
                }
            }
        }

        /**
         * The history page gets the card as a Serializable argument under the key
         * "indicatorStemexDetails", plus the FROM_ACTIVITIES flag set to true.
         */
        private fun getFragment(): AllHistoryFragment {
            return AllHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("indicatorStemexDetails", details)
                    putBoolean(AllHistoryFragment.FROM_ACTIVITIES, true)
                }
            }
        }
    }
}
