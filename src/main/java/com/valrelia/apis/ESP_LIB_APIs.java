/*
 * Declares the Retrofit service for the e-service server, with paths relative to the base URL the
 * service is built with. Each method maps one HTTP endpoint to a Call typed with the model that
 * the response body is converted into. Calling a method sends nothing: the returned Call sends the
 * request only on execute or enqueue, and it can be used once, so a retry needs clone(). Sign-in
 * posts form fields to the token endpoint; the other calls take bodies, path ids, query filters or
 * multipart parts. Calls typed ResponseBody leave parsing, and closing the body, to the caller.
 */
package com.valrelia.apis;

import com.valrelia.FirebaseNotifications.ESP_LIB_FirebaseTokenDAO;
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel;
import com.valrelia.models.ESP_LIB_ApplicationVersionModel;
import com.valrelia.models.ESP_LIB_ApplicationHistoryModel;
import com.valrelia.models.ESP_LIB_BasicDAO;
import com.valrelia.models.ESP_LIB_BasicInfoDAO;
import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO;
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO;
import com.valrelia.models.ESP_LIB_CalculatedMappedFieldsDAO;
import com.valrelia.models.ESP_LIB_ContextModel;
import com.valrelia.models.ESP_LIB_FilterDAO;
import com.valrelia.models.ESP_LIB_ForgotPasswordDAO;
import com.valrelia.models.ESP_LIB_IdendiUserDAO;
import com.valrelia.models.ESP_LIB_InfoAndCanSubmitDAO;
import com.valrelia.models.ESP_LIB_SettingsDAO;
import com.valrelia.models.ESP_LIB_SharePost;
import com.valrelia.models.ESP_LIB_ShareUserDAO;
import com.valrelia.models.ESP_LIB_UsersListDAO;
import com.valrelia.models.add_application.ESP_LIB_CategoriesDAO;
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO;
import com.valrelia.models.feedback.ESP_LIB_ApplicationsFeedbackDAO;
import com.valrelia.models.feedback.ESP_LIB_DocumentDAO;
import com.valrelia.models.feedback.ESP_LIB_DocumentModel;
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO;
import com.valrelia.models.form.ESP_LIB_ContactVerificationResponseDAO;
import com.valrelia.models.form.ESP_LIB_CurrencyDAO;
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO;
import com.valrelia.models.form.ESP_LIB_GroupProfileDAO;
import com.valrelia.models.form.ESP_LIB_RefApplicationDetailsResponseDAO;
import com.valrelia.models.form.ESP_LIB_LookUpDAO;
import com.valrelia.models.form.ESP_LIB_RefDAO;
import com.valrelia.models.form.ESP_LIB_ResponseApplicationsDAO;
import com.valrelia.models.form.ESP_LIB_ResponseFileUploadDAO;
import com.valrelia.models.form.ESP_LIB_SubmitDAO;
import com.valrelia.models.form.ESP_LIB_TagDetailsDAO;
import com.valrelia.models.lookup.ESP_LIB_LookupInfoListDAO;
import com.valrelia.models.lookup.ESP_LIB_LookupItemDetailDAO;
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO;
import com.valrelia.models.profile.ESP_LIB_MemberProfileDAO;
import com.valrelia.models.profile.ESP_LIB_UserProfileDAO;
import com.valrelia.models.pwc.ESP_LIB_PWCCounterModel;
import com.valrelia.models.pwc.ESP_LIB_PWCNewsUpdatesModel;
import com.valrelia.models.pwc.ESP_LIB_PWCSocialSentimentsModel;
import com.valrelia.models.pwc.ESP_LIB_PWCSpecialProjectsModel;
import com.valrelia.models.pwc.ESP_LIB_PWCStaffModel;
import com.valrelia.models.pwc.ESP_LIB_PWCTravelModel;
import com.valrelia.models.pwc.ESP_LIB_PWCTravelRequestModel;
import com.valrelia.models.returnstage.ESP_LIB_ReturnStageDAO;
import com.valrelia.models.token.ESP_LIB_TokenDAO;
import com.valrelia.models.vvip.ESP_LIB_VVIPMyTripModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;
import utilities.model.ESP_LIB_Labels;

/**
 * The e-service server's API, relative to the module's base URL.
 */
public interface ESP_LIB_APIs {

