/*
 * Holds one verified product's ids, owner and name together with its set of follow-up actions, and
 * lets the whole tree travel through an Android Parcel. writeToParcel emits the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, descending through Actions
 * into four Action objects. Strings use writeString/readString. Nested objects use
 * writeValue/readValue, which record each object's type, so a null part survives the round trip.
 */
package com.belralor.lormetra.core.ion.responsebeans.leadline;

import android.os.Parcel;
import android.os.Parcelable;

public class LeadLineProductVerifyData implements Parcelable {
    /* To get the Product ID and name */
    private String productId;
    private String productOwnerId;
    private String productOwnerName;
    private String productName;
    /**
     * Null when a null was parcelled, because readValue returns null for the null marker written
     * by writeValue, so callers of getActions should allow for it.
     */
    private  Actions actions;

    /* Get sub object here */

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOwnerId() {
        return productOwnerId;
    }

    public String getProductOwnerName() {
        return productOwnerName;
    }

    public Actions getActions() {
        return actions;
    }

    /* To get the ActionProperties */
    public static class Actions implements Parcelable{
        /**
         * Each of the four actions may be null on its own, since writeValue stores a null marker
         * in that slot.
         */
        private Action meetMeNowAction;
        private Action sendProductInformationAction;
        private Action contactMeAfterGitex;
        private Action scheduleAMeeting;

        /* Get the sub Object here*/
        public Action getMeetMeNowAction() {
            return meetMeNowAction;
        }

        public Action getSendProductInformationAction() {
            return sendProductInformationAction;
        }

        public Action getContactMeAfterGitex() {
            return contactMeAfterGitex;
        }

        public Action getScheduleAMeeting() {
            return scheduleAMeeting;
        }

        /*Parcelable method are here*/
        protected Actions(Parcel in) {
            // The read order must match writeToParcel exactly, or one action lands in another's
            // field. The class loader lets readValue find Action and its CREATOR.
            meetMeNowAction = (Action) in.readValue(Action.class.getClassLoader());
            sendProductInformationAction = (Action) in.readValue(Action.class.getClassLoader());
            contactMeAfterGitex = (Action) in.readValue(Action.class.getClassLoader());
            scheduleAMeeting = (Action) in.readValue(Action.class.getClassLoader());

        }

        /**
         * Android finds this static field by the name CREATOR to rebuild an Actions from a parcel,
         * and newArray supplies typed arrays.
         */
        public static final Creator<Actions> CREATOR = new Creator<Actions>() {
            @Override
            public Actions createFromParcel(Parcel in) {
                return new Actions(in);
            }

            @Override
            public Actions[] newArray(int size) {
                return new Actions[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 flags that no file descriptors are held inside.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue prefixes each Action with a type tag and its class name before calling
            // its writeToParcel, which is the form readValue expects back.
            dest.writeValue(meetMeNowAction);
            dest.writeValue(sendProductInformationAction);
            dest.writeValue(contactMeAfterGitex);
            dest.writeValue(scheduleAMeeting);

        }
    }

    /* To Read the id and To Action Category */
    public static class Action implements Parcelable {
        String actionId;
        String actionCategoryCode;
        String actionCategoryTitle;

        /*getting the values here*/
        public String getActionId() {
            return actionId;
        }

        public String getActionCategoryCode() {
            return actionCategoryCode;
        }

        public String getActionCategoryTitle() {
            return actionCategoryTitle;
        }

        /*Parcelable method are here*/
        protected Action(Parcel in) {
            // The three strings come in the order writeToParcel writes them, and readString
            // returns null wherever a null was written.
            actionId = in.readString();
            actionCategoryCode = in.readString();
            actionCategoryTitle = in.readString();
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(actionId);
            dest.writeString(actionCategoryCode);
            dest.writeString(actionCategoryTitle);
        }
    }

    /*Parcelable method are here*/
    protected LeadLineProductVerifyData(Parcel in) {
        // The four strings come first, then Actions, mirroring writeToParcel. A new field must go
        // at the same position in both methods, or every later field is misread.
        productId = in.readString();
        productOwnerId = in.readString();
        productOwnerName = in.readString();
        productName = in.readString();
        actions = (Actions) in.readValue(Actions.class.getClassLoader());

    }

    public static final Creator<LeadLineProductVerifyData> CREATOR = new Creator<LeadLineProductVerifyData>() {
        @Override
        public LeadLineProductVerifyData createFromParcel(Parcel in) {
            return new LeadLineProductVerifyData(in);
        }

        @Override
        public LeadLineProductVerifyData[] newArray(int size) {
            return new LeadLineProductVerifyData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productOwnerId);
        dest.writeString(productOwnerName);
        dest.writeString(productName);
        // This must stay paired with readValue in the constructor, because writeValue adds a type
        // tag that readParcelable would not expect.
        dest.writeValue(actions);
    }

}
