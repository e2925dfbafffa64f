/*
 * Declares the HTTP calls as Retrofit methods that return Call objects; nothing is sent until a
 * caller enqueues or executes one. Methods with @Url take their address from the caller on each
 * call, and the others use fixed paths under the base URL the client was built on. Each token is
 * passed in per call and sent as the Authorization header exactly as given, and some calls add a
 * locale header, which Retrofit leaves off when it is null. Form calls send @Field pairs and drop
 * null values, multipart calls send @Part pieces, and @Body objects are serialized to JSON.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.rest;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.AuthenticateUserModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListRequestModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MicrosoftCreateEventResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddCallToActionModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProResponseModel;
import com.belralor.lormetra.features.main.events.pwc.models.CalendarCategoryResponse;
import com.belralor.lormetra.features.main.events.pwc.models.LocalCalendarCredentialBody;
import com.belralor.lormetra.features.main.events.pwc.models.LocalCalendarCredentialResponse;
import com.belralor.lormetra.features.main.events.pwc.models.MicrosoftUserResponse;
import com.belralor.lormetra.features.main.events.pwc.models.SharedCalendarCredential;
import com.belralor.lormetra.features.main.events.pwc.models.SharedCalendarCredentialBody;
import com.belralor.lormetra.features.main.simplestrataactivites.Board;
import com.belralor.lormetra.features.main.simplestrataactivites.ESPResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.EngProSSUserModel;
import com.belralor.lormetra.features.main.simplestrataactivites.EspRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllByGroupForMineRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.GetRecurrenceResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result;
import com.belralor.lormetra.features.main.simplestrataactivites.GetRecurrenceResultsRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftEventRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProActivityDetailsModel;
import com.belralor.lormetra.features.main.simplestrataactivites.OrganizationToken;
import com.lormetra.indicators.data.models.ParentBoardRequestBody;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.NestedTeamResponse;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamBoardResponse;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamMemberResponse;
import com.lormetra.indicators.data.models.ParentTeamRequestBody;
import com.lormetra.indicators.data.models.responses.CardCreationBody;
import com.lormetra.indicators.data.models.responses.CardUpdateBody;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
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
import retrofit2.http.Url;

/**
 * The SimpleStrata web API of the main app, and the calls on full URLs that go with it (Microsoft calendar, ESP,
 * EngagementPro and Opportunity Pro). Paths are relative to the base URL that RestClient is built on.
 */
public interface SimpleStrataWebApiInterface {

    @GET
    Call<MicrosoftResponseModel> getCalendarEvents(@Url String url, @Header("Authorization") String token);

    /**
     * The Accept header is fixed on the method and the Authorization header changes per call. The
     * request model is serialized as the JSON body by the client's converter.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<MicrosoftCreateEventResponse> createCalendarEvents(@Url String url, @Header("Authorization") String token, @Body MicrosoftEventRequestModel microsoftEventRequestModel);

    /**
     * A plain GET carrying only the caller's token, so anything that selects which items come back
     * must be in the URL itself.
     */
    @GET
    Call<BaseResponse> getAllConvertedFromCalendar(@Url String url, @Header("Authorization") String token);

    /**
     * The form body has two pairs. The int CalendarType is always sent, while a null
     * CalendarEventId is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> isEventConvertedToActivity(@Url String url, @Header("Authorization") String authorization, @Field("CalendarType") int id, @Field("CalendarEventId") String aPI);

    /**
     * The locale header is dropped when it is null. The type and event id go as form pairs, with
     * the int type always present.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> dismissCalendarEvent(@Url String url, @Header("Authorization") String authorization, @Header("locale") String locale,
                                            @Field("CalendarType") int type, @Field("CalendarEventId") String id);

    /**
     * The token is sent exactly as given, so any scheme prefix such as 'Bearer ' must already be
     * part of it.
     */
    @GET
    Call<MicrosoftUserResponse> getMicrosoftUser(@Url String url, @Header("Authorization") String token);

