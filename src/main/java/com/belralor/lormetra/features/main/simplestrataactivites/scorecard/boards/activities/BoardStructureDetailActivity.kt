/*
 * Shows the summary of one scorecard board, loaded from the server each time the screen resumes:
 * its name, owner, coloured score, counts, labels and tags. The board id arrives as an intent
 * extra set by getStarterIntent. onResume shows progress and calls getBoardDetails, whose callback
 * hides progress and then either hands a valid body to setBoardDetails or shows a toast.
 * setBoardDetails fills the views and wires the four count sections to open further screens,
 * passing either the whole board or its id.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belralor.lormetra.R
import com.lormetra.indicators.activities.ScoreCardKeyResultsActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.java.APIHelper
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.BoardActivityLauncherActivity
import com.nex3z.flowlayout.FlowLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BoardStructureDetailActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_board_structure_detail

    companion object {
        const val BOARD_ID = "BOARD_ID"

        /**
         * Builds the intent that onResume expects, with the board id stored under BOARD_ID.
         */
        fun getStarterIntent(context: Context, boardId: Int): Intent {
            val intent = Intent(context, BoardStructureDetailActivity::class.java)
            intent.putExtra(BOARD_ID, boardId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(true)

        val ibtnToolbarLeft = findViewById<View>(com.valrelia.R.id.toolbar)
            .findViewById<View>(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
        // Makes the toolbar's back button visible and sends its clicks to the standard back
        // handling.
        ibtnToolbarLeft.visibility = View.VISIBLE

        ibtnToolbarLeft.setOnClickListener {
            super.onBackPressed()
        }

        val title = findViewById<View>(com.valrelia.R.id.toolbar).findViewById<TextView>(R.id.tvToolbarTitle)
        title.text = "Card Details"
    }

    /**
     * Reloads on every resume, not only on create, so the counts and score refresh when the user
     * returns from a screen opened from here.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        if (intent != null) {
            showProgress()
            // A missing extra gives -1, and that value is still sent as the id.
            getBoardDetails(intent.getIntExtra(BOARD_ID, -1))
        }
    }

    private fun getBoardDetails(boardId: Int) {

        val param = HashMap<String, Any>()
        // The id goes into the request parameter map under "id", with a Bearer token from
        // SimpleStrataManager as the authorization value.
        param["id"] = boardId
        APIHelper.enqueueWithRetry(
            RestClient.getClient().fetchBoardDetail(
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                param
            ), object : Callback<MainResponse<Board>> {
                override fun onFailure(call: Call<MainResponse<Board>>, t: Throwable) {
                    // Failures hide the progress indicator before the toast, just as the response
                    // path does.
                    hideProgress()
                    showError(Error(ErrorType.TOAST, "Something went wrong!"))
                }

                override fun onResponse(
                    call: Call<MainResponse<Board>>,
                    response: Response<MainResponse<Board>>
                ) {
                    hideProgress()
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // A response counts only when the HTTP status is successful, the body is
                        // present and the API code is 2000. Every other case shows the same
                        // generic toast.
                        if (body.responseCode == 2000) {
                            setBoardDetails(body)
                        } else {
                            showError(Error(ErrorType.TOAST, "Something went wrong!"))
                        }
                    } else {
                        showError(Error(ErrorType.TOAST, "Something went wrong!"))
                    }
                }
            })

    }

    private fun setBoardDetails(body: MainResponse<Board>) {
        // A null responseResult leaves every view as it was.
        body.responseResult?.let { responseResult ->
            findViewById<TextView>(R.id.board_name).text = responseResult.name
            responseResult.userOwner?.let { boardOwner ->
                findViewById<TextView>(R.id.owner_name).run {
                    text =
                        "${boardOwner.userFirstName} ${boardOwner.userLastName}"
                }
            } ?: run {
                // Boards without an owner hide the whole owner row instead of showing an empty
                // name.
                findViewById<LinearLayout>(R.id.owner_container).gone()
            }
            // Colours the score by band: 0 to 50 red, 51 to 69 orange, and anything else (70 and
            // above, or negative) colorApple. For example, 69 is orange and 70 is colorApple. A
            // null score leaves the colour and text untouched.
            responseResult.score?.let { score ->
                when (score) {
                    in 0..50 -> findViewById<TextView>(R.id.score_value).setTextColor(
                        ca.getResourceColor(
                            R.color.Red
                        )
                    )
                    in 51..69 -> findViewById<TextView>(R.id.score_value).setTextColor(
                        ca.getResourceColor(
                            R.color.Orange
                        )
                    )
                    else -> findViewById<TextView>(R.id.score_value).setTextColor(
                        ca.getResourceColor(
                            R.color.colorApple
                        )
                    )
                }
                // Shown with a space before the sign, e.g. 82 becomes "82 %".
                findViewById<TextView>(R.id.score_value).text = "$score %"
            }
            findViewById<TextView>(R.id.result_count).text =
                responseResult.resultCount.toString()
            findViewById<TextView>(R.id.measure_count).text =
                responseResult.measureCount.toString()
            findViewById<TextView>(R.id.job_count).text =
                responseResult.jobCount.toString()
            findViewById<TextView>(R.id.activity_count).text =
                responseResult.activityCount.toString()

            findViewById<TextView>(R.id.result_tv).text =
                responseResult.keyResultsLabelText
            findViewById<TextView>(R.id.measure_tv).text =
                responseResult.measuresLabelText
            findViewById<TextView>(R.id.job_tv).text =
                responseResult.tacticsLabelText

            // Cleared first because this runs after every resume. Without it, each reload would
            // append the same tags again.
            findViewById<FlowLayout>(R.id.tag_container).removeAllViews()
            for (tag in responseResult.tags) {
                val txtTag = layoutInflater.inflate(
                    R.layout.row_tag,
                    findViewById<FlowLayout>(R.id.tag_container),
                    false
                ) as TextView
                txtTag.text = tag.text
                findViewById<FlowLayout>(R.id.tag_container).addView(txtTag)
            }

            // One intent carrying the board object serves all three sections. Each listener
            // overwrites entityType just before starting, with 1 for the result section, 2 for
            // measures and 3 for jobs, so the value always matches the section clicked.
            val intent = Intent(
                this,
                ScoreCardKeyResultsActivity::class.java
            )
            intent.putExtra("board", responseResult)

            findViewById<LinearLayout>(R.id.result_container).setOnClickListener {
                intent.putExtra("entityType", 1)
                startActivity(intent)
            }

            findViewById<LinearLayout>(R.id.measure_container).setOnClickListener {
                intent.putExtra("entityType", 2)
                startActivity(intent)
            }

            findViewById<LinearLayout>(R.id.job_container).setOnClickListener {
                intent.putExtra("entityType", 3)
                startActivity(intent)
            }

            // Activities open a separate launcher that takes the board id and the owner's user id
            // (-1 when the board has none, as the launcher reads a missing one) instead of the board extra.
            findViewById<LinearLayout>(R.id.activity_container).setOnClickListener {
                startActivity(
                    BoardActivityLauncherActivity.startIntent(
                        this,
                        responseResult.id!!,
                        responseResult.userOwner?.userId ?: -1,
                        true
                    )
                )
            }
        }
    }
}
