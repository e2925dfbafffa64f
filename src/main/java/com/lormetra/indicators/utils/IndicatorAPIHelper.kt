/*
 * Wraps the app's remote endpoints for indicators, key points, key results, measures, rollups,
 * signatures, calendar credentials and notes in callback-style methods. Each method gets a client
 * from RestClient and calls one endpoint, with the stored access token as the first argument in
 * all but one call. It then either enqueues the call with a callback class built around the
 * caller's onComplete lambda, or passes the call to APIHelper.enqueueWithRetry. Results reach the
 * caller only through that lambda, so no method returns data. The token is the only state the
 * methods share, and they need no particular call order.
 */
package com.lormetra.indicators.utils

import android.util.ArrayMap

import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.data.models.MeasuresViewModel
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.CloseKeyPointBody
import com.lormetra.indicators.data.models.responses.EstDistributionBody
import com.lormetra.indicators.data.models.responses.EstDistributionResponse
import com.lormetra.indicators.data.models.responses.KPDocumentResponse
import com.lormetra.indicators.data.models.responses.KPPaidHrsBody
import com.lormetra.indicators.data.models.responses.KPWorkingHrsBody
import com.lormetra.indicators.data.models.responses.KRBody
import com.lormetra.indicators.data.models.responses.KRRelationBody
import com.lormetra.indicators.data.models.responses.KeyPointBody
import com.lormetra.indicators.data.models.responses.KeyPointCloseDetailResponse
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardBody
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardResponse
import com.lormetra.indicators.data.models.responses.KeyPointDashboardActivityBody
import com.lormetra.indicators.data.models.responses.KeyPointData
import com.lormetra.indicators.data.models.responses.KeyPointDateResponse
import com.lormetra.indicators.data.models.responses.LinkedKRBody
import com.lormetra.indicators.data.models.responses.LinkedKRResponse
import com.lormetra.indicators.data.models.responses.LocalCalendarCredential
import com.lormetra.indicators.data.models.responses.LocalCalendarCredentialBody
import com.lormetra.indicators.data.models.responses.LogDistributionResponse
import com.lormetra.indicators.data.models.responses.ManageBody
import com.lormetra.indicators.data.models.responses.RollupBody
import com.lormetra.indicators.data.models.responses.RootResponse
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBodyWithPaging
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypePagingResponse
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeRelationBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import com.lormetra.indicators.data.models.responses.ShareKpDocumentBody
import com.lormetra.indicators.data.models.responses.SignatureResponse
import com.lormetra.indicators.data.models.responses.StatResponse
import com.lormetra.indicators.data.models.responses.UpdateLogActualBody
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.java.APIHelper
import com.google.gson.JsonElement

/**
 * Each instance captures the token at construction, so create a new instance after the stored
 * token changes.
 */
class IndicatorAPIHelper {
    /**
     * Read once from IndicatorPreference when the object is created and reused by most calls; a
     * later change to the stored preference is not seen by this instance.
     */
    private val ssToken = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")

    /**
     * Uses getClient() with its default arguments and sends the id as a string with a literal "*"
     * argument; a few other methods here also use the default client instead of
     * shouldAddBodyParams = false.
     */
    fun getActivityDetail(indicatorId: Int, onComplete: (data: IndicatorStemexDetails?) -> Unit) {
        RestClient.getClient().getActivityDetails(ssToken, "*", indicatorId.toString()).enqueue(ActivityDetailCallback(onComplete))
    }

