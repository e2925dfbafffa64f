/*
 * Declares Retrofit endpoints for several services. A single interface serves them all, so each
 * group needs a service built on that service's base URL. Each method returns a Call that does
 * nothing until it is executed or enqueued, and a Call can run only once, so a retry needs clone.
 * Relative paths without a leading slash are added to the base URL's path, so that URL must end
 * with a slash to keep its last segment. @Path fills braces, @Query adds parameters and leaves out
 * nulls, @Body goes through the converter, and @Url replaces the base address.
 */
package com.belralor.lormetra.features.apis;

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicMaterialsCountResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.ManageCategoryItemsDAO;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.ManageCategoryTags;
import com.belralor.lormetra.features.auth.login.SendSMSDAO;
import com.belralor.lormetra.features.main.blog.BlogsDAO;
import com.belralor.lormetra.features.main.blog.BlogsDAOItem;
import com.belralor.lormetra.features.main.events.EventAttendiesDAO;
import com.belralor.lormetra.features.main.events.EventShareDAO;
import com.belralor.lormetra.features.main.news.AttendanceApiResponse;
import com.belralor.lormetra.features.main.products.details.educationmaterials.TutorialListDataObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The Retrofit calls of the app's own API that the screens make directly (built by StemCompRoot with
 * a base URL from ApiURLs): the Idenedi API (blogs, tags, members, groups), its auth provider (codes),
 * the Technadopt API (products), the ESP API and the LeadLine tenant URLs.
 */
public interface StemAPIs {

    // Idenedi API: blogs are the group's announcements marked as blogs

    @GET("group/{groupId}/announcement")
    Call<BlogsDAO> getBlogs(@Path("groupId") String groupId, @Query("getBlogs") boolean getBlogs, @Query("searchText") String searchText,
                            @Query("skip") String skip, @Query("tagIds") String tagIds, @Query("language") String language);

    /**
     * Uses the same path as deleteBlog, with GET instead of DELETE.
     */
    @GET("group/{groupId}/announcement/{instanceId}")
    Call<BlogsDAOItem> getBlogsDetail(@Path("groupId") String groupId, @Path("instanceId") String instanceId);

    /**
     * Same resource as getBlogsDetail, removed with DELETE; the reply body is still read as a
     * BlogsDAOItem.
     */
    @DELETE("group/{groupId}/announcement/{instanceId}")
    Call<BlogsDAOItem> deleteBlog(@Path("groupId") String groupId, @Path("instanceId") String instanceId);

    /**
     * top is passed through as a string and dropped from the URL when null.
     */
    @GET("group/{groupId}/announcement/{instanceId}/comment")
    Call<ArrayList<CommentsData>> getBlogsComments(@Path("groupId") String groupId, @Path("instanceId") String instanceId, @Query("top") String top);

    /**
     * Despite its name, this is a POST that adds a comment. The message travels URL-encoded in the
     * query string, not in a body.
     */
    @POST("group/{groupId}/announcement/{instanceId}/comment")
    Call<CommentsData> getPostComments(@Path("groupId") String groupId, @Path("instanceId") String instanceId, @Query("message") String message,
                                       @Query("notifyAllMembers") boolean notifyAllMembers);

    /**
     * The reply is read as an untyped Object, so only the call's success is useful to callers.
     */
    @DELETE("group/{groupId}/announcement/{instanceId}/comment/{commentId}")
    Call<Object> getDeleteComments(@Path("groupId") String groupId, @Path("instanceId") String instanceId, @Path("commentId") String commentId);

    /**
     * Liking and unliking share this path and differ only by verb: PUT here, DELETE below.
     */
    @PUT("group/{groupId}/announcement/{instanceId}/like")
    Call<Object> putLikeBlog(@Path("groupId") String groupId, @Path("instanceId") String instanceId);

    /**
     * Removes the like that putLikeBlog adds.
     */
    @DELETE("group/{groupId}/announcement/{instanceId}/like")
    Call<Object> deleteUnLikeBlog(@Path("groupId") String groupId, @Path("instanceId") String instanceId);

    // Idenedi API: the group's announcement tags

    @GET("group/{groupId}/announcementTags")
    Call<ArrayList<AnnouncementTag>> getAnnouncementTags(@Path("groupId") String groupId);

    /**
     * Name and colour go as query parameters. The colour is sent exactly as given, with no format
     * applied here.
     */
    @POST("group/{groupId}/announcementTags")
    Call<JsonElement> addAnnouncementTag(@Path("groupId") String groupId, @Query("Name") String name, @Query("colorRRGGBB") String color);