    // sign-in
    @FormUrlEncoded
    @POST("token")
    Call<ESP_LIB_TokenDAO> getToken(@Field("grant_type") String grantType, @Field("username") String username,
                                    @Field("password") String password, @Field("client_id") String clientId);

    @FormUrlEncoded
    @POST("token")
    Call<ESP_LIB_TokenDAO> getRefreshToken(@Field("scope") String scope, @Field("grant_type") String grantType,
                                           @Field("username") String username, @Field("password") String password,
                                           @Field("client_id") String clientId, @Field("organization_scope") String organizationScope,
                                           @Field("refresh_token") String refreshToken);

    /**
     * A token request that also carries idenedi_code; like the other token calls, its fields go
     * form-encoded rather than as a body model.
     */
    @FormUrlEncoded
    @POST("token")
    Call<ESP_LIB_TokenDAO> getIdenedirefreshToken(@Field("grant_type") String grantType, @Field("username") String username,
                                                  @Field("password") String password, @Field("client_id") String clientId,
                                                  @Field("idenedi_code") String idenediCode);

    /**
     * Returns the raw body unparsed. appId fills the {appId} segment and must not be null, because
     * Retrofit rejects a null path value with IllegalArgumentException.
     */
    @GET("api/idenedi/auth/{appId}")
    Call<ResponseBody> idendiAuth(@Path("appId") String appId);

    // a group's members, on the Idenedi API (ESP_LIB_ApplicationModule.getIdendiService)
    @GET("group/{groupId}/member")
    Call<List<ESP_LIB_IdendiUserDAO>> getMembers(@Path("groupId") String groupId);

    // the signed-in user, on the Idenedi API (ESP_LIB_ApplicationModule.getIdendiService)
    @GET("user")
    Call<ESP_LIB_UserProfileDAO> idenediUser();

    /**
     * The reply is typed Object, so it is not mapped to a model class.
     */
    @POST("api/account/forgotpassword")
    Call<Object> postResetEmail(@Body ESP_LIB_ForgotPasswordDAO body);

    /**
     * Takes no parameters and fetches the whole settings object in one response.
     */
    @GET("api/settings")
    Call<ESP_LIB_SettingsDAO> getESPLIBSettings();

    @GET("api/labels")
    Call<ESP_LIB_Labels> getLabels();

    /**
     * The body is Object, so any serializable value, a model or a map, can be sent as the
     * registration payload.
     */
    @POST("api/notification/register")
    Call<ESP_LIB_FirebaseTokenDAO> postFirebaseToken(@Body Object token);

    // applications lists
    @POST("api/applications/v4")
    Call<ESP_LIB_ResponseApplicationsDAO> getUserApplicationsV4(@Body ESP_LIB_FilterDAO filter);

    /**
     * Records use the same filter and response models as getUserApplicationsV4, so both lists can
     * be handled by one parser.
     */
    @POST("api/records")
    Call<ESP_LIB_ResponseApplicationsDAO> getUserRecords(@Body ESP_LIB_FilterDAO filter);

    /**
     * Two overloads hit the same feed URL. This one always sends isRecord=true or isRecord=false.
     * The Integer one sends definitionId, and a null definitionId drops the query, so the bare
     * feed URL is requested.
     */
    @GET("api/applications/feed")
    Call<ESP_LIB_ResponseApplicationsDAO> getSubmittalFeed(@Query("isRecord") boolean isRecord);

    @GET("api/applications/feed")
    Call<ESP_LIB_ResponseApplicationsDAO> getSubmittalFeed(@Query("definitionId") Integer definitionId);

    /**
     * Same overload pair as the feed: isRecord is always sent, while a null definitionId requests
     * api/applications/assigned with no query.
     */
    @GET("api/applications/assigned")
    Call<ESP_LIB_ResponseApplicationsDAO> getSubmittalAssigned(@Query("isRecord") boolean isRecord);

    @GET("api/applications/assigned")
    Call<ESP_LIB_ResponseApplicationsDAO> getSubmittalAssigned(@Query("definitionId") Integer definitionId);

    /**
     * statusCount and contextual post the same context model and return raw bodies, so the caller
     * reads and closes the ResponseBody itself.
     */
    @POST("api/applications/statuscount")
    Call<ResponseBody> statusCount(@Body ESP_LIB_ContextModel contextModel);

    @POST("api/applications/contextual")
    Call<ResponseBody> contextual(@Body ESP_LIB_ContextModel contextModel);