    /**
     * Call<Void> discards the answer body, so only the HTTP status shows success. A 4xx or 5xx
     * answer still arrives as a Response rather than as a failure.
     */
    @POST("api/User/Calendar/Create")
    Call<Void> saveLocalMSCalendarCredentials(@Header("Authorization") String token, @Body LocalCalendarCredentialBody body);

    /**
     * Fixed path, so it goes to the base URL the client was built on. No parameters are sent
     * beyond the token.
     */
    @GET("api/User/Calendar/GetAll")
    Call<MainResponse<LocalCalendarCredentialResponse>> getMSLocalCalendarCredentials(@Header("Authorization") String token);

    /**
     * A null Id is left out, and the form then goes with no pairs at all.
     */
    @FormUrlEncoded
    @POST("api/User/Calendar/Delete")
    Call<Void> deleteMSLocalCalendar(@Header("Authorization") String token, @Field("Id") Integer id);

    /**
     * Read side of saveMSSharedCalendarCredentials: this call returns the settings wrapped in
     * MainResponse, while the save returns no body.
     */
    @GET("api/OrganizationApi/GetSharedCalendarConfig")
    Call<MainResponse<SharedCalendarCredential>> getMSSharedCalendarCredentials(@Header("Authorization") String token);

    /**
     * The whole body object is serialized, and Gson leaves fields that are null out of the JSON by
     * default.
     */
    @POST("api/OrganizationApi/UpdateSharedCalendarConfig")
    Call<Void> saveMSSharedCalendarCredentials(@Header("Authorization") String token, @Body SharedCalendarCredentialBody body);

    /**
     * Gson learns the payload type from the method's generic return type, so the answer is read as
     * a MainResponse of CalendarCategoryResponse.
     */
    @GET("api/OrganizationApi/GetCalendarCategories")
    Call<MainResponse<CalendarCategoryResponse>> getCalendarCategories(@Header("Authorization") String token);

    // ESP, EngagementPro and Opportunity Pro, on full URLs

    @Headers({"Accept: application/json"})
    @POST
    Call<ESPResponseModel> getApplications(@Url String url, @Header("Authorization") String authorization, @Body EspRequestModel body);

    /**
     * No Authorization header is sent: only the caller's address and the JSON body.
     */
    @POST
    Call<EngProResponseModel> engProAuthenticateUser(@Url String url, @Body AuthenticateUserModel authenticateUserModel);

    /**
     * Takes the same body type as the two look-up calls below, but the answer is read as
     * EngProSSUserModel.
     */
    @POST
    Call<EngProSSUserModel> getEngProSSUserInfo(@Url String url, @Body EngProLookUpListRequestModel requestModel);

    /**
     * Same arguments and answer type as getEngProTacticAndUtilizationList; which list comes back
     * depends only on the URL and body the caller gives.
     */
    @POST
    Call<EngProLookUpListResponseModel> getEngProLookUpListNetworkRequest(@Url String url, @Body EngProLookUpListRequestModel requestModel);

    @POST
    Call<EngProLookUpListResponseModel> getEngProTacticAndUtilizationList(@Url String url, @Body EngProLookUpListRequestModel requestModel);

    /**
     * Takes nothing but the address, so anything the call needs must be in the URL's query. The
     * answer is a JSON array read into an ArrayList of Result.
     */
    @GET
    Call<ArrayList<Result>> oppProAuthenticateByAuthCodeIdenedi(@Url String url);

    /**
     * Two headers, Authorization and customheader, both sent as given. Either one is left off when
     * it is null.
     */
    @GET
    Call<OppProActivityDetailsModel> getOppProActivityDetails(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * Posts OppProAddModel as JSON and reads the answer as EngProResponseModel, the same answer
     * type engProAuthenticateUser reads.
     */
    @POST
    Call<EngProResponseModel> oppProAddCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader, @Body OppProAddModel espRequestModel);