    fun getLinkedKR(linkedKRBody: LinkedKRBody, onComplete: (data: LinkedKRResponse?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getLinkedKR(ssToken, linkedKRBody).enqueue(LinkedKRCallback(onComplete))
    }

    /**
     * The parameter is named after its type (KRBody), so inside the method the name refers to the
     * argument, not the class.
     */
    fun getKRList(KRBody: KRBody, onComplete: (data: List<UnGrouped>?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getAllKR(ssToken, KRBody).enqueue(KRListCallback(onComplete))
    }

    /**
     * onComplete takes a non-null Boolean, so the callback class must produce a value on every
     * outcome, failure included.
     */
    fun createKeyResultRelation(KRRelationBody: KRRelationBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).createKeyResultRelation(ssToken, KRRelationBody).enqueue(CreateKeyResultRelationCallback(onComplete))
    }

    /**
     * The body is a caller-built map sent as given; this method adds no keys and does no checks.
     */
    fun unLinkKRRelation(body: ArrayMap<String, Int>, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).unLinkKR(ssToken, body).enqueue(UnLinkKRRelationCallback(onComplete))
    }

    fun fetchProjectDetail(projectId: Int, onComplete: (data: UnGrouped?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getProjectDetails(ssToken, projectId).enqueue(ProjectDetailCallback(onComplete))
    }

    fun fetchKeyPoints(body: KeyPointBody, onComplete: (data: List<KeyPointData>?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).fetchKeyPoints(ssToken, body).enqueue(KeyPointsCallback(onComplete))
    }

    /**
     * sortValue defaults to 0. The fixed 1 and 10000 are the same values getAllSignatures names
     * pageNumber and pageSize, so this asks for one large first page instead of paging.
     */
    fun fetchMeasuresForKeyPoints(id: String, sortValue: Int = 0, onComplete: (data: MeasuresViewModel?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).fetchMeasuresForKeyPoints(ssToken, "*", id, sortValue, 1, 10000).enqueue(MeasuresForKeyPointsCallback(onComplete))
    }

    fun fetchKeyPointDashboard(body: KeyPointDashBoardBody, onComplete: (data: KeyPointDashBoardResponse?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).fetchKPDashBoardDetail(ssToken, body).enqueue(KeyPointDashboardCallback(onComplete))
    }

    /**
     * Unlike the other fetches, this takes an Int id, uses the with-paging endpoint, and hands
     * back a non-null String rather than a model.
     */
    fun fetchMeasuresForKeyPointsExtended(id: Int, onComplete: (data: String) -> Unit){
        RestClient.getClient(shouldAddBodyParams = false).getAllByKeyPointWithPaging(ssToken,1,10000,id).enqueue(MeasuresForKeyPointsExtendedCallback(onComplete))
    }

    /**
     * The Id is wrapped in a one-entry ArrayMap instead of a body class. The call goes through
     * APIHelper.enqueueWithRetry rather than being enqueued directly.
     */
    fun fetchBoardDetail(boardId: Int, onComplete: (data: IndicatorStemexDetails?) -> Unit){
        APIHelper.enqueueWithRetry(
            RestClient.getClient(shouldAddBodyParams = false).getScoreCardDetail(ssToken, ArrayMap<String, Int>().apply { put("Id", boardId) }),BoardDetailCallback(onComplete)
        )
    }

    /**
     * Sends only the token; the result stays as a raw Gson JsonElement, so callers parse it
     * themselves.
     */
    fun getDefaultLabelGroup(onComplete: (data: JsonElement?) -> Unit) {
        APIHelper.enqueueWithRetry(RestClient.getClient(shouldAddBodyParams = false).GetAllLabelGroup(ssToken), DefaultLabelGroupCallback(onComplete));
    }

    /**
     * Key point and measure signatures come from different endpoints but share the same paging
     * values and the same callback type, so callers get one result shape either way.
     */
    fun getAllSignatures(forKP: Boolean, id: Int, onComplete: (data: List<SignatureResponse>?) -> Unit) {
        val pageNumber = 1;
        val pageSize = 10000;

        // forKP picks the endpoint. For example, forKP = true with id 7 asks the key point
        // signature endpoint for page 1, size 10000, of item 7.
        if(forKP)
            RestClient.getClient(shouldAddBodyParams = false).fetchKeyPointSignatures(ssToken, id, pageNumber, pageSize).enqueue(AllSignaturesCallback(onComplete))
        else
            RestClient.getClient(shouldAddBodyParams = false).fetchMeasureSignatures(ssToken, id, pageNumber, pageSize).enqueue(AllSignaturesCallback(onComplete))
    }

    /**
     * Same body type as getChosenSelectedListRollupType but a different endpoint; the two differ
     * only in which list the server returns.
     */
    fun getSelectedListRollupType(body: SelectedListRollupTypeBody, onComplete: (data: List<SelectedListRollupTypeResponse>?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).fetchAllSelectedList(ssToken, body).enqueue(SelectedListRollupTypeCallback(onComplete))
    }

    fun makeSelectedListRollupTypeRelation(body: SelectedListRollupTypeRelationBody, onComplete: (data: Boolean) -> Unit){
        RestClient.getClient(shouldAddBodyParams = false).makeRollupRelation(ssToken, body).enqueue(MakeSelectedListRollupTypeRelationCallback(onComplete))
    }

    fun getChosenSelectedListRollupType(body : SelectedListRollupTypeBody, onComplete: (data: List<SelectedListRollupTypeResponse>?) -> Unit){
        RestClient.getClient(shouldAddBodyParams = false).fetchAllChosenSelectedList(ssToken, body).enqueue(ChosenSelectedListRollupTypeCallback(onComplete))
    }

    /**
     * Paged variant of the chosen list; its body type carries the paging, and the result is a
     * paging response rather than a plain list.
     */
    fun getChosenSelectedListRollupTypeWithPaging(body : SelectedListRollupTypeBodyWithPaging, onComplete: (data: SelectedListRollupTypePagingResponse?) -> Unit){
        RestClient.getClient(shouldAddBodyParams = false).fetchAllChosenSelectedListWithPaging(ssToken, body).enqueue(ChosenSelectedListRollupTypeWithPagingCallback(onComplete))
    }

    /**
     * Delete, weight update and add all take the same RollupBody and report a Boolean. Which
     * fields each endpoint reads is decided by the server, not here.
     */
    fun deleteRollupCard(body: RollupBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).deleteRollupCard(ssToken, body).enqueue(DeleteRollupCardCallback(onComplete))
    }