    /**
     * Dismiss is a GET: the id goes in the path and type as a query, so (12, "t") requests
     * api/applications/dismiss/12?type=t.
     */
    @GET("api/applications/dismiss/{id}")
    Call<Object> getdismissApplication(@Path("id") Integer applicationId, @Query("type") String type);

    @DELETE("api/applications/{id}")
    Call<Object> deleteApplication(@Path("id") Integer applicationId);

    /**
     * The list of id strings is itself the request body, and the reply lists the matching
     * applications.
     */
    @POST("api/records/byids")
    Call<List<ESP_LIB_ApplicationsDAO>> getRecordsByIds(@Body List<String> ids);

    /**
     * Both the body and the reply are Object, so the caller decides the request's shape.
     */
    @POST("api/records/values")
    Call<Object> setRecordValues(@Body Object request);

    /**
     * All three ids are path segments and none may be null. The Java name sectionCustomFieldId
     * fills {fieldId}, so (5, 9, 2) deletes api/records/values/5/9/2.
     */
    @DELETE("api/records/values/{applicationId}/{fieldId}/{recordId}")
    Call<Object> removeRecordValue(@Path("applicationId") Integer applicationId, @Path("fieldId") Integer sectionCustomFieldId,
                                   @Path("recordId") Integer recordId);

    // definitions
    @GET("api/definitions/categories")
    Call<List<ESP_LIB_DefinationsDAO>> getAllWithQuery();

    /**
     * Same URL as getAllWithQuery but with a type query and another element model. A null type
     * sends the bare URL, and then the two calls differ only in how the reply is mapped.
     */
    @GET("api/definitions/categories")
    Call<List<ESP_LIB_CategoriesDAO>> AllWithQuery(@Query("type") String type);

    /**
     * The id here is a definition id, not an application id as in the api/applications/{id} calls.
     */
    @GET("api/definitions/{id}/info")
    Call<ESP_LIB_InfoAndCanSubmitDAO> getInfoAndCanSubmit(@Path("id") Integer definitionId);

    /**
     * Returns the definition's search form as a dynamic form model, separate from the form
     * getDefinitionForm returns.
     */
    @GET("api/definitions/{id}/searchform")
    Call<ESP_LIB_DynamicFormDAO> getSearchableForm(@Path("id") Integer definitionId);

    /**
     * Resolves a link key. Retrofit URL-encodes the key as a path segment.
     */
    @GET("api/definitions/link/{key}")
    Call<ESP_LIB_DynamicResponseDAO> getidFromLink(@Path("key") String key);

    @GET("api/group/profile")
    Call<ESP_LIB_GroupProfileDAO> getGroupProfile();

    // request detail (the request-detail screen)
    @GET("api/applications/{id}/detail")
    Call<ESP_LIB_RequestDetailDAO> getRequestDetail(@Path("id") Integer applicationId);

    /**
     * parentApplicationId is optional: null omits the query, and 40 requests
     * api/definitions/{id}/form?parentApplicationId=40.
     */
    @GET("api/definitions/{id}/form")
    Call<ESP_LIB_DynamicResponseDAO> getDefinitionForm(@Path("id") Integer definitionId, @Query("parentApplicationId") Integer parentApplicationId);

    /**
     * Takes the same link key as getidFromLink, with /basic appended, and maps the reply to
     * ESP_LIB_BasicInfoDAO.
     */
    @GET("api/definitions/link/{key}/basic")
    Call<ESP_LIB_BasicInfoDAO> getBasicInfo(@Path("key") String key);

    /**
     * The reply body is a bare Integer, not a model.
     */
    @POST("api/applications/submit")
    Call<Integer> submitApplication(@Body ESP_LIB_SubmitDAO submit);

    @GET("api/applications/{id}/childdefinitions/applicants")
    Call<List<ESP_LIB_ChildApplicantsDAO>> getChildDefinitionApplicants(@Path("id") Integer applicationId);

    @GET("api/applications/{id}/history")
    Call<List<ESP_LIB_ApplicationHistoryModel>> getApplicationHistory(@Path("id") Integer applicationId);

    @GET("api/applications/{id}/feedback")
    Call<List<ESP_LIB_ApplicationFeedbackModel>> getApplicationFeedbackList(@Path("id") Integer applicationId);

