/*
 * Turns raw HTTP response bodies into typed objects for the networking layer, with one path for
 * error bodies and one for success bodies. getExceptionFromErrorResponse tries three API exception
 * shapes in a fixed order and returns the first one whose marker field is filled, or null.
 * getParsedBean takes an integer control code that names the request, since the body alone does
 * not decide the bean type, and uses it to pick one of several outcomes. It can parse the body
 * directly, wrap a parsed array or map in a list bean, keep the raw text, or pull out a single
 * value. Both methods are static and build their own Gson on each call, so they share no state and
 * can be called in any order.
 */
package com.belralor.lormetra.core.ion.jsonparser;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.EspApiException;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.TechnadoptApiException;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.VimeoVideoDetailsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.AccountProviderResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginRegisterBean;
import com.belralor.lormetra.core.ion.responsebeans.auth.country.DiscoverCountryBean;
import com.belralor.lormetra.core.ion.responsebeans.calendar.CalendarDataResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.cards.PostCardsShareLinkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ChatMessagesBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.CreateUserRecordResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinitionsBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.DefinitionData;
import com.belralor.lormetra.core.ion.responsebeans.esp.DefinitionsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.DynamicResponseDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsData;
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.events.EventsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestData;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupsByAppIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddOnsAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationTeamsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherTeamsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.intajy.IntajyLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiWorkplaceResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.GetAllOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda.TildaLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementCommentsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.score.ScoreByMemberResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplateResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.IssueContactResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.higher.HigherAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineProductVerifyData;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineTenantData;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineTenantResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineVerifyProductResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.LinkedInAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.UserProfileResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserChildAccountsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchBean;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.DownloadResponse;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptLinkedTopicsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialDocumentsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialVideosResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoriesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoryModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicMaterialsCountResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetLinksByIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptTopicChannelsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptTopicTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptUsersResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetVimeoChannelInfoResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetYouTubePlayListItemsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.LibraryAttachmentModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsDAOItem;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsResponseBean;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing carries over from one call to the next.
 */
public class ServiceParser {

    /**
     * Returns the first of three exception types whose marker is non-null, checked in this order:
     * IdenediExceptionType, then getError(), then getCode(). The result is null for an empty body,
     * for a body with none of the three markers, and for any parse failure, so callers must treat
     * null as an unrecognised error. The order settles ties: a body that has both an
     * IdenediExceptionType value and an error value comes back as an IdenediApiException.
     */
    public static Exception getExceptionFromErrorResponse(String inputString) {
        // A default Gson with no registered type adapters, so each exception class is bound only
        // by its own field declarations.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        // When CommonObjects.testEmpty reports the body empty, parsing is skipped and control
        // falls through to the final null.
        if (!CommonObjects.testEmpty(inputString)) {
            try {
                // Gson ignores keys that the class does not declare, so any JSON object parses
                // into this type without error. Only the non-null marker field checked next shows
                // that the body really has this shape.
                IdenediApiException idenediApiException = gson.fromJson(inputString, IdenediApiException.class);
                // If fromJson returns null, as Gson does for a bare JSON null, reading this field
                // throws NullPointerException. The catch below records that exception and returns
                // null.
                if (idenediApiException.IdenediExceptionType != null) {
                    return idenediApiException;
                } else {
                    // Reached only when the body has no IdenediExceptionType value. The same
                    // string is then parsed again as the next candidate type.
                    TechnadoptApiException technadoptApiException = gson.fromJson(inputString, TechnadoptApiException.class);
                    if (technadoptApiException.getError() != null) {
                        return technadoptApiException;
                    } else {
                        // This is the last candidate, and an EspApiException counts only when
                        // getCode() is non-null.
                        EspApiException espApiException = gson.fromJson(inputString, EspApiException.class);
                        if (espApiException.getCode() != null) {
                            return espApiException;
                        } else {
                            // None of the three markers was present, so the body is not treated as
                            // a known API error.
                            return null;
                        }
                    }
                }
            } catch (Exception idenediException) {
                // Any failure, including malformed JSON, is recorded in Crashlytics as a non-fatal
                // and then swallowed. The caller gets null, the same result it gets for an
                // unrecognised body.
                FirebaseCrashlytics.getInstance().recordException(idenediException);
                return null;
            }
        }
        // Reached only when the body was judged empty.
        return null;
    }