    fun updateRollupCardWeight(body: RollupBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).updateRollupCardWeight(ssToken, body).enqueue(UpdateRollupCardWeightCallback(onComplete))
    }

    /**
     * Paid hours and working hours (next method) have separate body types and endpoints even
     * though both update a key point.
     */
    fun updateKPPaidHrs(body: KPPaidHrsBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).updatePaidHrs(ssToken, body).enqueue(UpdateKPPaidHrsCallback(onComplete))
    }

    fun updateKPWorkingHrs(body: KPWorkingHrsBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).updateWorkingHrs(ssToken, body).enqueue(UpdateKPWorkingHrsCallback(onComplete))
    }

    fun addRollupCard(body: RollupBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).addRollupCard(ssToken, body).enqueue(AddRollupCardCallback(onComplete))
    }

    /**
     * The result stays wrapped in MainResponse, so callers unwrap and check it themselves, unlike
     * the methods that hand back bare models.
     */
    fun getEffortDistribution(body: EstDistributionBody, onComplete: (data: MainResponse<EstDistributionResponse>?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getEstimatedEffortDistribution(ssToken, body).enqueue(EffortDistributionCallback(onComplete))
    }

    fun updateAssignor(body: ManageBody, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).updateAssignor(ssToken, body).enqueue(UpdateAssignorCallback(onComplete))
    }

    /**
     * Sends only the token; the date arrives as a nullable string, unparsed.
     */
    fun getEffectiveStartDate(onComplete: (data: String?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getEffectiveDate(ssToken).enqueue(EffectiveStartDateCallback(onComplete))
    }

    /**
     * Both ids go into one ArrayMap keyed "TeamId" and "KeyResultId"; renaming a key changes what
     * the endpoint receives.
     */
    fun getDates(teamId: Int, keyResultId: Int, onComplete: (data: KeyPointDateResponse?) -> Unit) {
        val map = ArrayMap<String, Int>()
        map["TeamId"] = teamId
        map["KeyResultId"] = keyResultId
        RestClient.getClient(shouldAddBodyParams = false).getKeyPointDates(ssToken, map).enqueue(DatesCallback(onComplete))
    }

    /**
     * The arguments are passed to LocalCalendarCredentialBody by position in the order email,
     * access token, refresh token, so swapping them changes which field each value fills.
     */
    fun saveLocalMSCredentialToSS(emailAddress: String, accessToken: String, refreshToken: String, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).saveLocalMSCalendarCredentials(ssToken, LocalCalendarCredentialBody(emailAddress, accessToken, refreshToken)).enqueue(SaveLocalMSCredentialCallback(onComplete))
    }

    fun getMicrosoftLocalCalendarCredential(onComplete: (data: LocalCalendarCredential?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getMSLocalCalendarCredentials(ssToken).enqueue(MicrosoftLocalCalendarCredentialCallback(onComplete))
    }

    fun deleteMSLocalCalendar(calendarId: Int, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).deleteMSLocalCalendar(ssToken, calendarId).enqueue(DeleteMSLocalCalendarCallback(onComplete))
    }

    /**
     * Delete, sign, revoke and revise all wrap the ids under the same "Ids" key and differ only in
     * endpoint and callback. The array is sent as given, and an empty one is not filtered here.
     */
    fun deleteMultipleMeasures(ids: Array<Int>, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).deleteAllMeasures(ssToken, ArrayMap<String, Array<Int>>().apply { put("Ids", ids) }).enqueue(DeleteMultipleMeasuresCallback(onComplete))
    }
    
    fun signMultipleMeasures(ids: Array<Int>, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).signAllMeasures(ssToken, ArrayMap<String, Array<Int>>().apply { put("Ids", ids) }).enqueue(SignMultipleMeasuresCallback(onComplete))
    }

    fun revokeMultipleMeasures(ids: Array<Int>, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).revokeAllMeasures(ssToken, ArrayMap<String, Array<Int>>().apply { put("Ids", ids) }).enqueue(RevokeMultipleMeasuresCallback(onComplete))
    }

    fun reviseMultipleMeasures(ids: Array<Int>, onComplete: (data: Boolean) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).reviseAllMeasures(ssToken, ArrayMap<String, Array<Int>>().apply { put("Ids", ids) }).enqueue(ReviseMultipleMeasuresCallback(onComplete))
    }

    /**
     * The id is a String here, and the call uses the same literal "*" argument as
     * getActivityDetail.
     */
    fun getMeasureDetail(id: String, onComplete: (data: MeasureViewModel?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getMeasureDetails(ssToken, "*", id).enqueue(MeasureDetailCallback(onComplete));
    }

    /**
     * Uses the default getClient() like getActivityDetail and fetchCloseKPDetails below, not the
     * shouldAddBodyParams = false client.
     */
    fun fetchDashBoardKPActivities(body: KeyPointDashboardActivityBody, onComplete: (data: List<UnGrouped>?) -> Unit) {
        RestClient.getClient().fetchKPDashBoardActivities(ssToken, body).enqueue(DashBoardKPActivitiesCallback(onComplete))
    }

    fun fetchCloseKPDetails(id: Int, onComplete: (data: KeyPointCloseDetailResponse?) -> Unit) {
        RestClient.getClient().getKPCloseDetails(ssToken, ArrayMap<String, Int>().apply { put("Id", id) }).enqueue(CloseKPDetailsCallback(onComplete))
    }

    /**
     * Closing returns a KPDocumentResponse; that document is what shareKpDocumentation works with
     * through its own body.
     */
    fun closeKP(body: CloseKeyPointBody, onComplete: (data: KPDocumentResponse?) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).closeKeyPoint(ssToken, body).enqueue(CloseKPCallback(onComplete))
    }

    /**
     * onComplete takes a non-null RootResponse, so the callback must build one even on failure;
     * success is read from the wrapper.
     */
    fun shareKpDocumentation(body: ShareKpDocumentBody, onComplete: (data: RootResponse<Boolean>) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).shareKeyPointDocument(ssToken, body).enqueue(ShareKpDocumentationCallback(onComplete))
    }

    /**
     * Two flags choose among three endpoints. The note is also handed to the callback, so the
     * callback can use the text that was sent.
     */
    fun updatedDescription(id: Int, note: String, isFromScoreCardDetails: Boolean, isFromCollaborationBoard: Boolean, onComplete: (data: String?) -> Unit) {
        // The note endpoint depends on which screen the note is edited from
        val url: String = if (!isFromScoreCardDetails && !isFromCollaborationBoard)
            // Both flags false: the indicator note endpoint. String.format simply joins the base
            // and the path.
            String.format("%s%s", "https://web.serving-model.example/WebApi/", "api/IndicatorStemeXe/UpdateNote")
        else if (isFromCollaborationBoard && !isFromScoreCardDetails)
            // Only the collaboration flag set: the collaboration board endpoint. Any case with
            // isFromScoreCardDetails true falls to the else branch, even when
            // isFromCollaborationBoard is also true.
            String.format("%s%s", "https://web.serving-model.example/WebApi/", "api/CollaborationBoard/UpdateNote")
        else
            String.format("%s%s", "https://web.serving-model.example/WebApi/", "api/TeamApi/UpdateNote")

        // Uses getDefaultClient with the full URL and reads the token from preferences again
        // instead of using ssToken, so it uses the value stored at call time.
        APIHelper.enqueueWithRetry(RestClient.getDefaultClient()
            .updateNoteStemexIndicator(url, IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", id, note),
            UpdatedDescriptionCallback(onComplete, note))
    }

    /**
     * Uses a client with a different base address and a positional false; no access token is sent,
     * and only the idenedi value goes to the endpoint.
     */
    fun getOrganizationCustomDomain(idenedi: String, onComplete: (data: String?) -> Unit) {
        RestClient.getClient("https://api.idenedi.com/", false).getOrganizationCustomDomain(idenedi).enqueue(OrganizationCustomDomainCallback(onComplete))
    }

    /**
     * The id is sent as a one-entry "Id" map, the same pattern as fetchBoardDetail,
     * fetchCloseKPDetails and getLoggedEfforts.
     */
    fun updateActual(id: Int, onComplete: (data: RootResponse<Boolean>) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).syncActualValue(ssToken, ArrayMap<String, Int>().apply { put("Id", id) }).enqueue(UpdateActualCallback(onComplete))
    }

    /**
     * Sends only the token; counts come back in a non-null RootResponse wrapper.
     */
    fun getActivityStatsForNotificationCenter(onComplete: (data: RootResponse<StatResponse>) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getDataForNotificationCenter(ssToken).enqueue(ActivityStatsCallback(onComplete))
    }

    /**
     * Returns the logged effort distribution for one id, wrapped in RootResponse. Compare
     * getEffortDistribution, which returns estimated effort in a MainResponse.
     */
    fun getLoggedEfforts(id: Int, onComplete: (data: RootResponse<LogDistributionResponse>) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).getLoggedEffortDistribution(ssToken, ArrayMap<String, Int>().apply { put("Id", id) }).enqueue(LoggedEffortsCallback(onComplete))
    }

    /**
     * Sends the caller's body as is; success is read from the Boolean inside the returned
     * RootResponse.
     */
    fun updateMultiLogActual(body: UpdateLogActualBody, onComplete: (data: RootResponse<Boolean>) -> Unit) {
        RestClient.getClient(shouldAddBodyParams = false).updateLogActualStemeXeIndicator(ssToken, body).enqueue(UpdateMultiLogActualCallback(onComplete))
    }

}