    /**
     * Like oppProAddCall, but the body is an OppProAddCallToActionModel.
     */
    @POST
    Call<EngProResponseModel> oppProAddCallToActionCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader, @Body OppProAddCallToActionModel espRequestModel);

    /**
     * A GET with the same two headers and no body; oppProSingularObjectResponseCall below is the
     * POST form with the same answer type.
     */
    @GET
    Call<EngProResponseModel> oppProGetCallSingularObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    @POST
    Call<EngProResponseModel> oppProSingularObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    /**
     * Same as oppProGetCallSingularObjectResponseCall, but the answer is read as
     * OppProResponseModel.
     */
    @GET
    Call<OppProResponseModel> oppProGetCallMultipleObjectResponseCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    @POST
    Call<OppProResponseModel> oppProCallToActionCall(@Url String url, @Header("Authorization") String authorization, @Header("customheader") String customHeader);

    // Activities (indicators)

    @Headers({"Accept: application/json"})
    @POST
    Call<BaseResponse> getAllByGroupIndicatorStemex(@Url String url, @Header("Authorization") String token, @Body GetAllByGroupForMineRequestModel requestModel);

    /**
     * UserId is boxed, so a null value leaves the form empty instead of sending a value.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByWeeksForUser")
    Call<BaseResponse> getAllByWeeksForFollowing(@Header("Authorization") String authorization, @Field("UserId") Integer userId);

    /**
     * Same form and answer as getAllByWeeksForFollowing, on a path under EngPro.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EngPro/GetAllByWeeksForUser")
    Call<BaseResponse> getAllByWeeksForFollowingEngPro(@Header("Authorization") String authorization, @Field("UserId") Integer userId);

    /**
     * Paging goes as the PageIndex and PageSize form fields, and the id goes as a string. All
     * three are objects, so any one that is null is simply not sent.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllByTactic")
    Call<BaseResponse> GetAllByTacticWithPaging(@Header("Authorization") String token, @Header("locale") String locale, @Field("Id") String id,
                                                @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize);

    /**
     * Here the paging fields are primitive ints, so both are always sent: pageIndex 0 and pageSize
     * 20 give PageIndex=0&PageSize=20. A null keyword is left out.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllNewAssigned")
    Call<BaseResponse> getAllNewAssignedIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);

    /**
     * Same form as getAllNewAssignedIndicatorStemex, on the GetAllNewReported path.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetAllNewReported")
    Call<BaseResponse> getAllNewReportedIndicatorStemex(@Header("Authorization") String token, @Field("Keyword") String keyword, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);

    /**
     * A POST with no form and no body: Retrofit sends an empty request body with only the token
     * header.
     */
    @POST("api/IndicatorStemeXe/GetFiltersForMine")
    Call<BaseResponse> getFiltersForMineIndicatorStemex(@Header("Authorization") String token);

    /**
     * Same as getFiltersForMineIndicatorStemex, plus a UserId form field; a null user sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/GetFiltersForUser")
    Call<BaseResponse> getFiltersForUserIndicatorStemex(@Header("Authorization") String token, @Field("UserId") Integer user);

    /**
     * Same bodiless POST as getFiltersForMineIndicatorStemex, on the backlog path.
     */
    @POST("api/IndicatorStemeXe/GetFiltersForBacklog")
    Call<BaseResponse> getFiltersForBacklogIndicatorStemex(@Header("Authorization") String token);

    /**
     * The accept, approve and two reject calls take their address from the caller and send the
     * item's Id as a form field; a null Id is left out.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> acceptAssignedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id);

    @FormUrlEncoded
    @POST
    Call<BaseResponse> aprroveReportedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id);

    /**
     * A null reason is left out of the form, so only Id is sent.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> rejectAssignedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id, @Field("RejectionReason") String reason);

    @FormUrlEncoded
    @POST
    Call<BaseResponse> rejectReportedIndicatorStemex(@Url String url, @Header("Authorization") String token, @Field("Id") Integer id, @Field("RejectionReason") String reason);

    /**
     * First of two overloads: the id goes as a string and only Id and DueDate are sent. Java picks
     * this overload when the id argument is a String.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateDueDate(@Url String url, @Header("Authorization") String token, @Field("Id") String id, @Field("DueDate") String date);

    /**
     * Second overload: the int id is always sent, and StartTime and EndTime are added, each left
     * out when null.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateDueDate(@Url String url, @Header("Authorization") String token, @Field("Id") int id, @Field("DueDate") String date,
                                     @Field("StartTime") String startTime, @Field("EndTime") String endTime);

    /**
     * Retrofit binds each argument by its annotation, not its position, so the Id field placed
     * before the headers still goes into the form.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateIsImpoertentIndicator(@Url String url, @Field("Id") String id, @Header("Authorization") String token, @Header("locale") String locale);

    /**
     * The int Id is always sent, while a null note is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> updateNoteStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale, @Field("Id") int id, @Field("Note") String note);

    /**
     * ActualValue is a BigDecimal turned to text by toString, so its scale is kept: 12.50 goes as
     * '12.50'. Every boxed or string field that is null is left out, so a call can send the actual
     * without effort, comment, status or times.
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
                                                        @Field("EndTime") String oppProEnd);

    /**
     * Same fields as updateActualValueStemexIndicator, sent to the path under EngPro.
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
                                                              @Field("EndTime") String oppProEnd);

    /**
     * Keyed by MeasureId rather than IndicatorId. The int id always goes, and the value is left
     * out only when it is null.
     */
    @FormUrlEncoded
    @POST("api/MeasureStemeXe/UpdateActualValue")
    Call<BaseResponse> updateActualValueMeasure(@Header("Authorization") String token, @Field("MeasureId") int measureId, @Field("ActualValue") BigDecimal actualValue);

    /**
     * Creates one activity, or a recurring one when the URL is the recurring endpoint. Null parts are left out.
     */
    @Multipart
    @POST
    Call<BaseResponse> createStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale,
                                             @PartMap Map<String, RequestBody> requestBodyMap,
                                             @Part("Description") RequestBody description,
                                             @Part("DueDate") RequestBody dueDate,
                                             @Part("IsImportant") Boolean isImportant,
                                             @Part("IsFollowed") Boolean isFollowed,
                                             @Part("Unit") RequestBody unit,
                                             @Part("Note") RequestBody note,
                                             @Part("ParentTeamId") RequestBody parentId,
                                             @Part("TacticId") RequestBody tacticId,
                                             @Part("Owner_UserId") RequestBody ownerId,
                                             @Part("Weight") RequestBody weight,
                                             @Part("Condition") RequestBody condition,
                                             @Part("ActualValue") RequestBody actualValue,
                                             @Part("TargetValue") RequestBody targetValue,
                                             @Part("Effort.StartTime") RequestBody startTime,
                                             @Part("Effort.EndTime") RequestBody endTime,
                                             @Part("Effort.CompletedDate") RequestBody completedDate,
                                             @Part("Effort.CommentText") RequestBody commentText,
                                             @Part("Effort.Hours") RequestBody hours,
                                             @Part("Effort.Minutes") RequestBody minutes,
                                             @Part("RecurrenceType") RequestBody recurrenceType,
                                             @Part("RecurrenceInterval") RequestBody recurrenceInterval,
                                             @PartMap Map<String, String> recurrenceOnWeekDays,
                                             @Part("RecurrenceOnMonthDate.Date") RequestBody monthDate,
                                             @Part("RecurrenceOnMonthDate.DateType") RequestBody monthDateType,
                                             @Part("RecurrenceOnMonthDay.WeekDay") RequestBody monthWeekDay,
                                             @Part("RecurrenceOnMonthDay.WeekDayOccurrence") RequestBody monthWeekDayOccurrence,
                                             @Part("RecurrenceEndsOn") RequestBody recurrenceEndsOn,
                                             @Part("RecurrenceStartsOn") RequestBody recurrenceStartsOn,
                                             @Part("RecurrenceEndsAfterTimes") RequestBody recurrenceEndsAfterTimes,
                                             @Part("RecurrenceDistribution") RequestBody recurrenceDistribution,
                                             @Part("CalendarType") RequestBody calendarType,
                                             @Part("CalendarEventId") RequestBody calendarEventId,
                                             @Part("ESP_RequestId") RequestBody espRequestId,
                                             @Part("IsShared") Boolean isShared,
                                             @Part("MaxNumberOfClaims") Integer maxNumberOfClaims,
                                             @PartMap Map<String, String> shareWithIds,
                                             @Part("ESP_RequestNumber") RequestBody espRequestNumber,
                                             @Part("ESP_RequestName") RequestBody espRequestName,
                                             @Part("StartDate") RequestBody startDate);

    @Multipart
    @POST
    Call<BaseResponse> updateStemexIndicator(@Url String url, @Part("Id") RequestBody id,
                                             @Header("Authorization") String token, @Header("locale") String locale,
                                             @PartMap Map<String, RequestBody> requestBodyMap,
                                             @Part("Description") RequestBody description,
                                             @Part("DueDate") RequestBody dueDate,
                                             @Part("IsImportant") Boolean isImportant,
                                             @Part("IsFollowed") Boolean isFollowed,
                                             @Part("Unit") RequestBody unit,
                                             @Part("Note") RequestBody note,
                                             @Part("ParentTeamId") RequestBody parentId,
                                             @Part("TacticId") RequestBody tacticId,
                                             @Part("Owner_UserId") RequestBody ownerId,
                                             @Part("Weight") RequestBody weight,
                                             @Part("Condition") RequestBody condition,
                                             @Part("ActualValue") RequestBody actualValue,
                                             @Part("TargetValue") RequestBody targetValue,
                                             @Part("Effort.StartTime") RequestBody startTime,
                                             @Part("Effort.EndTime") RequestBody endTime,
                                             @Part("Effort.CompletedDate") RequestBody completedDate,
                                             @Part("Effort.CommentText") RequestBody commentText,
                                             @Part("Effort.Hours") RequestBody hours,
                                             @Part("Effort.Minutes") RequestBody minutes,
                                             @Part("IsPlanned") Boolean isPlanned,
                                             @Part("CalendarType") RequestBody calendarType,
                                             @Part("CalendarEventId") RequestBody calendarEventId,
                                             @Part("ESP_RequestId") RequestBody espRequestId,
                                             @Part("ESP_RequestNumber") RequestBody espRequestNumber,
                                             @Part("ESP_RequestName") RequestBody espRequestName,
                                             @PartMap Map<String, String> shareWithIds,
                                             @Part("IsShared") Boolean isShared,
                                             @Part("MaxNumberOfClaims") Integer maxNumberOfClaims,
                                             @Part("StartDate") RequestBody startDate);

    /**
     * Multipart overload on a fixed path that adds a ReassignReason part; requestBodyMap must not
     * be null. The form overload below posts only Id and OwnerId to a caller-given address.
     */
    @Multipart
    @POST("api/IndicatorStemeXe/ReAssign")
    Call<BaseResponse> reAssignStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                               @Part("Id") RequestBody currentId,
                                               @PartMap Map<String, RequestBody> requestBodyMap,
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
                                               @Part("Effort.Minutes") RequestBody oppProMinute);

    /**
     * Both ints are always sent: id 42 and ownerId 7 give Id=42&OwnerId=7.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> reAssignStemexIndicator(@Url String url, @Header("Authorization") String token, @Header("locale") String locale,
                                               @Field("Id") int id, @Field("OwnerId") int ownerId);

    /**
     * Fixed path under EngPro with the same leading parts as createStemexIndicator but no
     * recurrence, sharing or calendar parts. requestBodyMap must not be null.
     */
    @Multipart
    @POST("api/IndicatorStemeXe/EngPro/Create")
    Call<BaseResponse> createEngProStemexIndicator(@Header("Authorization") String token, @Header("locale") String locale,
                                                   @PartMap Map<String, RequestBody> requestBodyMap,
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
     * A JSON body goes to an address the caller supplies, with a fixed Accept header, and the
     * answer is read as GetRecurrenceResponse.
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<GetRecurrenceResponse> getRecurrenceResults(@Url String url, @Header("Authorization") String authorization,
                                                     @Body GetRecurrenceResultsRequestModel requestModel);

    /**
     * A fixed Accept header plus a form holding the activity id and the comment text. A null text
     * is left out.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("api/CommentStemeXe/Create")
    Call<BaseResponse> createComment(@Header("Authorization") String token, @Field("Indicator_IndicatorId") Integer indicatorId, @Field("Text") String text);

    /**
     * Same form as createComment, sent to the path under EngPro.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("api/Comment/EngPro/Create")
    Call<BaseResponse> createEngProComment(@Header("Authorization") String token, @Field("Indicator_IndicatorId") Integer indicatorId, @Field("Text") String text);

    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EPM/Create")
    Call<BaseResponse> createEPMProject(@Header("Authorization") String authorization, @Field("Description") String name, @Field("DueDate") String dueDate,
                                        @Field("Note") String description, @Field("EpmProjectId") String projectId);

    /**
     * Same key mapping as createEPMProject, plus the task id and both values. Each BigDecimal is
     * sent through toString and left out when null.
     */
    @FormUrlEncoded
    @POST("api/IndicatorStemeXe/EPM/Update")
    Call<BaseResponse> updateEPMProject(@Header("Authorization") String authorization, @Field("Description") String name, @Field("DueDate") String dueDate,
                                        @Field("Note") String description, @Field("EpmTaskId") String taskId, @Field("EpmProjectId") String projectId,
                                        @Field("TargetValue") BigDecimal targetValue, @Field("ActualValue") BigDecimal actualValue);

    // Search

    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/IndicatorStemeXe/EPM/SearchProjects")
    Call<BaseResponse> SearchProjects(@Header("Authorization") String authorization, @Field("Name") String name);

    /**
     * Form keys go to the server exactly as written, here a lower-case 'itemName' next to
     * 'UserId'; a null UserId is left out.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchForMySpace")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> SearchForMySpace(@Header("Authorization") String token, @Field("itemName") String itemName, @Field("UserId") Integer id);

    /**
     * Same path as searchForMembers: this call reads a BaseResponse, that one a raw MainResponse.
     * The boolean is sent every time, as ExcludeLoggedInUser=true or false.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchUsers")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> searchUsers(@Header("Authorization") String token, @Field("userName") String itemName, @Field("ExcludeLoggedInUser") boolean isVisible);

    /**
     * A single Name field; a null name sends an empty form.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchUnits")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> searchUnits(@Header("Authorization") String token, @Field("Name") String itemName);

    /**
     * Raw MainResponse: without a type argument, Gson reads the generic contents as plain maps,
     * lists and Double numbers, so callers must convert them.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchTeams")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<MainResponse> searchForBoards(@Header("Authorization") String token, @Field("itemName") String itemName);

    /**
     * A raw MainResponse like searchForBoards, with the same path and fields as searchUsers.
     */
    @FormUrlEncoded
    @POST("api/SearchApi/SearchUsers")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<MainResponse> searchForMembers(@Header("Authorization") String token, @Field("userName") String itemName, @Field("ExcludeLoggedInUser") boolean exclude);

    // Score cards and boards

    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/OrganizationApi/GetScoreCard")
    Call<BaseResponse> getScoreCard(@Header("Authorization") String token, @Field("IncludeAllUserBoards") boolean board, @Field("Keyword") String word,
                                    @Field("PageIndex") Integer index, @Field("PageSize") Integer size);

    /**
     * Each map entry becomes one property of the JSON body. Same path as fetchBoardDetail: this
     * call takes Integer values and reads this package's Board, while that one takes any values
     * and reads the indicators module's Board.
     */
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TeamApi/GetDetailsForScoreCard")
    Call<MainResponse<Board>> getSingleScoreCardDetail(@Header("Authorization") String token, @Body Map<String, Integer> data);

    /**
     * Object values let one body mix numbers, strings and lists.
     */
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TeamApi/GetDetailsForScoreCard")
    Call<MainResponse<com.lormetra.indicators.data.extras.Board>> fetchBoardDetail(@Header("Authorization") String token, @Body Map<String, Object> data);

    /**
     * Posts a JSON map and reads a Board back; unlike the two calls above, no Accept header is
     * fixed here.
     */
    @POST("api/TeamApi/Move")
    Call<MainResponse<Board>> moveBoard(@Header("Authorization") String token, @Body Map<String, Integer> data);

    /**
     * createBoard and updateBoard take their address from the caller and send the whole card body
     * as JSON. The locale header is dropped when it is null.
     */
    @POST
    Call<BaseResponse> createBoard(@Url String url, @Header("Authorization") String authorization, @Header("locale") String locale, @Body CardCreationBody body);

    @POST
    Call<BaseResponse> updateBoard(@Url String url, @Header("Authorization") String authorization, @Header("locale") String locale, @Body CardUpdateBody body);

    /**
     * A GET with only the token and no paging parameters, so the whole list comes back in one
     * BaseResponse.
     */
    @GET("api/LabelGroup/GetAll")
    Call<BaseResponse> GetAllLabelGroup(@Header("Authorization") String authorization);

    /**
     * Takes a JSON request body, unlike the form-based searches above. The raw MainResponse means
     * the contents arrive as generic maps and lists.
     */
    @POST("api/SearchApi/SearchOrganizationMoveItems")
    Call<MainResponse> getAllParentBoards(@Header("Authorization") String authorization, @Body ParentBoardRequestBody parentBoardRequestBody);

    /**
     * Same JSON body and raw answer as getAllParentBoards, with a team request body.
     */
    @POST("api/SearchApi/SearchTeamsStemeXe")
    Call<MainResponse> getAllParentTeams(@Header("Authorization") String authorization, @Body ParentTeamRequestBody parentTeamRequestBody);

    /**
     * TagIds is a List, which Retrofit sends as one pair per element: [3, 7] gives
     * TagIds=3&TagIds=7, an empty list adds nothing, and a null list is left out. UserId goes as a
     * string.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/GetParents")
    Call<BaseResponse> getGetParents(@Header("Authorization") String authorization, @Field("UserId") String userId, @Field("TeamId") Integer teamId,
                                     @Field("TagIds") List<Integer> tagIds);

    /**
     * Paging, the parent board and the keyword go as form fields, each left out when null.
     * getTacticByBoard and getKeyPointByBoard take the same five arguments on their own paths.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/KeyResult/GetAllByBoard")
    Call<BaseResponse> getKeyResultByBoard(@Header("Authorization") String authorization, @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize,
                                           @Field("parentTeamId") Integer parentTeamId, @Field("Keyword") String keyword);

    @FormUrlEncoded
    @POST("api/TacticApi/GetAllByBoard")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> getTacticByBoard(@Header("Authorization") String token, @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize,
                                        @Field("parentTeamId") Integer parentTeamId, @Field("Keyword") String keyword);

    @FormUrlEncoded
    @POST("api/KeyPoint/GetAllByBoard")
    @Headers({"Accept: application/json;text/plain, */*"})
    Call<BaseResponse> getKeyPointByBoard(@Header("Authorization") String token, @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize,
                                          @Field("parentTeamId") Integer parentTeamId, @Field("Keyword") String keyword);

    /**
     * Pages through the measures under one item, whose id is given as Id.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/Measure/GetAllByKeyPointWithPaging")
    Call<BaseResponse> getAllByKeyPointWithPaging(@Header("Authorization") String token, @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize,
                                                  @Field("Id") Integer id);

    /**
     * The key here is 'ParentTeamId', while the ByBoard calls use 'parentTeamId'; each key goes
     * exactly as written. This call also sends a locale header, dropped when null.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json;text/plain, */*"})
    @POST("api/TacticApi/GetAllByParent")
    Call<BaseResponse> getTacticsByParent(@Header("Authorization") String authorization, @Header("locale") String locale, @Field("ParentTeamId") Integer id,
                                          @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize, @Field("Keyword") String keyword);

    // Teams

    @POST("api/TeamApi/GetDetails")
    Call<MainResponse<com.lormetra.indicators.data.extras.Board>> getTeamDetail(@Header("Authorization") String token, @Body Map<String, Integer> data);

    /**
     * The team id goes in a JSON map body. With Call<Void>, only the HTTP status shows the
     * outcome.
     */
    @POST("api/TeamApi/Delete")
    Call<Void> deleteTeam(@Header("Authorization") String token, @Body Map<String, Integer> data);

    /**
     * The boards, members and teams lists of a team share one form (TeamId, Keyword, PageIndex,
     * PageSize), each field dropped when null. Only the answer type differs from list to list.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/GetAllBoards")
    Call<MainResponse<TeamBoardResponse>> getAllTeamBoards(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("Keyword") String keyword,
                                                           @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("api/TeamApi/GetAllMembers")
    Call<MainResponse<TeamMemberResponse>> getAllTeamMembers(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("Keyword") String keyword,
                                                             @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("api/TeamApi/GetAllTeams")
    Call<MainResponse<NestedTeamResponse>> getAllTeams(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("Keyword") String keyword,
                                                       @Field("PageIndex") Integer pageIndex, @Field("PageSize") Integer pageSize);

    /**
     * Call<Object>: Gson reads the answer into generic maps and lists with numbers as Double, so
     * an id of 12 arrives as 12.0.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/GetAllLinkedBoards")
    Call<Object> getLinkedBoards(@Header("Authorization") String token, @Field("TeamId") Integer teamId);

    /**
     * Same untyped answer as getLinkedBoards.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/GetAllLinkedMembers")
    Call<Object> getLinkedMembers(@Header("Authorization") String token, @Field("TeamId") Integer teamId);

    /**
     * BoardIds is sent as one pair per id: [4, 9] gives BoardIds=4&BoardIds=9. An empty list sends
     * only TeamId.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/LinkBoards")
    Call<Void> linkBoardToTeam(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("BoardIds") List<Integer> ids);

    /**
     * UserIds follows the same one-pair-per-id rule as linkBoardToTeam.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/LinkMembers")
    Call<Void> linkMemberToTeam(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("UserIds") List<Integer> ids);

    /**
     * The unlink calls send the team and one board or member id as form fields. The answer is read
     * as a MainResponse with Void as its type argument.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/UnlinkBoard")
    Call<MainResponse<Void>> deleteBoardFromTeam(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("BoardId") Integer boardId);

    @FormUrlEncoded
    @POST("api/TeamApi/UnlinkMember")
    Call<MainResponse<Void>> deleteMemberFromTeam(@Header("Authorization") String token, @Field("TeamId") Integer teamId, @Field("UserId") Integer userId);

    /**
     * MoveTeam sends the new parent as ParentId, while MoveBoard and MoveMember send the
     * destination as TeamId. In all three the moved item is Id.
     */
    @FormUrlEncoded
    @POST("api/TeamApi/MoveTeam")
    Call<MainResponse<Void>> moveTeam(@Header("Authorization") String token, @Field("Id") Integer id, @Field("ParentId") Integer teamId);

    @FormUrlEncoded
    @POST("api/TeamApi/MoveBoard")
    Call<MainResponse<Void>> moveTeamBoard(@Header("Authorization") String token, @Field("Id") Integer id, @Field("TeamId") Integer teamId);

    @FormUrlEncoded
    @POST("api/TeamApi/MoveMember")
    Call<MainResponse<Void>> moveTeamMember(@Header("Authorization") String token, @Field("Id") Integer id, @Field("TeamId") Integer teamId);

    // Team editor: a new team under a parent, or a team's new name

    @POST("api/TeamApi/Create")
    Call<MainResponse<com.lormetra.indicators.data.extras.Board>> createTeam(@Header("Authorization") String token, @Body Map<String, Object> data);

    /**
     * Takes the same free-form map body as createTeam; the map's keys become the JSON property
     * names the server receives.
     */
    @POST("api/TeamApi/Update")
    Call<MainResponse<com.lormetra.indicators.data.extras.Board>> updateTeam(@Header("Authorization") String token, @Body Map<String, Object> data);

    // Board structure: the boards right under a board

    @FormUrlEncoded
    @POST("api/TeamApi/GetChildBoards")
    Call<MainResponse<List<com.lormetra.indicators.data.extras.Board>>> getChildBoards(@Header("Authorization") String token, @Field("ParentTeamId") Integer parentId);
}
