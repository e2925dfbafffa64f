/*
 * Builds the section and card structure that a dynamic form screen shows, and turns that structure
 * back into submission data. formFields and profileFormFields merge form section definitions with
 * stored values. Each matching section gets cards that hold copies of its field definitions,
 * filled with the stored values and handled per type for lookups, attachments, dates and packed
 * criteria strings. getOnlyFieldsCards and getOnlyFieldsCardsForChildDef instead wrap a section's
 * fields, or its existing cards, into newly built card objects. getSubmissionFormData goes the
 * other way, turning aggregated card fields into instance values on the response. Most of these
 * methods change the section objects they are given (fieldsCardsList, fields, view-only and map
 * flags) as well as returning them, so callers share those objects with the result.
 */
package com.valrelia.formdata

import android.content.Context

import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_MultiLingualJsonValue
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_HyperlinkJsonValue
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO
import com.google.gson.Gson

import retrofit2.Response

import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO

/**
 * Holds only companion functions, so every method is called on the class itself and keeps no state
 * between calls.
 */
class ESP_LIB_GenerateFormObject {
    companion object {
     /**
      * Returns one entry for each pairing of a form section with a stored section-values entry
      * that has the same id. Form sections with no such entry are left out. A section matched by
      * two entries is added twice and holds the cards from the last match. A null form or null
      * values give an empty list. isViewOnly is written onto both the definitions and every copy.
      */
     fun formFields(
        form: ESP_LIB_DynamicFormDAO?,
        isViewOnly: Boolean,
        sectionValues: List<ESP_LIB_DynamicSectionValuesDAO>?
    ): ArrayList<ESP_LIB_DynamicFormSectionDAO> {
        val actualList = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        form?.sections?.forEach { formSection ->
            val sectionId = formSection.id
            sectionValues?.forEach { applicationSection ->
                if (applicationSection.id == sectionId) {
                    // One card is produced per stored instance, in instance order, so a section
                    // with three instances shows three cards.
                    val fieldsCardsListMyActual = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
                    applicationSection.instances?.let { values ->
                        values.forEachIndexed { index, instance ->
                            var fieldsList = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
                            val myActualList = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
                            // fieldsList starts as the visible definitions themselves, not copies,
                            // so setViewOnly here changes the shared definitions.
                            formSection.fields?.forEach {
                                if (it.isVisible) {
                                    it.setViewOnly(isViewOnly)
                                    // type 21 fields only belong to the last instance
                                    if (it.type == 21) {
                                        // With three instances only index 2 passes, so the type 21
                                        // field appears on the final card alone.
                                        if (values.size - 1 == index)
                                            fieldsList.add(it)
                                    } else fieldsList.add(it)
                                }
                            }

                            // When the instance has no stored values, the card keeps the uncopied
                            // definitions. Otherwise the list is rebuilt from copies at the end of
                            // this block.
                            if (instance.values.isNullOrEmpty().not()) {
                                fieldsList.forEach {
                                    if (it.isVisible) {
                                        // A type 13 field whose setting points to the applications
                                        // tab is only flagged on its definition and gets no copy,
                                        // so it is not on this instance's card. The setting is
                                        // compared through toString, so a missing setting gives
                                        // the text "null" and does not match.
                                        if (it.type == 13 &&
                                            it.settings?.firstOrNull { item -> item.key == "multiLookupVisisbityType" }?.value.toString() == "ApplicationsTab") {
                                            it.multiLookupVisibilityApplicationTab = true
                                        } else {
                                            val instanceValues = instance.values
                                            if (instanceValues != null) {
                                                // Each stored value for this field id yields its own
                                                // copy, so a field with two values in an instance
                                                // appears twice on the card. A visible field with no
                                                // value in this instance is dropped from the card.
                                                instanceValues.filter { value ->
                                                    value.sectionCustomFieldId == it.sectionCustomFieldId
                                                }.forEach { value ->
                                                    val sectionField = ESP_LIB_CommonMethods().setObjectValues(it)
                                                    sectionField.index = value.index
                                                    sectionField.value = value.value
                                                    // Every copy records how many values share its field
                                                    // id in this instance; two values give
                                                    // _instancesCount 2 on both copies.
                                                    sectionField._instancesCount =
                                                        instanceValues.filter { value -> value.sectionCustomFieldId == it.sectionCustomFieldId }.size

                                                    // set ESP_LIB_attachments object here
                                                    if (sectionField.type == 19) {
                                                        // A type 9 value packs value, maximum and criteria
                                                        // with colons. For example, "report.pdf:5:pdf" sets
                                                        // value "report.pdf", maxVal 5 and
                                                        // allowedValuesCriteria "pdf". With fewer than three
                                                        // parts the raw text is kept.
                                                        if (value.type == 9) {
                                                            val spilter = value.value?.split(":")
                                                            if (spilter != null && spilter.size > 2) {
                                                                val valueWithOutCriteria = spilter[0]
                                                                val maximumSize = spilter[1]
                                                                sectionField.allowedValuesCriteria = spilter[2]
                                                                sectionField.value = valueWithOutCriteria
                                                                sectionField.maxVal = maximumSize.toInt()
                                                            }
                                                        } else if (value.type == 7 || value.type == 23) {
                                                            // set ESP_LIB_attachments object here
                                                            sectionField.details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO().apply {
                                                                name = value.details?.name
                                                                mimeType = value.details?.mimeType
                                                                downloadUrl = value.details?.downloadUrl
                                                                createdOn = value.details?.createdOn
                                                            }
                                                        } else if (value.type == 27) {
                                                            // set ESP_LIB_attachments object here
                                                            sectionField.details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO().apply {
                                                                name = value.details?.name
                                                                mimeType = value.details?.mimeType
                                                                downloadUrl = value.details?.downloadUrl
                                                                createdOn = value.details?.createdOn
                                                                gallery = value.details?.gallery
                                                            }
                                                        }
                                                        // The type 19 copy takes the stored value's type, so
                                                        // later code treats it as that concrete type (9, 7,
                                                        // 23, 27 or any other).
                                                        sectionField.type = value.type
                                                    } else if (sectionField.type == 13) {
                                                        // A lookup shows its selected text, and a numeric
                                                        // stored value is kept as the copy's id. For
                                                        // example, text "Blue" with value "42" gives value
                                                        // "Blue" and id 42. Without selected text the raw
                                                        // stored value stays.
                                                        if (value.selectedLookupText.isNullOrEmpty().not()) {
                                                            sectionField.value = value.selectedLookupText
                                                            if (value.value.isNullOrEmpty()
                                                                    .not() && (value.value?.let { ESP_LIB_CommonMethods().isNumeric(it) } == true)
                                                            ) {
                                                                sectionField.id =
                                                                    value.value?.toInt() ?: 0
                                                            }
                                                        }
                                                    } else if (sectionField.type == 7 || sectionField.type == 23) {
                                                        // set ESP_LIB_attachments object here
                                                        sectionField.details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO().apply {
                                                            name = value.details?.name
                                                            mimeType = value.details?.mimeType
                                                            downloadUrl = value.details?.downloadUrl
                                                            createdOn = value.details?.createdOn
                                                        }
                                                    } else if (sectionField.type == 27) {
                                                        // set ESP_LIB_attachments object here
                                                        sectionField.details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO().apply {
                                                            name = value.details?.name
                                                            mimeType = value.details?.mimeType
                                                            downloadUrl = value.details?.downloadUrl
                                                            createdOn = value.details?.createdOn
                                                            gallery = value.details?.gallery
                                                        }
                                                    } else if (sectionField.type == 9) {
                                                        // Uses the same colon format as the type 19 case.
                                                        // Here a split with fewer than three parts, or a
                                                        // maximum that is not an integer, throws inside the
                                                        // try and is ignored, so the copy keeps whatever was
                                                        // set before the exception.
                                                        try {
                                                            if (value.value.isNullOrEmpty().not()
                                                                    .and(value.value?.contains(":") == true)
                                                            ) {
                                                                val spilter = value.value?.split(":")
                                                                if (spilter.isNullOrEmpty().not()) {
                                                                    val valueWithOutCriteria = spilter?.get(
                                                                        0
                                                                    ).toString()
                                                                    val maximumSize = spilter?.get(
                                                                        1
                                                                    ).toString()
                                                                    sectionField.allowedValuesCriteria =
                                                                        spilter?.get(2).toString()
                                                                    sectionField.value = valueWithOutCriteria
                                                                    sectionField.maxVal =
                                                                        maximumSize.toInt()
                                                                }
                                                            }
                                                        } catch (ex: Exception) {
                                                        }
                                                    }
                                                    // Date fields are reformatted only for two criteria:
                                                    // "yyyy" keeps a year pattern and "MM/yyyy" becomes
                                                    // a month-name-and-year pattern. Any other criteria,
                                                    // or a null result from getDisplayDate, leaves the
                                                    // stored text.
                                                    if (value.value != null && sectionField.type == 4) {
                                                        val displayDate = if (sectionField.allowedValuesCriteria == "yyyy") {
                                                            ESP_LIB_CommonMethods().getDisplayDate(
                                                                null,
                                                                value.value,
                                                                true,
                                                                "yyyy"
                                                            )
                                                        } else if (sectionField.allowedValuesCriteria == "MM/yyyy") {
                                                            ESP_LIB_CommonMethods().getDisplayDate(
                                                                null,
                                                                value.value,
                                                                true,
                                                                "MMMM yyyy"
                                                            )
                                                        } else {
                                                            null
                                                        }
                                                        if (displayDate != null) sectionField.value = displayDate
                                                    }
                                                    sectionField.setViewOnly(isViewOnly)
                                                    myActualList.add(sectionField)
                                                }
                                            } else {
                                                val sectionField = ESP_LIB_CommonMethods().setObjectValues(it)
                                                sectionField.setViewOnly(isViewOnly)
                                                myActualList.add(sectionField)
                                            }
                                        }
                                    }
                                }

                                // From here the card holds the per-value copies instead of the
                                // definitions.
                                fieldsList = myActualList
                            }

                            val fieldsCards = ESP_LIB_DynamicFormSectionFieldsCardsDAO()
                            fieldsCards.fields = fieldsList
                            fieldsCards.sectionId = sectionId
                            // If defaultName is null, the card name becomes the text "null".
                            fieldsCards.sectionName = formSection.defaultName.toString()
                            fieldsCardsListMyActual.add(fieldsCards)
                        }
                    }
                    // This replaces any cards the section already had; the section object itself
                    // is what gets returned.
                    formSection.fieldsCardsList = fieldsCardsListMyActual
                    actualList.add(formSection)
                }
            }
        }

        // If any field in a card is a trigger, every field in that card gets isMapCal. For
        // example, one trigger among five fields marks all five. Cards without a trigger are
        // untouched.
        actualList.forEach { section ->
            section.fieldsCardsList?.forEach {
                val triggerItem = it.fields?.firstOrNull { field -> field.isTigger }
                if (triggerItem != null) {
                    it.fields?.forEach {
                        it.isMapCal = true
                    }
                }
            }
        }
        return actualList
    }

    /**
     * Works from the HTTP response body, and a null body yields an empty list. Each profile
     * section that matches an applicant section by id gets one new card, placed before any cards
     * the section already holds. The result is then deduplicated by section id.
     */
    fun profileFormFields(
        response:
        Response<ESP_LIB_ApplicationProfileDAO>, isViewOnly: Boolean
    ): ArrayList<ESP_LIB_DynamicFormSectionDAO> {

        val actualList = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        response.body()?.sections?.forEach { formSection ->
            val sectionId = formSection.id
            // body() is read again for each section, so the applicant sections are walked once per
            // form section.
            response.body()?.applicant?.applicantSections?.forEach { applicationSection ->
                if (applicationSection.sectionId == sectionId) {
                    val fieldsCardsListMyActual = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
                    val fieldsList = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
                    // setViewOnly is applied to every definition, visible or not, but only visible
                    // ones enter the card.
                    formSection.fields?.forEach {
                        it.setViewOnly(isViewOnly)
                        if (it.isVisible) fieldsList.add(it)
                    }
                    // For each stored value every slot is checked, and a matching slot is replaced
                    // by a filled copy. Slots with no value keep the shared definition object.
                    applicationSection.values?.forEach { value ->
                        fieldsList.forEachIndexed { index, field: ESP_LIB_DynamicFormSectionFieldDAO ->

                            if (field.isVisible) {
                                // A copy is made for every visible slot, then discarded unless its
                                // id matches the value.
                                val sectionField = ESP_LIB_CommonMethods().setObjectValues(field)
                                if (sectionField.sectionCustomFieldId == value.sectionFieldId) {
                                    var _set_value = value.value

                                    // Lookup fields show lookupValue instead of the raw value, and
                                    // a numeric raw value becomes the copy's id.
                                    if (sectionField.type == 13) {
                                        _set_value = value.lookupValue
                                        if (value.value.isNullOrEmpty().not() && ESP_LIB_CommonMethods().isNumeric(
                                                (value.value)
                                            )
                                        ) sectionField.id = value.value?.toInt() ?: 0
                                    } else if (sectionField.type == 7 || sectionField.type == 23) {
                                        // set ESP_LIB_attachments object here
                                        sectionField.details = ESP_LIB_DyanmicFormSectionFieldDetailsDAO().apply {
                                            name = value.details?.name
                                            mimeType = value.details?.mimeType
                                            downloadUrl = value.details?.downloadUrl
                                            createdOn = value.details?.createdOn
                                        }
                                    } else if (sectionField.type == 11) {
                                        // An empty currency value falls back to the slot's current
                                        // value, which is either the definition's value or an
                                        // earlier copy's.
                                        if (value.value.isNullOrEmpty()
                                        ) _set_value = field.value
                                    }

                                    sectionField.value = _set_value
                                    // Replacing by index keeps the list size, so the loop carries
                                    // on over the same slots. A later value with the same id
                                    // copies this copy.
                                    fieldsList[index] = sectionField
                                }
                            }
                        }
                    }

                    val fieldsCards = ESP_LIB_DynamicFormSectionFieldsCardsDAO()
                    fieldsCards.fields = fieldsList
                    fieldsCards.sectionId = sectionId
                    fieldsCards.sectionName = formSection.defaultName.toString()
                    // Unlike formFields, cards built here carry the section's isMultipule flag.
                    fieldsCards.isMultipule = formSection.isMultipule
                    fieldsCardsListMyActual.add(fieldsCards)
                    // On a repeated match for the same section, the cards from the earlier match
                    // are kept after the new card, since the earlier pass already set
                    // fieldsCardsList.
                    formSection.fieldsCardsList?.let {
                        if (it.isNotEmpty()) fieldsCardsListMyActual.addAll(formSection.getFieldsCardsList())
                    }

                    formSection.fieldsCardsList = fieldsCardsListMyActual
                    actualList.add(formSection)
                }
            }
        }

        // The same section object can be added once per matching applicant section; deduplication
        // keeps one per id, in first-seen order.
        val appActualList = removeDuplication(actualList)
        actualList.clear()
        actualList.addAll(appActualList)
        return actualList
    }

    /**
     * Keeps the first section for each id and preserves order, so ids 5, 7, 5 give 5, 7. Each
     * check scans the result built so far, so the cost grows with the square of the list length.
     */
    fun removeDuplication(appActualList: ArrayList<ESP_LIB_DynamicFormSectionDAO>): ArrayList<ESP_LIB_DynamicFormSectionDAO> {
        val actualWithOutDuplication = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        for (i in 0 until appActualList.size) {
            if (!actualWithOutDuplication.any { it.id == appActualList[i].id }) {
                actualWithOutDuplication.add(appActualList[i])
            }
        }
        return actualWithOutDuplication
    }

    /**
     * Wraps each section's fields or cards into newly built card objects, and the stored values
     * decide which path is taken. Sections that fit no path are left out. Every card then gets the
     * same trigger pass as in formFields.
     */
    fun getOnlyFieldsCards(
        formSections: List<ESP_LIB_DynamicFormSectionDAO>?,
        sectionsValues: List<ESP_LIB_DynamicSectionValuesDAO>?,
        context: Context
    ): ArrayList<ESP_LIB_DynamicFormSectionDAO> {
        var actualList = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        formSections?.forEach {
            // The flag is set if any instance in any entry has no values, not only the entries for
            // this section. So one empty instance anywhere sends every section down the later
            // branches.
            var containsInstanceViewList = false
            sectionsValues?.forEach {
                it.instances?.forEach {
                    if (it.values.isNullOrEmpty()) containsInstanceViewList = true
                }
            }

            // This branch is taken when values exist and none of their instances is empty; the
            // section must have fields to be kept.
            if (sectionsValues.isNullOrEmpty().not() && !containsInstanceViewList) {
                if (it.fields != null) {
                    if (it.fieldsCardsList == null) {
                        // With no cards yet, one card is built from the section's fields.
                        val fieldsCard = ESP_LIB_DynamicFormSectionFieldsCardsDAO(it.fields!!)
                        fieldsCard.sectionId = it.id
                        fieldsCard.sectionName = it.defaultName.toString()
                        it.fieldsCardsList = listOf(fieldsCard)
                    } else {
                        val myActual = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
                        // Inside this loop `it` is still the section. Its fields are set to each
                        // card's fields in turn and end as the last card's fields. Each card must
                        // have non-null fields, as the !! throws otherwise.
                        it.fieldsCardsList?.forEach { card ->
                            it.fields = card.fields
                            val fieldsCard = ESP_LIB_DynamicFormSectionFieldsCardsDAO(it.fields!!)
                            fieldsCard.sectionId = it.id
                            fieldsCard.sectionName = it.defaultName.toString()
                            myActual.add(fieldsCard)
                        }

                        it.fieldsCardsList = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()

                        it.fieldsCardsList = myActual
                    }
                    actualList.add(it)
                }
            } else if (it.fieldsCardsList.isNullOrEmpty().not()) {
                // Existing cards are rebuilt the same way as above, even when there are no usable
                // values.
                val myActual = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
                it.fieldsCardsList?.forEach { card ->
                    it.fields = card.fields
                    val fieldsCard = ESP_LIB_DynamicFormSectionFieldsCardsDAO(it.fields!!)
                    fieldsCard.sectionId = it.id
                    fieldsCard.sectionName = it.defaultName.toString()
                    myActual.add(fieldsCard)
                }

                it.fieldsCardsList = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()

                it.fieldsCardsList = myActual
                actualList.add(it)
            } else if (it.fields != null) {
                // The section's fields are replaced with the list returned by invisibleList, and a
                // single card is built from it. A null return leaves the card with no fields.
                it.fields = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>().apply {
                    ESP_LIB_CommonMethods().invisibleList(
                        it,
                        true,
                        context
                    )?.let { visibleFields ->
                        addAll(visibleFields)
                    }
                }
                val fieldsCardNew = ESP_LIB_DynamicFormSectionFieldsCardsDAO(it.fields!!)
                fieldsCardNew.sectionId = it.id
                fieldsCardNew.sectionName = it.defaultName.toString()
                it.fieldsCardsList = listOf(fieldsCardNew)
                actualList.add(it)
            }
        }
        // Same trigger rule as in formFields: a trigger field marks every field of its card with
        // isMapCal.
        actualList.forEach {
            it.fieldsCardsList?.forEach {
                val triggerItem = it.fields?.firstOrNull { field -> field.isTigger }
                if (triggerItem != null) {
                    it.fields?.forEach {
                        it.isMapCal = true
                    }
                }
            }
        }
        return actualList
    }

    /**
     * Builds exactly one card per chosen section from the list returned by invisibleList,
     * replacing any cards the section had.
     */
    fun getOnlyFieldsCardsForChildDef(
        formSections: List<ESP_LIB_DynamicFormSectionDAO>?,
        sectionsValues: List<ESP_LIB_DynamicSectionValuesDAO>?,
        context: Context
    ): ArrayList<ESP_LIB_DynamicFormSectionDAO> {
        var actualList = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        val excutionFormSections =  ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        // With no stored values, every form section is used. Otherwise a section is added once,
        // and only if no entry has its id. For example, with one entry, every section
        // except the one with that entry's id is kept once.
        if (sectionsValues.isNullOrEmpty()) formSections?.let { excutionFormSections.addAll(it) }
        else formSections?.forEach { formSectionItem ->
            if (sectionsValues?.none { sectionValue -> sectionValue.id == formSectionItem.id } == true) {
                excutionFormSections.add(formSectionItem)
            }
        }

        // A null result from invisibleList gives the card an empty field list, but the section is
        // still returned.
        excutionFormSections.forEach {
            val _fields = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>().apply {
                ESP_LIB_CommonMethods().invisibleList(it, true, context)?.let { visibleFields ->
                    addAll(visibleFields)
                }
            }
            val _fieldsCard = ESP_LIB_DynamicFormSectionFieldsCardsDAO(_fields)
            _fieldsCard.sectionId = it.id
            _fieldsCard.sectionName = it.defaultName.toString()
            it.fieldsCardsList = listOf(_fieldsCard)
            actualList.add(it)
        }
        // Same trigger pass as the other builders, applied to the single card of each section.
        actualList.forEach {
            it.fieldsCardsList?.forEach {
                val triggerItem = it.fields?.firstOrNull { field -> field.isTigger }
                if (triggerItem != null) {
                    it.fields?.forEach {
                        it.isMapCal = true
                    }
                }
            }
        }
        return actualList
    }

    /**
     * Changes and returns the given response; a null response gives null. For each response
     * section that is also in formFields, one instance is built per card, holding only the
     * aggregated fields.
     */
    fun getSubmissionFormData(
        actualResponse: ESP_LIB_DynamicResponseDAO?,
        formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO>
    ): ESP_LIB_DynamicResponseDAO? {
        // One holder object is reused for all matching sections. Each pass copies its id and
        // instances into a new entry, so list entries do not share objects.
        val sectionValue = ESP_LIB_DynamicSectionValuesDAO()
        val sectionValuesList = ArrayList<ESP_LIB_DynamicSectionValuesDAO>()

        actualResponse?.let { response ->
            response.form?.sections?.forEach { section ->
                formFields.forEach { formSection ->
                    if (section.id == formSection.id) {
                        // If formFields holds the same id twice, two entries are added for that
                        // section.
                        sectionValue.id = section.id
                        val instances = ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance>()
                        formSection.fieldsCardsList?.forEach { card ->
                            val instance = ESP_LIB_DynamicSectionValuesDAO.Instance()
                            val values = ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance.Value>()
                            card.fields?.forEach { field ->
                                // only aggregated fields are submitted
                                if (field.isAggregated) {
                                    val fieldValue = ESP_LIB_DynamicSectionValuesDAO.Instance.Value()
                                    // The copy is only read from; the original field's value is
                                    // set on it before it is read.
                                    val fieldObject = ESP_LIB_CommonMethods().setObjectValues(field)
                                    fieldObject.value = field.value
                                    fieldValue.sectionCustomFieldId = fieldObject.sectionCustomFieldId
                                    fieldValue.type = fieldObject.type
                                    // The value's sectionId comes from the field's objectId.
                                    fieldValue.sectionId = fieldObject.objectId
                                    fieldValue.value = fieldObject.value
                                    fieldValue.values = field.values
                                    fieldValue.index = field.index
                                    if (fieldObject.type == 11) {
                                        // value is sent together with the selected currency id and symbol
                                        var value = fieldValue.value
                                        // For example, value "100" with currency id 3 and symbol
                                        // "$" is sent as "100:3:$". An empty or null value is sent
                                        // unchanged, without the suffix.
                                        if (value.isNullOrEmpty().not()) {
                                            value = value + ":" + fieldObject.selectedCurrencyId + ":" + fieldObject.selectedCurrencySymbol
                                        }
                                        fieldValue.value = value
                                    } else if (fieldObject.type == 13) {
                                        // A chosen lookup is sent by id, so shown text "Blue" with
                                        // id 42 sends "42". An empty value is left as it is.
                                        if (fieldValue.value.isNullOrEmpty().not())
                                            fieldValue.value = fieldObject.id.toString()
                                    } else if (fieldObject.type == 26) {
                                        // Type 26 is always sent with an empty value and an empty
                                        // lookup item list.
                                        fieldValue.value = ""
                                        fieldValue.lookupItems = ArrayList()
                                    } else if (fieldObject.type == 15) {
                                        // The hyperlink is sent as Gson JSON of title and URL, and
                                        // a null title or value becomes an empty string.
                                        val hyperlink = ESP_LIB_HyperlinkJsonValue()
                                        hyperlink.title = fieldObject.hyperlinkTitle ?: ""
                                        hyperlink.url = fieldObject.value ?: ""
                                        fieldValue.value = Gson().toJson(hyperlink)
                                    } else if (fieldObject.type == 1 || fieldObject.type == 2) {
                                        // Text types 1 and 2 are sent as JSON holding the en and
                                        // ar values and an empty fr value, but only if en or ar is
                                        // non-empty. Otherwise the plain value is sent.
                                        if (fieldObject.value.isNullOrEmpty().not() || !fieldObject.valueAr.isNullOrEmpty()) {
                                            val multiLingualString = ESP_LIB_MultiLingualJsonValue()
                                            multiLingualString.en = fieldObject.value ?: ""
                                            multiLingualString.ar = fieldObject.valueAr ?: ""
                                            multiLingualString.fr = ""
                                            fieldValue.value = Gson().toJson(multiLingualString)
                                        }
                                    }
                                    values.add(fieldValue)
                                }
                            }
                            instance.values = values
                            instances.add(instance)
                        }
                        sectionValue.instances = instances
                        val fieldsCardsSection = ESP_LIB_DynamicSectionValuesDAO()
                        fieldsCardsSection.id = sectionValue.id
                        fieldsCardsSection.instances = sectionValue.instances
                        sectionValuesList.add(fieldsCardsSection)
                    }
                }
                // This runs once per response section after the list becomes non-empty. The same
                // list keeps growing, so the final value holds all entries. With no match, the
                // response's previous sectionValues stay.
                if (sectionValuesList.size > 0) response.sectionValues = sectionValuesList
            }
        }
        return actualResponse
    }
    }
}
