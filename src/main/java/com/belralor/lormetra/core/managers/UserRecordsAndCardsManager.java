/*
 * Helpers for a user's contact records and business cards, shared by screens through one lazily
 * created instance. The pure helpers filter and format UserRecord lists: by calendar type, by card
 * membership through PartOfCards, by member titles through RecordInstanceIds, and by duplicate
 * type and value. Each *Api method builds one network request, hands it to NetworkManager, and
 * rewrites the outcome before calling the caller's callback. A transport error is sent to
 * Crashlytics and replaced by a DIALOG error with a generic server-failure text; a success either
 * clears the error or checks the response body. showOptionsBottomSheet connects any of six known
 * buttons in a caller's view to one callback.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.cards.PostCardShareLinkNetworkRequest;
import com.belralor.lormetra.core.ion.requests.cards.PutCardContactsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.CreateUserRecordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.DeleteUserRecordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.GetUserRecordsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.OrderUserRecordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.UpdateUserRecordNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.cards.PostCardsShareLinkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.CreateUserRecordResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds only application-wide objects, all built once in the constructor, so one instance can
 * serve every activity. getInstance creates it lazily under a lock, although the public
 * constructor still lets other code create more instances.
 */
public class UserRecordsAndCardsManager {

    private static UserRecordsAndCardsManager INSTANCE;
    private final String TAG = getClass().getName();
    /**
     * Application context, obtained once; commonActions is built from it and supplies every
     * localized message used below.
     */
    private Context context;
    private AppPreferencesHelper preferencesHelper;
    private CommonActions commonActions;

