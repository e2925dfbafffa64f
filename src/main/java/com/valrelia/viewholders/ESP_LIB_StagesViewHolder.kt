/*
 * Binds one stage record into a list row and, depending on flags on that record, either shows an
 * assessor-style row with a coloured status pill or gathers assessment criteria into a nested
 * list; link stages also get a card with application counts. onBind drives the work: it picks the
 * branch from isComingfromAssessor, calls setStatusColor for the pill, and calls setCriteriaData
 * only when the bound position is the last index of item.actual_list. The fields persist across
 * binds of the same recycled holder, so criteriaListCollections keeps growing with every
 * non-assessor item this holder shows. drawable is set only after setStatusColor has run. A click
 * on the link card opens a details screen, while the options icon hands a prepared PopupMenu to an
 * EventBus subscriber instead of showing it here.
 */
package com.valrelia.viewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.decathlon.manager.internal.extensions.context
import com.decathlon.manager.internal.extensions.getString
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.common.ESP_LIB_Permissions
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.submissions.ESP_LIB_SubmissionCardDetails
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Inflates esp_lib_list_stage_row through the base class, which also supplies the item, context
 * and getString used below.
 */
class ESP_LIB_StagesViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DynamicStagesDAO>(parent, R.layout.esp_lib_list_stage_row)
{
    /**
     * Background of rlstatus cast to GradientDrawable in setStatusColor, recoloured for each
     * status and passed to completeStage; it stays null until a row with a non-null
     * actual_response and stage status has been bound.
     */
    var drawable: GradientDrawable? = null
    /**
     * Criteria gathered across binds of this holder, unique by assessmentId; nothing shown here
     * clears it.
     */
    var criteriaListCollections = ArrayList<ESP_LIB_DynamicStagesCriteriaListDAO>()
    /**
     * Mirrors the visibility of ivsubmissionoptions for the current link stage. The card click
     * listener reads it when the click happens, so the details screen gets the value from this
     * holder's latest bind.
     */
    var issubmissionoptionsVisible: Boolean = false

    override fun onBind()

    {
        // Assessor rows show the stage row; other rows hide it and only feed the shared criteria
        // list.
        if (item.isComingfromAssessor) {
            // The dot is shown only for stages where myActionRequired is set.
            itemView.findViewById<ImageView>(R.id.ivcircledot).visibility =
                if (item.myActionRequired) View.VISIBLE else View.GONE
            itemView.findViewById<LinearLayout>(R.id.llstagesrow).visibility =
                View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.txtStagename).text =
                item.getName()

            itemView.findViewById<AppCompatTextView>(R.id.txtstatus).text = item.getStatus()

            // Colouring runs after txtstatus gets the raw status, so setStatusColor can overwrite
            // that text with a localized label.
            setStatusColor(itemView, item)
            itemView.findViewById<RelativeLayout>(R.id.rlstatus).visibility = View.VISIBLE

        }
        else {
            itemView.findViewById<LinearLayout>(R.id.llstagesrow).visibility =
                View.GONE

            if (item.criteriaList != null) {
                for (obj in item.criteriaList!!) {
                    // Every criterion gets the stage's actual_response, including those the
                    // duplicate check below skips.
                    obj.actualResponseJson = item.actual_response

                    // Skip criteria whose assessment is already collected
                    val b = criteriaListCollections.any { dao: ESP_LIB_DynamicStagesCriteriaListDAO? -> dao != null && dao.assessmentId == obj.assessmentId }

                    // Example: if one stage lists criteria with assessmentId 4 and 9 and a later
                    // stage lists 9 and 12, the collection ends with 4, 9 and 12, keeping the
                    // first 9 seen.
                    if (!b) {
                        criteriaListCollections.add(obj)
                    }

                }

            }

            // The criteria list is shown once the last stage row is bound
            if (item.actual_list != null && adapterPosition == item.actual_list!!.size - 1) {

               // Example: with actual_list holding 5 stages, the adapter is installed only when
               // adapterPosition is 4; earlier rows just collect criteria.
               setCriteriaData(criteriaListCollections)
            }

        }

