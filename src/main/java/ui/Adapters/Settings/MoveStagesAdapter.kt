/*
 * Lists workflow stages and either moves the job application to a tapped stage or lets the user
 * pick one stage to use later. In NORMAL mode a row tap calls moveStage. It shows a progress
 * dialog and sends the application, stage, vacancy and candidate ids through AccountManager. On a
 * successful response it posts a sticky ReloadCandidate event and leaves the screen. In SELECT
 * mode, row taps and checkbox presses leave exactly one stage checked, and getselectItemId reads
 * it back. Set moveType before any view holders are created, because each holder sets its checkbox
 * visibility once in its constructor.
 */
package ui.Adapters.Settings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Context

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import eventbus.ReloadCandidate

import kotlin.collections.ArrayList
import kotlin.collections.HashMap

import models.Stage

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.activities.VacancyMainActivity

import utils.Util

class MoveStagesAdapter(
        var stages: ArrayList<Stage>,
        var accountManager: AccountManager,
        var data: Bundle
) : RecyclerView.Adapter<MoveStagesAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder. moveStage and the icon lookup read it, so they
     * need at least one holder to exist first. moveStage also casts it to VacancyMainActivity.
     */
    lateinit var context: Context
    /**
     * Chooses how moveStage leaves after a successful move: true calls onBackPressed on the
     * activity, false pops the fragment back stack.
     */
    var isMycandidate = false
    var moveType = MOVE_TYPE.NORMAL
    /**
     * Color.parseColor reads an eight-digit value as AARRGGBB, so the first byte 0x19 (25 of 255)
     * is the alpha, which makes the status label's fill mostly transparent.
     */
    var activeBgColor = "#19367dff"
    var activeColor = "#6e92f2"

    enum class MOVE_TYPE {
        NORMAL, SELECT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_move_stage, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return stages.size
    }

    /**
     * Only the current stage shows the status label, drawn with a rounded tinted background; every
     * other row hides it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.stageTitle.text = stages[position].name
        if (stages[position].isCurrentStage) {
            holder.status.visibility = View.VISIBLE
            // mutate() gives this view its own drawable, so changing the radius and color does not
            // affect other views that share the same background resource.
            val mDrawableName = holder.status.background.mutate() as GradientDrawable
            mDrawableName.cornerRadius = Util.pxFromDp(5f).toFloat()
            mDrawableName.setColor(Color.parseColor(activeBgColor))
            holder.status.setTextColor(Color.parseColor(activeColor))
        } else {
            holder.status.visibility = View.GONE
        }
        // The checkbox is reset per row only in SELECT mode. The current stage cannot be chosen,
        // so its box is INVISIBLE, which keeps its space, rather than GONE.
        if (moveType == MOVE_TYPE.SELECT) {
            if (stages[position].isCurrentStage) {
                holder.checkbox.visibility = View.INVISIBLE
            } else {
                holder.checkbox.visibility = View.VISIBLE
            }
        }
        // Set on every bind. The checkbox listener ignores this programmatic change because the
        // box is not pressed.
        holder.checkbox.isChecked = stages[position].isChecked
        // Any exception from the icon lookup is caught, and the image view then keeps whatever
        // image it already had.
        try {
            holder.stageIcon.setImageResource(Util.getResourceIdByName(context, stages[position].icon))
        } catch (e: Exception) {

        }
    }

    /**
     * Returns the first checked stage, or null when no stage is checked.
     */
    fun getselectItemId(): Stage? {
        return stages.firstOrNull { it.isChecked }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stageTitle = view.findViewById<TextView>(R.id.tv_stage_name)
        val stageIcon = view.findViewById<ImageView>(R.id.iv_stage_icon)
        val status = view.findViewById<TextView>(R.id.tv_status)
        val checkbox = view.findViewById<AppCompatCheckBox>(R.id.ch_select_stage)

        init {
            // Runs once per holder, so a later change to moveType reaches existing rows only
            // through the SELECT branch in onBindViewHolder.
            if (moveType == MOVE_TYPE.NORMAL) {
                checkbox.visibility = View.GONE
            } else {
                checkbox.visibility = View.VISIBLE
            }

            // The isPressed guard skips the change made by onBindViewHolder, so only a user touch
            // changes the selection.
            checkbox.setOnCheckedChangeListener { compoundButton, b ->
                if (!compoundButton.isPressed) {
                    return@setOnCheckedChangeListener
                }
                // Unchecks every stage, checks this one, and rebinds all rows so only this box
                // shows as checked.
                stages.filter { it.isChecked }.forEach { it.isChecked = false }
                stages[adapterPosition].isChecked = true
                notifyDataSetChanged()
            }

            view.setOnClickListener {
                if (moveType == MOVE_TYPE.NORMAL) {
                    moveStage(adapterPosition)
                } else {
                    stages.filter { it.isChecked }.forEach { it.isChecked = false }
                    stages[adapterPosition].isChecked = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reads JobApplicationId, vacancyId and candidateId from the Bundle, where getInt gives 0 for
     * a missing key. stageId!! throws if the stage has no id.
     */
    fun moveStage(position: Int) {
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, context.getString(R.string.please_wait), null)
        val map = HashMap<String, Any>()
        map["Id"] = data.getInt("JobApplicationId")
        map["StatusId"] = stages[position].stageId!!
        map["VacancyId"] = data.getInt("vacancyId")
        map["PcId"] = data.getInt("candidateId")

        // Both callbacks dismiss the progress dialog. A failure or an unsuccessful response leaves
        // the screen open and gives no other feedback.
        accountManager.moveStage(map, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                // The !! throws if the response is null.
                if (response?.isSuccessful!!) {
                    // The event is posted sticky, so a subscriber that registers after this screen
                    // closes still gets the reload request.
                    EventBus.getDefault().postSticky(ReloadCandidate())
                    if (isMycandidate) {
                        (context as VacancyMainActivity).onBackPressed()
                    } else {
                        (context as VacancyMainActivity).supportFragmentManager.popBackStack()
                    }

                }
            }
        })

    }
}