    /**
     * Takes the same name and colour parameters as addAnnouncementTag, addressed by tagId with
     * PUT.
     */
    @PUT("group/{groupId}/announcementTags/{tagId}")
    Call<JsonElement> updateAnnouncementTag(@Path("groupId") String groupId, @Path("tagId") String tagId, @Query("Name") String name,
                                            @Query("colorRRGGBB") String color);

    /**
     * The reply is read as a raw JsonElement, like the other tag calls.
     */
    @DELETE("group/{groupId}/announcementTags/{tagId}")
    Call<JsonElement> deleteAnnouncementTag(@Path("groupId") String groupId, @Path("tagId") String tagId);

    /**
     * The ids go as a bare JSON array body, with no wrapping object.
     */
    @PUT("group/{groupId}/announcement/{instanceId}/tags")
    Call<JsonElement> putTagsToAnnouncement(@Path("groupId") String groupId, @Path("instanceId") String instanceId, @Body JsonArray tagIds);

    // Idenedi API: members, groups, events

    @GET("api/member/{idenedi}")
    Call<Member> getMemberByIdenedi(@Path("idenedi") String idenedi);

    /** The profiles of the members whose Idenedis are given, comma separated (the phone-book sync's batches). */
    @GET("api/member/profiles")
    Call<UserProfileBean> getProfileMemberInfo(@Query("idenedis") String idenedis);

    /**
     * The values are sent as a JSON string array body, with the isPhone flag in the query.
     */
    @POST("member/records")
    Call<EventAttendiesDAO> getAttendies(@Query("isPhone") boolean isPhone, @Body ArrayList<String> values);

    /**
     * The share request is serialized whole from EventShareDAO as the body.
     */
    @POST("cards/share/event")
    Call<Object> postShareCard(@Body EventShareDAO eventShareDAO);

    /**
     * Both flags are always sent, as true or false, since primitive booleans cannot be null.
     */
    @PUT("group/{groupId}/phonebooksync")
    Call<Object> putPhoneBookSyncCall(@Path("groupId") String groupId, @Query("isSyncEnabled") boolean isSyncEnabled,
                                      @Query("isVisibleToMembers") boolean isVisibleToMembers);

    /**
     * appName fills a path segment, so Retrofit encodes it, and a slash in it is sent as %2F. The
     * three settings travel in the query.
     */
    @PUT("group/{groupId}/app/{appName}/domain")
    Call<Object> putloginRequiredCall(@Path("groupId") String groupId, @Path("appName") String appName, @Query("domainName") String domainName,
                                      @Query("isLoginRequired") boolean isLoginRequired, @Query("isPublicOnly") boolean isPublicOnly);

    /**
     * The domain name is a query parameter and is left out when null.
     */
    @GET("api/domain")
    Call<Object> getDomains(@Query("domainName") String domainName);

    /**
     * This goes to the Idenedi API, while setESPDefaultConnection goes to the ESP API, so the two
     * need services built on different base URLs.
     */
    @POST("group/{groupId}/addon/esp/grant")
    Call<Object> grantESPRequest(@Path("groupId") String groupId);

    // ESP API

    @POST("api/Organization/SetDefaultConnection")
    Call<Object> setESPDefaultConnection(@Query("groupIdenedi") String groupIdenedi);

    // Idenedi auth provider

    @POST("api/account/SendSMSVerificationCode")
    Call<Object> sendCodeApi(@Body SendSMSDAO sendSMSDAO);

    /**
     * The body is a free-form JsonObject, so the caller chooses its keys, unlike the typed
     * SendSMSDAO body of sendCodeApi.
     */
    @POST("api/account/SendEmailVerificationCode")
    Call<Object> sendEmailOTP(@Body JsonObject emailAndGroup);

    // Technadopt API: products

    @GET("api/category/{topicId}/slide")
    Call<List<TechnadoptTopicSlideModel>> getProductSlidesDetail(@Path("topicId") String topicId);

    /**
     * Sends the flags in the query and the full slide as the body. The CategoryId parameter takes
     * the topicId argument.
     */
    @PUT("api/Category/Slide/Update")
    Call<Object> putSwitchUpdateCall(@Query("CategoryId") String topicId, @Query("SlideId") String slideId, @Query("IsActive") boolean active,
                                     @Body TechnadoptTopicSlideModel slide);

    /**
     * Returns the same detail model as getTopicFullInfoBySlug, looked up by id instead.
     */
    @GET("api/Topic/GetTopicDetailModel")
    Call<GetTopicDetailModelResponseBean> getTopicFullInfoById(@Query("topicId") String topicId);