    /**
     * Criteria feedback goes to a shared path, so anything that identifies the application must
     * travel inside the Object body.
     */
    @POST("api/applications/criteria/feedback")
    Call<Integer> postCriteriaFeedback(@Body Object feedback);

    @POST("api/records/{id}/archive")
    Call<Integer> recordArchive(@Path("id") Integer applicationId);

    @POST("api/records/{id}/unarchive")
    Call<Integer> recordUndoArchive(@Path("id") Integer applicationId);

    /**
     * Unlike deleteApplication, this delete is typed Integer, so the reply must be a bare number
     * for conversion to succeed.
     */
    @DELETE("api/records/{id}")
    Call<Integer> recordDelete(@Path("id") Integer applicationId);

    // application detail
    @GET("api/applications/{id}/v3")
    Call<ESP_LIB_DynamicResponseDAO> getApplicationDetailv3(@Path("id") String applicationId, @Query("filledFormId") Integer filledFormId);

    /**
     * Posts an Object model and gets server-computed field values back;
     * ESP_LIB_CommonMethods.populateCalMapData applies each mapped value to a form field.
     */
    @POST("api/applications/calculatedvalues")
    Call<ESP_LIB_CalculatedMappedFieldsDAO> getCalculatedValues(@Body Object model);

    @GET("api/applications/{id}/versions")
    Call<List<ESP_LIB_ApplicationVersionModel>> getApplicationArchivedVersions(@Path("id") Integer applicationId);

    /**
     * The PDF arrives as a raw ResponseBody. lang is a query such as lang=en, and null omits it.
     */
    @GET("api/applications/{id}/pdf")
    Call<ResponseBody> downloadPdf(@Path("id") Integer applicationId, @Query("lang") String language);

    /**
     * The Java parameter named id is sent as the definitionId query; the {id} path segment takes
     * applicationId.
     */
    @GET("api/applications/{id}/references")
    Call<List<ESP_LIB_RefDAO>> getAllReferenceApplications(@Path("id") Integer applicationId, @Query("definitionId") Integer id);

    /**
     * applicationId goes in the path and definitionId and fieldId go as queries, so (7, 3, 11)
     * gives api/applications/7/references/details?definitionId=3&fieldId=11.
     */
    @GET("api/applications/{id}/references/details")
    Call<ESP_LIB_RefApplicationDetailsResponseDAO> getReferenceApplicationDetails(@Path("id") Integer applicationId,
                                                                                  @Query("definitionId") Integer definitionId,
                                                                                  @Query("fieldId") Integer sectionCustomFieldId);

    /**
     * Both path values are required: applicationId fills {id} and stageId fills {stageId}.
     */
    @GET("api/applications/{id}/stages/{stageId}/comments")
    Call<List<ESP_LIB_ReturnStageDAO>> openStageComments(@Path("id") Integer applicationId, @Path("stageId") Integer stageId);

    /**
     * Reopening posts the same ESP_LIB_ReturnStageDAO type that openStageComments returns in its
     * list.
     */
    @POST("api/applications/stages/reopen")
    Call<Integer> reOpenStage(@Body ESP_LIB_ReturnStageDAO body);

    @POST("api/applications/resubmit")
    Call<Integer> resubmitRequest(@Body Object body);

    /**
     * Combines a path id with a body; the question content travels in the Object body.
     */
    @POST("api/applications/{id}/question")
    Call<Object> postQuestion(@Path("id") Integer applicationId, @Body Object body);

    /**
     * A POST that returns users: the application object goes in the body while its id also fills
     * the path.
     */
    @POST("api/applications/{id}/askquestion/users")
    Call<List<ESP_LIB_UsersListDAO>> getAskQuestionUsers(@Path("id") Integer applicationId, @Body Object application);

    /**
     * linkDefinitionId fills the path and applicationId is an optional query that is left off when
     * null.
     */
    @GET("api/definitions/{id}/submitters")
    Call<List<ESP_LIB_UsersListDAO>> getsubmitters(@Path("id") Integer linkDefinitionId, @Query("applicationId") Integer applicationId);

    @GET("api/definitions/{id}/onbehalf")
    Call<List<ESP_LIB_UsersListDAO>> getUserOnBehalf(@Path("id") Integer definitionId);

    @GET("api/definitions/{id}/applicants")
    Call<List<ESP_LIB_UsersListDAO>> getApplicants(@Path("id") Integer definitionId);

