/*
 * Declares, as Retrofit annotations, each HTTP request the app's data layer sends, both to fixed
 * backend paths and to endpoints the caller names by URL, including sign-in, token and calendar
 * calls. Each method only describes a request and returns an unexecuted Call, which the caller
 * runs with execute or enqueue. Requests use one of three encodings: a JSON body made by the
 * configured converter from a model or map, a form-urlencoded body built from @Field arguments, or
 * a multipart body built from @Part and @PartMap arguments. Fixed paths resolve against the
 * Retrofit base URL. @Url methods take the endpoint from the caller at run time. The interface
 * keeps no state: tokens, locale and custom headers are passed in on every call.
 */
package com.lormetra.indicators.data.remote.service;

import android.util.ArrayMap;

import com.lormetra.indicators.data.models.BookedDateResponse;
import com.lormetra.indicators.data.models.FilterBody;
import com.lormetra.indicators.data.models.ResponseDTO;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeasuresViewModel;
import com.lormetra.indicators.data.models.ParentBoardRequestBody;
import com.lormetra.indicators.data.models.ParentBoardResponse;
import com.lormetra.indicators.data.models.ParentTeamRequestBody;
import com.lormetra.indicators.data.models.SourceSystemData;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.addon.AddonResponse;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.engagementpro.AuthenticateUserModel;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.engagementpro.Result;
import com.lormetra.indicators.data.models.requests.CollaborationBoardInitialListingBody;
import com.lormetra.indicators.data.models.requests.CollaborationBoardMoveActivityBody;
import com.lormetra.indicators.data.models.requests.CollaborationBoardNextListingBody;
import com.lormetra.indicators.data.models.requests.CollaborationBoardRequest;
import com.lormetra.indicators.data.models.requests.CreateCollaborationBoardRequest;
import com.lormetra.indicators.data.models.requests.EngProLookUpListRequestModel;
import com.lormetra.indicators.data.models.requests.EspRequestModel;
import com.lormetra.indicators.data.models.requests.GetAllByGroupForMineRequestModel;
import com.lormetra.indicators.data.models.requests.GetRecurrenceResultsRequestModel;
import com.lormetra.indicators.data.models.requests.LinkProjectRequest;
import com.lormetra.indicators.data.models.requests.MeasureRequestModel;
import com.lormetra.indicators.data.models.requests.MicrosoftEventRequestModel;
import com.lormetra.indicators.data.models.requests.OppProAddCallToActionModel;
import com.lormetra.indicators.data.models.requests.OppProAddModel;
import com.lormetra.indicators.data.models.requests.OppProLoginNewRequestModel;
import com.lormetra.indicators.data.models.requests.OrganizationGetMySpaceInWeekModel;
import com.lormetra.indicators.data.models.requests.OrganizationUpdateEPMSettingsModel;
import com.lormetra.indicators.data.models.requests.ReOrderExpectation;
import com.lormetra.indicators.data.models.requests.ShareCollaborationBoardRequest;
import com.lormetra.indicators.data.models.requests.SharedUserCollaborationBoardRequest;
import com.lormetra.indicators.data.models.requests.UpdateCollaborationBoardRequest;
import com.lormetra.indicators.data.models.requests.UserCollaborationBoardRequest;
import com.lormetra.indicators.data.models.responses.ActivityBoardResponse;
import com.lormetra.indicators.data.models.responses.ActivityBoardTacticResponse;
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody;
import com.lormetra.indicators.data.models.responses.AdditionalFieldResponse;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.CloseKeyPointBody;
import com.lormetra.indicators.data.models.responses.CollaborationActivitiesListingResponse;
import com.lormetra.indicators.data.models.responses.CollaborationBoard;
import com.lormetra.indicators.data.models.responses.CollaborationBoardResponse;
import com.lormetra.indicators.data.models.responses.CollaborationListingResponse;
import com.lormetra.indicators.data.models.responses.ESPResponseModel;
import com.lormetra.indicators.data.models.responses.EffectiveDateResponse;
import com.lormetra.indicators.data.models.responses.EngProLookUpListResponseModel;
import com.lormetra.indicators.data.models.responses.EngProSSUserModel;
import com.lormetra.indicators.data.models.responses.EstDistributionBody;
import com.lormetra.indicators.data.models.responses.EstDistributionResponse;
import com.lormetra.indicators.data.models.responses.GetRecurrenceResponse;
import com.lormetra.indicators.data.models.responses.IdenediGroupResponse;
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo;
import com.lormetra.indicators.data.models.responses.KPDocumentResponse;
import com.lormetra.indicators.data.models.responses.KPPaidHrsBody;
import com.lormetra.indicators.data.models.responses.KPWorkingHrsBody;
import com.lormetra.indicators.data.models.responses.KRBody;
import com.lormetra.indicators.data.models.responses.KRCreationBody;
import com.lormetra.indicators.data.models.responses.KRRelationBody;
import com.lormetra.indicators.data.models.responses.KRUpdateBody;
import com.lormetra.indicators.data.models.responses.KeyPointBody;
import com.lormetra.indicators.data.models.responses.KeyPointCloseDetailResponse;
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardBody;
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardResponse;
import com.lormetra.indicators.data.models.responses.KeyPointDashboardActivityBody;
import com.lormetra.indicators.data.models.responses.KeyPointDashboardActivityResponse;
import com.lormetra.indicators.data.models.responses.KeyPointDateResponse;
import com.lormetra.indicators.data.models.responses.KeyPointResponse;
import com.lormetra.indicators.data.models.responses.LinkedKRBody;
import com.lormetra.indicators.data.models.responses.LinkedKRResponse;
import com.lormetra.indicators.data.models.responses.LocalCalendarCredentialBody;
import com.lormetra.indicators.data.models.responses.LocalCalendarCredentialResponse;
import com.lormetra.indicators.data.models.responses.LogActualFormulaBody;
import com.lormetra.indicators.data.models.responses.LogDistributionResponse;
import com.lormetra.indicators.data.models.responses.ManageBody;
import com.lormetra.indicators.data.models.responses.MicrosoftCreateEventResponse;
import com.lormetra.indicators.data.models.responses.MicrosoftResponseModel;
import com.lormetra.indicators.data.models.responses.OppProActivityDetailsModel;
import com.lormetra.indicators.data.models.responses.OppProLogin;
import com.lormetra.indicators.data.models.responses.OppProResponseModel;
import com.lormetra.indicators.data.models.responses.RollupBody;
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBody;
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBodyWithPaging;
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypePagingResponse;
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeRelationBody;
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse;
import com.lormetra.indicators.data.models.responses.ShareKpDocumentBody;
import com.lormetra.indicators.data.models.responses.SharedCalendarCredential;
import com.lormetra.indicators.data.models.responses.SharedUserCollaborationBoardResponse;
import com.lormetra.indicators.data.models.responses.SignatureResponse;
import com.lormetra.indicators.data.models.responses.StatBody;
import com.lormetra.indicators.data.models.responses.StatResponse;
import com.lormetra.indicators.data.models.responses.UpdateLogActualBody;
import com.lormetra.indicators.data.models.responses.UpdateMeasureBody;
import com.lormetra.indicators.data.remote.ssauth.SSBody;
import com.lormetra.indicators.data.remote.ssauth.SSResponse;
import com.lormetra.indicators.scoreboard.models.KeyPointData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServingModelWebApiInterface {
    /**
     * The request model is converted to JSON and posted to the caller's URL. An absolute URL
     * bypasses the base URL, and a relative one is resolved against it. The reply is parsed into
     * ESPResponseModel.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<ESPResponseModel> getApplications(@Url String url, @Header("Authorization") String authorization, @Body EspRequestModel body);

    /**
     * The Authorization value is sent exactly as passed. Any scheme prefix the server expects must
     * already be part of the string.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<GetRecurrenceResponse> getRecurrenceResults(@Url String url, @Header("Authorization") String authorization,
                                                     @Body GetRecurrenceResultsRequestModel espRequestModel);

    /**
     * This is a bodyless GET that carries both the Authorization header and a caller-supplied
     * "customheader" header. Passing null for either drops that header instead of sending an empty
     * one.
     */
    @GET
    Call<OppProActivityDetailsModel> getOppProActivityDetails(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * Uses the same two headers as the GET above. The reply is read as EngProResponseModel, the
     * single-object shape shared by the add and singular calls below.
     */
    @POST
    Call<EngProResponseModel> oppProAddCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader, @Body OppProAddModel espRequestModel);

    /**
     * Differs from oppProAddCall only in the body model it serializes. Both go to whatever URL the
     * caller passes.
     */
    @POST
    Call<EngProResponseModel> oppProAddCallToActionCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader, @Body OppProAddCallToActionModel espRequestModel);

    /**
     * GET variant for endpoints that answer with one object. The caller chooses between this and
     * the multiple-object GET by the shape the endpoint returns.
     */
    @GET
    Call<EngProResponseModel> oppProGetCallSingularObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    @POST
    Call<EngProResponseModel> oppProSingularObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * Same request as the singular GET. The reply is parsed into OppProResponseModel, the shape
     * used for list answers.
     */
    @GET
    Call<OppProResponseModel> oppProGetCallMultipleObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * The only OppPro POST here with a body. The URL decides which operation runs, and the request
     * always serializes an OppProLoginNewRequestModel.
     */
    @POST
    Call<OppProResponseModel> oppProGenericCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader, @Body OppProLoginNewRequestModel espRequestModel);

    /**
     * A bodyless POST like oppProSingularObjectResponseCall, except that the reply is parsed as
     * OppProResponseModel.
     */
    @POST
    Call<OppProResponseModel> oppProCallToActionCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * No header is declared here, so the URL the caller builds carries all of the request's input.
     * The reply must be a JSON array, which is read into ArrayList<Result>.
     */
    @GET
    Call<ArrayList<Result>> oppProAuthenticateByAuthCodeIdenedi(@Url String url);

    /**
     * No Authorization header is declared. The sign-in data travels only in the
     * AuthenticateUserModel JSON body.
     */
    @POST
    Call<EngProResponseModel> engProAuthenticateUser(@Url String url, @Body AuthenticateUserModel authenticateUserModel);

    /**
     * Sends a form-encoded token request with the OAuth 2.0 token-request fields client_id, scope,
     * code, redirect_uri, grant_type and client_secret. The authcode argument fills the code
     * field. A null argument leaves its field out of the form, which changes what the server
     * receives.
     */
    @FormUrlEncoded
    @POST
    Call<OppProLogin> reInvokeToken(@Url String url, @Field("client_id") String clientID, @Field("scope") String scope, @Field("code") String authcode, @Field("redirect_uri") String redirect_uri, @Field("grant_type") String grantType, @Field("client_secret") String clientSecret);

    /**
     * Sends a form-encoded authorization request with client_id, response_type, redirect_uri,
     * response_mode, scope and state. The reply is parsed into OppProLogin, the same model
     * reInvokeToken uses, so both token steps share one result type.
     */
    @FormUrlEncoded
    @POST
    Call<OppProLogin> authorizeToken(@Url String url, @Field("client_id") String clientID, @Field("response_type") String responseType, @Field("redirect_uri") String redirect_uri, @Field("response_mode") String grantType, @Field("scope") String scope, @Field("state") String state);

    @Multipart
    @POST("api/IndicatorStemeXe/EngPro/Create")
    Call<BaseResponse> createEngProStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                                   @PartMap() Map<String, RequestBody> requestBodyMap,
                                                   @Part("Description") RequestBody title,
                                                   @Part("DueDate") RequestBody dueDate,
                                                   @Part("IsImportant") Boolean isImportant,
                                                   @Part("IsFollowed") Boolean isFollowed,
                                                   @Part("Unit") RequestBody unit,
                                                   @Part("Note") RequestBody note,
                                                   @Part("ParentTeamId") RequestBody board,
                                                   @Part("TacticId") RequestBody tactic,
                                                   @Part("Owner_UserId") RequestBody owner,
                                                   @Part("Weight") RequestBody weight,
                                                   @Part("Condition") RequestBody definition,
                                                   @Part("ActualValue") RequestBody oppProActual,
                                                   @Part("TargetValue") RequestBody target,
                                                   @Part("Effort.StartTime") RequestBody startTime,
                                                   @Part("Effort.EndTime") RequestBody endTime,
                                                   @Part("Effort.CompletedDate") RequestBody completedDate,
                                                   @Part("Effort.CommentText") RequestBody commentText,
                                                   @Part("Effort.Hours") RequestBody hours,
                                                   @Part("Effort.Minutes") RequestBody minutes);

    /**
     * Sends client_id as a query parameter on a GET to a fixed path. The reply body is read as a
     * plain String by whichever registered converter accepts that type.
     */
    @Headers("Accept: application/json")
    @GET("api/oauth/AuthorizationCode")
    Call<String> getAuthorizationCode(@Header("Authorization") String authorization, @Query("client_id") String clientId);

    /**
     * Authenticates with a client-id header instead of Authorization. The reply arrives wrapped in
     * MainResponse, and its data is an SSResponse.
     */
    @POST("api/UserApi/SignInByIdenedi")
    @Headers({"Accept: application/json"})
    Call<MainResponse<SSResponse>> fetchSimpleStrataAccessToken(@Header("client-id") String clientId, @Body SSBody espRequestModel);

    @Multipart
    @POST()
    Call<BaseResponse> createStemexeIndicator(@Url String url,
                                              @Header("Authorization") String token,
                                              @Header("locale") String locale,
                                              @PartMap() Map<String, RequestBody> requestBodyMap,
                                              @Part("Description") RequestBody title,
                                              @Part("DueDate") RequestBody dueDate,
                                              @Part("IsImportant") Boolean isImportant,
                                              @Part("IsFollowed") Boolean isFollowed,
                                              @Part("Unit") RequestBody unit,
                                              @Part("Note") RequestBody note,
                                              @Part("ParentTeamId") RequestBody board,
                                              @Part("TacticId") RequestBody tactic,
                                              @Part("Owner_UserId") RequestBody owner,
                                              @PartMap() HashMap<String, Integer> csvIdenedi,
                                              @Part("Weight") RequestBody weight,
                                              @Part("Condition") RequestBody definition,
                                              @Part("ActualValue") RequestBody actual,
                                              @Part("TargetValue") RequestBody target,
                                              @Part("EstimatedValue") RequestBody estimate,

                                              @Part("Effort.StartTime") RequestBody startTime,
                                              @Part("Effort.EndTime") RequestBody endTime,
                                              @Part("Effort.CompletedDate") RequestBody completedDate,
                                              @Part("Effort.CommentText") RequestBody commentText,
                                              @Part("Effort.Hours") RequestBody hours,
                                              @Part("Effort.Minutes") RequestBody minutes,

                                              @Part("RecurrenceType") RequestBody recurrence,
                                              @Part("RecurrenceInterval") RequestBody interval,
                                              @PartMap() HashMap<String, String> weeks,
                                              @Part("RecurrenceOnMonthDate.Date") RequestBody date,
                                              @Part("RecurrenceOnMonthDate.DateType") RequestBody dayType,
                                              @Part("RecurrenceOnMonthDay.WeekDay") RequestBody day,
                                              @Part("RecurrenceOnMonthDay.WeekDayOccurrence") RequestBody weekOccur,

                                              @Part("RecurrenceEndsOnDate") RequestBody endDate,
                                              @Part("RecurrenceStartDate") RequestBody startDateRecc,
                                              @Part("RecurrenceEndsAfterTimes") RequestBody endTimes,
                                              @Part("RecurrenceDistribution") RequestBody distribute,

                                              @Part("CalendarType") Integer calendarSource,
                                              @Part("CalendarEventId") String eventId,
                                              @Part("IsShared") Boolean isShared,
                                              @Part("MaxClaims") Integer maxClaims,
                                              @PartMap() HashMap<String, String> claimType,
                                              @Part("StartDate") RequestBody startDate,
                                              @PartMap() HashMap<String, String> eventDate,
                                              @PartMap() HashMap<String, String> eventTime,
                                              @Part("Type") Integer effortType,
                                              @Part("TimeOffCategoryType") Integer timeOffType,
                                              @Part("TargetValueType") Integer eventEffortUnit,
                                              @Part("CollaborationBoardId") Integer collaborationBoardId,
                                              @Part("DistributionType") Integer eventDistribution,
                                              @PartMap() HashMap<String, String> customWeek
    );

    /**
     * Multipart update that adds the Id and IsPlanned parts and has no recurrence parts, so
     * recurrence cannot be changed through this call. Parameter order differs from
     * createStemexeIndicator. Several neighbouring arguments share the type HashMap<String,
     * String>, so passing eventTime and eventDateTime in the wrong slots still compiles but sends
     * the wrong parts.
     */
    @Multipart
    @POST()
    Call<BaseResponse> updateStemexeIndicator(@Url String url,
                                              @Part("Id") RequestBody id,
                                              @Header("Authorization") String token,
                                              @Header("locale") String locale,
                                              @PartMap() Map<String, RequestBody> requestBodyMap,
                                              @Part("Description") RequestBody title,
                                              @Part("DueDate") RequestBody dueDate,
                                              @Part("IsImportant") Boolean isImportant,
                                              @Part("IsFollowed") Boolean isFollowed,
                                              @Part("Unit") RequestBody unit,
                                              @Part("Note") RequestBody note,
                                              @Part("ParentTeamId") RequestBody board,
                                              @Part("TacticId") RequestBody tactic,
                                              @Part("Owner_UserId") RequestBody owner,
                                              @PartMap() HashMap<String, Integer> csvIdenedi,
                                              @Part("Weight") RequestBody weight,
                                              @Part("Condition") RequestBody definition,
                                              @Part("ActualValue") RequestBody actual,
                                              @Part("TargetValue") RequestBody target,
                                              @Part("EstimatedValue") RequestBody estimate,

                                              @Part("Effort.StartTime") RequestBody startTime,
                                              @Part("Effort.EndTime") RequestBody endTime,
                                              @Part("Effort.CompletedDate") RequestBody completedDate,
                                              @Part("Effort.CommentText") RequestBody commentText,
                                              @Part("Effort.Hours") RequestBody hours,
                                              @Part("Effort.Minutes") RequestBody minutes,

                                              @Part("IsPlanned") Boolean isPlanned,

                                              @Part("CalendarType") Integer calendarSource,
                                              @Part("CalendarEventId") String eventId,
                                              @PartMap() HashMap<String, String> eventDate,
                                              @Part("IsShared") Boolean isShared,
                                              @Part("MaxClaims") Integer maxClaims,
                                              @Part("StartDate") RequestBody startDate,
                                              @PartMap() HashMap<String, String> eventTime,
                                              @PartMap() HashMap<String, String> eventDateTime,
                                              @Part("Type") Integer effortType,
                                              @Part("TimeOffCategoryType") Integer timeOffType,
                                              @Part("TargetValueType") Integer eventEffortUnit,
                                              @Part("CollaborationBoardId") Integer collaborationBoardId,
                                              @Part("DistributionType") Integer eventDistribution,
                                              @PartMap() HashMap<String, String> customWeek
    );

    /**
     * Multipart reassignment on a fixed path. It adds ReassignReason and TargetValueType and has
     * no EstimatedValue. It overloads the form-encoded reAssignStemexIndicator further down, and
     * Java picks between them by the argument types.
     */
    @Multipart
    @POST("api/IndicatorStemeXe/ReAssign")
    Call<BaseResponse> reAssignStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                               @Part("Id") RequestBody currentId,
                                               @PartMap() Map<String, RequestBody> requestBodyMap,
                                               @Part("Description") RequestBody description,
                                               @Part("DueDate") RequestBody dueDate,
                                               @Part("IsImportant") Boolean isImportant,
                                               @Part("IsFollowed") Boolean isFollowed,
                                               @Part("Unit") RequestBody unit,
                                               @Part("ReassignReason") RequestBody appealReason,
                                               @Part("Note") RequestBody note,
                                               @Part("ParentTeamId") RequestBody parentId,
                                               @Part("TacticId") RequestBody tacticId,
                                               @Part("Owner_UserId") RequestBody ownerId,
                                               @Part("Weight") RequestBody weight,
                                               @Part("Condition") RequestBody definition,
                                               @Part("ActualValue") RequestBody actualValue,
                                               @Part("TargetValue") RequestBody targetValue,
                                               @Part("Effort.StartTime") RequestBody oppProStartTime,
                                               @Part("Effort.EndTime") RequestBody oppProEndTime,
                                               @Part("Effort.CompletedDate") RequestBody oppProCompletedDate,
                                               @Part("Effort.CommentText") RequestBody oppProText,
                                               @Part("Effort.Hours") RequestBody oppProHour,
                                               @Part("Effort.Minutes") RequestBody oppProMinute,
                                               @Part("TargetValueType") Integer valueType);

    /**
     * The ManageBody is posted as JSON. The reply's payload type is Void, so only the MainResponse
     * envelope fields carry information.
     */
    @POST("api/IndicatorStemeXe/UpdateAssignor")
    Call<MainResponse<Void>> updateAssignor(@Header("Authorization") String token, @Body ManageBody requestBodies);

    /**
     * Each map entry becomes one property of the JSON body. The keys the caller puts in the map
     * are exactly the names the server receives.
     */
    @POST("api/MeasureStemeXe/SyncActualValue")
    Call<MainResponse<Object>> syncActualValue(@Header("Authorization") String token, @Body ArrayMap<String, Integer> map);

    /**
     * The UpdateMeasureBody is posted as JSON and the reply is parsed into the generic
     * BaseResponse.
     */
    @POST("api/Measure/Update")
    Call<BaseResponse> updateMeasure(@Header("Authorization") String token, @Body UpdateMeasureBody updateMeasureBody);

    /**
     * A form POST with one Id field, sent as a String. The locale header lets the server localize
     * the details it returns.
     */
    @FormUrlEncoded
    @POST("api/Measure/GetDetails")
    Call<BaseResponse> getMeasureDetails(@Header("Authorization") String token, @Header("locale") String locale, @Field("Id") String id);

    /**
     * Same single-field lookup as getMeasureDetails, on the indicator path. The value passed is
     * sent as the Id field.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetDetails")
    Call<BaseResponse> getActivityDetails(@Header("Authorization") String token, @Header("locale") String locale, @Field("Id") String action);

    /**
     * Identical in shape to getActivityDetails; only the path differs, so the two are
     * interchangeable at the call site.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EngPro/GetDetails")
    Call<BaseResponse> getActivityDetailsEngPro(@Header("Authorization") String token, @Header("locale") String locale, @Field("Id") String action);


    /**
     * Unlike the other detail lookups, the item is identified by two fields, TaskId and
     * ParentProjectId. No locale header is sent.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EPM/GetDetails")
    Call<BaseResponse> getActivityDetailsEpm(@Header("Authorization") String token, @Field("TaskId") String taskId, @Field("ParentProjectId") String projectId);

    /**
     * The request model is posted as JSON to a caller-chosen URL. GetAllByWeeksForMineWithPaging
     * accepts the same model on a fixed path.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<BaseResponse> getAllByGroupIndicatorStemex(@Url String url, @Header("Authorization") String token, @Body GetAllByGroupForMineRequestModel espRequestModel);

    /**
     * Reuses GetAllByGroupForMineRequestModel, so any paging values must be set inside that model.
     * There are no separate arguments for them.
     */
    @Headers({"Accept: application/json"})
    @POST("api/IndicatorStemeXe/GetAllByWeeksForMineWithPaging")
    Call<BaseResponse> GetAllByWeeksForMineWithPaging(@Header("Authorization") String token, @Body GetAllByGroupForMineRequestModel espRequestModel);

    /**
     * PageIndex and PageSize are primitive ints, so they are always sent. A null keyword is left
     * out of the form entirely.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllNewReported")
    Call<BaseResponse> getAllNewReportedIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);

    /**
     * Same paging form as getAllNewReportedIndicatorStemex, on the path for assigned items.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllNewAssigned")
    Call<BaseResponse> getAllNewAssignedIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);

    /**
     * GroupType is a primitive int and is always sent. The keyword is optional and dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByGroupForFollowing")
    Call<BaseResponse> getAllByGroupForFollowingIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("GroupType") int groupType);

    /**
     * Each id list is sent as repeated fields. For example, statusIds [1, 2] becomes
     * StatusIds=1&StatusIds=2, and an empty or null list sends nothing under that name. Header
     * names are case-insensitive in HTTP, so "Locale" here and "locale" elsewhere are the same
     * header.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EngPro/GetAllByGroupForUser")
    Call<BaseResponse> getAllByGroupForUserEngProIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("GroupType") int groupType,
                                                                 @Field("StatusIds") ArrayList<Integer> statusIds,
                                                                 @Field("TeamIds") ArrayList<Integer> teamIds,
                                                                 @Field("TacticIds") ArrayList<Integer> tacticIds,
                                                                 @Field("CreatorIds") ArrayList<Integer> creatorIds,
                                                                 @Field("IsImportant") Boolean isImportant,
                                                                 @Field("IsFollowed") Boolean isFollowed,
                                                                 @Field("DueDate") String date,
                                                                 @Field("UserId") Integer user,
                                                                 @Header("Locale") String Locale);

    /**
     * Takes the same parameters, with the same repeated-field list encoding, as the EngPro variant
     * above. Only the path differs.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByGroupForUser")
    Call<BaseResponse> getAllByGroupForUserIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("GroupType") int groupType,
                                                           @Field("StatusIds") ArrayList<Integer> statusIds,
                                                           @Field("TeamIds") ArrayList<Integer> teamIds,
                                                           @Field("TacticIds") ArrayList<Integer> tacticIds,
                                                           @Field("CreatorIds") ArrayList<Integer> creatorIds,
                                                           @Field("IsImportant") Boolean isImportant,
                                                           @Field("IsFollowed") Boolean isFollowed,
                                                           @Field("DueDate") String date,
                                                           @Field("UserId") Integer user,
                                                           @Header("Locale") String Locale);

    /**
     * Accepts only team and tactic id lists as filters, each sent as repeated fields, plus the
     * keyword and GroupType.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByGroupForBacklog")
    Call<BaseResponse> getAllByGroupForBacklogEngProIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("GroupType") int groupType,
                                                                    @Field("TeamIds") ArrayList<Integer> teamIds,
                                                                    @Field("TacticIds") ArrayList<Integer> tacticIds,
                                                                    @Header("Locale") String locale);

    /**
     * ActualValue goes through Retrofit's string conversion; with the default converter that is
     * BigDecimal.toString, which keeps the scale, so 2.50 is sent as 2.50. IndicatorId is always
     * sent. Hours, minutes, Status and the other boxed or String fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EngPro/UpdateActualValue")
    Call<BaseResponse> updateEngProActualValueStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                                              @Field("IndicatorId") int IndicatorId,
                                                              @Field("ActualValue") BigDecimal actualValue,
                                                              @Field("CompletedDate") String completedDate,
                                                              @Field("EffortInHour") Integer effortInHour,
                                                              @Field("EffortInMinute") Integer effortInMinute,
                                                              @Field("CommentText") String commentText,
                                                              @Field("Status") Integer status,
                                                              @Field("StartTime") String oppProStart,
                                                              @Field("EndTime") String oppProEnd
    );

    /**
     * Takes the same form fields as the EngPro variant. The same path is also reached with a JSON
     * body through updateLogActualStemeXeIndicator, so the server receives either encoding at this
     * address.
     */
    @FormUrlEncoded
    @POST("api/Indicator/UpdateActualValue")
    Call<BaseResponse> updateActualValueStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                                        @Field("IndicatorId") int IndicatorId,
                                                        @Field("ActualValue") BigDecimal actualValue,
                                                        @Field("CompletedDate") String completedDate,
                                                        @Field("EffortInHour") Integer effortInHour,
                                                        @Field("EffortInMinute") Integer effortInMinute,
                                                        @Field("CommentText") String commentText,
                                                        @Field("Status") Integer status,
                                                        @Field("StartTime") String oppProStart,
                                                        @Field("EndTime") String oppProEnd
    );

    /**
     * A minimal form with MeasureId, which is always sent, and ActualValue, which is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/UpdateActualValue")
    Call<BaseResponse> updateActualValueMeasure(@Header("Authorization") String token, @Field("MeasureId") int measureId,
                                                @Field("ActualValue") BigDecimal actualValue);

    /**
     * The form-encoded overload of reAssignStemexIndicator. It sends only Id and OwnerId, both
     * primitive and always present, to a URL the caller picks.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> reAssignStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale,
                                               @Field("Id") int id,
                                               @Field("OwnerId") int ownerId);

    /**
     * One of three updateDueDate overloads. This one takes the id as a String.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateDueDate(@Url String url, @Header("Authorization") String token, @Field("Id") String id, @Field("DueDate") String date);

    /**
     * Adds StartTime and EndTime. Because the id is a primitive int here, a null Integer passed to
     * it fails on unboxing before any request is built.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateDueDate(@Url String url, @Header("Authorization") String token, @Field("Id") int id, @Field("DueDate") String date, @Field("StartTime") String startTime, @Field("EndTime") String endTime);

    /**
     * The int-id overload without times. Java picks among the three overloads by argument count
     * and by whether the id is a String or an int.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateDueDate(@Url String url, @Header("Authorization") String token, @Field("Id") int id, @Field("DueDate") String date);

    /**
     * Id is always sent. A null note is left out of the form instead of being sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateNoteStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale, @Field("Id") int id, @Field("Note") String note);

    /**
     * The Id field comes before the headers in the signature. Parameter order has no effect on the
     * request Retrofit builds.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateIsImpoertentIndicator(@Url String url, @Field("Id") String id, @Header("Authorization") String token, @Header("locale") String locale);

    /**
     * Both ids are boxed Integers, so a null one is left out of the form. The request can then
     * carry only the id that applies.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("api/Comment/Create")
    Call<BaseResponse> addComment(@Header("Authorization") String token, @Field("Team_TeamId") Integer teamid, @Field("CollaborationBoard_CollaborationBoardId") Integer id, @Field("Text") String text);

    /**
     * Posts the text against the Indicator_IndicatorId field, using the CommentStemeXe path
     * instead of Comment.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("api/CommentStemeXe/Create")
    Call<BaseResponse> createComment(@Header("Authorization") String token, @Field("Indicator_IndicatorId") Integer teamid, @Field("Text") String text);

    /**
     * CommentId is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/Comment/Delete")
    Call<BaseResponse> deleteComment(@Header("Authorization") String token, @Field("CommentId") int id);

    /**
     * Same fields as createComment, posted to the EngPro comment path.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("api/Comment/EngPro/Create")
    Call<BaseResponse> createEngProComment(@Header("Authorization") String token, @Field("Indicator_IndicatorId") Integer indicatoId, @Field("Text") String text);

    /**
     * Same single CommentId form as deleteComment, on the EngPro path.
     */
    @FormUrlEncoded
    @POST("api/Comment/EngPro/Delete")
    Call<BaseResponse> deleteEngProComment(@Header("Authorization") String token, @Field("CommentId") int id);

    /**
     * action is an integer code that is passed through unchanged. This interface defines no values
     * for it.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> doActionStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale, @Field("Id") int id, @Field("action") int action);

    /**
     * Id is a boxed Integer. A null is dropped from the form instead of failing locally.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> acceptAssignedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id);

    /**
     * Same single-Id form as acceptAssignedIndicatorStemex, sent to whatever URL the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> aprroveReportedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id);

    /**
     * The caller's URL decides which endpoint, follow or unfollow, receives the Id field.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> followUnFollowApis(@Url String url, @Header("Authorization") String token, @Field("Id") Integer api);

    /**
     * A null RejectionReason is left out of the form, so the request then carries only the Id.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> rejectAssignedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id, @Field("RejectionReason") String reason);

    /**
     * Same fields as rejectAssignedIndicatorStemex; the URL selects the target.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> rejectReportedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id, @Field("RejectionReason") String reason);

    /**
     * EntityId, EntityType and FileName are fixed parts. bodyMap adds the remaining parts, and
     * each key becomes only the form-data name with no filename attribute, which is why the file
     * name travels separately in FileName.
     */
    @Multipart
    @POST("api/Attachment/Upload")
    Call<MainResponse<Void>> addAttachment(@Header("Authorization") String token,
                                           @Part("EntityId") RequestBody indicatorId,
                                           @Part("EntityType") RequestBody type,
                                           @Part("FileName") RequestBody fileName,
                                           @PartMap Map<String, RequestBody> bodyMap);

    /**
     * AttachmentId is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> deleteAttachment(@Url String url, @Header("Authorization") String token, @Field("AttachmentId") int id);

    /**
     * The model is posted as JSON to a caller URL. GetMySpaceInWeek sends the same model to a
     * fixed path.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<BaseResponse> getAllInWeek(@Url String url, @Header("Locale") String locale, @Header("Authorization") String token, @Body OrganizationGetMySpaceInWeekModel getMySpaceInWeekModel);

    /**
     * A form create in which EpmProjectId, passed as a String, ties the new item to an EPM
     * project.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EPM/Create")
    Call<BaseResponse> createEPMProject(@Header("Authorization") String authorization,
                                        @Field("Description") String name,
                                        @Field("DueDate") String dueDate,
                                        @Field("Note") String description,
                                        @Field("EpmProjectId") String projectId);

    /**
     * TargetValue and ActualValue are boxed BigDecimals. A null one is dropped from the form, so
     * only the values passed are sent.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EPM/Update")
    Call<BaseResponse> updateEPMProject(@Header("Authorization") String authorization,
                                        @Field("Description") String name,
                                        @Field("DueDate") String dueDate,
                                        @Field("Note") String description,
                                        @Field("EpmTaskId") String taskId,
                                        @Field("EpmProjectId") String projectId,
                                        @Field("TargetValue") BigDecimal TargetValue,
                                        @Field("ActualValue") BigDecimal ActualValue);

    /**
     * The settings model is posted as JSON to the caller's URL, with an Accept header asking for
     * JSON.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<BaseResponse> updateEPMSettings(@Url String url, @Header("Authorization") String authorization, @Body OrganizationUpdateEPMSettingsModel request);

    /**
     * A bodyless GET in which the caller's URL and token decide which EPM connection is removed.
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<BaseResponse> disconnectEPM(@Url String url, @Header("Authorization") String token);

    /**
     * MicrosoftEventRequestModel is posted as JSON, and the reply is parsed into
     * MicrosoftCreateEventResponse.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<MicrosoftCreateEventResponse> createCalendarEvents(@Url String url, @Header("Authorization") String token, @Body MicrosoftEventRequestModel microsoftEventRequestModel);

    /**
     * The reply is kept as a raw ResponseBody. The caller must close it so the underlying
     * connection is released. The POST itself has an empty body.
     */
    @POST
    Call<ResponseBody> signOutMicrosoftAccount(@Url String url, @Header("Authorization") String token);

    /**
     * A GET whose event list comes back parsed into MicrosoftResponseModel.
     */
    @GET
    Call<MicrosoftResponseModel> getCalendarEvents(@Url String url, @Header("Authorization") String token);

    /**
     * A GET on a caller URL that returns the generic BaseResponse.
     */
    @GET
    Call<BaseResponse> getAllConvertedFromCalendar(@Url String url, @Header("Authorization") String token);

    /**
     * The argument replaces {idenedi} in the path and is percent-encoded, so "a/b" becomes a%2Fb
     * within one segment. No Authorization header is declared.
     */
    @GET("api/user/{idenedi}")
    Call<IdenediGroupResponse> getOrganizationCustomDomain(@Path("idenedi") String idenedi);

    /**
     * UserId is boxed and is left out when null.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/IndicatorStemeXe/GetAllBookedDatesForUser")
    Call<MainResponse<BookedDateResponse>> getBookedDates(@Header("Authorization") String token, @Field("UserId") Integer id);

    /**
     * The map becomes a JSON object whose property names are the caller's keys, and each value is
     * a list serialized as an array.
     */
    @POST("api/IndicatorStemeXe/GetAllByWeeksForMine")
    Call<BaseResponse> getAllByWeeksForMine(@Header("Authorization") String token, @Body HashMap<String, List<SourceSystemData>> filterData);

    /**
     * The ReOrderExpectation model is posted as JSON to the backlog reorder path.
     */
    @Headers({"Accept: application/json"})
    @POST("api/IndicatorStemeXe/ReorderBacklog")
    Call<BaseResponse> ReorderBacklog(@Header("Authorization") String token, @Body ReOrderExpectation filterData);

    /**
     * SourceSystems is sent as repeated form fields, one per element. Each SourceSystemData object
     * is turned into text by the Retrofit string converter rather than serialized as JSON. The
     * backlog and mine filter calls use a JSON FilterBody instead.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetFiltersForUser")
    Call<BaseResponse> getFiltersForUserIndicatorStemex(@Header("Authorization") String token, @Field("UserId") Integer user, @Field("TeamId") Integer team, @Field("SourceSystems") List<SourceSystemData> sourceSystems);

    /**
     * Posts the FilterBody as JSON. getFiltersForMineIndicatorStemex and getFiltersForKanban use
     * the same body type.
     */
    @POST("api/IndicatorStemeXe/GetFiltersForBacklog")
    Call<BaseResponse> getFiltersForBacklogIndicatorStemex(@Header("Authorization") String token, @Body FilterBody filter);

    /**
     * Same FilterBody request as the backlog variant, on the mine path.
     */
    @POST("api/IndicatorStemeXe/GetFiltersForMine")
    Call<BaseResponse> getFiltersForMineIndicatorStemex(@Header("Authorization") String token, @Body FilterBody filter);

    /**
     * PageIndex and PageSize are boxed here, so a null drops that paging field. The primitive-int
     * paging methods always send it.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByTactic")
    Call<BaseResponse> GetAllByTacticWithPaging(@Header("Authorization") String token, @Header("locale") String locale, @Field("Id") String id, @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize);

    /**
     * Same FilterBody JSON request, on the kanban path.
     */
    @POST("api/IndicatorStemeXe/GetFiltersForKanban")
    Call<BaseResponse> getFiltersForKanban(@Header("Authorization") String token, @Body FilterBody filter);

    /**
     * KeyPointBody is posted as JSON, and the recurrences come back inside
     * MainResponse<KeyPointResponse>.
     */
    @POST("api/KeyPointStemeXe/GetAllRecurrences")
    Call<MainResponse<KeyPointResponse>> fetchKeyPoints(@Header("Authorization") String authorization,
                                                        @Body KeyPointBody keyPointBody);

    /**
     * The map's entries become the JSON body properties, so the caller's keys must match what the
     * endpoint reads.
     */
    @POST("api/KeyPointStemeXe/GetEffectivePeriodDates")
    Call<MainResponse<KeyPointDateResponse>> getKeyPointDates(@Header("Authorization") String authorization,
                                                              @Body ArrayMap<String, Integer> keyPointBody);

    /**
     * Uses the same map-as-body pattern, but the reply's data is parsed into the scoreboard
     * package's KeyPointData.
     */
    @Headers({"Accept: application/json"})
    @POST("api/KeyPoint/GetDetails")
    Call<MainResponse<KeyPointData>> getKeyPointDetail(@Header("Authorization") String authorization,
                                                       @Body ArrayMap<String, Integer> keyPointBody);

    /**
     * Call<Void> discards the reply body. Success can be judged only from the HTTP status.
     */
    @POST("api/CollaborationBoard/Create")
    Call<Void> createCollaborationBoard(@Header("Authorization") String authorization,
                                        @Body CreateCollaborationBoardRequest createCollaborationBoardRequest);

    /**
     * The request model is posted as JSON, and the boards come back inside
     * MainResponse<CollaborationBoardResponse>.
     */
    @POST("api/CollaborationBoard/GetAll")
    Call<MainResponse<CollaborationBoardResponse>> getAllCollaborationBoards(@Header("Authorization") String authorization,
                                                                             @Body CollaborationBoardRequest collaborationBoardRequest);

    /**
     * Same pattern as getAllCollaborationBoards, returning the users a board is shared with.
     */
    @POST("api/CollaborationBoard/GetAllSharedWithUsers")
    Call<MainResponse<SharedUserCollaborationBoardResponse>> getAllBoardSharedUser(@Header("Authorization") String authorization,
                                                                                   @Body SharedUserCollaborationBoardRequest sharedUserCollaborationBoardRequest);

    /**
     * Reads the details as a typed CollaborationBoard. getDetailsCollaborationBoardExtended hits
     * the same path but parses the reply as BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/CollaborationBoard/GetDetails")
    Call<MainResponse<CollaborationBoard>> getDetailsCollaborationBoard(@Header("Authorization") String authorization, @Field("Id") int id);

    /**
     * Sends the same request as getDetailsCollaborationBoard. Only the type the reply is parsed
     * into differs.
     */
    @FormUrlEncoded
    @POST("api/CollaborationBoard/GetDetails")
    Call<BaseResponse> getDetailsCollaborationBoardExtended(@Header("Authorization") String authorization, @Field("Id") int id);

    /**
     * The search result's data is expected to be a JSON array of CollaborationBoard.
     */
    @POST("api/SearchApi/SearchCollaborationBoard")
    Call<MainResponse<List<CollaborationBoard>>> getAllUserCollaborationBoards(@Header("Authorization") String authorization,
                                                                               @Body UserCollaborationBoardRequest collaborationBoardRequest);

    /**
     * Returns a list of ParentBoardResponse. getAllParentTeams uses the same response type with a
     * different request model.
     */
    @POST("api/SearchApi/SearchOrganizationMoveItems")
    Call<MainResponse<List<ParentBoardResponse>>> getAllParentBoards(@Header("Authorization") String authorization,
                                                                     @Body ParentBoardRequestBody parentBoardRequestBody);

    /**
     * Shares the reply type with getAllParentBoards, so callers can handle both lists the same
     * way.
     */
    @POST("api/SearchApi/SearchTeamsStemeXe")
    Call<MainResponse<List<ParentBoardResponse>>> getAllParentTeams(@Header("Authorization") String authorization,
                                                                     @Body ParentTeamRequestBody parentBoardRequestBody);

    @Headers({"Accept: application/json"})
    @POST("WebApi/api/OrganizationApi/GetMySpaceInWeek")
    Call<BaseResponse> GetMySpaceInWeek(@Header("locale") String locale, @Header("Authorization") String authorization,
                                        @Body OrganizationGetMySpaceInWeekModel model);

    /**
     * IncludeAllUserBoards is a primitive boolean and is always sent as true or false. The boxed
     * paging values are dropped when null.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/OrganizationApi/GetScoreCard")
    Call<BaseResponse> getScoreCard(@Header("Authorization") String token, @Field("IncludeAllUserBoards") boolean board, @Field("Keyword") String word, @Field("PageIndex") Integer index, @Field("PageSize") Integer size);

    /**
     * Returns the generic BaseResponse. getScoreCardDetail posts the same map to the same path and
     * parses it into IndicatorStemexDetails.
     */
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TeamApi/GetDetailsForScoreCard")
    Call<BaseResponse> getScoreCardDetails(@Header("Authorization") String token, @Body ArrayMap<String, Integer> data);

    /**
     * The typed twin of getScoreCardDetails. Both send the same request and differ only in how the
     * reply is parsed.
     */
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TeamApi/GetDetailsForScoreCard")
    Call<MainResponse<IndicatorStemexDetails>> getScoreCardDetail(@Header("Authorization") String token, @Body ArrayMap<String, Integer> data);


    /**
     * A bodyless GET that returns MainResponse<StatResponse>.
     */
    @GET("api/OrganizationApi/GetStatsForStemeXe")
    Call<MainResponse<StatResponse>> getDataForNotificationCenter(@Header("Authorization") String authorization);

    /**
     * KRBody is posted as JSON, and the reply's data is expected to be an array of UnGrouped.
     */
    @POST("api/SearchApi/SearchRelation")
    Call<MainResponse<List<UnGrouped>>> getAllKR(@Header("Authorization") String authorization, @Body KRBody krBody);

    /**
     * LinkedKRBody is posted as JSON, and the links come back as LinkedKRResponse.
     */
    @POST("api/Relation/GetByIdAndType")
    Call<MainResponse<LinkedKRResponse>> getLinkedKR(@Header("Authorization") String authorization, @Body LinkedKRBody body);

    /**
     * The relation to remove is named by the caller's map entries, which become the JSON body.
     */
    @POST("api/Relation/Delete")
    Call<MainResponse<Void>> unLinkKR(@Header("Authorization") String authorization, @Body ArrayMap<String, Integer> body);

    /**
     * KRRelationBody is posted as JSON to create several relations in one request.
     */
    @POST("api/Relation/CreateMultiple")
    Call<MainResponse<Void>> createKeyResultRelation(@Header("Authorization") String authorization,
                                                     @Body KRRelationBody krRelationBody);

    /**
     * A bodyless GET that returns the effective date inside MainResponse.
     */
    @GET("api/OrganizationApi/GetEffectiveDate")
    Call<MainResponse<EffectiveDateResponse>> getEffectiveDate(@Header("Authorization") String authorization);

    /**
     * Each map value is an array of ids. For example, one key mapped to {3, 7} is sent as that key
     * with the JSON array [3,7]. The sign, revoke and delete bulk calls below use the same body
     * shape.
     */
    @POST("api/MeasureStemeXe/ReviseMultiple")
    Call<MainResponse<Void>> reviseAllMeasures(@Header("Authorization") String authorization,
                                               @Body ArrayMap<String, Integer[]> map);

    /**
     * Same map-of-id-arrays body as reviseAllMeasures, on the sign path.
     */
    @POST("api/MeasureStemeXe/SignMultiple")
    Call<MainResponse<Void>> signAllMeasures(@Header("Authorization") String authorization,
                                             @Body ArrayMap<String, Integer[]> map);

    /**
     * Same bulk body shape, on the revoke path.
     */
    @POST("api/MeasureStemeXe/RevokeMultiple")
    Call<MainResponse<Void>> revokeAllMeasures(@Header("Authorization") String authorization,
                                               @Body ArrayMap<String, Integer[]> map);
    /**
     * Same bulk body shape, on the delete path.
     */
    @POST("api/MeasureStemeXe/DeleteMultiple")
    Call<MainResponse<Void>> deleteAllMeasures(@Header("Authorization") String authorization,
                                               @Body ArrayMap<String, Integer[]> map);

    @POST("api/SearchApi/SearchTags")
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<MainResponse<List<IndicatorTagInfo>>> getActivityTags(@Header("Authorization") String authorization, @Field("Name") String name);

    /**
     * A form search. A null UserId is dropped, and the results are parsed into a list of
     * ActivityBoardResponse.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchTeams")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<MainResponse<List<ActivityBoardResponse>>> searchForBoards(@Header("Authorization") String token, @Field("itemName") String itemName, @Field("UserId") Integer id);

    /**
     * Same itemName and UserId form as searchForBoards, returning the generic BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchForMySpace")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> searchForMySpace(@Header("Authorization") String token, @Field("itemName") String itemName, @Field("UserId") Integer id);

    /**
     * ExcludeLoggedInUser is a primitive boolean and is always sent. The argument is sent as the
     * userName field.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchUsers")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> searchUsers(@Header("Authorization") String token, @Field("userName") String itemName, @Field("ExcludeLoggedInUser") boolean isVisible);

    /**
     * A single Name field form search; a null name sends an empty form.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchUnits")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> searchUnits(@Header("Authorization") String token, @Field("Name") String itemName);

    /**
     * ExcludeTacticIds is sent as repeated fields, one per id. An empty or null list excludes
     * nothing.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchTactics")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<MainResponse<List<ActivityBoardResponse>>> getTacticsByBoard(@Header("Authorization") String token,
                                                                      @Field("TeamId") Integer teamId,
                                                                      @Field("ExcludeTacticIds") List<Integer> excludeTacticIds);

    /**
     * TagIds is sent as repeated fields. TeamId is boxed and is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/GetParents")
    Call<BaseResponse> getGetParents(@Header("Authorization") String authorization,
                                     @Header("locale") String locale,
                                     @Field("TeamId") Integer get_parent,
                                     @Field("TagIds") List<Integer> tagIds);

    /**
     * CollaborationBoardMoveActivityBody is posted as JSON. Call<Void> means only the HTTP status
     * reports the outcome.
     */
    @POST("api/IndicatorStemeXe/UpdateCollaborationBoard")
    Call<Void> addActivityToBoard(@Header("Authorization") String token,
                                  @Body CollaborationBoardMoveActivityBody collaborationBoardMoveActivityBody);

    /**
     * Paging, the board id and the keyword are all boxed, so each is dropped from the form when
     * null.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/GetAllByBoard")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> getKeyPointByBoard(@Header("Authorization") String token,
                                          @Field("PageIndex") Integer pageIndex,
                                          @Field("PageSize") Integer pageSize,
                                          @Field("parentTeamId") Integer parentTeamId,
                                          @Field("Keyword") String keyword);

    /**
     * Same paging form as getKeyPointByBoard, on the tactic path.
     */
    @FormUrlEncoded
    @POST("api/TacticApi/GetAllByBoard")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> getTacticByBoard(@Header("Authorization") String token,
                                        @Field("PageIndex") Integer pageIndex,
                                        @Field("PageSize") Integer pageSize,
                                        @Field("parentTeamId") Integer parentTeamId,
                                        @Field("Keyword") String keyword);

    /**
     * The credential body is posted as JSON. With Call<Void> the reply content is ignored.
     */
    @POST("api/User/Calendar/Create")
    Call<Void> saveLocalMSCalendarCredentials(@Header("Authorization") String token,
                                              @Body LocalCalendarCredentialBody localCalendarCredentialBody);

    /**
     * A bodyless GET that returns the saved calendar credentials inside MainResponse.
     */
    @GET("api/User/Calendar/GetAll")
    Call<MainResponse<LocalCalendarCredentialResponse>> getMSLocalCalendarCredentials(@Header("Authorization") String token);

    /**
     * A bodyless GET that returns the organization-wide shared calendar configuration.
     */
    @GET("api/OrganizationApi/GetSharedCalendarConfig")
    Call<MainResponse<SharedCalendarCredential>> getMSSharedCalendarCredentials(@Header("Authorization") String token);

    /**
     * CloseKeyPointBody is posted as JSON. The reply's data is a KPDocumentResponse.
     */
    @POST("api/KeyPointStemeXe/Close")
    Call<MainResponse<KPDocumentResponse>> closeKeyPoint(@Header("Authorization") String token,
                                                         @Body CloseKeyPointBody closeKeyPointBody);

    /**
     * A boxed Id is dropped when null, leaving an empty form.
     */
    @FormUrlEncoded
    @POST("api/User/Calendar/Delete")
    Call<Void> deleteMSLocalCalendar(@Header("Authorization") String token,
                                     @Field("Id") Integer id);

    /**
     * ShareKpDocumentBody is posted as JSON. The reply's payload type is Void.
     */
    @POST("api/AttachmentStemeXe/Share")
    Call<MainResponse<Void>> shareKeyPointDocument(@Header("Authorization") String token,
                                                   @Body ShareKpDocumentBody shareKpDocumentBody);

    /**
     * The request body is posted as JSON, and the activities come back in
     * KeyPointDashboardActivityResponse.
     */
    @POST("api/IndicatorStemeXe/GetAllForKeyPoint")
    Call<MainResponse<KeyPointDashboardActivityResponse>> fetchKPDashBoardActivities(@Header("Authorization") String token,
                                                                                     @Body KeyPointDashboardActivityBody keyPointDashboardActivityBody);

    /**
     * The request body is posted as JSON, and the dashboard data comes back in
     * KeyPointDashBoardResponse.
     */
    @POST("api/MeasureStemeXe/GetDashboardByKeyPoint")
    Call<MainResponse<KeyPointDashBoardResponse>> fetchKPDashBoardDetail(@Header("Authorization") String token,
                                                                         @Body KeyPointDashBoardBody keyPointDashBoardBody);

    /**
     * Id and action are primitive ints and are always sent. action is passed through as an
     * unexplained integer code.
     */
    @FormUrlEncoded
    @POST("api/KeyResult/DoAction")
    Call<MainResponse<Void>> doActionOnKeyResult(@Header("Authorization") String token,
                                                 @Field("Id") int id,
                                                 @Field("action") int action);

    /**
     * Like doActionOnKeyResult, but the caller's URL selects the endpoint and the id travels as
     * MeasureId.
     */
    @FormUrlEncoded
    @POST
    Call<MainResponse<Void>> doActionOnMeasure(@Url String url,
                                               @Header("Authorization") String token,
                                               @Field("MeasureId") int measureId,
                                               @Field("action") int action);

    /**
     * UnlinkIndicators is a primitive boolean and is always sent alongside the action code.
     */
    @FormUrlEncoded
    @POST("api/TacticApi/DoAction")
    Call<MainResponse<Void>> doActionOnTactic(@Header("Authorization") String token,
                                              @Field("Id") int id,
                                              @Field("action") int action,
                                              @Field("UnlinkIndicators") boolean unlinkIndicators);

    /**
     * Sends the source and destination tactic ids so the indicators are moved between them.
     */
    @FormUrlEncoded
    @POST("api/TacticApi/MoveIndicators")
    Call<MainResponse<Void>> doActionOnTacticDeletion(@Header("Authorization") String token,
                                                      @Field("TacticIdFrom") int tacticIdFrom,
                                                      @Field("TacticIdTo") int tacticIdTo);

    /**
     * The same Id and action form as the other action calls. Call<Void> discards the reply body.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/DoAction")
    Call<Void> actionOnKeypoint(@Header("Authorization") String token,
                                @Field("Id") int id,
                                @Field("action") int action);


    /**
     * The body may flag an error even on a successful status; callers that only check the status
     * ignore it.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/Sign")
    Call<ResponseDTO> signMeasure(@Header("Authorization") String token,
                           @Field("Id") int measureId);

    /**
     * Same single-Id form and ResponseDTO reply as signMeasure. revokeAllMeasures is the bulk
     * counterpart.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/Revoke")
    Call<ResponseDTO> revokeMeasure(@Header("Authorization") String token,
                             @Field("Id") int measureId);

    /**
     * Same single-Id form and ResponseDTO reply as signMeasure. reviseAllMeasures is the bulk
     * counterpart.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/Revise")
    Call<ResponseDTO> reviseMeasure(@Header("Authorization") String token,
                             @Field("Id") int measureId);

    /**
     * Unlike the measure sign call, the id field is named KeyPointId, and only the HTTP status
     * reports the result.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/Sign")
    Call<Void> signKeyPoint(@Header("Authorization") String token,
                            @Field("KeyPointId") int id);

    /**
     * Uses the same KeyPointId form as signKeyPoint, with no parsed reply.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/Revoke")
    Call<Void> revokeKeyPoint(@Header("Authorization") String token,
                              @Field("KeyPointId") int id);

    /**
     * Id and paging are boxed and are dropped when null. The reply's data is a JSON array of
     * SignatureResponse.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/GetAllSignatures")
    Call<MainResponse<List<SignatureResponse>>> fetchKeyPointSignatures(@Header("Authorization") String token,
                                                                        @Field("Id") Integer id,
                                                                        @Field("PageIndex") Integer pageIndex,
                                                                        @Field("PageSize") Integer pageSize);

    /**
     * Same paged signature request as fetchKeyPointSignatures, on the measure path.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/GetAllSignatures")
    Call<MainResponse<List<SignatureResponse>>> fetchMeasureSignatures(@Header("Authorization") String token,
                                                                       @Field("Id") Integer id,
                                                                       @Field("PageIndex") Integer pageIndex,
                                                                       @Field("PageSize") Integer pageSize);

    /**
     * Sends Id as a String with SortByScore and a locale header. getAllByKeyPointWithPaging posts
     * to the same path without sorting or locale.
     */
    @FormUrlEncoded
    @POST("api/Measure/GetAllByKeyPointWithPaging")
    Call<MainResponse<MeasuresViewModel>> fetchMeasuresForKeyPoints(@Header("Authorization") String token,
                                                                    @Header("locale") String locale,
                                                                    @Field("Id") String id,
                                                                    @Field("SortByScore") Integer sort,
                                                                    @Field("PageIndex") Integer pageIndex,
                                                                    @Field("PageSize") Integer pageSize);

    /**
     * Sends the same path with Id as an Integer and no SortByScore, and parses the reply as
     * BaseResponse.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/Measure/GetAllByKeyPointWithPaging")
    Call<BaseResponse> getAllByKeyPointWithPaging(@Header("Authorization") String token,
                                                  @Field("PageIndex") Integer pageIndex,
                                                  @Field("PageSize") Integer pageSize,
                                                  @Field("Id") Integer id);

    /**
     * Posts JSON to the same path that updateActualValueStemexIndicator reaches with a form body.
     */
    @POST("api/Indicator/UpdateActualValue")
    Call<MainResponse<Object>> updateLogActualStemeXeIndicator(@Header("Authorization") String token,
                                                               @Body UpdateLogActualBody updateLogActualBody);

    /**
     * The map's entries form the JSON body, and the close details come back as
     * KeyPointCloseDetailResponse.
     */
    @POST("api/KeyPointStemeXe/GetDetailsForClose")
    Call<MainResponse<KeyPointCloseDetailResponse>> getKPCloseDetails(@Header("Authorization") String authorization,
                                                                      @Body ArrayMap<String, Integer> arrayMap);

    /**
     * KPPaidHrsBody is posted as JSON. The reply's payload type is Void.
     */
    @POST("api/KeyPointStemeXe/UpdatePaidHours")
    Call<MainResponse<Void>> updatePaidHrs(@Header("Authorization") String authorization,
                                           @Body KPPaidHrsBody kpPaidHrsBody);

    /**
     * The share request is posted as JSON, and only the HTTP status reports the outcome.
     */
    @POST("api/CollaborationBoard/Share")
    Call<Void> shareCollaborationBoard(@Header("Authorization") String authorization,
                                       @Body ShareCollaborationBoardRequest shareCollaborationBoardRequest);

    /**
     * The update request is posted as JSON, and only the HTTP status reports the outcome.
     */
    @POST("api/CollaborationBoard/Update")
    Call<Void> updateCollaborationBoard(@Header("Authorization") String authorization,
                                        @Body UpdateCollaborationBoardRequest updateCollaborationBoardRequest);

    /**
     * The next-page listing body is posted as JSON and the reply is parsed into
     * CollaborationActivitiesListingResponse. fetchInitialCollaborationBoardActivities handles the
     * first load.
     */
    @POST("api/IndicatorStemeXe/GetAllForKanban")
    Call<MainResponse<CollaborationActivitiesListingResponse>> fetchCollaborationBoardActivitiesByType(@Header("Authorization") String authorization,
                                                                                                       @Body CollaborationBoardNextListingBody moveActivityBody);

    /**
     * The initial listing body is posted as JSON and the reply is parsed into
     * CollaborationListingResponse.
     */
    @POST("api/IndicatorStemeXe/GetAllInitialListsForKanban")
    Call<MainResponse<CollaborationListingResponse>> fetchInitialCollaborationBoardActivities(@Header("Authorization") String authorization,
                                                                                              @Body CollaborationBoardInitialListingBody collaborationBoardInitialListingBody);

    /**
     * Id, Team_TeamId and Owner_UserId are primitive ints and are always sent. The date strings
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/KeyPoint/Update")
    Call<MainResponse<Void>> updateKeyPoint(@Header("Authorization") String authorization,
                                            @Field("Id") int id,
                                            @Field("Title") String title,
                                            @Field("StartDate") String startTime,
                                            @Field("DueDate") String endTime,
                                            @Field("CutOffDate") String cutOffDate,
                                            @Field("Team_TeamId") int teamID,
                                            @Field("Owner_UserId") int ownerUserId);

    /**
     * LogActualFormulaBody is posted as JSON to the same path as updateMeasure's sibling
     * UpdateActualValue; the form-based updateActualValueMeasure uses the MeasureStemeXe path
     * instead.
     */
    @POST("api/Measure/UpdateActualValue")
    Call<BaseResponse> logActualFormulaBased(@Header("Authorization") String authorization,
                                             @Body LogActualFormulaBody logActualFormulaBody);

    /**
     * KPWorkingHrsBody is posted as JSON, mirroring updatePaidHrs.
     */
    @POST("api/KeyPointStemeXe/UpdateWorkingHours")
    Call<MainResponse<Void>> updateWorkingHrs(@Header("Authorization") String authorization,
                                              @Body KPWorkingHrsBody kpWorkingHrsBody);

    /**
     * Parses the reply as BaseResponse. getTacticsByParentBoard sends the identical request and
     * parses it into ActivityBoardTacticResponse.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TacticApi/GetAllByParent")
    Call<BaseResponse> getTacticsByParent(@Header("Authorization") String authorization,
                                          @Header("locale") String locale,
                                          @Field("ParentTeamId") Integer id,
                                          @Field("PageIndex") Integer pageIndex,
                                          @Field("PageSize") Integer pageSize,
                                          @Field("Keyword") String keyword);

    /**
     * The typed twin of getTacticsByParent, with the same fields and path.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TacticApi/GetAllByParent")
    Call<MainResponse<ActivityBoardTacticResponse>> getTacticsByParentBoard(@Header("Authorization") String authorization,
                                                                            @Header("locale") String locale,
                                                                            @Field("ParentTeamId") Integer id,
                                                                            @Field("PageIndex") Integer pageIndex,
                                                                            @Field("PageSize") Integer pageSize,
                                                                            @Field("Keyword") String keyword);

    /**
     * The tactic id is sent as a String in the Id field, with a locale header.
     */
    @FormUrlEncoded
    @POST("api/TacticApi/GetDetails")
    Call<BaseResponse> getTacticApiDetails(@Header("Authorization") String authorization,
                                           @Header("locale") String locale, @Field("Id") String tacticId);

    /**
     * A form create on a caller URL. The primitive ints are always sent. TargetValue is passed as
     * a String, so its formatting is entirely the caller's, and MaxEffort is dropped when null.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> addJob(@Url String url,
                              @Header("Authorization") String authorization,
                              @Header("locale") String locale,
                              @Field("Owner_UserId") int ownerId,
                              @Field("AssignedBy_UserId") int assignedId,
                              @Field("Team_TeamId") int boardId,
                              @Field("Title") String title,
                              @Field("StartDate") String startDate,
                              @Field("DueDate") String dueDate,
                              @Field("Description") String description,
                              @Field("TargetValue") String targetValue,
                              @Field("Unit") String unit,
                              @Field("condition") int definition,
                              @Field("definition") int condition,
                              @Field("MaxEffort") Integer maxEffort);

    /**
     * The fixed-path update for the same kind of item addJob creates, with the id always sent as
     * Id.
     */
    @FormUrlEncoded
    @POST("api/TacticApi/Update")
    Call<BaseResponse> updateJob(@Header("Authorization") String authorization,
                                 @Field("Id") int tacticId,
                                 @Field("Title") String title,
                                 @Field("Description") String description,
                                 @Field("DueDate") String dueDate,
                                 @Field("StartDate") String startDate,
                                 @Field("Owner_UserId") int ownerId,
                                 @Field("TargetValue") String targetValue,
                                 @Field("definition") int definition,
                                 @Field("condition") int condition,
                                 @Field("Unit") String unit,
                                 @Field("MaxEffort") Integer maxEffort);

    /**
     * Same paging form as getKeyPointByBoard, on the key-result path.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/KeyResult/GetAllByBoard")
    Call<BaseResponse> getKeyResultByBoard(@Header("Authorization") String authorization,
                                           @Field("PageIndex") Integer pageIndex,
                                           @Field("PageSize") Integer pageSize,
                                           @Field("parentTeamId") Integer parentTeamId,
                                           @Field("Keyword") String keyword);

    /**
     * The value is sent as the Id field, with a locale header.
     */
    @FormUrlEncoded
    @POST("api/KeyResult/GetDetails")
    Call<BaseResponse> getKeyResultDetails(@Header("Authorization") String authorization,
                                           @Header("locale") String locale,
                                           @Field("Id") String keyword);

    /**
     * Sends Id as a String with boxed paging fields that are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/Measure/GetAllByKeyResultWithPaging")
    Call<BaseResponse> getAllByKeyResultWithPaging(@Header("Authorization") String token,
                                                @Header("locale") String locale,
                                                @Field("Id") String id,
                                                @Field("PageIndex") Integer pageIndex,
                                                @Field("PageSize") Integer pageSize);

    /**
     * Parent_TeamId is the only boxed id here. A null leaves it out, while the other ints are
     * always sent.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> createBoard(@Url String url,
                                   @Header("Authorization") String authorization,
                                   @Header("locale") String locale,
                                   @Field("Name") String name,
                                   @Field("Parent_TeamId") Integer parent_TeamId,
                                   @Field("Leader_UserId") int leader_UserId,
                                   @Field("LabelGroupId") int labelGroupId,
                                   @Field("Weight") int weight,
                                   @Field("Rank") int rank);

    /**
     * The update has no parent field, so moving a board under another parent is not possible
     * through this call.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateBoard(@Url String url,
                                   @Header("Authorization") String authorization,
                                   @Header("locale") String locale,
                                   @Field("Id") int id,
                                   @Field("Name") String name,
                                   @Field("Leader_UserId") int leader_UserId,
                                   @Field("LabelGroupId") int labelGroupId,
                                   @Field("Weight") int weight,
                                   @Field("Rank") int rank);


    /**
     * UserId is boxed and is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EngPro/GetAllByWeeksForUser")
    Call<BaseResponse> getAllByWeeksForFollowingEngPro(@Header("Authorization") String authorization,
                                                       @Field("UserId") Integer userId);

    /**
     * The same UserId form as the EngPro variant, on the non-EngPro path.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByWeeksForUser")
    Call<BaseResponse> getAllByWeeksForFollowing(@Header("Authorization") String authorization,
                                                 @Field("UserId") Integer userId);



    /**
     * A bodyless GET that returns all label groups in the generic BaseResponse.
     */
    @GET("api/LabelGroup/GetAll")
    Call<BaseResponse> GetAllLabelGroup(@Header("Authorization") String authorization);

    /**
     * StatBody is posted as JSON and the reply is parsed into the generic BaseResponse.
     */
    @POST("api/IndicatorStemeXe/GetStats")
    Call<BaseResponse> getActivitiesStats(@Header("Authorization") String authorization, @Body StatBody statBody);

    /**
     * EstDistributionBody is posted as JSON, and the distribution comes back as
     * EstDistributionResponse.
     */
    @POST("api/IndicatorStemeXe/GetEstimatedEffortDistribution")
    Call<MainResponse<EstDistributionResponse>> getEstimatedEffortDistribution(@Header("Authorization") String authorization,
                                                                               @Body EstDistributionBody estDistributionBody);

    /**
     * The map's entries form the JSON body, and the logged effort comes back as
     * LogDistributionResponse.
     */
    @POST("api/IndicatorStemeXe/GetLoggedEffortDistribution")
    Call<MainResponse<LogDistributionResponse>> getLoggedEffortDistribution(@Header("Authorization") String authorization,
                                                                            @Body ArrayMap<String, Integer> body);

    /**
     * No Authorization header is declared. The URL and the request model carry everything the
     * lookup needs.
     */
    @POST
    Call<EngProLookUpListResponseModel> getEngProLookUpListNetworkRequest(@Url String url,
                                                                          @Body EngProLookUpListRequestModel requestModel);
    /**
     * The same request and reply types as getEngProLookUpListNetworkRequest. Only the URL the
     * caller passes tells the two apart.
     */
    @POST
    Call<EngProLookUpListResponseModel> getEngProTacticAndUtilizationList(@Url String url,
                                                                          @Body EngProLookUpListRequestModel requestModel);

    /**
     * Reuses the lookup request model, but the reply is parsed into EngProSSUserModel.
     */
    @POST
    Call<EngProSSUserModel> getEngProSSUserInfo(@Url String url, @Body EngProLookUpListRequestModel requestModel);

    /**
     * The argument fills {groupId} in the path and is percent-encoded. The reply must be a JSON
     * array of AddonResponse.
     */
    @GET("api/group/{groupId}/addon")
    @Headers({"Accept: application/json"})
    Call<List<AddonResponse>> getConnectedApps(@Path("groupId") String sourceSystemType);

    /**
     * projectId goes into the query string, so 42 produces ?Id=42. Being a primitive int, it is
     * always present.
     */
    @GET("api/plannexe/GetProjectDetails")
    Call<MainResponse<UnGrouped>> getProjectDetails(@Header("Authorization") String token,
                                                    @Query("Id") int projectId);

    /**
     * EntityType is boxed and is dropped when null. The reply's data is an array of
     * AdditionalFieldResponse.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/FieldStemeXe/GetAllForCreate")
    Call<MainResponse<List<AdditionalFieldResponse>>> fetchAdditionalFields(@Header("Authorization") String authorization,
                                                                            @Field("EntityType") Integer entityType);

    /**
     * AdditionalFieldCreationBody is posted as JSON to create several field values in one request.
     */
    @Headers({"Accept: application/json"})
    @POST("api/FieldValue/CreateMultiple")
    Call<MainResponse<Void>> createAdditionalFields(@Header("Authorization") String authorization,
                                                    @Body AdditionalFieldCreationBody additionalFieldCreationBody);

    /**
     * A bodyless GET whose data is an array of IndicatorTagInfo.
     */
    @GET("api/Tag/GetAllColors")
    Call<MainResponse<List<IndicatorTagInfo>>> getTagsColor(@Header("Authorization") String authorization);

    /**
     * Returns the paging response type even though the body has no paging model. The WithPaging
     * variant below sends one.
     */
    @POST("api/Rollup/GetAllSelectedForRollup")
    Call<MainResponse<SelectedListRollupTypePagingResponse>> fetchAllChosenSelectedList(@Header("Authorization") String authorization,
                                                                                        @Body SelectedListRollupTypeBody body);

    /**
     * The paged counterpart of fetchAllChosenSelectedList, with the same reply type.
     */
    @POST("api/Rollup/GetAllSelectedForRollupWithPaging")
    Call<MainResponse<SelectedListRollupTypePagingResponse>> fetchAllChosenSelectedListWithPaging(@Header("Authorization") String authorization,
                                                                                        @Body SelectedListRollupTypeBodyWithPaging body);

    /**
     * Shares the request body type with fetchAllChosenSelectedList, but the reply's data is a
     * plain list of SelectedListRollupTypeResponse.
     */
    @POST("api/Rollup/GetAllToSelectForRollup")
    Call<MainResponse<List<SelectedListRollupTypeResponse>>> fetchAllSelectedList(@Header("Authorization") String authorization,
                                                                                  @Body SelectedListRollupTypeBody body);

    /**
     * RollupBody is posted as JSON. The remove and weight-update calls below post the same body
     * type.
     */
    @POST("api/TeamApi/AddToRollup")
    Call<MainResponse<Void>> addRollupCard(@Header("Authorization") String authorization,
                                           @Body RollupBody rollupBody);

    /**
     * Same RollupBody request as addRollupCard, on the remove path.
     */
    @POST("api/TeamApi/RemoveFromRollup")
    Call<MainResponse<Void>> deleteRollupCard(@Header("Authorization") String authorization,
                                              @Body RollupBody rollupBody);

    /**
     * Same RollupBody request as addRollupCard, on the weight path.
     */
    @POST("api/TeamApi/UpdateRollupWeight")
    Call<MainResponse<Void>> updateRollupCardWeight(@Header("Authorization") String authorization,
                                                    @Body RollupBody rollupBody);

    /**
     * The relation body is posted as JSON. Only the MainResponse envelope reports whether the
     * rollup can be made.
     */
    @POST("api/Rollup/CanMakeRollUp")
    Call<MainResponse<Void>> makeRollupRelation(@Header("Authorization") String authorization,
                                                @Body SelectedListRollupTypeRelationBody rollupBody);

    /**
     * KRUpdateBody is posted as JSON to a fixed path, unlike createResult, which needs a caller
     * URL.
     */
    @POST("api/KeyResult/Update")
    Call<BaseResponse> updateResult(@Header("Authorization") String authorization,
                                    @Body KRUpdateBody krUpdateBody);

    @POST()
    Call<BaseResponse> createResult(@Url String url, @Header("Authorization") String authorization,
                                    @Header("locale") String locale,
                                    @Body KRCreationBody krCreationBody);

    /**
     * Follows the same caller-URL, JSON-body pattern as createResult, with a MeasureRequestModel.
     */
    @POST()
    Call<BaseResponse> createMeasure(@Url String url, @Header("Authorization") String authorization,
                                     @Header("locale") String locale,
                                     @Body MeasureRequestModel krCreationBody);

    /**
     * CalendarType and CalendarEventId together identify an event. The same pair is sent by
     * dismissCalendarEvent and by the multipart create.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> isEventConvertedToActivity(@Url String url, @Header("Authorization") String authorization, @Field("CalendarType") int id, @Field("CalendarEventId") String aPI);

    /**
     * Sends the same CalendarType and CalendarEventId pair as isEventConvertedToActivity, plus a
     * locale header.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> dismissCalendarEvent(@Url String url,
                                            @Header("Authorization") String authorization,
                                            @Header("locale") String locale,
                                            @Field("CalendarType") int type,
                                            @Field("CalendarEventId") String id);

    /**
     * LinkProjectRequest is posted as JSON, and only the HTTP status reports the outcome.
     */
    @Headers({"Accept: application/json"})
    @POST("api/TacticStemeXe/LinkToPlannexeProject")
    Call<Void> linkProjects(@Header("Authorization") String authorization,
                            @Body LinkProjectRequest linkProjectRequest);

    /**
     * The reply's data is a JSON array of project ids, read as List<Integer>.
     */
    @FormUrlEncoded
    @POST("api/TacticStemeXe/GetAllLinkedPlannexeProjects")
    Call<MainResponse<List<Integer>>> getLinkedProjects(@Header("Authorization") String authorization,
                                                        @Field("ParentTeamId") Integer ParentTeamId);

    /**
     * Both ids are boxed. A null one is dropped, leaving the server without that field.
     */
    @FormUrlEncoded
    @POST("api/TacticStemeXe/UnlinkPlannexeProject")
    Call<Void> unLinkProject(@Header("Authorization") String authorization, @Field("ParentTeamId") Integer ParentTeamId, @Field("Id") Integer Id);

    /**
     * A single Name field form search that returns the generic BaseResponse.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/IndicatorStemeXe/EPM/SearchProjects")
    Call<BaseResponse> SearchProjects(@Header("Authorization") String authorization,
                                      @Field("Name") String Name);

}