    /**
     * Parses a success body into the bean type listed for controlCode. Results take three shapes: a
     * bean parsed directly from the body, a wrapper bean built around a parsed JSON array or map,
     * or the raw body stored as a string with no parsing. Codes not listed fall through to a plain
     * BaseNetworkResponseBean parse. A Gson parse error returns the fallback bean instead of
     * throwing, but other runtime exceptions are not caught here. Gson returns null for an empty
     * body, so direct-parse cases can return null and wrapper cases can hold a null list.
     */
    public static BaseNetworkResponseBean getParsedBean(String inputString, int controlCode) {
        // A fresh default Gson is built for each call, and with no adapters registered every bean
        // is bound by its own field declarations.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        // The fallback result is created before the switch because the JsonParseException catch
        // returns it. Several cases also fill it and return it directly instead of building a bean
        // of their own. When a parse fails its fields stay unset, so an empty bean rather than
        // null signals that failure.
        BaseNetworkResponseBean baseNetworkResponseBean = new BaseNetworkResponseBean();
        try {
            // Each case either assigns obj and breaks to the shared cast at the end, or returns
            // early with the fallback bean.
            Object obj;
            // The control code of the request selects the response bean type
            switch (controlCode) {

                // Codes 3 and 4 share one response shape, so both parse into LoginRegisterBean.
                case 3:
                case 4:
                    obj = gson.fromJson(inputString, LoginRegisterBean.class);
                    break;

                case -4:
                    obj = gson.fromJson(inputString, LoginAuthResponseBean.class);
                    break;

                // UserBean appears in three shapes: a single object here, a keyed map for 147 and
                // an array for 175.
                case 5:
                    obj = gson.fromJson(inputString, UserBean.class);
                    break;

                case 0:
                    obj = gson.fromJson(inputString, DiscoverCountryBean.class);
                    break;

                case 18:
                case 50:
                case 177:
                case 244:
                    // These four codes return the same bare JSON array of members. The anonymous
                    // TypeToken subclass keeps the ArrayList<Member> element type at runtime. With
                    // ArrayList.class alone, Gson would fill the list with generic maps instead of
                    // Member objects.
                    Type typeMember = new TypeToken<ArrayList<Member>>() {
                    }.getType();
                    // Only the raw ArrayList part of this cast is checked at runtime, and the
                    // element type rests on the TypeToken above.
                    obj = new MembersBean((ArrayList<Member>) gson.fromJson(inputString, typeMember));
                    break;

                case 6:
                case 51:
                    obj = gson.fromJson(inputString, DefaultStringResponseBean.class);
                    break;

                // A single Member object, the same element type that the member-list codes 18, 50,
                // 177 and 244 use.
                case 24:
                case 102:
                case 105:
                    obj = gson.fromJson(inputString, Member.class);
                    break;

                // Signed codes are separate request codes here: -13 and 13, or -53 and 53, are
                // distinct labels that happen to share this bean.
                case -53:
                case -13:
                case 13:
                case 53:
                case 133:
                case 134:
                    obj = gson.fromJson(inputString, CreateUserRecordResponseBean.class);
                    break;

                case 116:
                    obj = gson.fromJson(inputString, TechnadoptAccessTokenBean.class);
                    break;

                case 234:
                    obj = gson.fromJson(inputString, CalendarDataResponseBean.class);
                    break;

                case 74:
                    obj = gson.fromJson(inputString, SearchBean.class);
                    break;

                case 121:
                    obj = gson.fromJson(inputString, TechnadoptTopicsResponseBean.class);
                    break;

                case 122:
                    // Follows the same TypeToken pattern as the member list: a bare JSON array is
                    // wrapped in its list bean.
                    Type typeTopicTags = new TypeToken<ArrayList<TechnadoptTopicTagModel>>() {
                    }.getType();
                    obj = new TechnadoptTopicTagsResponseBean((ArrayList<TechnadoptTopicTagModel>) gson.fromJson(inputString, typeTopicTags));
                    break;

                case 123:
                    Type typeTopicCategories = new TypeToken<ArrayList<TechnadoptTopicCategoryModel>>() {
                    }.getType();
                    obj = new TechnadoptTopicCategoriesResponseBean((ArrayList<TechnadoptTopicCategoryModel>) gson.fromJson(inputString, typeTopicCategories));
                    break;

                case 124:
                    obj = gson.fromJson(inputString, TechnadoptTopicMaterialsCountResponseBean.class);
                    break;

                case 125:
                    obj = gson.fromJson(inputString, TechnadoptMaterialBlogsResponseBean.class);
                    break;

                case 126:
                    obj = gson.fromJson(inputString, TechnadoptMaterialVideosResponseBean.class);
                    break;

                case 127:
                    obj = gson.fromJson(inputString, TechnadoptMaterialDocumentsResponseBean.class);
                    break;

                // Codes 128 and 156 share the webinar bean.
                case 128:
                case 156:
                    obj = gson.fromJson(inputString, TechnadoptMaterialWebinarsResponseBean.class);
                    break;

                case 129:
                    obj = gson.fromJson(inputString, LinkedInAccessTokenResponseBean.class);
                    break;

                case 130:
                    obj = gson.fromJson(inputString, UserProfileResponseBean.class);
                    break;

                case 137:
                    obj = gson.fromJson(inputString, ShareResponseBean.class);
                    break;

                case 131:
                    obj = gson.fromJson(inputString, RemoteAppSettings.class);
                    break;

                case 144:
                    obj = gson.fromJson(inputString, ScoreByMemberResponseBean.class);
                    break;

                case 147:
                    // The body is a JSON object whose property names become map keys and whose
                    // values become UserBean objects. For example, a body with properties a and b,
                    // each holding a user object, gives a two-entry map keyed by a and b.
                    Type typeMap = new TypeToken<Map<String, UserBean>>() {
                    }.getType();
                    obj = new UserChildAccountsResponseBean((Map<String, UserBean>) gson.fromJson(inputString, typeMap));
                    break;

                case 157:
                    Type typeMaterialTags = new TypeToken<ArrayList<TechnadoptMaterialTagModel>>() {
                    }.getType();
                    obj = new TechnadoptMaterialTagsResponseBean((ArrayList<TechnadoptMaterialTagModel>) gson.fromJson(inputString, typeMaterialTags));
                    break;

                case 158:
                    Type typeAllDefinations = new TypeToken<ArrayList<AllDefinitionsBean>>() {
                    }.getType();
                    obj = new AllDefinationsResponseBean((ArrayList<AllDefinitionsBean>) gson.fromJson(inputString, typeAllDefinations));
                    break;

                case 160:
                    obj = gson.fromJson(inputString, DynamicResponseDAO.class);
                    break;

                case 164:
                    obj = gson.fromJson(inputString, EspAccessTokenResponseBean.class);
                    break;

                case 165:
                    obj = gson.fromJson(inputString, HigherAccessTokenResponseBean.class);
                    break;

                case 166:
                    obj = gson.fromJson(inputString, VimeoVideoDetailsResponseBean.class);
                    break;

                case 12:
                case 155:
                    // No cast is needed here because the generic result of fromJson(String, Type)
                    // is inferred from the ArrayList<UserRecord> variable it is assigned to.
                    ArrayList<UserRecord> userRecords = gson.fromJson(inputString, new TypeToken<ArrayList<UserRecord>>() {
                    }.getType());
                    obj = new UserContactsBean(userRecords);
                    break;

                // Chat codes come in pairs: 169 and 172 wrap arrays, while 171 and 173 parse one
                // object of the matching element type.
                case 169:
                    Type chatMessages = new TypeToken<ArrayList<ChatMessageData>>() {
                    }.getType();
                    obj = new ChatMessagesBean((ArrayList<ChatMessageData>)
                            gson.fromJson(inputString, chatMessages));
                    break;

                case 171:
                    obj = gson.fromJson(inputString, ChatMessageData.class);
                    break;

                case 172:
                    Type conversations = new TypeToken<ArrayList<ConversationData>>() {
                    }.getType();
                    obj = new ConversationsBean((ArrayList<ConversationData>)
                            gson.fromJson(inputString, conversations));
                    break;

                case 173:
                    obj = gson.fromJson(inputString, ConversationData.class);
                    break;

                case 175:
                    Type typeUserBean = new TypeToken<ArrayList<UserBean>>() {
                    }.getType();
                    obj = new UsersBasicProfileResponseBean((ArrayList<UserBean>) gson.fromJson(inputString, typeUserBean));
                    break;

                case 115:
                case 227:
                case 229:
                case 252:
                case 269:
                case 296:
                case 299:
                    // No parsing happens here. The raw body is stored unchanged in both
                    // responseString and str, so text that is not JSON at all still yields a bean
                    // without error.
                    DefaultStringResponseBean rawResponseBean = new DefaultStringResponseBean();
                    obj = rawResponseBean;
                    rawResponseBean.responseString = inputString;
                    rawResponseBean.str = inputString;
                    break;

                case 63:
                case 71:
                case 94:
                case 114:
                case 163:
                case 170:
                case 176:
                case 233:
                case 246:
                case 263:
                case 266:
                case 276:
                case 278:
                    // Unlike the group above, only str is set, and responseString stays unset on
                    // this bean.
                    DefaultStringResponseBean stringResponseBean = new DefaultStringResponseBean();
                    obj = stringResponseBean;
                    stringResponseBean.str = inputString;
                    break;

                case 64:
                    obj = gson.fromJson(inputString, GroupSummary.class);
                    break;

                case 65:
                    Type typeGroupJoinRequestsBean = new TypeToken<ArrayList<GroupJoinRequestData>>() {
                    }.getType();
                    obj = new GroupJoinRequestsBean((ArrayList<GroupJoinRequestData>) gson.fromJson(inputString, typeGroupJoinRequestsBean));
                    break;

                // Codes 78, 135 and 136 return announcement arrays, while 79, 80 and 103 below
                // return a single AnnouncementData.
                case 78:
                case 135:
                case 136:
                    Type typeAnnouncementsBean = new TypeToken<ArrayList<AnnouncementData>>() {
                    }.getType();
                    obj = new AnnouncementResponseBean((ArrayList<AnnouncementData>) gson.fromJson(inputString, typeAnnouncementsBean));
                    break;

                case 79:
                case 80:
                case 103:
                    obj = gson.fromJson(inputString, AnnouncementData.class);
                    break;

                // Code 85 lists comments, and code 84 just below parses a single CommentsData.
                case 85:
                    Type typeCommentData = new TypeToken<ArrayList<CommentsData>>() {
                    }.getType();
                    obj = new AnnouncementCommentsResponseBean((ArrayList<CommentsData>) gson.fromJson(inputString, typeCommentData));
                    break;
                case 84:
                    obj = gson.fromJson(inputString, CommentsData.class);
                    break;

                // Code 93 parses one template, and 91 below wraps an array of the same
                // ContractTemplate type.
                case 93:
                    obj = gson.fromJson(inputString, ContractTemplate.class);
                    break;

                case 91:
                    Type typeContractTemplates = new TypeToken<ArrayList<ContractTemplate>>() {
                    }.getType();
                    obj = new ContractTemplateResponseBean((ArrayList<ContractTemplate>) gson.fromJson(inputString, typeContractTemplates));
                    break;

                case 97:
                case 106:
                    obj = gson.fromJson(inputString, IssueContactResponseBean.class);
                    break;

                // Codes 98 and 99 return contract arrays, while 100, 107 and 112 return a single
                // Contract.
                case 98:
                case 99:
                    Type typeContracts = new TypeToken<ArrayList<Contract>>() {
                    }.getType();
                    obj = new ContractsResponseBean((ArrayList<Contract>) gson.fromJson(inputString, typeContracts));
                    break;

                case 100:
                case 107:
                case 112:
                    obj = gson.fromJson(inputString, Contract.class);
                    break;

                case 108:
                    Type typeAnnouncementTags = new TypeToken<ArrayList<AnnouncementTag>>() {
                    }.getType();
                    obj = new AnnouncementTagsResponseBean((ArrayList<AnnouncementTag>) gson.fromJson(inputString, typeAnnouncementTags));
                    break;

                case 109:
                case 271:
                    // A bare array of strings such as ["x","y"] becomes a
                    // DefaultStringArrayResponseBean holding two elements.
                    Type typeStringArray = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    obj = new DefaultStringArrayResponseBean((ArrayList<String>) gson.fromJson(inputString, typeStringArray));
                    break;

                case 118:
                    Type typeAddonModel = new TypeToken<ArrayList<AddonModel>>() {
                    }.getType();
                    obj = new AddonsResponseBean((ArrayList<AddonModel>) gson.fromJson(inputString, typeAddonModel));
                    break;

                case 253:
                    obj = gson.fromJson(inputString, TechnadoptRelatedTopicResponseBean.class);
                    break;

                // This group shares the generic BaseResponse shape and includes -1 and 1002 beside
                // the 181 to 210 run. That run is not complete: 185 and 189 have cases of their
                // own, and 182, 184 and 200 reach the default branch.
                case -1:
                case 181:
                case 183:
                case 186:
                case 187:
                case 188:
                case 190:
                case 191:
                case 192:
                case 193:
                case 194:
                case 195:
                case 196:
                case 197:
                case 198:
                case 199:
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 1002:
                    obj = gson.fromJson(inputString, BaseResponse.class);
                    break;

                case 211:
                case 212:
                case 215:
                case 216:
                case 218:
                case 220:
                    // The body must be a bare JSON boolean such as true or false. The value is
                    // stored on the fallback bean and returned at once, so these codes never reach
                    // the shared cast at the end.
                    obj = gson.fromJson(inputString, new TypeToken<Boolean>() {
                    }.getType());
                    baseNetworkResponseBean.aBooleanRespone = (Boolean) obj;
                    return baseNetworkResponseBean;

                case 214:
                    obj = gson.fromJson(inputString, GetVimeoChannelInfoResponseBean.class);
                    break;

                case 213:
                    obj = gson.fromJson(inputString, GetYouTubePlayListItemsResponseBean.class);
                    break;

                case 219:
                    obj = gson.fromJson(inputString, GetLinksByIdResponseBean.class);
                    break;

                case 222:
                    obj = gson.fromJson(inputString, GetTopicDetailModelResponseBean.class);
                    break;

                case 223:
                    obj = gson.fromJson(inputString, LibraryAttachmentModel.class);
                    break;

                case 238:
                    // An array class carries its component type at runtime, so no TypeToken is
                    // needed here. The parsed array is passed to the bean through a setter rather
                    // than a constructor.
                    TechnadoptTopicSlideModel[] topicSlideModel = gson.fromJson(inputString, TechnadoptTopicSlideModel[].class);
                    obj = new TechnadoptTopicSlideResponseBean();
                    ((TechnadoptTopicSlideResponseBean) obj).setAllTopicSlidesList(topicSlideModel);
                    break;

                case 239:
                    obj = gson.fromJson(inputString, AllDefinitionsBean.class);
                    break;

                case 226:
                    obj = gson.fromJson(inputString, GetTechnadoptTopicTagsResponseBean.class);
                    break;

                case 275:
                    obj = gson.fromJson(inputString, GetTechnadoptUsersResponseBean.class);
                    break;

                case 230:
                    obj = gson.fromJson(inputString, GetTechnadoptTopicChannelsResponseBean.class);
                    break;

                case 231:
                    obj = gson.fromJson(inputString, AccountProviderResponseBean.class);
                    break;

                case 232:
                    // Code 232 wraps an array of linked accounts, and 261 below parses a single
                    // LinkedAccountData.
                    Type typeLinkedAccountsResponseBean = new TypeToken<ArrayList<LinkedAccountData>>() {
                    }.getType();
                    obj = new LinkedAccountResponseBean((ArrayList<LinkedAccountData>) gson.fromJson(inputString, typeLinkedAccountsResponseBean));
                    break;

                case 261:
                    obj = gson.fromJson(inputString, LinkedAccountData.class);
                    break;

                case 185:
                    // Group ids arrive as a bare string array, using the same TypeToken shape as
                    // case 109 but wrapped in a different bean.
                    Type typeGroupsByAppId = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    obj = new GroupsByAppIdResponseBean((ArrayList<String>) gson.fromJson(inputString, typeGroupsByAppId));
                    break;

                case 189:
                    obj = new DownloadResponse();
                    ((DownloadResponse) obj).setResponseBody(ResponseBody.create(null, inputString));
                    break;

                case 39:
                    obj = gson.fromJson(inputString, PostCardsShareLinkResponseBean.class);
                    break;

                case 250:
                    obj = gson.fromJson(inputString, GetAllOrganizationsResponseBean.class);
                    break;

                case 249:
                    Type typePersonasBean = new TypeToken<ArrayList<PersonasData>>() {
                    }.getType();
                    obj = new PersonasResponseBean((ArrayList<PersonasData>) gson.fromJson(inputString, typePersonasBean));
                    break;

                case 247:
                    Type typeAccessList = new TypeToken<ArrayList<AccessListModel>>() {
                    }.getType();
                    obj = new AccessListResponseBean((ArrayList<AccessListModel>) gson.fromJson(inputString, typeAccessList));
                    break;

                case 248:
                    obj = gson.fromJson(inputString, AddOnsAccessTokenResponseBean.class);
                    break;

                case 264:
                    Type formFieldsBean = new TypeToken<ArrayList<FormFieldsData>>() {
                    }.getType();
                    obj = new FormFieldsResponseBean((ArrayList<FormFieldsData>) gson.fromJson(inputString, formFieldsBean));
                    break;

                case 265:
                    Type typeHigherOrganizationsResponseBean = new TypeToken<ArrayList<HigherOrganizationData>>() {
                    }.getType();
                    // An array response fails the object parse below, so the list bean is returned from the catch
                    baseNetworkResponseBean = new HigherOrganizationsResponseBean((ArrayList<HigherOrganizationData>) gson.fromJson(inputString, typeHigherOrganizationsResponseBean));
                    // For a JSON object body, the list parse on the previous line throws first. In
                    // that case this line never runs, and the catch returns the plain empty bean
                    // from before the switch.
                    obj = gson.fromJson(inputString, HigherOrganizationData.class);
                    break;

                case 268:
                    Type typeHigherTeamsResponseBean = new TypeToken<ArrayList<HigherOrganizationTeamsData>>() {
                    }.getType();
                    // Unlike 265, the teams list returns through obj and the shared cast, in the
                    // same way as the other wrapper cases.
                    obj = new HigherTeamsResponseBean((ArrayList<HigherOrganizationTeamsData>) gson.fromJson(inputString, typeHigherTeamsResponseBean));
                    break;

                case 273:
                    obj = gson.fromJson(inputString, IntajyLoginResponseBean.class);
                    break;

                case 274:
                    Type typeEspAllDefinitions = new TypeToken<ArrayList<DefinitionData>>() {
                    }.getType();
                    obj = new DefinitionsResponseBean((ArrayList<DefinitionData>) gson.fromJson(inputString, typeEspAllDefinitions));
                    break;

                case 267:
                    obj = gson.fromJson(inputString, TopicTypesResponseBean.class);
                    break;

                case 236:
                    // Code 236 wraps an array of events, and 237 below parses one EventDataModel.
                    Type typeEvents = new TypeToken<ArrayList<EventDataModel>>() {
                    }.getType();
                    obj = new EventsResponseBean((ArrayList<EventDataModel>) gson.fromJson(inputString, typeEvents));
                    break;

                case 237:
                    obj = gson.fromJson(inputString, EventDataModel.class);
                    break;

                case 240:
                    // The LeadLine codes mix shapes: 240 and 242 wrap arrays, while 241 parses a
                    // single access-token object.
                    Type typeLeadLineTenants = new TypeToken<ArrayList<LeadLineTenantData>>() {
                    }.getType();
                    obj = new LeadLineTenantResponseBean((ArrayList<LeadLineTenantData>) gson.fromJson(inputString, typeLeadLineTenants));
                    break;

                case 241:
                    obj = gson.fromJson(inputString, LeadLineAccessTokenResponseBean.class);
                    break;

                case 242:
                    Type typeLeadLineVerify = new TypeToken<ArrayList<LeadLineProductVerifyData>>() {
                    }.getType();
                    obj = new LeadLineVerifyProductResponseBean((ArrayList<LeadLineProductVerifyData>) gson.fromJson(inputString, typeLeadLineVerify));
                    break;

                case 254:
                    obj = gson.fromJson(inputString, TopicRatingResponseBean.class);
                    break;

                case 257:
                    obj = gson.fromJson(inputString, TopicRatingModel.class);
                    break;

                case 259:
                    obj = gson.fromJson(inputString, PowerBiBoardsResponseBean.class);
                    break;

                case 260:
                    obj = gson.fromJson(inputString, PowerBiWorkplaceResponseBean.class);
                    break;

                case 270:
                    Type typeTopicPrices = new TypeToken<ArrayList<TechnadoptTopicPriceModel>>() {
                    }.getType();
                    obj = new TechnadoptTopicPriceResponseBean((ArrayList<TechnadoptTopicPriceModel>) gson.fromJson(inputString, typeTopicPrices));
                    break;

                case 279:
                    // This case uses org.json rather than Gson to read one nested number. For
                    // {"ResponseResult":{"OrganizationId":42}} the result is a
                    // DefaultStringResponseBean whose str is "42", and all other keys are ignored.
                    int organizationId = 0;
                    try {
                        JSONObject jsonResult = new JSONObject(inputString);
                        // getJSONObject throws JSONException when ResponseResult is missing or is
                        // not an object, which sends control to the catch below.
                        JSONObject responseResult = jsonResult.getJSONObject("ResponseResult");
                        // getInt also throws JSONException when OrganizationId is missing or
                        // cannot be read as a number.
                        organizationId = responseResult.getInt("OrganizationId");

                        obj = new DefaultStringResponseBean();
                        ((DefaultStringResponseBean) obj).str = String.valueOf(organizationId);

                    } catch (JSONException e) {
                        // JSONException is not a JsonParseException, so it must be handled here.
                        // The empty fallback bean is returned with nothing set on it.
                        e.printStackTrace();
                        return baseNetworkResponseBean;
                    }


                    break;

                case -2:
                case 280:
                case 281:
                case 287:
                case 292:
                case 293:
                    // No parsing happens here. The raw body goes into the fallback bean's
                    // responseString and is returned directly, skipping the shared cast. Unlike
                    // codes such as 115, the result is the plain base bean rather than a
                    // DefaultStringResponseBean.
                    baseNetworkResponseBean.responseString = inputString;
                    return baseNetworkResponseBean;

                case 291:
                    try {
                        // The body is parsed as a JSON array only to check it. What gets stored is
                        // the array re-serialised by org.json without the original spacing, so "[
                        // 1, 2 ]" is kept as "[1,2]". Both the try and the catch return, so no
                        // break is needed after this case.
                        JSONArray jsonResult = new JSONArray(inputString);
                        baseNetworkResponseBean.responseString = jsonResult.toString();
                        return baseNetworkResponseBean;

                    } catch (JSONException e) {
                        // A body that is not a JSON array, such as an object, throws JSONException
                        // and returns the fallback bean with responseString unset.
                        e.printStackTrace();
                        return baseNetworkResponseBean;
                    }

                case 284:
                    Type typeMetadataTopicTags = new TypeToken<ArrayList<MetadataTopicTagsDAOItem>>() {
                    }.getType();
                    // Another bare array wrapped in its list bean through a TypeToken, like the
                    // other wrapper cases.
                    obj = new MetadataTopicTagsResponseBean((ArrayList<MetadataTopicTagsDAOItem>) gson.fromJson(inputString, typeMetadataTopicTags));
                    break;

                case 297:
                    obj = gson.fromJson(inputString, TildaLoginResponseBean.class);
                    break;

                case 295:
                    // Linked categories are mapped onto topic models
                    TechnadoptLinkedTopicsResponseBean technadoptLinkedTopicsResponseBean = gson.fromJson(inputString, TechnadoptLinkedTopicsResponseBean.class);

                    // The result reuses the ordinary topics bean, so codes 121 and 295 both
                    // produce a TechnadoptTopicsResponseBean. The paging object is copied over as
                    // it is.
                    TechnadoptTopicsResponseBean technadoptTopicsResponseBean = new TechnadoptTopicsResponseBean();
                    technadoptTopicsResponseBean.setPaging(technadoptLinkedTopicsResponseBean.getPaging());
                    // The list starts empty, so a body without linked categories gives an empty
                    // topic list rather than a null one.
                    ArrayList<TechnadoptTopicModel> linkedCategories = new ArrayList<>();
                    if (technadoptLinkedTopicsResponseBean.getLinkedCategories() != null) {
                        // Each linked category becomes one topic model. Its CategoryID becomes the
                        // topic id, and its CategoryLinkID is kept separately as the linked
                        // category id. Fields not copied here stay as a newly constructed
                        // TechnadoptTopicModel leaves them.
                        for (int i = 0; i < technadoptLinkedTopicsResponseBean.getLinkedCategories().size(); i++) {
                            TechnadoptLinkedTopicsResponseBean.LinkedCategoriesItem categoriesItem = technadoptLinkedTopicsResponseBean.getLinkedCategories().get(i);
                            TechnadoptTopicModel topicModel = new TechnadoptTopicModel();
                            topicModel.setTopicId(categoriesItem.getCategoryID());
                            topicModel.setTopicName(categoriesItem.getCategoryName());
                            topicModel.setTopicDescription(categoriesItem.getDescription());
                            topicModel.setImageUrl(categoriesItem.getImageURL());
                            topicModel.setLinkedCategoryID(categoriesItem.getCategoryLinkID());
                            topicModel.setTopicTags(categoriesItem.getTopicTags());
                            linkedCategories.add(topicModel);
                        }
                    }
                    technadoptTopicsResponseBean.setAllTopicsList(linkedCategories);
                    obj = technadoptTopicsResponseBean;
                    break;

                default:
                    // Codes without their own case, such as 182 or 200, parse as a plain
                    // BaseNetworkResponseBean. A newly added request code therefore needs a case
                    // of its own to get a typed bean.
                    obj = gson.fromJson(inputString, BaseNetworkResponseBean.class);
                    break;
            }
            // This cast requires every case to leave obj as a BaseNetworkResponseBean subtype or
            // null. A mismatch would throw ClassCastException, which the catch below does not
            // handle.
            return (BaseNetworkResponseBean) obj;

        } catch (JsonParseException je) {
            // Gson reports syntax errors and shape mismatches, such as an array where an object is
            // expected, as JsonParseException subclasses, so a body that does not fit the chosen
            // type ends up here. The bean returned is the one built before the switch, unless case
            // 265 has already replaced it with the organizations list bean.
            return baseNetworkResponseBean;
        }
    }
}
