/*
 * Holds one smart-contract record from a group's network response and turns its raw values into
 * display text: localized contract dates, an ID grouped in dashed blocks of four, a fallback name
 * and a local last-activity date. Locale choice reads the language flags of the GroupsManager
 * singleton on each call. Contract, MemberDetails and CustomFields each move through Android
 * Parcels with a CREATOR. Contract writes each of its lists behind a presence byte, so a null list
 * comes back null. compareTo sorts contracts by most recent activity first, calling
 * getLastActivityOn on both sides.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * LastActivityOn and IsActive are final, so the parcel constructor is the only constructor here
 * that sets them.
 */
public class Contract extends BaseNetworkResponseBean implements Parcelable, Comparable<Contract> {
    private String Name;
    private String MemberIdenedi;
    private String GroupIdenedi;
    private String ContractTemplateId;
    private String StartDate;
    private String EndDate;
    private ArrayList<CustomFields> CustomFields;
    private String CurrentStatus;
    private String InstanceId;
    private String UserIdenedi;
    private MemberDetails MemberIdenedi_Details;
    private String EntityType;
    private final String LastActivityOn;
    /**
     * Stored as received; getDaysToStartDate returns it negated, while the parcel carries the
     * stored sign.
     */
    private int DaysToStartDate;
    private int DaysFromEndDate;
    private String IssuedToName;
    private String IssuedToTitle;
    private final boolean IsActive;

    private ArrayList<Attachment> AttachedFiles;


