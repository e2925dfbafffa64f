/*
 * Declares a set of message classes nested in one holder; none has methods or logic, so an
 * instance only carries what its constructor receives. Classes without parameters signal by their
 * type alone, while the others carry payloads in mutable public properties that any holder of the
 * instance can reassign.
 */
package com.valrelia.eventbustriggers

import android.content.Intent
import android.view.View

import com.valrelia.common.RequestList
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.token.ESP_LIB_TokenDAO

/**
 * The holder has no members of its own, and each nested class is not inner, so it can be created
 * without an EventTriggers instance.
 */
class EventTriggers {
    /**
     * Empty marker classes carry no state, so a receiver can tell them apart only by type.
     */
    class LibraryLoginSuccess
    class RefreshData
    class PopUpDismissEvent
    class ActionListEmptyEvent
    class UploadDocumentEvent
    class EventFaceIdVerification
    class MappedAndCalculatedFields
    class ValidateFormEvent
    class ValidateUniqueField
    /**
     * item is non-null Any, so any object may be passed, but never null.
     */
    class ReOpenStage(
            var item: Any
    )
    class submissionFormData(
            var item: Any?
    )
    class popOrganizationWindow(
            var body: ESP_LIB_TokenDAO?
    )
    /**
     * isOnBehalf defaults to false, so callers may omit it.
     */
    class SelectedUserEvent(var dao: Any?,var position: Int,var isOnBehalf:Boolean=false)
    class SelectedAskQuestionUserEvent(var dao: Any?,var position: Int)
    class ImageData(var intent: Intent?, var requestCode: Int)
    class SelectedUsersEvent(var dao:List<ESP_LIB_UsersListDAO>)
    class FilterEvent(var dao: ESP_LIB_FilterDAO, var listType: RequestList,var searchFormFields:ArrayList<ESP_LIB_DynamicFormSectionDAO>?)
    class ClearFilterEvent(var listType: RequestList,var searchFormFields:ArrayList<ESP_LIB_DynamicFormSectionDAO>?)
    class FilterSearchValuesEvent(var searchValues: ArrayList<ESP_LIB_FilterDAO.SearchValues>, var listType: RequestList,var searchFormFields:ArrayList<ESP_LIB_DynamicFormSectionDAO>?)
    /**
     * action is a free string, and nothing here restricts its values.
     */
    class CustomEvent(var dao: Any?, var adapterPosition: Int,var action:String)
    class editProfileSection(var item: ESP_LIB_DynamicFormSectionFieldsCardsDAO,var index: Int)
    class RemoveCloneCard(var adapterPosition: Int,var item: ESP_LIB_DynamicFormSectionFieldsCardsDAO)
    class ValidateCriteriaFormEvent(var itemView: View?, var item: ESP_LIB_DynamicStagesCriteriaListDAO?)
    class ShowGalleryImageEvent(var list:ArrayList<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO>,var position:Int)
    class SelectedLookupItemEvent(var fieldDAOESPLIB: ESP_LIB_DynamicFormSectionFieldDAO?, var espLibLookupdao:ESP_LIB_LookUpDAO)
    class RefreshDefinitionListEvent(var definitionId: Int)
}