    @PUT("api/applications/{id}/applicant/{applicantId}")
    Call<ResponseBody> changeApplicant(@Path("id") Integer applicationId, @Path("applicantId") Integer applicantId);

    // feedback, chat, documents
    @GET("api/applications/{id}/comments")
    Call<List<ESP_LIB_ApplicationsFeedbackDAO>> getApplicationFeedBack(@Path("id") String applicationId);

    /**
     * Add and update share one path and one model; only the verb differs, POST to add and PUT to
     * update.
     */
    @POST("api/applications/feedback")
    Call<Object> addApplicationFeedback(@Body ESP_LIB_ApplicationFeedbackModel feedback);

    @PUT("api/applications/feedback")
    Call<Object> updateApplicationFeedback(@Body ESP_LIB_ApplicationFeedbackModel feedback);

    /**
     * A multipart request. The file part carries its own part name and filename
     * (prepareFileRequestPart names it file), the comment text goes as the part named comment, and
     * the id stays in the path.
     */
    @Multipart
    @POST("api/applications/{id}/comments")
    Call<Integer> applicationComments(@Part MultipartBody.Part file, @Path("id") Integer applicationId, @Part("comment") RequestBody comment);

    /**
     * The id here is a comment id, not an application id.
     */
    @DELETE("api/applications/comments/{id}")
    Call<Object> applicationDeleteComments(@Path("id") Integer commentId);

    /**
     * Listing documents is a POST because the filter is sent as a body.
     */
    @POST("api/documents")
    Call<List<ESP_LIB_DocumentModel>> getDocumentList(@Body ESP_LIB_DocumentDAO body);

    /**
     * Sends four multipart parts (file, title, purpose, version) plus holderId in the path; the
     * caller must build each text part as a RequestBody.
     */
    @Multipart
    @POST("api/documents/upload/{holderId}")
    Call<Integer> uploadDocument(@Part MultipartBody.Part file, @Part("title") RequestBody title, @Part("purpose") RequestBody purpose,
                                 @Part("version") RequestBody version, @Path("holderId") Integer holderId);

    /**
     * A single-file upload. ESP_LIB_CommonMethods.executeImageUploadForFileApiCall sends it and
     * copies fileId and downloadUrl from the reply into the form field.
     */
    @Multipart
    @POST("api/files/upload")
    Call<ESP_LIB_ResponseFileUploadDAO> upload(@Part MultipartBody.Part file);

    // sharing
    @GET("api/applications/{id}/share")
    Call<List<ESP_LIB_ShareUserDAO>> getRequestShareV2(@Path("id") Integer applicationId);

    @POST("api/applications/share")
    Call<ResponseBody> updateRequestShare(@Body ESP_LIB_SharePost sharePost);

    /**
     * Path values bind by name, not by position: deleteRequestShare("abc", 7) requests
     * api/applications/7/share/abc.
     */
    @DELETE("api/applications/{appId}/share/{idenedi}")
    Call<ResponseBody> deleteRequestShare(@Path("idenedi") String idenedi, @Path("appId") Integer applicationId);

    /**
     * Same path as the delete, with the new permission sent as a query; a null permission omits
     * it.
     */
    @PUT("api/applications/{appId}/share/{idenedi}")
    Call<ResponseBody> updatePermission(@Path("idenedi") String idenedi, @Path("appId") Integer applicationId, @Query("permission") String permission);

    /**
     * The reply is a bare string, not a model.
     */
    @GET("api/applications/{id}/key")
    Call<String> getRequestKey(@Path("id") Integer applicationId);

    // fields
    @GET("api/currency")
    Call<List<ESP_LIB_CurrencyDAO>> getCurrency();

    @GET("api/fields/{id}/tags")
    Call<List<ESP_LIB_TagDetailsDAO>> getTagsById(@Path("id") Integer sectionCustomFieldId);

    /**
     * lookupId fills the path; id and type are optional queries, each left out when null.
     */
    @GET("api/lookup/{lookupId}/items")
    Call<List<ESP_LIB_LookUpDAO>> lookupitem(@Path("lookupId") Integer lookupId, @Query("id") Integer id, @Query("type") String lookupType);

    @GET("api/lookup/info")
    Call<List<ESP_LIB_LookupInfoListDAO>> ESPLIBLookupInfoList();

