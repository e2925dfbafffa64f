/*
 * Singleton holding smart-contract helpers: it converts custom-field type codes to and from
 * display names, filters out deleted contracts, picks a contract's shown status and colour from
 * its status and two day offsets, and converts dates between the API format and a locale-dependent
 * display format. Each network method builds one request with a fixed numeric id and runs it
 * through NetworkManager. In the callback, a network failure becomes a DIALOG Error and is
 * recorded in Crashlytics. A successfully cast response is pushed into the caller's
 * MutableLiveData, and a cast or setValue failure becomes a TOAST Error. The caller's callback,
 * when non-null, runs last with the id, the Error and the raw response. Display-date locale
 * follows GroupsManager's language flags.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.GetContractTemplateNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.GetContractsIssuedForTemplateNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.GetMemberSmartContractsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostContractStatusNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostCustomFieldNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostPutContractTemplateNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PutContractTemplateStatusNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PutCustomFieldNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.DeleteCustomFieldNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplateResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractsResponseBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SmartContractsManager {

    private static SmartContractsManager INSTANCE;
    private Context context;
    private CommonActions commonActions;
    /**
     * Static, yet assigned in the constructor, so it stays null until getInstance first builds the
     * instance.
     */
    private static String TAG;
    private AppPreferencesHelper preferencesHelper;


    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized SmartContractsManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new SmartContractsManager();
        }
        return INSTANCE;
    }

    /**
     * Private, so only getInstance constructs it; all helpers are built from the application
     * context.
     */
    private SmartContractsManager() {

        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        TAG = SmartContractsManager.class.getName();
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Maps the two selection type codes to fixed English labels and returns any other code
     * unchanged. A null argument throws NullPointerException at the first equals call.
     */
    public String getCustomFieldTypeName(String customFieldTypeName) {

        if (customFieldTypeName.equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION)) {

            customFieldTypeName = "Multiple Selection";

        } else if (customFieldTypeName.equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) {

            customFieldTypeName = "Single Selection";

        }

        return customFieldTypeName;
    }


    /**
     * Reverse of getCustomFieldTypeName, matched by case-insensitive substring: "Multiple
     * Selection" lowercases to contain "multi" and yields the multi-selection code. "multi" is
     * tested first, so a name containing both words maps to multi. Names matching neither are
     * returned as given, in their original case.
     */
    public String getCustomFieldTypeByDisplayName(String customFieldTypeName) {

        String lowerCaseName = customFieldTypeName.toLowerCase();

        if (lowerCaseName.contains("multi")) {

            customFieldTypeName = IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION;


        } else if (lowerCaseName.contains("single")) {

            customFieldTypeName = IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION;

        }

        return customFieldTypeName;
    }

    /**
     * Builds a new list in the original order and leaves the input untouched. A contract whose
     * current status is null throws NullPointerException at equals.
     */
    public ArrayList<Contract> getNonDeletedContracts(ArrayList<Contract> actualContractList) {

        ArrayList<Contract> nonDeletedContracts = new ArrayList<>();

        for (Contract contract : actualContractList) {

            if (!contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_DELETED)) {
                nonDeletedContracts.add(contract);
            }
        }

        return nonDeletedContracts;
    }

    /**
     * The TextView's text, text colour and background tint are all set from the outcome, and each
     * status string is compared against the CONTRACT_STATUS constants.
     */
    public void setStatusToView(String status, int issuedDateDifferenceInDays, int expiryDateDifferenceInDays, TextView textView, CommonActions commonActions) {

        // Picks the label and colour from the status and the day offsets of the issue and expiry dates.

        String statusName = status;
        // Default colour, kept for TERMINATED and REJECTED and for any unrecognised status, which
        // is also shown by its raw code.
        int color = commonActions.getResourceColor(R.color.status_rejected);

        if (status.equals(IdenediEnums.CONTRACT_STATUS_TERMINATED)) {

            statusName = commonActions.getResourceString(R.string.label_contract_status_terminated);

        } else if (status.equals(IdenediEnums.CONTRACT_STATUS_REJECTED)) {

            statusName = commonActions.getResourceString(R.string.label_contract_status_rejected);

        } else if (status.equals(IdenediEnums.CONTRACT_STATUS_DELETED)) {

            statusName = commonActions.getResourceString(R.string.label_contract_status_deleted);
            color = commonActions.getResourceColor(R.color.status_draft);
        } else {

            // Only PENDING and ACCEPTED depend on the offsets; for them the three date branches
            // below cover every pair of values, since issued >= 0 splits on expiry <= 0 versus >
            // 0.
            if (status.equals(IdenediEnums.CONTRACT_STATUS_PENDING) || status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED)) {

                // Inside the validity window, e.g. issued 3 and expiry -10: PENDING shows pending
                // in squash, ACCEPTED shows accepted in the accepted colour.
                if (issuedDateDifferenceInDays >= 0 && expiryDateDifferenceInDays <= 0) {

                    if (status.equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                        statusName = commonActions.getResourceString(R.string.label_contract_status_pending);
                        color = commonActions.getResourceColor(R.color.colorSquash);
                    } else if (status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED)) {
                        statusName = commonActions.getResourceString(R.string.label_contract_status_accepted);
                        color = commonActions.getResourceColor(R.color.status_accepted);
                    }


                } else if (issuedDateDifferenceInDays < 0) {

                    if (status.equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                        statusName = commonActions.getResourceString(R.string.label_contract_status_pending);
                        color = commonActions.getResourceColor(R.color.colorSquash);
                    } else if (status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED)) {
                        statusName = commonActions.getResourceString(R.string.label_contract_status_accepted);
                        color = commonActions.getResourceColor(R.color.status_pending);
                    }

                } else if (expiryDateDifferenceInDays > 0) {

                    statusName = commonActions.getResourceString(R.string.label_contract_status_expired);
                    color = commonActions.getResourceColor(R.color.status_draft);
                }

            }

        }

        textView.setText(statusName);
        textView.setTextColor(color);
        textView.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Returns true for PENDING as well as ACCEPTED unless the contract falls in the expired case
     * of setStatusToView, that is issued >= 0 and expiry > 0. Example: PENDING with issued 10 and
     * expiry 3 returns false; with expiry 0 it returns true. Any other status returns false.
     */
    public boolean isContractAccepted(String status, int issuedDateDifferenceInDays, int expiryDateDifferenceInDays) {

        boolean isAccepted = false;

        if ((status.equals(IdenediEnums.CONTRACT_STATUS_PENDING) || status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED))) {

            if (issuedDateDifferenceInDays >= 0 && expiryDateDifferenceInDays <= 0) {

                if (status.equals(IdenediEnums.CONTRACT_STATUS_PENDING) || status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED)) {

                    isAccepted = true;
                } else {
                    isAccepted = false;
                }


            } else {
                if (issuedDateDifferenceInDays < 0
                        && (status.equals(IdenediEnums.CONTRACT_STATUS_PENDING) || status.equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED))) {

                    isAccepted = true;
                }
            }

        }

        return isAccepted;
    }

    /**
     * Joins each field's label with ", ", e.g. Name and Age give "Name, Age"; a null or empty list
     * gives an empty string.
     */
    public String getCommaSeparatedLabelsFromCustomFields(ArrayList<ContractTemplate.CustomFields> customFields) {

        String customFieldsStr = "";
        ArrayList<String> customFieldsList = new ArrayList<>();

        if (customFields != null) {

            for (ContractTemplate.CustomFields customField : customFields) {

                customFieldsList.add(customField.getLabel());
            }
        }

        customFieldsStr = TextUtils.join(", ", customFieldsList);

        return customFieldsStr;
    }

    /**
     * Parses with the API format in the English locale; on ParseException it returns null, so
     * callers must handle a null date.
     */
    public Date getContractDateFromString(String contractDateString) {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, Locale.ENGLISH);

        Date customDate = null;
        try {

            customDate = simpleDateFormat.parse(contractDateString);

        } catch (ParseException e) {

            customDate = null;

        }

        return customDate;


    }

    /**
     * Converts an API date string to the display format. The locale starts as English, becomes
     * Arabic if GroupsManager reports Arabic, and the French check runs second, so French wins if
     * both flags are set. That locale is used both to parse and to format. Unparseable input
     * returns an empty string.
     */
    public String getContractFormattedDateString(String contractDateString) {


        Locale formattedLocale = Locale.ENGLISH;

        if (GroupsManager.getInstance().isLanguageAr()) {

            formattedLocale = new Locale("ar");
        }

        if (GroupsManager.getInstance().isLanguageFr()) {

            formattedLocale = new Locale("fr");
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, formattedLocale);
        String formattedString = "";

        Date customDate = null;
        try {

            customDate = simpleDateFormat.parse(contractDateString);

            SimpleDateFormat sdf = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT, formattedLocale);
            formattedString = sdf.format(customDate.getTime());


        } catch (ParseException e) {

            formattedString = "";

        }

        return formattedString;

    }

    /**
     * Reverse of getContractFormattedDateString: it parses the display format in the UI locale,
     * then formats with the API pattern in English, so the output does not depend on the UI
     * language. Unparseable input returns an empty string.
     */
    public String getContractFormattedDateStringForApi(String contractDateString) {

        Locale formattedLocale = Locale.ENGLISH;

        if (GroupsManager.getInstance().isLanguageAr()) {

            formattedLocale = new Locale("ar");
        }

        if (GroupsManager.getInstance().isLanguageFr()) {

            formattedLocale = new Locale("fr");
        }


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT, formattedLocale);
        String formattedString = "";

        Date customDate = null;
        try {

            customDate = simpleDateFormat.parse(contractDateString);

            SimpleDateFormat sdf = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, Locale.ENGLISH);
            formattedString = sdf.format(customDate.getTime());


        } catch (ParseException e) {

            formattedString = "";

        }

        return formattedString;

    }

    /**
     * Fetches a member's contracts with request id 99. MutableLiveData.setValue must run on the
     * main thread; any exception there, including a failed cast, becomes a TOAST error.
     */
    public void getMemberContractsFromServer(String userId, String groupId, MutableLiveData<ContractsResponseBean> memberContractsResponseBean, INetworkResponseCompetitionCallBack callBack) {


        GetMemberSmartContractsNetworkRequest request = new GetMemberSmartContractsNetworkRequest(99, userId, groupId);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {

                try {

                    memberContractsResponseBean.setValue((ContractsResponseBean) responseBean);

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }

            }

            // The LiveData is updated before the callback, so observers already hold the new value
            // when the callback runs.
            if (callBack != null) {

                callBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

    /**
     * Request id 98; page, status and member ids are passed unchanged to the request for paging
     * and filtering. Success is handled the same way as getMemberContractsFromServer.
     */
    public void getIssuedContractsFromServer(String userId, String groupId, int page, String status, ArrayList<String> memberId, MutableLiveData<ContractsResponseBean> issuedContractsResponseBeanLiveData, INetworkResponseCompetitionCallBack callBack) {

        GetContractsIssuedForTemplateNetworkRequest request = new GetContractsIssuedForTemplateNetworkRequest(98, userId, groupId, page, status,memberId);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {

                try {

                    issuedContractsResponseBeanLiveData.setValue((ContractsResponseBean) responseBean);

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }

            }

            if (callBack != null) {
                callBack.onCompetition(id, resultantError, responseBean);
            }

        });
    }

    /**
     * Request id 91; isActiveTemplates is handed to the request, and the result is cast to
     * ContractTemplateResponseBean for the LiveData.
     */
    public void getSmartContractTemplatesFromServer(String userId, boolean isActiveTemplates, MutableLiveData<ContractTemplateResponseBean> contractTemplateResponseBeanLiveData, INetworkResponseCompetitionCallBack responseCallBack) {

        GetContractTemplateNetworkRequest request = new GetContractTemplateNetworkRequest(91, userId, isActiveTemplates);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {

                try {

                    contractTemplateResponseBeanLiveData.setValue((ContractTemplateResponseBean) responseBean);

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });


    }

    /**
     * Request id 96. Only network errors are mapped; on success the response is passed to the
     * callback unparsed and without a cast.
     */
    public void deleteCustomFieldToServer(String userId, String customFieldId, ContractTemplate.CustomFields customField, INetworkResponseCompetitionCallBack responseCallBack) {

        DeleteCustomFieldNetworkRequest request = new DeleteCustomFieldNetworkRequest(96, userId, customFieldId, customField);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

    /**
     * Request id 94. On success the body must be a DefaultStringResponseBean: a non-empty string
     * has its double quotes stripped into responseString, while an empty one becomes a DIALOG
     * "something went wrong" error.
     */
    public void postCustomFieldToServer(String userId, String customFieldId, ContractTemplate.CustomFields customField, INetworkResponseCompetitionCallBack responseCallBack) {

        PostCustomFieldNetworkRequest request = new PostCustomFieldNetworkRequest(94, userId, customFieldId, customField);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {
                try {

                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;

                    if (!CommonObjects.testEmpty(defaultStringResponseBean.str)) {

                        responseBean.responseString = defaultStringResponseBean.str.replace("\"", "");


                    } else {
                        resultantError = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_something_went_wrong));
                    }

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }
            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

    /**
     * Request id 95; like deleteCustomFieldToServer, only network errors are mapped and the
     * response is forwarded as-is.
     */
    public void putCustomFieldToServer(String userId, String customFieldId, ContractTemplate.CustomFields customField, INetworkResponseCompetitionCallBack responseCallBack) {

        PutCustomFieldNetworkRequest request = new PutCustomFieldNetworkRequest(95, userId, customFieldId, customField);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

    /**
     * Request id 93 carries the template object together with bodyStr. The response is cast to
     * ContractTemplate and published through postTemplateLiveData.
     */
    public void postPutContractTemplateToServer(String userId, ContractTemplate contractTemplate, String bodyStr, MutableLiveData<ContractTemplate> postTemplateLiveData, INetworkResponseCompetitionCallBack responseCallBack) {

        PostPutContractTemplateNetworkRequest request = new PostPutContractTemplateNetworkRequest(93, userId, contractTemplate, bodyStr);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {

                try {

                    postTemplateLiveData.setValue((ContractTemplate) responseBean);

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });


    }

    /**
     * Request id 100 sends the given status string for one contract; the response is cast to
     * Contract and published through the LiveData.
     */
    public void postAcceptRejectContractStatusToServer(String userId, String contractId, String status, MutableLiveData<Contract> statusContractResponseLiveData, INetworkResponseCompetitionCallBack responseCallBack) {

        PostContractStatusNetworkRequest request = new PostContractStatusNetworkRequest(100, userId, contractId, status);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {

                try {

                    statusContractResponseLiveData.setValue((Contract) responseBean);

                } catch (Exception e) {

                    resultantError = new Error();
                    resultantError.setErrorType(ErrorType.TOAST);
                    resultantError.setErrorMessage(e.getMessage());
                }

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

    /**
     * Request id 101 sends the boolean status for a template; no response parsing is done, and
     * only network failures produce an Error.
     */
    public void putContractTemplateStatusToServer(String userId, String contractTemplateId, boolean newStatus, INetworkResponseCompetitionCallBack responseCallBack) {

        PutContractTemplateStatusNetworkRequest request = new PutContractTemplateStatusNetworkRequest(101, userId, contractTemplateId, newStatus);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();
                resultantError.setErrorType(ErrorType.DIALOG);

                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);
                resultantError.setErrorMessage(networkOrServerError);
                FirebaseCrashlytics.getInstance().recordException(error);

            }

            if (responseCallBack != null) {
                responseCallBack.onCompetition(id, resultantError, responseBean);
            }

        });

    }

}
