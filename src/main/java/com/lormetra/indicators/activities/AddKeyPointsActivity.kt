/*
 * Shows a confirmation screen for a set of key points whose target values are split from one
 * overall target, then sends them to be created as measures. The key points, board, key result,
 * target and distribution mode arrive as intent extras in onCreate. There the per-point targets
 * are computed, the start and due labels are filled, and the list goes to
 * SelectedKeyPointsAdapter. The button calls createMeasures, which reads the key points back from
 * the adapter, posts them under the key result's id, and closes with RESULT_OK only when the
 * server reply passes its checks.
 */
package com.lormetra.indicators.activities

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.SelectedKeyPointsAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.requests.MeasureRequestModel
import com.lormetra.indicators.data.models.responses.AddKeyPointData
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.KeyPointData
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.APIHelper

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.roundToInt

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the intent-derived state in nullable fields that are filled once in onCreate and read
 * again by createMeasures.
 */
class AddKeyPointsActivity : com.lormetra.indicators.base.BaseActivity() {
    
    override fun layoutId(): Int = R.layout.activity_add_key_points
    var keypointList: List<KeyPointData>? = null
    var currentBoard: Board? = null
    /**
     * Takes the value -1 when the caller passes no distribution, which falls to the zero-target
     * branch below.
     */
    var distribution: Int? = null
    var target: Int? = null
    var mKeyResult: GroupList? = null
    /**
     * Holds the raw date strings from the key result, used only to build the two date labels.
     */
    var startDateToBeSent: String? = null
    var dueDateToBeSent: String? = null
    /**
     * The adapter owns the list that createMeasures submits, so edits made through it are what get
     * sent.
     */
    var selectedKeyPointsAdapter: SelectedKeyPointsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        findViewById<ImageView>(R.id.ibToolbarBack)?.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_icon_arrow_back
                )
            )
            it.setOnClickListener {
                onBackPressed()
            }
        }
        // These casts assume the caller put a List, a Board and a GroupList under these keys; a
        // missing or differently typed extra throws here.
        keypointList = intent.getSerializableExtra("keypoints") as List<KeyPointData>
        currentBoard = intent.getSerializableExtra("board") as Board

        distribution = intent.getIntExtra("distribution", -1)
        mKeyResult = intent.getSerializableExtra("keyResult") as GroupList
        target = intent.getIntExtra("target", -1)
        // Shows the whole target formatted with the key result's unit, for example "100 kg" when
        // the target is 100.
        findViewById<TextView>(R.id.tvTargetDate).text =
            String.format("%s %s", FormatsUtil.getInstance().valuesFormat().format(target), mKeyResult!!.unit)
        findViewById<TextView>(R.id.tvTitleLabelGroup).text = String.format(
            getString(R.string.please_confirm_the_s_distribution),
            currentBoard!!.measuresLabelText
        )
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.let {
            it.text = currentBoard!!.keyPointsLabelText
        }
        // Picks the base value for each point. With target 100 and 3 points, modes 0 and 2 give
        // 33.33, mode 1 gives 100, and any other mode gives 0.
        val tar: Double = when (distribution) {
            0 -> {
                target!!.toDouble() / keypointList!!.size
            }

            1 -> {
                target!!.toDouble()
            }

            2 -> {
                target!!.toDouble() / keypointList!!.size
            }

            else -> {
                0.0
            }
        }

        // Cumulative distribution gives each key point a growing share of the target
        keypointList?.forEachIndexed { index, keyPointData ->
            keyPointData.target = when (distribution) {
                // Mode 2 multiplies by position: 33.33, 66.67 and 100 round to 33, 67 and 100.
                2 -> {
                    (tar * (index + 1)).roundToInt()
                }

                else -> {
                    // Modes 0 and 1 give every point the same value, for example 33 each or 100
                    // each; the rounded shares need not add up to the target.
                    tar.roundToInt()
                }
            }
        }
        // Targets are written into the same KeyPointData objects that later go to the adapter, so
        // the list shows the computed values.
        startDateToBeSent = mKeyResult?.activityStartDate
        dueDateToBeSent = mKeyResult?.serverDueDate

        // Formatting both dates as yyyyMMdd compares calendar days only, so any time on today's
        // date shows "today".
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        // Any exception while parsing or formatting is printed and the label keeps its layout
        // text.
        try {
            val startDate = FormatsUtil.getInstance()?.getDate(startDateToBeSent)
            val todayDate = Calendar.getInstance().getTime()
            if (simpleDateFormat.format(todayDate) == simpleDateFormat.format(startDate)) {
                findViewById<TextView>(R.id.tvStartDate).text = getString(R.string.today)
            } else {
                val dateToBeShown: String? = FormatsUtil.getInstance()?.let { instance ->
                    instance.recurrenceStartDate?.let { SR ->
                        SR.format(startDate)
                    }
                }

                findViewById<TextView>(R.id.tvStartDate).text =
                    SpannableString(String.format("%s", dateToBeShown))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {


            // Follows the same steps as the start date, and formats through the same
            // recurrenceStartDate formatter.
            val dueDate = FormatsUtil.getInstance()?.getDate(dueDateToBeSent)
            val todayDate = Calendar.getInstance().getTime()
            if (simpleDateFormat.format(todayDate) == simpleDateFormat.format(dueDate)) {
                (findViewById<TextView>(R.id.tvDueDate)).text = getString(R.string.today)
            } else {
                val dateToBeShown: String? = FormatsUtil.getInstance()?.let { instance ->
                    instance.recurrenceStartDate?.let { SR ->
                        SR.format(dueDate)
                    }
                }

                (findViewById<TextView>(R.id.tvDueDate)).text =
                    SpannableString(String.format("%s", dateToBeShown))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<RecyclerView>(R.id.rvKeys).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        }

        findViewById<AppCompatButton>(R.id.add_key_point_button).apply {
            setOnClickListener {
                createMeasures()
            }
        }
        // The cast needs keypointList to really be an ArrayList at runtime.
        selectedKeyPointsAdapter = SelectedKeyPointsAdapter(
            findViewById<LinearLayout>(R.id.ll_parent), keypointList as ArrayList<KeyPointData>, mKeyResult?.unit
        )
        findViewById<RecyclerView>(R.id.rvKeys).adapter=selectedKeyPointsAdapter
        // Only onChanged is overridden, so the button state updates on whole-data-set
        // notifications and not on item-range ones; until the first such notification the button
        // keeps its layout state.
        val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Enable/disable the button based on whether the adapter still holds key points
                findViewById<AppCompatButton>(R.id.add_key_point_button).isEnabled =
                    selectedKeyPointsAdapter?.keypointList?.isNullOrEmpty() == false
            }
        }
        selectedKeyPointsAdapter?.registerAdapterDataObserver(adapterDataObserver)

    }

    /**
     * Maps each adapter key point to an AddKeyPointData carrying id, title, dates and target, then
     * posts them as one request for the key result.
     */
    private fun createMeasures() {
        val keyPointDataList = kotlin.collections.ArrayList<AddKeyPointData>()
        selectedKeyPointsAdapter?.keypointList?.let {
            it.forEach { k ->

                k.let {
                    keyPointDataList.add(
                        AddKeyPointData(
                            it.id,
                            it.title,
                            it.startDate,
                            it.endDate,
                            it.target
                        )
                    )
                }
            }
        }
        // The progress indicator shown here is hidden in every callback path below.
        showProgress()
        val url =
            String.format("%s%s", "https://web.app.example/WebApi/", "api/MeasureStemeXe/Create")
        val smwai: ServingModelWebApiInterface =
            RestClient.getClient()
        val token =
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        // The call and callback are handed to APIHelper.enqueueWithRetry, and the request is built
        // with the stored access token.
        APIHelper.enqueueWithRetry(
            smwai.createMeasure(
                url,
                token,
                "*",
                MeasureRequestModel(mKeyResult!!.id, keyPointDataList)
            ),
            object :  Callback<BaseResponse>  {

            override fun onResponse(
                call:  Call<BaseResponse> ,
                response:  Response<BaseResponse> 
            ) {
                if (response.isSuccessful) {
                    hideProgress()
                    // A body counts as accepted only when it exists, its responseCode is 2000 and
                    // responseResult is non-null; otherwise the toast shows the body's message or,
                    // failing that, the HTTP message.
                    if (response.body() == null ||  response.body()?.responseCode!=2000|| response.body()?.responseResult==null) {
                        Toast.makeText(this@AddKeyPointsActivity,  response.body()?.responseMessage ?: response.message(), Toast.LENGTH_LONG).show()

                        return
                    } else {
                        Toast.makeText(
                            this@AddKeyPointsActivity,
                             response.body()!!.responseMessage,
                            Toast.LENGTH_LONG
                        ).show()

                       // RESULT_OK tells the launching screen that creation succeeded before this
                       // screen closes.
                       setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    // An unsuccessful HTTP status only hides progress, shows no message and leaves
                    // the screen open.
                    hideProgress()
                }
            }

            // A transport failure is handled the same way, by hiding progress only.
            override fun onFailure(call: Call<BaseResponse> , t: Throwable) {
                hideProgress()
            }
        })
    }
}