    public UserRecordsAndCardsManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        this.preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized UserRecordsAndCardsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRecordsAndCardsManager();
        }
        return INSTANCE;
    }

    /**
     * The caller passes an inflated view that may contain any subset of the six buttons. Each
     * button that is present reports its BottomSheetButtonType to callBack and then dismisses the
     * dialog; ids that are absent are skipped. Closing the sheet any other way, such as touching
     * outside it, reports nothing, because no dismiss or cancel listener is set.
     */
    public void showOptionsBottomSheet(View view, BaseActivity baseActivity, BottomSheetButtonsCallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(baseActivity);
        bottomSheetDialog.setContentView(view);
        // Clears the default sheet container background so that the caller's view supplies the
        // visible shape. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        // Every listener calls the callback before dismiss, so a callback that opens another
        // dialog does so while this sheet is still showing.
        if (view.findViewById(R.id.btnEdit) != null)
            view.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.EDIT);
                bottomSheetDialog.dismiss();
            });
        if (view.findViewById(R.id.btnDelete) != null)
            view.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.DELETE);
                bottomSheetDialog.dismiss();
            });
        if (view.findViewById(R.id.btnRemove) != null)
            view.findViewById(R.id.btnRemove).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.REMOVE);
                bottomSheetDialog.dismiss();
            });
        if (view.findViewById(R.id.btnNegativeAction) != null)
            view.findViewById(R.id.btnNegativeAction).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.NEGATIVE_ACTION);
                bottomSheetDialog.dismiss();
            });
        if (view.findViewById(R.id.btnSingleAction) != null)
            view.findViewById(R.id.btnSingleAction).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.SINGLE_ACTION);
                bottomSheetDialog.dismiss();
            });
        if (view.findViewById(R.id.btnCancel) != null)
            view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                callBack.onClick(BottomSheetButtonType.CANCEL);
                bottomSheetDialog.dismiss();
            });
    }

    /**
     * Builds a new list on every call, so callers may add or remove entries freely. The order is
     * fixed: nine types from Phone to VEGA, plus Member last when includeMember is true, giving
     * ten. These strings are the same keys that getRecordDisplayStringByType switches on.
     */
    public ArrayList<String> getAddContactsMethods(boolean includeMember) {
        ArrayList<String> addContactsArrayList = new ArrayList<>();
        addContactsArrayList.add("Phone");
        addContactsArrayList.add("Email");
        addContactsArrayList.add("Calendar");
        addContactsArrayList.add("Website");
        addContactsArrayList.add("Location");
        addContactsArrayList.add("SMS");
        addContactsArrayList.add("WhatsApp");
        addContactsArrayList.add("Social");
        addContactsArrayList.add("VEGA");
        if (includeMember) {
            addContactsArrayList.add("Member");
        }
        return addContactsArrayList;
    }

    /**
     * Localizes a record type only when GroupsManager's isLanguageAr() returns true. Otherwise,
     * and for any type not in the switch, the input comes back unchanged; for example, "Phone"
     * stays "Phone" unless that flag is set. In the localized branch type must be non-null,
     * because a switch on a null String throws NullPointerException. The commonActions parameter,
     * not the field, supplies the strings.
     */
    public String getRecordDisplayStringByType(String type, CommonActions commonActions) {
        if (GroupsManager.getInstance().isLanguageAr()) {
            switch (type) {
                case "Calendar":
                    type = commonActions.getResourceString(R.string.label_contact_calendar);
                    break;
                case "Location":
                    type = commonActions.getResourceString(R.string.label_contact_location);
                    break;
                case "Phone":
                    type = commonActions.getResourceString(R.string.label_contact_phone);
                    break;
                case "Email":
                    type = commonActions.getResourceString(R.string.label_contact_email);
                    break;
                case "Website":
                    type = commonActions.getResourceString(R.string.label_contact_website);
                    break;
                case "SMS":
                    type = commonActions.getResourceString(R.string.label_contact_sms);
                    break;
                case "WhatsApp":
                    type = commonActions.getResourceString(R.string.label_contact_whats_app);
                    break;
                case "Social":
                    type = commonActions.getResourceString(R.string.label_contact_social);
                    break;
                case "VEGA":
                    type = commonActions.getResourceString(R.string.label_contact_vega);
                    break;
                case "Member":
                    type = commonActions.getResourceString(R.string.label_contact_member);
                    break;
            }
        }
        return type;
    }

    /**
     * Stops at the first record whose Type equals the calendar constant; a null list, or one with
     * no such record, gives false. Every record's Type must be non-null, because equals is called
     * on it.
     */
    public boolean isCalendarRecordExistInUserRecords(ArrayList<UserRecord> userRecords) {
        if (userRecords == null)
            return false;
        for (UserRecord userRecord : userRecords) {
            if (userRecord.Type.equals(IdenediEnums.CONTACT_TYPE_CALENDAR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps every record whose Type is neither the calendar constant nor the literal "UNKNOWN", in
     * the original order. A null input yields an empty, modifiable list rather than null.
     */
    public ArrayList<UserRecord> getMembersRecordsWithoutCalendar(ArrayList<UserRecord> userRecords) {
        ArrayList<UserRecord> userRecordsWithoutCalendar = new ArrayList<>();
        if (userRecords == null)
            return userRecordsWithoutCalendar;
        for (UserRecord userRecord : userRecords) {
            if (!userRecord.Type.equals(IdenediEnums.CONTACT_TYPE_CALENDAR) && !userRecord.Type.equals("UNKNOWN"))
                userRecordsWithoutCalendar.add(userRecord);
        }
        return userRecordsWithoutCalendar;
    }

    /**
     * Starts from the text that getUserRecordValue derives from Value, then appends City, Country
     * and PostalCode in that fixed order. Each one gets a ", " separator and is skipped when
     * testEmpty rejects it. For example, a base "A" with City "B", an empty Country and PostalCode
     * "C" gives "A, B, C".
     */
    public String getFormatedPostalAddressRecord(UserRecord userRecord) {
        String navigationLink = commonActions.getUserRecordValue(userRecord.Value);
        StringBuilder locationBuilder = new StringBuilder(navigationLink);
        if (!CommonObjects.testEmpty(userRecord.City)) {
            locationBuilder.append(", ").append(userRecord.City);
        }
        if (!CommonObjects.testEmpty(userRecord.Country)) {
            locationBuilder.append(", ").append(userRecord.Country);
        }
        if (!CommonObjects.testEmpty(userRecord.PostalCode)) {
            locationBuilder.append(", ").append(userRecord.PostalCode);
        }
        navigationLink = locationBuilder.toString();
        return navigationLink;
    }

    /**
     * The link base comes from populateLink, unless the current group's custom domain is
     * non-empty; in that case the domain plus "/" replaces the base entirely. "c/" and the card id
     * are then appended, so domain "D" with id "42" gives "D/c/42". The format string receives the
     * link first and the user's full name second, and the result goes out through a share-text
     * intent.
     */
    public void shareCardViaIntent(BaseActivity baseActivity, String cardInstanceId, CommonActions commonActions) {
        String appLink = commonActions.populateLink();
        // This chain dereferences the group object, its settings and its app, so all three must be
        // present before sharing.
        String groupCustomDomain = GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.getGroupApp().getCustomDomain();
        if (!CommonObjects.testEmpty(groupCustomDomain))
            appLink = groupCustomDomain + "/";

        appLink = appLink + "c/" + cardInstanceId;
        String shareContent = String.format(commonActions.getResourceString(R.string.format_my_business_card_share_text), appLink, UserConfig.getInstance().getFullName());
        baseActivity.startActivity(IntentUtils.shareText("My Business Card", shareContent));
    }

    /**
     * Returns the title of the first UserTitle whose GroupIdenedi contains no underscore and
     * equals groupIdenedi exactly. With no titles, or no match, it falls back to the literal
     * "Member". An underscored id such as "g_1" is skipped even when groupIdenedi is also "g_1".
     */
    public String getCardTitleByMemberObject(Member member, String groupIdenedi) {
        String cardTitle = "Member";
        if (member.UserTitles != null && member.UserTitles.size() > 0) {
            for (Member.UserTitle userTitle : member.UserTitles) {
                if (!userTitle.GroupIdenedi.contains("_") && userTitle.GroupIdenedi.equals(groupIdenedi)) {
                    cardTitle = userTitle.getTitle();
                    break;
                }
            }
        }
        return cardTitle;
    }

    /**
     * Selects records whose PartOfCards contains cardInstanceId, ignoring any entry that has an
     * underscore, so an underscored cardInstanceId never matches. Records with a null PartOfCards
     * are skipped, and input order is kept. getCardContactRecordsIds applies the identical test
     * but returns InstanceId values, so the two must change together.
     */
    public ArrayList<UserRecord> getCardContactRecords(ArrayList<UserRecord> userRecords, String cardInstanceId) {
        ArrayList<UserRecord> cardUserRecords = new ArrayList<>();
        if (userRecords == null)
            return cardUserRecords;
        for (UserRecord record : userRecords) {
            if (record.PartOfCards != null) {
                boolean isUserRecord = false;
                for (String cardGroupIdenedi : record.PartOfCards) {
                    if (cardGroupIdenedi.contains("_"))
                        continue;
                    if (cardGroupIdenedi.equals(cardInstanceId)) {
                        isUserRecord = true;
                        break;
                    }
                }
                if (isUserRecord)
                    cardUserRecords.add(record);
            }
        }
        return cardUserRecords;
    }

    /**
     * Takes each UserTitle whose GroupIdenedi has no underscore, appears in groupIdenedisArray and
     * lists record ids. For each such title it collects every member record that is neither
     * calendar nor "UNKNOWN" and whose InstanceId is in that title's RecordInstanceIds. The outer
     * loop runs over titles, so a record named by two matching titles is added twice. A null
     * member, Records or UserTitles yields an empty list; groupIdenedisArray must be non-null once
     * any title without an underscore is checked.
     */
    public ArrayList<UserRecord> getUserRecordsFromUserTitlesInMemberObject(Member member, ArrayList<String> groupIdenedisArray) {
        ArrayList<UserRecord> cardContacts = new ArrayList<>();
        if (member == null || member.Records == null || member.UserTitles == null)
            return cardContacts;
        for (Member.UserTitle userTitle : member.UserTitles) {
            if (!userTitle.GroupIdenedi.contains("_") && groupIdenedisArray.contains(userTitle.GroupIdenedi) && userTitle.RecordInstanceIds != null && userTitle.RecordInstanceIds.size() > 0) {
                for (UserRecord record : member.Records) {
                    if (!record.Type.equals(IdenediEnums.CONTACT_TYPE_CALENDAR) && !record.Type.equals("UNKNOWN")) {
                        if (userTitle.RecordInstanceIds.contains(record.InstanceId)) {
                            cardContacts.add(record);
                        }
                    }
                }
            }
        }
        return cardContacts;
    }

    /**
     * Applies the same selection as getCardContactRecords and returns each matching record's
     * InstanceId, in input order.
     */
    public ArrayList<String> getCardContactRecordsIds(ArrayList<UserRecord> userRecords, String cardInstanceId) {
        ArrayList<String> cardUserRecordsIds = new ArrayList<>();
        if (userRecords == null)
            return cardUserRecordsIds;
        for (UserRecord record : userRecords) {
            if (record.PartOfCards != null) {
                boolean isUserRecord = false;
                for (String cardGroupIdenedi : record.PartOfCards) {
                    if (cardGroupIdenedi.contains("_"))
                        continue;
                    if (cardGroupIdenedi.equals(cardInstanceId)) {
                        isUserRecord = true;
                        break;
                    }
                }
                if (isUserRecord)
                    cardUserRecordsIds.add(record.InstanceId);
            }
        }
        return cardUserRecordsIds;
    }

    /**
     * True when some record has exactly the same Type and a Value equal to value; both comparisons
     * are case-sensitive. value must be non-null, while a null record Value simply never matches.
     * A null list gives false.
     */
    public boolean isDuplicateRecord(ArrayList<UserRecord> userRecords, String type, String value) {
        if (userRecords == null)
            return false;
        for (UserRecord userRecord : userRecords) {
            if (userRecord.Type.equals(type) && value.equals(userRecord.Value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The request carries a card list that holds "PublicCard" only when groupId is non-empty and
     * is empty otherwise. On success the response must be a CreateUserRecordResponseBean with a
     * non-empty str, which is copied into response.responseString for the caller. An empty str
     * becomes a DIALOG error, and a failed cast or any other exception becomes a TOAST error
     * carrying the exception message. The callback may be null, in which case the outcome is
     * dropped.
     */
    public void createUserRecordApi(String type, String value, Object fields, ArrayList<String> inGroups, String groupId, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        ArrayList<String> inCards = new ArrayList<>();
        if (!CommonObjects.testEmpty(groupId))
            inCards.add("PublicCard");
        CreateUserRecordNetworkRequest request = new CreateUserRecordNetworkRequest(13, type, value, fields, inCards);
        request.setGroupId(groupId);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                // The raw network error is logged before it is replaced, because the caller
                // receives only the generic localized message.
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {

                try {
                    CreateUserRecordResponseBean responseBean = (CreateUserRecordResponseBean) response;
                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        response.responseString = responseBean.str;
                        error = null;
                    } else {
                        error = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * When groupId is non-empty, the caller's inCards is ignored and replaced by a new list
     * holding only "PublicCard"; otherwise inCards is sent as given. Any response without an error
     * counts as success, and its body is not inspected.
     */
    public void updateUserRecordApi(String instanceId, String type, Object fields, ArrayList<String> inCards, String groupId, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        if (!CommonObjects.testEmpty(groupId)) {
            inCards = new ArrayList<>();
            inCards.add("PublicCard");
        }
        UpdateUserRecordNetworkRequest request = new UpdateUserRecordNetworkRequest(14, instanceId, type, fields, inCards);
        request.setGroupId(groupId);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {
                error = null;
            }
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * Unlike the create and update methods, this one calls the callback without a null check, so
     * callers must always pass one.
     */
    public void deleteUserRecordsApi(String instanceId, String type, String groupId, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        DeleteUserRecordNetworkRequest request = new DeleteUserRecordNetworkRequest(15, instanceId, type);
        request.setGroupId(groupId);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {
                error = null;
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * On success the response is cast to UserContactsBean and pushed into contactsLiveData before
     * the callback fires, so observers see the new contacts first. LiveData.setValue must run on
     * the main thread, so this path depends on NetworkManager delivering its callback there. A
     * failed cast is reported as a TOAST error and leaves the LiveData unchanged.
     */
    public void getUserRecordsApi(String groupId, MutableLiveData<UserContactsBean> contactsLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetUserRecordsNetworkRequest request = new GetUserRecordsNetworkRequest(12);
        request.setGroupId(groupId);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {
                try {
                    UserContactsBean responseBean = (UserContactsBean) response;
                    contactsLiveData.setValue(responseBean);
                    error = null;
                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * Sends orderIds in the order given. Any response without an error counts as success, and the
     * callback must be non-null, because it is called without a check.
     */
    public void updateUserRecordsOrderApi(String groupId, ArrayList<String> orderIds, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        OrderUserRecordNetworkRequest request = new OrderUserRecordNetworkRequest(16, orderIds);
        request.setGroupId(groupId);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {
                error = null;
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * Unlike the record calls, this request gets no group id; deleteGroupRecords is passed
     * straight through. The callback is required, because it is called without a null check.
     */
    public void saveCardsContactsApi(String cardIdenedi, ArrayList<String> groupRecordIds, boolean deleteGroupRecords, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PutCardContactsNetworkRequest request = new PutCardContactsNetworkRequest(60, cardIdenedi, groupRecordIds, deleteGroupRecords);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {
                error = null;
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }

    /**
     * Uses the same success test as createUserRecordApi: the response must be a
     * PostCardsShareLinkResponseBean whose non-empty str is copied into response.responseString,
     * so callers read the key from there.
     */
    public void getSharedCardKeyApi(ArrayList<String> cardIds, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PostCardShareLinkNetworkRequest request = new PostCardShareLinkNetworkRequest(39, cardIds);
        NetworkManager.getInstance().execute(request, (requestId, error, response) -> {
            if (error != null) {
                Error errorObj = new Error();
                errorObj.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorObj.setErrorMessage(message);
                error = errorObj;
            } else {

                try {
                    PostCardsShareLinkResponseBean responseBean = (PostCardsShareLinkResponseBean) response;
                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        response.responseString = responseBean.str;
                        error = null;
                    } else {
                        error = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(requestId, error, response);
        });
    }


    /**
     * Identifies which of the six optional buttons in showOptionsBottomSheet was tapped; each
     * constant is tied to one fixed view id there.
     */
    public enum BottomSheetButtonType {
        EDIT,
        DELETE,
        REMOVE,
        NEGATIVE_ACTION,
        SINGLE_ACTION,
        CANCEL
    }

    /**
     * Called once per button click, before the sheet is dismissed.
     */
    public interface BottomSheetButtonsCallBack {
        void onClick(BottomSheetButtonType buttonType);
    }

}
