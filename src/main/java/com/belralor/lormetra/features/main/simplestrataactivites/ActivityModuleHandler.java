/*
 * Builds a shareable short link for an activity item and passes a formatted text message either to
 * the in-app chat or to a system share intent. Each handleDynamicLink overload builds a deep-link
 * URL from the current user's identity, the item's id and its URL-encoded description. It attaches
 * social preview metadata and asks FireBaseManager for a short link. A progress indicator is shown
 * before that asynchronous request and hidden in both listener callbacks. On success the message
 * body is built from a note or description, a status label from the matching getStatus overload,
 * optional progress and an owner name, then sent according to the medium.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.DynamicLinkMedium;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.google.firebase.dynamiclinks.DynamicLink;

import java.math.BigDecimal;
import java.net.URLEncoder;

public class ActivityModuleHandler {

    /**
     * Shares one IndicatorStemexDetails item. The medium is converted for link generation whatever
     * its value, but only CHAT and OTHER have cases in the success switch, so for any other medium
     * the callback just hides progress and shares nothing.
     */
    public static void handleDynamicLink(Context context, DynamicLinkMedium medium, IndicatorStemexDetails indicatorsStemexDetails) {

        // Prepends the https scheme to the string resource value to form the base of the deep
        // link.
        String prefex = "https://" + context.getString(R.string.dynamic_link_share_product);
        String deepLink = "";
        String description = "";
        // Encodes the description so spaces and reserved characters survive as the activityname
        // query value; for example "Q1 review & plan" becomes "Q1+review+%26+plan". If encoding
        // throws, including for a null description, the exception is printed and activityname is
        // left empty.
        try {
            description = URLEncoder.encode(indicatorsStemexDetails.getDescription(), "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String activityId = String.valueOf(indicatorsStemexDetails.getId());

        // Only the description is encoded; the identity from UserConfig and the numeric id are
        // concatenated as they are, after the referuseridenedi and activityid parameter names.
        deepLink = prefex + "?referuseridenedi=" + UserConfig.getInstance().getIdentity() + "&activityid=" + activityId + "&activityname=" + description;

        // Shown before the asynchronous request; onShortLinkSuccess and onFailed both hide it, so
        // it is dismissed whichever way the request ends.
        IndicatorKTXKt.showProgress(context);

        // Becomes the preview subtitle: "Due On " followed by the due date formatted with the
        // details format from FormatsUtil.
        String ownerDate = "Due On " + FormatsUtil.getInstance().getDetailsFormat(context).format(indicatorsStemexDetails.getDueDate());

        System.out.println(ownerDate + "description");
        // The preview card's title is the raw, unencoded description, its subtitle is the due-date
        // line, and its image is a fixed URL.
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(indicatorsStemexDetails.getDescription())
                .setDescription(ownerDate)
                .setImageUrl(Uri.parse("https://cdn.example/sharing-logo/staging.png"))
                .build();
        // Tags the request with the ACTIVITY source and the converted medium; the anonymous
        // listener captures context, medium and the item, so they are used again when the result
        // arrives.
        FireBaseManager.getInstance().generateDynamicShortLinkBySource(deepLink, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.ACTIVITY, mediumConverter(medium), new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(final String shortLink) {
                IndicatorKTXKt.hideProgress();
                switch (medium) {

                    case CHAT: {

                        IndicatorKTXKt.hideProgress();
                        StringBuilder messageBuilder = new StringBuilder();

                        // The note is added only when it is non-null and not empty, but the two
                        // separators that follow are always added, so without a note the message
                        // begins with blank lines.
                        if (indicatorsStemexDetails.getNote() != null && !indicatorsStemexDetails.getNote().isEmpty()) {
                            messageBuilder.append(indicatorsStemexDetails.getNote());

                        }
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append("Status: " + getStatus(context, indicatorsStemexDetails));
                        messageBuilder.append(System.getProperty("line.separator"));

                        // A null score and a score of zero both skip the progress line, so "0%"
                        // never appears; a score of 75 adds "Progress: 75% ".
                        if (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getScore() != 0) {
                            messageBuilder.append("Progress: " + indicatorsStemexDetails.getScore() + "% ");
                            messageBuilder.append(System.getProperty("line.separator"));
                        }
                        messageBuilder.append("Owner: ");
                        messageBuilder.append(indicatorsStemexDetails.getUserOwner().getUserFirstName() + " " + indicatorsStemexDetails.getUserOwner().getUserLastName());
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));


                        // The text sent is the built body, a space, "Explore more about it: " and
                        // the short link; %s calls toString on the StringBuilder.
                        ChatManager.getInstance().openConversationListForSharing(null, String.format("%s %s%s", messageBuilder, "Explore more about it: ", shortLink), "activity");

                        break;
                    }
                    // Builds the same body as the CHAT case, but opens the share intent from
                    // IntentUtils.shareText, passing the raw description as its first argument,
                    // instead of the chat conversation list.
                    case OTHER: {
                        IndicatorKTXKt.hideProgress();
                        StringBuilder messageBuilder = new StringBuilder();

                        if (indicatorsStemexDetails.getNote() != null && !indicatorsStemexDetails.getNote().isEmpty()) {
                            messageBuilder.append(indicatorsStemexDetails.getNote());
                        }
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append("Status: " + getStatus(context, indicatorsStemexDetails));
                        messageBuilder.append(System.getProperty("line.separator"));


                        if (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getScore() != 0) {
                            messageBuilder.append("Progress: " + indicatorsStemexDetails.getScore() + "% ");
                            messageBuilder.append(System.getProperty("line.separator"));
                        }
                        messageBuilder.append("Owner: ");
                        messageBuilder.append(indicatorsStemexDetails.getUserOwner().getUserFirstName() + " " + indicatorsStemexDetails.getUserOwner().getUserLastName());
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));



                        context.startActivity(IntentUtils.shareText(indicatorsStemexDetails.getDescription(), String.format("%s %s%s", messageBuilder, "Explore more about it: ", shortLink)));
                        break;
                    }

                }
            }

            @Override
            public void onFailed() {
                // On failure progress is hidden and a short toast is shown; no message is built or
                // shared.
                IndicatorKTXKt.hideProgress();
                Toast.makeText(context, "Error occurred while creating Invite URL. ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow for a GroupList. It differs from the other overload in two ways: the message body
     * starts with the description instead of a note, and the owner line falls back to getCreatedBy
     * when getUserOwner returns null.
     */
    public static void handleDynamicLink(Context context, DynamicLinkMedium medium, GroupList productObject) {

        String prefex = "https://" + context.getString(R.string.dynamic_link_share_product);
        String deepLink = "";
        String description = "";
        try {
            description = URLEncoder.encode(productObject.getDescription(), "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String activityId = String.valueOf(productObject.getId());

        deepLink = prefex + "?referuseridenedi=" + UserConfig.getInstance().getIdentity() + "&activityid=" + activityId + "&activityname=" + description;

        IndicatorKTXKt.showProgress(context);

        String ownerDate = "Due On " + FormatsUtil.getInstance().getDetailsFormat(context).format(productObject.getDueDate());

        System.out.println(ownerDate + "description");
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(productObject.getDescription())
                .setDescription(ownerDate)
               .setImageUrl(Uri.parse("https://cdn.example/sharing-logo/staging.png"))
                .build();
        FireBaseManager.getInstance().generateDynamicShortLinkBySource(deepLink, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.ACTIVITY, mediumConverter(medium), new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(final String shortLink) {
                IndicatorKTXKt.hideProgress();
                switch (medium) {

                    case CHAT: {

                        IndicatorKTXKt.hideProgress();
                        StringBuilder messageBuilder = new StringBuilder();

                        // Unlike the other overload, the body opens with the description, so it
                        // appears twice in the shared text: here and as the share subject or
                        // preview title.
                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            messageBuilder.append(productObject.getDescription());
                        }

                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append("Status: " + getStatus(context, productObject));
                        messageBuilder.append(System.getProperty("line.separator"));

                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            messageBuilder.append("Progress: " + productObject.getScore() + "% ");
                            messageBuilder.append(System.getProperty("line.separator"));
                        }
                        // Uses the creator's name when no owner is set; both branches write the
                        // same "Owner: " prefix and two separators.
                        if (productObject.getUserOwner() != null) {
                            messageBuilder.append("Owner: ");
                            messageBuilder.append(productObject.getUserOwner().getUserFirstName() + " " + productObject.getUserOwner().getUserLastName());
                            messageBuilder.append(System.getProperty("line.separator"));
                            messageBuilder.append(System.getProperty("line.separator"));
                        } else {
                            messageBuilder.append("Owner: ");
                            messageBuilder.append(productObject.getCreatedBy().getUserFirstName() + " " + productObject.getCreatedBy().getUserLastName());
                            messageBuilder.append(System.getProperty("line.separator"));
                            messageBuilder.append(System.getProperty("line.separator"));
                        }


                        ChatManager.getInstance().openConversationListForSharing(null, String.format("%s %s%s", messageBuilder, "Explore more about it: ", shortLink), "activity");

                        break;
                    }
                    case OTHER: {
                        IndicatorKTXKt.hideProgress();
                        StringBuilder messageBuilder = new StringBuilder();

                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            messageBuilder.append(productObject.getDescription());
                        }
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append(System.getProperty("line.separator"));
                        messageBuilder.append("Status: " + getStatus(context, productObject));
                        messageBuilder.append(System.getProperty("line.separator"));


                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            messageBuilder.append("Progress: " + productObject.getScore() + "% ");
                            messageBuilder.append(System.getProperty("line.separator"));
                        }
                        if (productObject.getUserOwner() != null) {
                            messageBuilder.append("Owner: ");
                            messageBuilder.append(productObject.getUserOwner().getUserFirstName() + " " + productObject.getUserOwner().getUserLastName());
                            messageBuilder.append(System.getProperty("line.separator"));
                            messageBuilder.append(System.getProperty("line.separator"));
                        } else {
                            messageBuilder.append("Owner: ");
                            messageBuilder.append(productObject.getCreatedBy().getUserFirstName() + " " + productObject.getCreatedBy().getUserLastName());
                            messageBuilder.append(System.getProperty("line.separator"));
                            messageBuilder.append(System.getProperty("line.separator"));
                        }



                        // The raw description is passed as the share subject, while the body built
                        // above repeats it with the status, progress and owner lines.
                        context.startActivity(IntentUtils.shareText(productObject.getDescription(), String.format("%s %s%s", messageBuilder, "Explore more about it: ", shortLink)));
                        break;
                    }

                }
            }

            @Override
            public void onFailed() {
                IndicatorKTXKt.hideProgress();
                Toast.makeText(context, "Error occurred while creating Invite URL. ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns a GroupList's status code, score, actual value and flags into a localized label.
     * Branches are tested in order and the first match wins. Status 2 reads as done and 4 as
     * cancelled, but only after the reassigned and rejected flags are checked. Any other non-null
     * status with an actual value reads as in progress before either flag is looked at. Example:
     * status 1, no actual value, neither flag set, score null gives planned; the same with score
     * 40 gives in progress. A null status with neither flag set ends at the final planned.
     */
    private static String getStatus(Context context, GroupList groupList) {
        Integer score = groupList.getScore();
        Integer status = groupList.getStatus();
        BigDecimal actualValue = groupList.getActualValue();
        Integer claimedQty = 0;

        claimedQty = groupList.getAppType();
        Integer totalClaims = groupList.getTotalClaims();
        Boolean isRejected = groupList.isRejected();
        Boolean isReassigned = groupList.isReassigned();
        Boolean isRequestSend = groupList.isShared();

        if (actualValue != null && status != null && status != 2 && status != 4) {
            return context.getString(R.string.in_progress);
        } else if (isReassigned == true) {
            return context.getString(R.string.reassigned);
        } else if (isRejected == true) {
            return context.getString(R.string.rejected);
        } else if (score == null && ((status != null && status != 2) && (status != null && status != 4))) {
            return context.getString(R.string.planned);
        } else if ((score != null) && ((status != null && status != 2) && (status != null && status != 4))) {
            return context.getString(R.string.in_progress);
        } else if (status != null && status == 2) {
            return context.getString(R.string.done_);
        } else if (status != null && status == 4) {
            return context.getString(R.string.cancelled);
        } else {
            return context.getString(R.string.planned);

        }
    }

    /**
     * Same kind of label mapping, with a different order and assignee-aware branches. Reassigned
     * is checked first, then an actual value on a status other than 2 or 4, then assignee rules
     * for status 1, and only then rejected. claimedQty is set to 0 here, so each claimedQty == 0
     * test holds and those branches depend only on status and assignee status.
     */
    private static String getStatus(Context context, IndicatorStemexDetails groupList) {
        Integer score = groupList.getScore();
        Integer status = groupList.getStatus();
        BigDecimal actualValue = groupList.getActualValue();
        Integer claimedQty = 0;

        Integer totalClaims = groupList.getTotalClaims();
        Boolean isRejected = groupList.isRejected();
        Boolean isReassigned = groupList.isReassigned();
        Boolean isRequestSend = groupList.isShared();
        if (isReassigned == true) {
            return context.getString(R.string.reassigned);
        } else if (actualValue != null && status != null && status != 2 && status != 4) {
            return context.getString(R.string.in_progress);
        } else if (status != null && status == 1 && claimedQty == 0 && groupList.getAssigneeStatus() != null && groupList.getActualValue() == null) {
            return context.getString(R.string.planned);
        } else if (status != null && status == 1 && claimedQty == 0 && groupList.getAssigneeStatus() != null && groupList.getAssigneeStatus() == 1 && groupList.getActualValue() != null) {
            return context.getString(R.string.in_progress);

        } else if (isRejected == true) {
            return context.getString(R.string.rejected);
        } else if (score == null && ((status != null && status != 2) && (status != null && status != 4))) {
            // For a status other than 2 or 4 with no score, the assignee status picks the label: 1
            // is not started, 2 is declined, any other value is pending, and null gives planned.
            // Example: status 3, no actual value, score null, assignee status 2 gives declined.
            if (claimedQty == 0 && groupList.getAssigneeStatus() != null) {
                if (groupList.getAssigneeStatus() == 1) {
                    return context.getString(R.string.not_started);
                } else if (groupList.getAssigneeStatus() == 2) {
                    return context.getString(R.string.declined);
                } else {
                    return context.getString(R.string.pending);

                }
            } else {
                return context.getString(R.string.planned);
            }

        } else if ((score != null) && ((status != null && status != 2) && (status != null && status != 4))) {
            return context.getString(R.string.in_progress);
        } else if (status != null && status == 2) {
            return context.getString(R.string.done_);
        } else if (status != null && status == 4) {
            return context.getString(R.string.cancelled);
        } else {
            return context.getString(R.string.planned);

        }
    }

    // Maps the indicators module's medium onto the Firebase manager's medium.
    private static FireBaseManager.DynamicLinkMedium mediumConverter(DynamicLinkMedium medium) {


        if (medium == DynamicLinkMedium.CHAT) {
            return FireBaseManager.DynamicLinkMedium.CHAT;
        } else if (medium == DynamicLinkMedium.OTHER) {
            return FireBaseManager.DynamicLinkMedium.OTHER;
        } else if (medium == DynamicLinkMedium.LINKED_IN) {
            return FireBaseManager.DynamicLinkMedium.LINKED_IN;
        } else if (medium == DynamicLinkMedium.FACEBOOK) {
            return FireBaseManager.DynamicLinkMedium.FACEBOOK;
        } else if (medium == DynamicLinkMedium.INSTAGRAM) {
            return FireBaseManager.DynamicLinkMedium.INSTAGRAM;
        } else {
            return FireBaseManager.DynamicLinkMedium.TWITTER;
        }

    }
}