    /**
     * Returns one lookup's items without the id and type filters that lookupitem sends.
     */
    @GET("api/lookup/{id}/list")
    Call<List<ESP_LIB_LookUpDAO>> getLookupItems(@Path("id") Integer lookupId);

    @GET("api/lookup/{id}")
    Call<ESP_LIB_LookupItemDetailDAO> getLookupItemDetail(@Path("id") Integer id);

    /**
     * A POST that carries everything in the query string and has no body; Retrofit URL-encodes
     * contact, code, reference and type.
     */
    @POST("api/verification/verify")
    Call<ESP_LIB_ContactVerificationResponseDAO> contactVerification(@Query("contact") String contact, @Query("code") String code,
                                                                     @Query("reference") String reference, @Query("type") String type);

    /**
     * send and resend take the same three queries, and neither reply is mapped to a model.
     */
    @POST("api/verification/send")
    Call<Object> sendVerificationCode(@Query("contact") String contact, @Query("reference") String reference, @Query("type") String type);

    @POST("api/verification/resend")
    Call<Object> resendVerificationCode(@Query("contact") String contact, @Query("reference") String reference, @Query("type") String type);

    // applicant profile
    @GET("api/applicant")
    Call<ESP_LIB_ApplicationProfileDAO> getApplicant();

    /**
     * The v2 profile uses ESP_LIB_MemberProfileDAO, the same model that saveApplicant posts back.
     */
    @GET("api/applicant/v2")
    Call<ESP_LIB_MemberProfileDAO> getApplicantV2();

    @GET("api/applicant/idenedi/{key}")
    Call<ESP_LIB_MemberProfileDAO> getApplicantByIdenedi(@Path("key") String idenediKey);

    @POST("api/applicant")
    Call<Object> saveApplicant(@Body ESP_LIB_MemberProfileDAO profile);

    /**
     * The saved basic data comes back as the same model type that was posted.
     */
    @POST("api/applicant/basic")
    Call<ESP_LIB_BasicDAO> saveBasicData(@Body ESP_LIB_BasicDAO data);

    /**
     * Adds values to a section: sectionId goes in the path, the values in the body, and the reply
     * is a bare Integer.
     */
    @POST("api/applicant/section/{sectionId}")
    Call<Integer> saveApplicantDataBySectionId(@Path("sectionId") Integer sectionId, @Body Object values);

    /**
     * Updates the entry at the given index within the section; both go in the path, and the reply
     * is the nested Values type of ESP_LIB_ApplicationProfileDAO.
     */
    @PUT("api/applicant/section/{sectionId}/{index}")
    Call<ESP_LIB_ApplicationProfileDAO.Values> updateApplicantDataBySectionId(@Path("sectionId") Integer sectionId, @Path("index") Integer index,
                                                                             @Body Object values);

    /**
     * Works like getCalculatedValues but for one applicant section, whose id goes in the path.
     */
    @POST("api/applicant/section/{sectionId}/realtime")
    Call<ESP_LIB_CalculatedMappedFieldsDAO> getRealTimeValues(@Path("sectionId") Integer sectionId, @Body Object values);

    /**
     * A multipart request with a single part; the reply is a bare string.
     */
    @Multipart
    @POST("api/applicant/picture")
    Call<String> picture(@Part MultipartBody.Part picture);

    // home widgets
    @GET("api/widgets/pending/{type}")
    Call<ESP_LIB_PWCCounterModel> getPendingCount(@Path("type") String type);

    /**
     * The news, sentiments and projects widgets all take the display language as the lang query.
     */
    @GET("api/widgets/news")
    Call<ESP_LIB_PWCNewsUpdatesModel> getNewsUpdates(@Query("lang") String language);

    @GET("api/widgets/sentiments")
    Call<ESP_LIB_PWCSocialSentimentsModel> getSocialSentiments(@Query("lang") String language);

    @GET("api/widgets/projects")
    Call<ESP_LIB_PWCSpecialProjectsModel> getSpecialProjects(@Query("lang") String language);

    @GET("api/widgets/staff")
    Call<ESP_LIB_PWCStaffModel> getStaffDetails();

    /**
     * The only widget request with a body: travel details are a POST of a request model.
     */
    @POST("api/widgets/travel")
    Call<ESP_LIB_PWCTravelModel> getTravelDetails(@Body ESP_LIB_PWCTravelRequestModel request);

    @GET("api/widgets/trip")
    Call<ESP_LIB_VVIPMyTripModel> getTripDetails();
}