    /**
     * Looks up the detail model by slug, for callers that hold no id.
     */
    @GET("api/Topic/GetTopicDetailModelBySlug")
    Call<GetTopicDetailModelResponseBean> getTopicFullInfoBySlug(@Query("slug") String slug);

    /**
     * Returns one model, the current user's own rating, unlike the paged list from
     * getProductRatingByProductId.
     */
    @GET("api/Rating/GetMineTopicRating")
    Call<TopicRatingModel> getMineProductRatingByProductId(@Query("topicId") String topicId);

    /**
     * The path's offer resources come back as price models.
     */
    @GET("api/category/{topicId}/offer")
    Call<ArrayList<TechnadoptTopicPriceModel>> getAllProductPrices(@Path("topicId") String topicId);

    /**
     * start and limit are sent as startRowIndex and maximumRows, and the page's counts come back
     * in the bean's Paging list.
     */
    @GET("api/Category/Rating/GetAll")
    Call<TopicRatingResponseBean> getProductRatingByProductId(@Query("categoryId") String topicId, @Query("startRowIndex") int start,
                                                              @Query("maximumRows") int limit);

    /**
     * Uses the same startRowIndex and maximumRows pair as the ratings call, plus search, which is
     * dropped when null.
     */
    @GET("api/Category/Link/GetAll")
    Call<TechnadoptRelatedTopicResponseBean> getRelatedProductsByProductId(@Query("categoryId") String topicId, @Query("startRowIndex") int start,
                                                                           @Query("maximumRows") int limit, @Query("search") String search);

    /**
     * parentTopicId goes in the query, alongside the topic and offer ids in the path.
     */
    @DELETE("api/category/{topicId}/offer/{offerId}")
    Call<Object> deleteTopicPrice(@Path("topicId") String topicId, @Path("offerId") String offerId, @Query("parentTopicId") String parentTopicId);

    /**
     * Returns only the counts of the topic's materials, not the materials themselves.
     */
    @GET("api/Material/GetMaterialsCount")
    Call<TechnadoptTopicMaterialsCountResponseBean> getEducationMaterialsCount(@Query("topicId") String topicId);

    /**
     * Filtered by domain through a query parameter, which is dropped when null.
     */
    @GET("api/Tutorial/GetTutorials")
    Call<List<TutorialListDataObject>> getTutorials(@Query("domain") String domain);

    /**
     * This call pages with parameters named start and limit, not the startRowIndex and maximumRows
     * pair.
     */
    @GET("api/Category/GetTopicCategoryTags")
    Call<ManageCategoryItemsDAO> getManageCategories(@Query("topicId") String topicId, @Query("start") int start, @Query("limit") int limit,
                                                     @Query("searchText") String searchText);

    /**
     * All three category-tag writes POST the same ManageCategoryTags body type to different
     * actions.
     */
    @POST("api/Category/AddRemoveTopicCategoryTag")
    Call<Object> postAddRemoveCategoryTags(@Body ManageCategoryTags tag);

    /**
     * Adds or edits a tag with the same body type as the add-remove call.
     */
    @POST("api/Category/AddEditCategoryTag")
    Call<Object> postAddEditManageCategoryTags(@Body ManageCategoryTags tag);

    /**
     * Deleting is also a POST with a body, not an HTTP DELETE.
     */
    @POST("api/Category/DeleteCategoryTag")
    Call<Object> postDeleteCategoryTags(@Body ManageCategoryTags tag);

    // LeadLine tenants (full URLs)

    @GET
    Call<JsonElement> getAddOnLeadLineTennantUrl(@Url String url);

    @FormUrlEncoded
    @POST
    Call<JsonElement> postAddOnLeadLineLogin(@Header("Authorization") String authorization, @Url String url, @Field("grant_type") String grantType,
                                             @Field("username") String username, @Field("password") String password, @Field("client_id") String clientId);

    /**
     * Both the absolute URL and the Authorization header come from the caller, so the base URL
     * plays no part.
     */
    @GET
    Call<JsonElement> getLeadLineProductList(@Header("Authorization") String authorization, @Url String url);

    // Attendance service

    @GET("api/attendance")
    Call<AttendanceApiResponse> getAttendanceData(@Header("Authorization") String authorization, @Query("employeeCode") String employeeCode,
                                                  @Query("companyCode") String companyCode, @Query("fromDate") String fromDate, @Query("toDate") String toDate);
}
