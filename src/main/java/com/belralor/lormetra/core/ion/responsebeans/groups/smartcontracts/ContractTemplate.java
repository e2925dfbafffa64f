/*
 * Holds one contract template received from the server, with its audit fields, default start and
 * end dates kept as strings in the API date format, and a list of nested custom field definitions.
 * The date checks parse those strings on every call and compare them, with each other or with the
 * current time. The outer and nested classes both implement Parcelable, and each constructor that
 * takes a Parcel reads fields in exactly the order its writeToParcel wrote them. A null list or a
 * null date is marked in the parcel so that it comes back as null.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ContractTemplate extends BaseNetworkResponseBean implements Parcelable {
    private String CreatedBy, LastEditedBy,LastEditedOn,Name,DefaultStartDate,DefaultEndDate,UserIdenedi,InstanceId,EntityType;
    private int NumberOfContracts;
    private Date CreatedOn;
    private ArrayList<CustomFields> CustomFields;
    private boolean IsActive;
    /**
     * These two flags are only written to and restored from a Parcel; the methods with matching
     * names compute their answers from the date strings instead of reading these fields.
     */
    private boolean isDefaultEndDateAcceptable;
    private boolean isDefaultStartDateAcceptable;

    public ContractTemplate() {
    }

    /**
     * The custom fields list is a new ArrayList holding the same CustomFields objects, so adding
     * or removing entries leaves the source alone but editing an entry changes both. The two
     * acceptability flags are not copied and stay false.
     */
    public ContractTemplate(ContractTemplate contractTemplate) {
        this.CreatedBy=contractTemplate.getCreatedBy();
        this.CreatedOn=contractTemplate.getCreatedOn();
        this.LastEditedBy=contractTemplate.getLastEditedBy();
        this.LastEditedOn=contractTemplate.getLastEditedOn();
        this.Name=contractTemplate.getName();
        this.DefaultStartDate=contractTemplate.getDefaultStartDate();
        this.DefaultEndDate=contractTemplate.getDefaultEndDate();
        this.CustomFields = new ArrayList<>(contractTemplate.getCustomFields());
        this.NumberOfContracts=contractTemplate.getNumberOfContracts();
        this.UserIdenedi=contractTemplate.getUserIdenedi();
        this.InstanceId=contractTemplate.getInstanceId();
        this.EntityType=contractTemplate.getEntityType();
        this.IsActive=contractTemplate.isActive();
    }

    /**
     * Returns true when either date string is empty, so a half-filled pair is not rejected, and
     * false when either string fails to parse. The comparison is strict: a start of day 5 and an
     * end of day 5 gives false.
     */
    public boolean isDefaultStartDateAcceptable() {
        if(!CommonObjects.testEmpty(DefaultStartDate) && !CommonObjects.testEmpty(DefaultEndDate)) {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe, and
            // its locale is fixed so parsing does not depend on the device language.
            SimpleDateFormat dateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, Locale.ENGLISH);
            try {
                Date startdate = dateFormat.parse(DefaultStartDate);
                Date enddate = dateFormat.parse(DefaultEndDate);
                return startdate.before(enddate);
            } catch (ParseException e) {
                return false;
            }
        }

        return true;
    }
    /**
     * Gives the same answer as isDefaultStartDateAcceptable, since end.after(start) equals
     * start.before(end): start day 3 and end day 7 give true, equal days give false.
     */
    public boolean isDefaultEndDateAcceptable() {
        if(!CommonObjects.testEmpty(DefaultStartDate) && !CommonObjects.testEmpty(DefaultEndDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, Locale.ENGLISH);
            try {
                Date startdate = dateFormat.parse(DefaultStartDate);
                Date enddate = dateFormat.parse(DefaultEndDate);
                return enddate.after(startdate);
            } catch (ParseException e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when no end date is set and false when it cannot be parsed. Otherwise the
     * parsed end date is compared with the current instant, including the time of day.
     */
    public boolean isDefaultEndDateGreaterThenCurrentDate() {
        if(!CommonObjects.testEmpty(DefaultEndDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT_FOR_API, Locale.ENGLISH);
            try {

                // The current moment in the device's default time zone and locale.
                Date currentDate = Calendar.getInstance().getTime();
                Date enddate = dateFormat.parse(DefaultEndDate);

                return enddate.after(currentDate);
            } catch (ParseException e) {
                return false;
            }
        }

        return true;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(Date createdOn) {
        CreatedOn = createdOn;
    }

    public String getLastEditedBy() {
        return LastEditedBy;
    }

    public void setLastEditedBy(String lastEditedBy) {
        LastEditedBy = lastEditedBy;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public void setLastEditedOn(String lastEditedOn) {
        LastEditedOn = lastEditedOn;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDefaultStartDate() {
        return DefaultStartDate;
    }

    public void setDefaultStartDate(String defaultStartDate) {
        DefaultStartDate = defaultStartDate;
    }

    public String getDefaultEndDate() {
        return DefaultEndDate;
    }

    public void setDefaultEndDate(String defaultEndDate) {
        DefaultEndDate = defaultEndDate;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this template.
     */
    public ArrayList<CustomFields> getCustomFields() {
        return CustomFields;
    }

    public void setCustomFields(ArrayList<CustomFields> customFields) {
        CustomFields = customFields;
    }

    public int getNumberOfContracts() {
        return NumberOfContracts;
    }

    public void setNumberOfContracts(int numberOfContracts) {
        NumberOfContracts = numberOfContracts;
    }

    public String getUserIdenedi() {
        return UserIdenedi;
    }

    public void setUserIdenedi(String userIdenedi) {
        UserIdenedi = userIdenedi;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }



    /**
     * One user-defined field of a template: an id, a label, a type string, a default value of any
     * type, a list of choices and a lock flag. The parcel form uses the same flag-byte scheme as
     * the outer class.
     */
    public static class CustomFields implements Parcelable {
        private String Id;
        private String Label;
        private String Type;
        private Object DefaultValue;
        private ArrayList<String> SelectItems;
        private boolean isLock;

        /**
         * SelectItems starts as an empty list, not null, so callers can add choices straight away.
         */
        public CustomFields(String id, String label, Object defaultValue, String type) {
            Id = id;
            Label = label;
            Type = type;
            DefaultValue = defaultValue;
            SelectItems = new ArrayList<>();
        }

        /**
         * DefaultValue is left null here, while the string fields start out empty.
         */
        public CustomFields(){
            Id = "";
            Label = "";
            Type = "";
            SelectItems = new ArrayList<>();
        }

        public boolean isLocked() {
            return isLock;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }

        public String getId() {
            // A null or empty Id is reported as an empty string, but the field itself is not
            // changed.
            if(CommonObjects.testEmpty(Id)){
                return "";
            }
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
            // Unlike getId, this writes the empty string back into the field, so a null Type is
            // replaced for good after the first read.
            if(CommonObjects.testEmpty(Type)){
                Type = "";
            }
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public Object getDefaultValue() {
            return DefaultValue;
        }

        public void setDefaultValue(Object defaultValue) {
            DefaultValue = defaultValue;
        }

        public ArrayList<String> getSelectItems() {
            return SelectItems;
        }

        public void setSelectItems(ArrayList<String> selectItems) {
            SelectItems = selectItems;
        }

        protected CustomFields(Parcel in) {
            Id = in.readString();
            Label = in.readString();
            Type = in.readString();
            // readValue restores whatever type writeValue tagged, using the Object class loader.
            DefaultValue = in.readValue(Object.class.getClassLoader());
            // A leading byte of 0x01 means a list follows and 0x00 means it was null, so a null
            // list and an empty list stay distinct after the round trip.
            if (in.readByte() == 0x01) {
                SelectItems = new ArrayList<String>();
                in.readList(SelectItems, String.class.getClassLoader());
            } else {
                SelectItems = null;
            }
            isLock = in.readByte() != 0x00;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Label);
            dest.writeString(Type);
            // writeValue records the runtime type of DefaultValue, so it only works for types
            // Parcel can write, such as strings, boxed numbers, lists and Parcelables. Any other
            // type throws a RuntimeException.
            dest.writeValue(DefaultValue);
            if (SelectItems == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(SelectItems);
            }
            dest.writeByte((byte) (isLock ? 0x01 : 0x00));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CustomFields> CREATOR = new Parcelable.Creator<CustomFields>() {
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

    /**
     * Reads fields in the same order writeToParcel writes them, so changing the order or adding a
     * field on one side alone misaligns every later read.
     */
    protected ContractTemplate(Parcel in) {
        CreatedBy = in.readString();
        long tmpCreatedOn = in.readLong();
        // A value of -1 marks a CreatedOn that was null when it was written.
        CreatedOn = tmpCreatedOn != -1 ? new Date(tmpCreatedOn) : null;
        LastEditedBy = in.readString();
        LastEditedOn = in.readString();
        Name = in.readString();
        DefaultStartDate = in.readString();
        DefaultEndDate = in.readString();
        if (in.readByte() == 0x01) {
            CustomFields = new ArrayList<CustomFields>();
            // Each entry is rebuilt as a CustomFields object through the class loader of the
            // nested class.
            in.readList(CustomFields, CustomFields.class.getClassLoader());
        } else {
            CustomFields = null;
        }
        NumberOfContracts = in.readInt();
        UserIdenedi = in.readString();
        InstanceId = in.readString();
        EntityType = in.readString();
        IsActive = in.readByte() != 0x00;
        isDefaultEndDateAcceptable = in.readByte() != 0x00;
        isDefaultStartDateAcceptable = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CreatedBy);
        // A null CreatedOn is written as -1L, and the constructor that takes a Parcel turns that
        // back into null.
        dest.writeLong(CreatedOn != null ? CreatedOn.getTime() : -1L);
        dest.writeString(LastEditedBy);
        dest.writeString(LastEditedOn);
        dest.writeString(Name);
        dest.writeString(DefaultStartDate);
        dest.writeString(DefaultEndDate);
        if (CustomFields == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each CustomFields entry as a Parcelable value.
            dest.writeList(CustomFields);
        }
        dest.writeInt(NumberOfContracts);
        dest.writeString(UserIdenedi);
        dest.writeString(InstanceId);
        dest.writeString(EntityType);
        dest.writeByte((byte) (IsActive ? 0x01 : 0x00));
        dest.writeByte((byte) (isDefaultEndDateAcceptable ? 0x01 : 0x00));
        dest.writeByte((byte) (isDefaultStartDateAcceptable ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContractTemplate> CREATOR = new Parcelable.Creator<ContractTemplate>() {
        @Override
        public ContractTemplate createFromParcel(Parcel in) {
            return new ContractTemplate(in);
        }

        @Override
        public ContractTemplate[] newArray(int size) {
            return new ContractTemplate[size];
        }
    };
}
