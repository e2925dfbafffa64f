/*
 * Shows one criterion of a stage in a list row and lets the user act on it. onBind fills the text
 * views, then setMainFormData builds the criterion's form sections into a nested list, and
 * setCommentsData fills a second nested list with the comments. The approve and reject buttons
 * both go through decide, which opens the feedback form with the criterion and the choice. Every
 * bind sets the visibility, adapters and click listeners again, so a recycled row never keeps the
 * state of the criterion it showed before.
 */
package com.valrelia.viewholders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.activities.ESP_LIB_FeedbackForm
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.interfaces.ESP_LIB_CriteriaViewHolderListener
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaCommentsListDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO

/**
 * One criterion of a stage: its name, status and owner, the criterion's form (filled in while the
 * criterion is enabled, read-only after) and its comments. A field still to be verified is offered
 * to the screen through ESP_LIB_CriteriaViewHolderListener.
 */
class ESP_LIB_CriteriaViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DynamicStagesCriteriaListDAO>(parent, R.layout.esp_lib_criteria_row) {

    override fun onBind() {
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.txtcriterianame).text = item.name
        itemView.findViewById<TextView>(R.id.txtcriteriastatus).text = item.status
        itemView.findViewById<TextView>(R.id.txtcriteriaowner).text = item.ownerName
        itemView.findViewById<TextView>(R.id.txtcriteriadescription).text = item.description
        setMainFormData()
        // A criterion whose comments are null is treated like one with no comments, which hides
        // the comments list.
        setCommentsData(item.comments ?: emptyList())
        // an assessor decides on a criterion while it is open to them, with a comment on the feedback form
        itemView.findViewById<View>(R.id.llcriteriadecision).visibility = if (item.isEnabled) View.VISIBLE else View.GONE
        // Both buttons share decide and differ only in the flag passed, so the feedback form gets
        // the approve or reject choice as the extra "isAccepted".
        itemView.findViewById<View>(R.id.btapprove).setOnClickListener { decide(true) }
        itemView.findViewById<View>(R.id.btreject).setOnClickListener { decide(false) }
    }

    private fun decide(isAccepted: Boolean) {
        // The response JSON comes from the criterion itself, and only when that is null does it
        // fall back to the value held statically on ESP_LIB_ActivityStageDetails.
        itemView.context.startActivity(Intent(itemView.context, ESP_LIB_FeedbackForm::class.java)
            .putExtra("criteriaListDAO", item)
            .putExtra("actualResponseJson", item.actualResponseJson ?: ESP_LIB_ActivityStageDetails.actualResponseJson)
            .putExtra("isAccepted", isAccepted))
    }

    private fun setMainFormData() {
        // The second argument is the negation of isEnabled, so the same criterion builds its
        // sections differently once it is no longer enabled.
        val sections = ESP_LIB_GenerateFormObject.formFields(item.form, !item.isEnabled, item.sectionValues)
        val shown = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        // Each section is tagged as coming from a criterion and linked back to this item, so the
        // section rows can tell which criterion they belong to.
        sections.forEach { section ->
            section.isComingFromCriteria = true
            section.dynamicStagesCriteriaListDAO = item
            // This replaces each card's fields list in place on the built sections, dropping
            // view-only fields whose value is null, empty or "-".
            section.fieldsCardsList?.forEach { card ->
                card.fields = card.fields?.filterNot(ESP_LIB_IsEmptyViewOnlyField)
            }
            // A section is shown only if at least one of its cards still has a field after
            // filtering. For example, a section whose only card held one view-only field valued
            // "-" ends up with an empty card and is left out.
            if (section.fieldsCardsList?.any { !it.fields.isNullOrEmpty() } == true) shown.add(section)
        }
        val rv = itemView.findViewById<RecyclerView>(R.id.rvCriteriaFormData)
        rv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        rv.adapter = RecyclerAdapter<ESP_LIB_DynamicFormSectionDAO>(shown, ESP_LIB_SectionViewHolder::class,
            ESP_LIB_CriteriaViewHolderSetMainFormDataAdapterListener())

        // Only the fields that survived the filtering are searched, in display order, and the
        // first verifiable field not yet verified is offered.
        val toVerify = shown.flatMap { s -> s.fieldsCardsList.orEmpty().flatMap { it.fields.orEmpty() } }
            .firstOrNull { it.isVerifiable && !it.isVerified }
        val verify = itemView.findViewById<TextView>(R.id.txtcriteriaverify)
        // The verify link appears only when there is such a field and the criterion is still
        // enabled, and its text is that field's label.
        verify.visibility = if (toVerify != null && item.isEnabled) View.VISIBLE else View.GONE
        verify.text = toVerify?.label
        verify.setOnClickListener {
            // The click reaches the screen only when the row's context implements
            // ESP_LIB_CriteriaViewHolderListener. Otherwise the tap does nothing.
            if (toVerify != null) (itemView.context as? ESP_LIB_CriteriaViewHolderListener)
                ?.verifiedCriteriaFormFields(itemView, item, toVerify)
        }
    }

    private fun setCommentsData(comments: List<ESP_LIB_DynamicStagesCriteriaCommentsListDAO>) {
        val rv = itemView.findViewById<RecyclerView>(R.id.rvCriteriaComments)
        // The adapter is still set when the list is empty, and the list is only hidden. The
        // comments are copied into a new ArrayList for the adapter.
        rv.visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
        rv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        rv.adapter = RecyclerAdapter<ESP_LIB_DynamicStagesCriteriaCommentsListDAO>(ArrayList(comments),
            ESP_LIB_CriteriaCommentsViewHolder::class, ESP_LIB_CriteriaViewHolderSetCommentsDataAdapterListener())
    }
}