    /**
     * Parses a date in the API contract format and re-renders it in the list display pattern,
     * using the app's language for month and day names.
     */
    public String getContractFormattedDate(String dateString) {
        Locale locale = Locale.ENGLISH;
        if (GroupsManager.getInstance().isLanguageAr()) {
            locale = new Locale("ar");
        }
        // Checked after Arabic, so French wins if both flags are set; any other language stays
        // English.
        if (GroupsManager.getInstance().isLanguageFr()) {
            locale = new Locale("fr");
        }
        SimpleDateFormat inputSdf = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, locale);
        // Null or empty input becomes "", which SimpleDateFormat cannot parse, so the catch below
        // returns "" instead of a formatted date.
        if (CommonObjects.testEmpty(dateString)) {
            dateString = "";
        }
        try {
            Date myDate = inputSdf.parse(dateString);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(IdenediEnums.CONTRACT_DATE_FORMAT_LIST, locale);
            // The parsed Date is converted to a LocalDateTime because DateTimeFormatter formats
            // java.time types, not java.util.Date.
            return formatter.format(CommonObjects.convertToLocalDateTimeViaInstant(myDate));
        } catch (ParseException e) {
            return "";
        }
    }

    public int getDaysToStartDate() {
        // Sign flip: a stored 5 is returned as -5 and a stored -3 as 3; setDaysToStartDate stores
        // the raw value, so setting 5 and then reading gives -5.
        return DaysToStartDate * -1;
    }

    public void setDaysToStartDate(int daysToStartDate) {
        this.DaysToStartDate = daysToStartDate;
    }

    public int getDaysFromEndDate() {
        return DaysFromEndDate;
    }

    public void setDaysFromEndDate(int daysFromEndDate) {
        DaysFromEndDate = daysFromEndDate;
    }

    public String getName() {
        // Null or empty names fall back to the fixed label "Smart Contract", so callers get text
        // either way.
        return CommonObjects.testEmpty(Name) ? "Smart Contract" : Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMemberIdenedi() {
        return CommonObjects.testEmpty(MemberIdenedi) ? "" : MemberIdenedi;
    }

    public void setMemberIdenedi(String memberIdenedi) {
        this.MemberIdenedi = memberIdenedi;
    }

    public MemberDetails getMemberIdenedi_Details() {
        return MemberIdenedi_Details;
    }

    public void setMemberIdenedi_Details(MemberDetails memberIdenedi_Details) {
        MemberIdenedi_Details = memberIdenedi_Details;
    }

    public String getGroupIdenedi() {
        return GroupIdenedi;
    }

    public void setGroupIdenedi(String groupIdenedi) {
        this.GroupIdenedi = groupIdenedi;
    }

    public String getContractTemplateId() {
        return ContractTemplateId;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.ContractTemplateId = contractTemplateId;
    }

    public String getStartDate() {
        // Writes "" back into the field, so after this call writeToParcel sends "" rather than
        // null.
        if (CommonObjects.testEmpty(StartDate))
            StartDate = "";
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        // Same normalisation as getStartDate, which also changes what is later written to the
        // parcel.
        if (CommonObjects.testEmpty(EndDate))
            EndDate = "";
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public ArrayList<CustomFields> getCustomFields() {
        return CustomFields;
    }

    public void setCustomFields(ArrayList<CustomFields> customFields) {
        this.CustomFields = customFields;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.CurrentStatus = currentStatus;
    }

    public String getUserIdenedi() {
        return UserIdenedi;
    }

    public void setUserIdenedi(String userIdenedi) {
        this.UserIdenedi = userIdenedi;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    /**
     * Builds a display ID from the part after the first dash, grouped in fours from the right; for
     * example, "x-12345678901" yields "123-4567-8901". A value with no dash is grouped whole,
     * because indexOf gives -1 and the substring then starts at 0.
     */
    public String getFormattedContractId() {
        if (!CommonObjects.testEmpty(InstanceId)) {
            try {
                String newContractId = InstanceId;
                newContractId = newContractId.substring((InstanceId.indexOf("-") + 1));
                StringBuilder stringBuilder = new StringBuilder(newContractId);
                // Insert a dash every 4 characters, counting from the end
                int lengthToAdd = stringBuilder.length() - 4;
                // Each pass inserts at a lower index, so dashes already placed to the right do not
                // shift. With 8 characters the loop inserts once at index 4, giving "1234-5678";
                // with 4 or fewer characters it inserts nothing.
                while (lengthToAdd > 0) {
                    stringBuilder.insert((lengthToAdd + 0), "-");
                    lengthToAdd = lengthToAdd - 4;
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                // Any runtime failure during formatting falls back to the raw InstanceId.
                return InstanceId;
            }
        } else {
            // Placeholder returned when there is no ID at all.
            return "--";
        }
    }

    public void setInstanceId(String instanceId) {
        this.InstanceId = instanceId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        this.EntityType = entityType;
    }

    public Date getLastActivityOn() {
        // A missing timestamp is replaced with IdenediEnums.DEFAULT_DATE, so the parser always
        // receives a string; the ISO 8601 value is read as UTC and shifted to local time.
        final String date = CommonObjects.testEmpty(LastActivityOn) ? IdenediEnums.DEFAULT_DATE : LastActivityOn;
        return DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(date));
    }

    public String getIssuedToName() {
        return IssuedToName;
    }

    public void setIssuedToName(String issuedToName) {
        this.IssuedToName = issuedToName;
    }

    public String getIssuedToTitle() {
        return IssuedToTitle;
    }

    public void setIssuedToTitle(String issuedToTitle) {
        this.IssuedToTitle = issuedToTitle;
    }

    public ArrayList<Attachment> getAttachedFiles() {
        return AttachedFiles;
    }

    public void setAttachedFiles(ArrayList<Attachment> attachedFiles) {
        AttachedFiles = attachedFiles;
    }

    /**
     * Reads in the exact order writeToParcel writes, which differs from the field declaration
     * order; both sides must change together.
     */
    protected Contract(Parcel in) {
        IssuedToName = in.readString();
        IssuedToTitle = in.readString();
        Name = in.readString();
        MemberIdenedi = in.readString();
        MemberIdenedi_Details = (MemberDetails) in.readValue(MemberDetails.class.getClassLoader());
        GroupIdenedi = in.readString();
        ContractTemplateId = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        // A presence byte of 1 comes before a list and 0 means the list was null, so null and
        // empty lists stay distinct across the parcel.
        if (in.readByte() == 0x01) {
            CustomFields = new ArrayList<>();
            // The nested CustomFields class's loader lets readList find that class's CREATOR for
            // each element.
            in.readList(CustomFields, CustomFields.class.getClassLoader());
        } else {
            CustomFields = null;
        }
        CurrentStatus = in.readString();
        UserIdenedi = in.readString();
        InstanceId = in.readString();
        EntityType = in.readString();
        LastActivityOn = in.readString();
        DaysToStartDate = in.readInt();
        DaysFromEndDate = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 written for IsActive.
        IsActive = in.readByte() != 0x00;
        if (in.readByte() == 0x01) {
            AttachedFiles = new ArrayList<>();
            in.readList(AttachedFiles, Attachment.class.getClassLoader());
        } else {
            AttachedFiles = null;
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IssuedToName);
        dest.writeString(IssuedToTitle);
        dest.writeString(Name);
        dest.writeString(MemberIdenedi);
        dest.writeValue(MemberIdenedi_Details);
        dest.writeString(GroupIdenedi);
        dest.writeString(ContractTemplateId);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        // Writes the presence byte that the constructor checks before it calls readList.
        if (CustomFields == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(CustomFields);
        }
        dest.writeString(CurrentStatus);
        dest.writeString(UserIdenedi);
        dest.writeString(InstanceId);
        dest.writeString(EntityType);
        dest.writeString(LastActivityOn);
        dest.writeInt(DaysToStartDate);
        dest.writeInt(DaysFromEndDate);
        dest.writeByte((byte) (IsActive ? 0x01 : 0x00));
        if (AttachedFiles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(AttachedFiles);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contract> CREATOR = new Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel in) {
            return new Contract(in);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };

    /**
     * Orders by last activity, most recent first: the argument is compared to this, not the
     * reverse. For example, a contract active on day 10 sorts before one active on day 3.
     */
    @Override
    public int compareTo(Contract post) {
        return post.getLastActivityOn().compareTo(this.getLastActivityOn());
    }

    /**
     * Holds the contract member's name, picture and country. Its public no-argument constructor
     * lets it be built empty and filled through setters as well as from a parcel.
     */
    public static class MemberDetails implements Parcelable {
        private String
                FirstName, LastName, ProfileImageUrl,
                CountryISOCode;

        public MemberDetails() {
        }

        public String getFullName() {
            // Reads the fields directly and joins them with one space; for example, first "A" and
            // last "B" gives "A B".
            return (this.FirstName + " " + this.LastName);
        }

        public String getNameInitials() {
            return CommonObjects.getNameInitials(getFullName());
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getProfileImageUrl() {
            return ProfileImageUrl;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            ProfileImageUrl = profileImageUrl;
        }

        public String getCountryISOCode() {
            return CountryISOCode;
        }

        public void setCountryISOCode(String countryISOCode) {
            CountryISOCode = countryISOCode;
        }

        protected MemberDetails(Parcel in) {
            FirstName = in.readString();
            LastName = in.readString();
            ProfileImageUrl = in.readString();
            CountryISOCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FirstName);
            dest.writeString(LastName);
            dest.writeString(ProfileImageUrl);
            dest.writeString(CountryISOCode);
        }

        public static final Creator<MemberDetails> CREATOR = new Creator<MemberDetails>() {
            @Override
            public MemberDetails createFromParcel(Parcel in) {
                return new MemberDetails(in);
            }

            @Override
            public MemberDetails[] newArray(int size) {
                return new MemberDetails[size];
            }
        };
    }

    /**
     * One label, type and value entry attached to a contract; Value is an untyped Object parceled
     * with writeValue.
     */
    public static class CustomFields implements Parcelable {
        private String Id;
        private String Label;
        private String Type;
        private Object Value;

        /**
         * Leaves Id unset; only the parcel constructor and setId assign it.
         */
        public CustomFields(String fieldLabel, Object fieldValue, String fieldType) {
            this.Label = fieldLabel;
            this.Type = fieldType;
            this.Value = fieldValue;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        /**
         * Treats an empty string (as judged by CommonObjects.testEmpty) or an empty ArrayList as
         * no value and returns null. Any other value, including an empty collection of another
         * type, is returned unchanged.
         */
        public Object getValue() {
            if (this.Value != null) {
                if ((this.Value instanceof String) && CommonObjects.testEmpty(((String) this.Value))) {
                    return null;
                } else if ((this.Value instanceof ArrayList) && ((ArrayList<?>) this.Value).size() == 0) {
                    return null;
                }
            }
            return this.Value;
        }

        public void setValue(Object value) {
            this.Value = value;
        }

        protected CustomFields(Parcel in) {
            Id = in.readString();
            Label = in.readString();
            Type = in.readString();
            Value = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Label);
            dest.writeString(Type);
            // Value must be of a type that Parcel.writeValue can marshal, such as strings,
            // numbers, lists or maps; any other type makes writing throw.
            dest.writeValue(Value);
        }

        public static final Creator<CustomFields> CREATOR = new Creator<CustomFields>() {
            @Override
            public CustomFields createFromParcel(Parcel in) {
                return new CustomFields(in);
            }

            @Override
            public CustomFields[] newArray(int size) {
                return new CustomFields[size];
            }
        };
    }
}
