/*
 * Adapts Retrofit callbacks into single lambdas: every onResponse and onFailure here calls
 * onComplete exactly once, so a caller gets one answer per call and never handles Retrofit types.
 * The classes fall into a few shapes. Some pass on a field of the MainResponse envelope, and some
 * reduce a write to a Boolean. Some wrap a value and the server's message in a RootResponse, and
 * two map a raw BaseResponse JsonElement to a model with Gson. No state is shared between them:
 * each instance holds its lambda, and UpdatedDescriptionCallback also holds the note it echoes
 * back.
 */
package com.lormetra.indicators.utils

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
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.EffectiveDateResponse
import com.lormetra.indicators.data.models.responses.IdenediGroupResponse
import com.lormetra.indicators.data.models.responses.KeyPointResponse
import com.lormetra.indicators.data.models.responses.LocalCalendarCredentialResponse
import com.lormetra.indicators.data.models.responses.KeyPointDashboardActivityResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * The answers of IndicatorAPIHelper's calls: each hands its caller the part of the server's envelope it asked for
 * (the result, or whether the call succeeded), and null or false when the call fails.
 */

internal class ActivityDetailCallback(private val onComplete: (IndicatorStemexDetails?) -> Unit) : Callback<BaseResponse> {
    /**
     * Only a body whose responseCode is 2000 and whose responseResult is present gets parsed.
     * Retrofit leaves body() null for a non-2xx status, so HTTP errors, other codes and a missing
     * result all yield null. The result is an untyped JsonElement, so a fresh Gson maps it to
     * IndicatorStemexDetails here.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        onComplete(body?.takeIf { body.responseCode == 2000 }?.responseResult?.let { Gson().fromJson(it, IndicatorStemexDetails::class.java) })
    }

    /**
     * A network or conversion failure reaches the caller as the same null as a rejected response,
     * so callers cannot tell the two apart.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Hands over responseResult without looking at responseCode, so an envelope that carries both a
 * code other than 2000 and a result still delivers the result; null means no body or no result.
 */
internal class LinkedKRCallback(private val onComplete: (LinkedKRResponse?) -> Unit) : Callback<MainResponse<LinkedKRResponse>> {
    override fun onResponse(call: Call<MainResponse<LinkedKRResponse>>, response: Response<MainResponse<LinkedKRResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<LinkedKRResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Same unwrapping as LinkedKRCallback; an empty list from the server arrives as an empty list,
 * distinct from the null of a failed call.
 */
internal class KRListCallback(private val onComplete: (List<UnGrouped>?) -> Unit) : Callback<MainResponse<List<UnGrouped>>> {
    override fun onResponse(call: Call<MainResponse<List<UnGrouped>>>, response: Response<MainResponse<List<UnGrouped>>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<List<UnGrouped>>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * A write counts as done when the HTTP status is 2xx and the envelope either has no responseCode
 * or has 2000. A 2xx with an empty body leaves body null, so it counts as success. HTTP 200 whose
 * envelope holds responseCode 1 gives false, and any 4xx or 5xx gives false because isSuccessful
 * fails first.
 */
internal class CreateKeyResultRelationCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        // The right side reads body.responseCode without ?. because it is reached only when
        // body?.responseCode was non-null, so Kotlin knows body is non-null there.
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same success test as CreateKeyResultRelationCallback.
 */
internal class UnLinkKRRelationCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Passes the single UnGrouped in the envelope; KRListCallback and DashBoardKPActivitiesCallback
 * deliver the same model type as lists.
 */
internal class ProjectDetailCallback(private val onComplete: (UnGrouped?) -> Unit) : Callback<MainResponse<UnGrouped>> {
    override fun onResponse(call: Call<MainResponse<UnGrouped>>, response: Response<MainResponse<UnGrouped>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<UnGrouped>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Unwraps one level further than most: the result is a KeyPointResponse and only its keyPoints
 * list is handed on, so a null result and a null list look the same to the caller.
 */
internal class KeyPointsCallback(private val onComplete: (List<KeyPointData>?) -> Unit) : Callback<MainResponse<KeyPointResponse>> {
    override fun onResponse(call: Call<MainResponse<KeyPointResponse>>, response: Response<MainResponse<KeyPointResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult?.keyPoints)
    }

    override fun onFailure(call: Call<MainResponse<KeyPointResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader: null on no body, no result or failure, whatever responseCode says.
 */
internal class MeasuresForKeyPointsCallback(private val onComplete: (MeasuresViewModel?) -> Unit) : Callback<MainResponse<MeasuresViewModel>> {
    override fun onResponse(call: Call<MainResponse<MeasuresViewModel>>, response: Response<MainResponse<MeasuresViewModel>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<MeasuresViewModel>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader like MeasuresForKeyPointsCallback, for the dashboard response.
 */
internal class KeyPointDashboardCallback(private val onComplete: (KeyPointDashBoardResponse?) -> Unit) : Callback<MainResponse<KeyPointDashBoardResponse>> {
    override fun onResponse(call: Call<MainResponse<KeyPointDashBoardResponse>>, response: Response<MainResponse<KeyPointDashBoardResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<KeyPointDashBoardResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Unlike the other readers this one never gives null. The result JsonElement is rendered back to
 * JSON text by toString(), and both a missing result and a failed call give the empty string, so
 * callers test for emptiness rather than null.
 */
internal class MeasuresForKeyPointsExtendedCallback(private val onComplete: (String) -> Unit) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        onComplete(body?.responseResult?.toString() ?: "")
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onComplete("")
    }
}

/**
 * Gets IndicatorStemexDetails through the typed envelope and ignores responseCode.
 * ActivityDetailCallback instead parses the same type from a raw JsonElement and requires code
 * 2000.
 */
internal class BoardDetailCallback(private val onComplete: (IndicatorStemexDetails?) -> Unit) : Callback<MainResponse<IndicatorStemexDetails>> {
    override fun onResponse(call: Call<MainResponse<IndicatorStemexDetails>>, response: Response<MainResponse<IndicatorStemexDetails>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<IndicatorStemexDetails>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Leaves the raw JsonElement for the caller to interpret; null on no body, no result or failure.
 */
internal class DefaultLabelGroupCallback(private val onComplete: (JsonElement?) -> Unit) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader for the signature list.
 */
internal class AllSignaturesCallback(private val onComplete: (List<SignatureResponse>?) -> Unit) : Callback<MainResponse<List<SignatureResponse>>> {
    override fun onResponse(call: Call<MainResponse<List<SignatureResponse>>>, response: Response<MainResponse<List<SignatureResponse>>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<List<SignatureResponse>>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader for the rollup-type list.
 */
internal class SelectedListRollupTypeCallback(private val onComplete: (List<SelectedListRollupTypeResponse>?) -> Unit) : Callback<MainResponse<List<SelectedListRollupTypeResponse>>> {
    override fun onResponse(call: Call<MainResponse<List<SelectedListRollupTypeResponse>>>, response: Response<MainResponse<List<SelectedListRollupTypeResponse>>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<List<SelectedListRollupTypeResponse>>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Same 2xx-plus-code success test as CreateKeyResultRelationCallback.
 */
internal class MakeSelectedListRollupTypeRelationCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Takes only selectForRollUpViewModel out of the paging response and drops the rest.
 * ChosenSelectedListRollupTypeWithPagingCallback below hands over the whole paging response.
 */
internal class ChosenSelectedListRollupTypeCallback(private val onComplete: (List<SelectedListRollupTypeResponse>?) -> Unit) : Callback<MainResponse<SelectedListRollupTypePagingResponse>> {
    override fun onResponse(call: Call<MainResponse<SelectedListRollupTypePagingResponse>>, response: Response<MainResponse<SelectedListRollupTypePagingResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult?.selectForRollUpViewModel)
    }

    override fun onFailure(call: Call<MainResponse<SelectedListRollupTypePagingResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Gives callers the full SelectedListRollupTypePagingResponse, list and all, or null.
 */
internal class ChosenSelectedListRollupTypeWithPagingCallback(private val onComplete: (SelectedListRollupTypePagingResponse?) -> Unit) : Callback<MainResponse<SelectedListRollupTypePagingResponse>> {
    override fun onResponse(call: Call<MainResponse<SelectedListRollupTypePagingResponse>>, response: Response<MainResponse<SelectedListRollupTypePagingResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<SelectedListRollupTypePagingResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Boolean success test as above: 2xx status and responseCode absent or 2000.
 */
internal class DeleteRollupCardCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same Boolean success test as DeleteRollupCardCallback.
 */
internal class UpdateRollupCardWeightCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same Boolean success test as DeleteRollupCardCallback.
 */
internal class UpdateKPPaidHrsCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same Boolean success test as DeleteRollupCardCallback.
 */
internal class UpdateKPWorkingHrsCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same Boolean success test as DeleteRollupCardCallback.
 */
internal class AddRollupCardCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Passes the whole envelope rather than its result, so the caller reads responseCode and
 * responseMessage itself. Only a missing body or a failure gives null; an envelope with any other
 * code is passed on unchanged.
 */
internal class EffortDistributionCallback(private val onComplete: (MainResponse<EstDistributionResponse>?) -> Unit) : Callback<MainResponse<EstDistributionResponse>> {
    override fun onResponse(call: Call<MainResponse<EstDistributionResponse>>, response: Response<MainResponse<EstDistributionResponse>>) {
        val body = response.body()
        onComplete(body)
    }

    override fun onFailure(call: Call<MainResponse<EstDistributionResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Same Boolean success test as CreateKeyResultRelationCallback.
 */
internal class UpdateAssignorCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Hands over effectivePeriodStartDate as the server's text, unparsed;
 * DateTimeUtils.iso8601ToJavaDate turns such text into a Date, and gives null for blank input.
 */
internal class EffectiveStartDateCallback(private val onComplete: (String?) -> Unit) : Callback<MainResponse<EffectiveDateResponse>> {
    override fun onResponse(call: Call<MainResponse<EffectiveDateResponse>>, response: Response<MainResponse<EffectiveDateResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult?.effectivePeriodStartDate)
    }

    override fun onFailure(call: Call<MainResponse<EffectiveDateResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader for KeyPointDateResponse.
 */
internal class DatesCallback(private val onComplete: (KeyPointDateResponse?) -> Unit) : Callback<MainResponse<KeyPointDateResponse>> {
    override fun onResponse(call: Call<MainResponse<KeyPointDateResponse>>, response: Response<MainResponse<KeyPointDateResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<KeyPointDateResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * The endpoint is typed Call<Void> with no envelope, so only the HTTP status decides: any 2xx
 * gives true.
 */
internal class SaveLocalMSCredentialCallback(private val onComplete: (Boolean) -> Unit) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        val body = response.body()
        onComplete(response.isSuccessful)
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Of the configs list only the first entry is passed on; an empty or missing list, no body or a
 * failure all give null.
 */
internal class MicrosoftLocalCalendarCredentialCallback(private val onComplete: (LocalCalendarCredential?) -> Unit) : Callback<MainResponse<LocalCalendarCredentialResponse>> {
    override fun onResponse(call: Call<MainResponse<LocalCalendarCredentialResponse>>, response: Response<MainResponse<LocalCalendarCredentialResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult?.configs?.firstOrNull())
    }

    override fun onFailure(call: Call<MainResponse<LocalCalendarCredentialResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Same status-only rule as SaveLocalMSCredentialCallback.
 */
internal class DeleteMSLocalCalendarCallback(private val onComplete: (Boolean) -> Unit) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        val body = response.body()
        onComplete(response.isSuccessful)
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * This callback and the three after it use the same Boolean success test as
 * CreateKeyResultRelationCallback.
 */
internal class DeleteMultipleMeasuresCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

internal class SignMultipleMeasuresCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

internal class RevokeMultipleMeasuresCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

internal class ReviseMultipleMeasuresCallback(private val onComplete: (Boolean) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        onComplete(response.isSuccessful && (body?.responseCode == null || body.responseCode == 2000))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        onComplete(false)
    }
}

/**
 * Same code-2000 gate and Gson mapping as ActivityDetailCallback, into MeasureViewModel.
 */
internal class MeasureDetailCallback(private val onComplete: (MeasureViewModel?) -> Unit) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        onComplete(body?.takeIf { body.responseCode == 2000 }?.responseResult?.let { Gson().fromJson(it, MeasureViewModel::class.java) })
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Takes only the activities list out of KeyPointDashboardActivityResponse.
 */
internal class DashBoardKPActivitiesCallback(private val onComplete: (List<UnGrouped>?) -> Unit) : Callback<MainResponse<KeyPointDashboardActivityResponse>> {
    override fun onResponse(call: Call<MainResponse<KeyPointDashboardActivityResponse>>, response: Response<MainResponse<KeyPointDashboardActivityResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult?.activities)
    }

    override fun onFailure(call: Call<MainResponse<KeyPointDashboardActivityResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Plain result reader for KeyPointCloseDetailResponse.
 */
internal class CloseKPDetailsCallback(private val onComplete: (KeyPointCloseDetailResponse?) -> Unit) : Callback<MainResponse<KeyPointCloseDetailResponse>> {
    override fun onResponse(call: Call<MainResponse<KeyPointCloseDetailResponse>>, response: Response<MainResponse<KeyPointCloseDetailResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<KeyPointCloseDetailResponse>>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Returns the KPDocumentResponse in the envelope, or null on no body, no result or failure.
 */
internal class CloseKPCallback(private val onComplete: (KPDocumentResponse?) -> Unit) : Callback<MainResponse<KPDocumentResponse>> {
    override fun onResponse(call: Call<MainResponse<KPDocumentResponse>>, response: Response<MainResponse<KPDocumentResponse>>) {
        val body = response.body()
        onComplete(body?.responseResult)
    }

    override fun onFailure(call: Call<MainResponse<KPDocumentResponse>>, t: Throwable) {
        onComplete(null)
    }
}

internal class ShareKpDocumentationCallback(private val onComplete: (RootResponse<Boolean>) -> Unit) : Callback<MainResponse<Void>> {
    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
        val body = response.body()
        // The flag needs both a 2xx status and responseCode 2000, so a missing code fails here,
        // unlike in the Boolean callbacks above. The message is null on success and otherwise the
        // envelope's responseMessage. An HTTP error leaves body() null, so the caller gets false
        // with a null message; HTTP 200 with another code gives false and the server's text.
        onComplete(RootResponse(response.isSuccessful && body?.responseCode == 2000, if (body?.responseCode == 2000) null else body?.responseMessage))
    }

    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
        // The throwable's message becomes the error text, and it may itself be null.
        onComplete(RootResponse(false, t.message))
    }
}

/**
 * Echoes back the note it was constructed with, so on success the caller gets the text it sent
 * without the server returning it. Any outcome other than a 2xx status with responseCode 2000
 * gives null.
 */
internal class UpdatedDescriptionCallback(private val onComplete: (String?) -> Unit, private val note: String) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        onComplete(if (response.isSuccessful && body?.responseCode == 2000) note else null)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Reads a response that is not a MainResponse envelope: the domain sits three levels down
 * (groupSettings.groupApp.customDomain), and a null at any level gives null.
 */
internal class OrganizationCustomDomainCallback(private val onComplete: (String?) -> Unit) : Callback<IdenediGroupResponse> {
    override fun onResponse(call: Call<IdenediGroupResponse>, response: Response<IdenediGroupResponse>) {
        val body = response.body()
        onComplete(body?.groupSettings?.groupApp?.customDomain)
    }

    override fun onFailure(call: Call<IdenediGroupResponse>, t: Throwable) {
        onComplete(null)
    }
}

/**
 * Same flag-and-message rule as ShareKpDocumentationCallback; the MainResponse<Any> type lets the
 * envelope carry any result, and this callback does not read it.
 */
internal class UpdateActualCallback(private val onComplete: (RootResponse<Boolean>) -> Unit) : Callback<MainResponse<Any>> {
    override fun onResponse(call: Call<MainResponse<Any>>, response: Response<MainResponse<Any>>) {
        val body = response.body()
        onComplete(RootResponse(response.isSuccessful && body?.responseCode == 2000, if (body?.responseCode == 2000) null else body?.responseMessage))
    }

    override fun onFailure(call: Call<MainResponse<Any>>, t: Throwable) {
        onComplete(RootResponse(false, t.message))
    }
}

internal class ActivityStatsCallback(private val onComplete: (RootResponse<StatResponse>) -> Unit) : Callback<MainResponse<StatResponse>> {
    override fun onResponse(call: Call<MainResponse<StatResponse>>, response: Response<MainResponse<StatResponse>>) {
        val body = response.body()
        // The value is the result itself and is passed even when responseCode is not 2000,
        // together with the server's message in that case. A 2000 envelope gives the result with a
        // null message, and an HTTP error gives both as null.
        onComplete(RootResponse(body?.responseResult, if (body?.responseCode == 2000) null else body?.responseMessage))
    }

    override fun onFailure(call: Call<MainResponse<StatResponse>>, t: Throwable) {
        onComplete(RootResponse(null, t.message))
    }
}

/**
 * Same value-and-message rule as ActivityStatsCallback, for LogDistributionResponse.
 */
internal class LoggedEffortsCallback(private val onComplete: (RootResponse<LogDistributionResponse>) -> Unit) : Callback<MainResponse<LogDistributionResponse>> {
    override fun onResponse(call: Call<MainResponse<LogDistributionResponse>>, response: Response<MainResponse<LogDistributionResponse>>) {
        val body = response.body()
        onComplete(RootResponse(body?.responseResult, if (body?.responseCode == 2000) null else body?.responseMessage))
    }

    override fun onFailure(call: Call<MainResponse<LogDistributionResponse>>, t: Throwable) {
        onComplete(RootResponse(null, t.message))
    }
}

/**
 * Same flag-and-message rule as UpdateActualCallback.
 */
internal class UpdateMultiLogActualCallback(private val onComplete: (RootResponse<Boolean>) -> Unit) : Callback<MainResponse<Any>> {
    override fun onResponse(call: Call<MainResponse<Any>>, response: Response<MainResponse<Any>>) {
        val body = response.body()
        onComplete(RootResponse(response.isSuccessful && body?.responseCode == 2000, if (body?.responseCode == 2000) null else body?.responseMessage))
    }

    override fun onFailure(call: Call<MainResponse<Any>>, t: Throwable) {
        // As in the other RootResponse callbacks, a failure gives false with the throwable's
        // message.
        onComplete(RootResponse(false, t.message))
    }
}