        // Both cards are reset on every bind because holders are recycled and a previous link
        // stage may have flipped them.
        itemView.findViewById<View>(R.id.stageslinkcard).visibility = View.GONE
        itemView.findViewById<RelativeLayout>(R.id.rlrowcard).visibility = View.VISIBLE
        if (item.isLinkStage) {
            itemView.findViewById<View>(R.id.stageslinkcard).visibility =
                View.VISIBLE

            itemView.findViewById<RelativeLayout>(R.id.rlrowcard).visibility =
                View.GONE
            // Passing 0 removes any background from lldetail on link cards.
            itemView.findViewById<LinearLayout>(R.id.lldetail).setBackgroundResource(0)
            val linkDefinitionDAO = item.linkDefinitionDAO
            if (linkDefinitionDAO != null) {
                // The total is the sum of the three counters; for example, 3 pending, 2 accepted
                // and 1 rejected show 6 under all.
                val total: Int = linkDefinitionDAO.getPendingLinkApplications() +
                        linkDefinitionDAO.getAcceptedLinkApplications() +
                        linkDefinitionDAO.getRejectedLinkApplications()
                itemView.findViewById<AppCompatTextView>(R.id.txtallvalue).text = total.toString()
                itemView.findViewById<AppCompatTextView>(R.id.txtpendingvalue).text =
                    linkDefinitionDAO.getPendingLinkApplications().toString()
                itemView.findViewById<AppCompatTextView>(R.id.txtacceptedvalue).text =
                    linkDefinitionDAO.getAcceptedLinkApplications().toString()
                itemView.findViewById<AppCompatTextView>(R.id.txtrejectedvalue).text =
                    linkDefinitionDAO.getRejectedLinkApplications().toString()
                // The stage name is the default caption. It is replaced below only when Close is
                // permitted but submissions are not allowed.
                itemView.findViewById<AppCompatTextView>(R.id.submissionallowedtext).text =
                    item!!.getName().toString()

                // The != false test is true when actual_response or its permissions are null, or
                // when Close is present. Only a non-null permissions list that lacks Close reaches
                // the else branch.
                if (item.actual_response?.permissions?.contains(ESP_LIB_Permissions.Close) != false) {
                    if (linkDefinitionDAO.isSubmissionAllowed) {
                        issubmissionoptionsVisible = true
                        itemView.findViewById<ImageView>(R.id.ivsubmissionoptions).visibility =
                            View.VISIBLE
                    } else {
                        issubmissionoptionsVisible = false
                        itemView.findViewById<AppCompatTextView>(R.id.submissionallowedtext).text =
                            context.getString(R.string.esp_lib_text_submissionsstopped)
                        itemView.findViewById<ImageView>(R.id.ivsubmissionoptions).visibility =
                            View.GONE
                    }
                } else {
                    issubmissionoptionsVisible = false
                    itemView.findViewById<ImageView>(R.id.ivsubmissionoptions).visibility = View.GONE
                }

                // The listener is reattached on each bind so it captures the current item and
                // linkDefinitionDAO; the visibility flag is read from the field at click time.
                itemView.findViewById<LinearLayout>(R.id.lllinkcarddetail)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            run {
                                val intent =
                                    Intent(context, ESP_LIB_SubmissionCardDetails::class.java)
                                intent.putExtra(
                                    "actualResponseJson", item.actual_response
                                )
                                intent.putExtra("linkApplicationsDAO", linkDefinitionDAO)
                                intent.putExtra(
                                    "ivsubmissionoptions",
                                    issubmissionoptionsVisible
                                )
                                intent.putExtra(
                                    "dynamicStagesDAO",
                                    item
                                )
                                context.startActivity(intent)
                            }
                        }
                    })

                // Falls back to the generic submit string when getSubmitLabel returns null.
                itemView.findViewById<AppCompatButton>(R.id.btnsubmit).text =
                    linkDefinitionDAO.getSubmitLabel() ?: getString(R.string.esp_lib_text_submit)

                // Comparing with true treats a null canISubmit as not allowed and hides the
                // button.
                itemView.findViewById<AppCompatButton>(R.id.btnsubmit).visibility =
                    if (linkDefinitionDAO.canISubmit == true) View.VISIBLE else View.GONE
                itemView.findViewById<AppCompatButton>(R.id.btnsubmit)
                    .setOnClickListener { }

                itemView.findViewById<ImageView>(R.id.ivsubmissionoptions)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The popup is inflated and positioned here but not shown. It is
                            // posted on the default EventBus as a CustomEvent with position -1 and
                            // the key onSubmissionOptions, so a subscriber has to show it and
                            // handle its item clicks.
                            val popup: PopupMenu? = PopupMenu(context, v!!)
                            popup!!.inflate(R.menu.menu_submission_card_options)
                            popup.gravity = Gravity.CENTER
                            EventBus.getDefault().post(
                                EventTriggers.CustomEvent(
                                    popup,
                                    -1, "onSubmissionOptions"
                                )
                            )
                        }
                    })

            }
        }
    }

    /**
     * Builds a new RecyclerAdapter over the given list on each call and binds each criterion with
     * ESP_LIB_CriteriaViewHolder.
     */
    fun setCriteriaData(criteriaList: ArrayList<ESP_LIB_DynamicStagesCriteriaListDAO>){
        val adapterCriteria = RecyclerAdapter<ESP_LIB_DynamicStagesCriteriaListDAO>(criteriaList,
            ESP_LIB_CriteriaViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {



                }
            })
         // The ?. makes this do nothing when the row layout has no recyclerView.
         itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter=adapterCriteria
    }

    /**
     * Sets ivsign, txtstatus, txtline and the rlstatus pill from the stage status, the criteria
     * signatures and the application status. Beyond hiding ivsign, nothing happens when
     * actual_response is null. It reads the response from item and everything else from dao;
     * onBind passes item as dao.
     */
    private fun setStatusColor(holder: View, dao: ESP_LIB_DynamicStagesDAO) {

        val actualResponse = item.actual_response
        // Hidden by default; it is shown only if a signed criterion has an accepted or rejected
        // assessment.
        holder.findViewById<ImageView>(R.id.ivsign).visibility = View.GONE

        if (actualResponse != null)

        {
            var status: String? = dao.status?.lowercase(Locale.ROOT)
            // criteriaList must be non-null here, and each signed criterion needs a non-null
            // isSigned and assessmentStatus, or the !! operators throw.
            for (i in 0 until dao.criteriaList!!.size)
            {
                val assessmentStatus: String? = dao.criteriaList?.get(i)?.assessmentStatus
                // Unsigned criteria never trigger the sign icon.
                if(dao.criteriaList?.get(i)?.isSigned!! == false){
                    continue
                }
                if (assessmentStatus!!.equals(ESP_LIB_Enums.accepted.toString(), ignoreCase = true)
                    || assessmentStatus.equals(
                        ESP_LIB_Enums.rejected.toString(),
                        ignoreCase = true
                    )
                ) {
                    // The first signed accepted or rejected criterion is enough, so break stops
                    // the scan. The icon's image is chosen later, in the rejected and accepted
                    // branches.
                    holder.findViewById<ImageView>(R.id.ivsign).visibility = View.VISIBLE
                    break
                }

            }
            // Application status ids 5, 6 and 7 replace the stage status with the localized locked
            // text. That text is lowercased later and matches the when only if it equals
            // ESP_LIB_Enums.locked.toString(); otherwise the else branch displays it.
            if (actualResponse.applicationStatusId == 5 ||
                actualResponse.applicationStatusId == 6 || actualResponse.applicationStatusId == 7
            ) {
                status = context.getString(R.string.esp_lib_text_lockedcaps)
                holder.findViewById<AppCompatTextView>(R.id.txtstatus).text = status

            }


            // A null stage status only colours the side line with the new-status colour and leaves
            // the pill untouched.
            if (status == null) {
                holder.findViewById<TextView>(R.id.txtline)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_new))
            } else {
                holder.findViewById<RelativeLayout>(R.id.rlstatus)
                    .setBackgroundResource(R.drawable.esp_lib_drawable_status_background)

                // The cast relies on esp_lib_drawable_status_background, set on the line before,
                // resolving to a GradientDrawable; any other drawable type throws here.
                this.drawable = holder.findViewById<RelativeLayout>(R.id.rlstatus).background as GradientDrawable
                // When the whole application is accepted or rejected, the stage statusId decides
                // the label: 1 gives accepted, 2 gives rejected, and any other id keeps the stage
                // status.
                if (actualResponse.applicationStatus.equals(
                        ESP_LIB_Enums.rejected.toString(),
                        ignoreCase = true
                    ) || actualResponse.applicationStatus.equals(
                        ESP_LIB_Enums.accepted.toString(),
                        ignoreCase = true
                    )
                ) {


                    if (dao.statusId == 1) { //accepted
                        status = ESP_LIB_Enums.accepted.toString()
                    } else if (dao.statusId == 2) { //rejected
                        status = ESP_LIB_Enums.rejected.toString()
                    }
                }

                // Lowercased again because the overrides come from toString and from resources,
                // and every branch compares against the toString of an ESP_LIB_Enums value.
                status = status.lowercase(Locale.getDefault())
                when (status) {
                    ESP_LIB_Enums.invited.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).setTextColor(
                            ContextCompat.getColor(context, R.color.esp_lib_color_status_invited))
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_invited
                            )
                        )
                        this.drawable?.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_invited_background
                            )
                        )
                    }
                    ESP_LIB_Enums.newstatus.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_new_satus)
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_new
                            )
                        )
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_new
                            )
                        )
                        this.drawable?.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_new_background
                            )
                        )
                    }
                    // Pending and open share one colour scheme and both display the open label.
                    ESP_LIB_Enums.pending.toString(), ESP_LIB_Enums.open.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_opencaps)
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_pending))
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_pending))
                        this.drawable?.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_pending_background))
                    }
                    // Sets the locked label, its text colour through itemView (the same view as
                    // holder when called from onBind) and the pill colour.
                    ESP_LIB_Enums.locked.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_lockedcaps)
                        itemView.findViewById<AppCompatTextView>(R.id.txtstatus).setTextColor(
                            ContextCompat.getColor(context, R.color.esp_lib_color_status_locked)
                        )
                        this.drawable?.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_locked_background
                            )
                        )
                    }
                    ESP_LIB_Enums.completed.toString(),

                    ESP_LIB_Enums.complete.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_completed)
                        // completeStage receives the row, the stage, the response and the pill
                        // drawable and does the colouring itself. drawable!! holds because
                        // drawable was assigned earlier in this same else block.
                        ESP_LIB_CommonMethods().completeStage(
                            itemView,
                            dao,
                            actualResponse, drawable!!, context
                        )

                    }
                    // The sign icon image is set for rejected and accepted, but whether it is
                    // visible was decided by the criteria loop above.
                    ESP_LIB_Enums.rejected.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_rejected)
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).setTextColor(
                            ContextCompat.getColor(context, R.color.esp_lib_color_status_rejected)
                        )
                        holder.findViewById<ImageView>(R.id.ivsign)
                            .setImageResource(R.drawable.esp_lib_drawable_ic_icon_red_signed)
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_rejected
                            )
                        )
                        this.drawable?.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_rejected_background))
                    }
                    ESP_LIB_Enums.accepted.toString() -> {
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text =
                            context.getString(R.string.esp_lib_text_accepted)
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus)!!.setTextColor(
                            ContextCompat.getColor(context, R.color.esp_lib_color_status_accepted)
                        )
                        holder.findViewById<ImageView>(R.id.ivsign)
                            .setImageResource(R.drawable.esp_lib_drawable_ic_icon_green_signed)
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_accepted
                            )
                        )
                        this.drawable?.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_accepted_background
                            )
                        )
                    }
                    else -> {
                        // Unknown statuses are shown as their lowercased text in the new-status
                        // colours.
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus).text = status
                        holder.findViewById<AppCompatTextView>(R.id.txtstatus)
                            .setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_new))
                        holder.findViewById<TextView>(R.id.txtline).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_new
                            )
                        )
                        this.drawable?.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.esp_lib_color_status_new_background
                            )
                        )
                    }
                }
            }
        }
    }
}
