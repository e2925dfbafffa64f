/*
 * Holds one employment entry (title, employer, location, date range, current flag, responsibility
 * text and ids) that is filled by Gson and passed as a Parcelable. The date getters return display
 * text rather than the stored strings, and both print a month and year. Parcel writing and reading
 * share one field order and move the raw strings, so formatting happens only when a getter is
 * called.
 */
package models.candidateModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class Position implements Parcelable {


    private String title;
    private String employer;
    private String location;
    private String dateFrom;
    private String dateTo;
    private boolean current;
    private String resposibility;
    private int id;
    private String titleId;
    private String employerId;
    private String locationId;
    /**
     * transient stops Gson from reading or writing this flag, and the Parcel leaves it out too, so
     * it starts false after JSON parsing or unparcelling.
     */
    private transient boolean isExpand;



    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getTitle() {
        return title;
    }
    /**
     * Plain concatenation: a title of Developer with an employer of City Library gives Developer
     * at City Library, and a null part prints as the word null.
     */
    public  String getTitleWithEmployer(){
        return title+" at "+employer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDateFrom() {

        try
        {

            // Joda's Object constructor parses the string and puts the result in the default time
            // zone; any exception from parsing or printing is caught below and returns an empty
            // string.
            DateTime d = new DateTime(dateFrom);
            return  DateTimeFormat.forPattern("MMM yyyy").print(d);
        }

        catch(Exception e)
        {
            return "";
        }

    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    // Keeps only the date part before the 'T' separator
    public String getDateTo() {

        // For a value in the yyyy-MM-ddTHH:mm:ss form, indexOf returns 10 and substring(0, 10)
        // keeps the yyyy-MM-dd part; with no T, the whole string is used.
        int tIndex = dateTo != null ?  dateTo.indexOf('T'):-1;
        String dateToFilter = tIndex >-1 ? dateTo.substring(0,tIndex):dateTo;
        // Only a null dateTo reaches this branch, because a non-null string always yields a
        // non-null filter.
        if (dateToFilter == null) {
            return "";
        }
       // Parsing as a LocalDate applies no time-zone shift, so the month shown is the one written
       // in the string; unlike getDateFrom, a parse failure here is not caught and reaches the
       // caller.
       return  LocalDate.parse( dateToFilter).toString("MMM yyyy");
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public boolean getCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getResposibility() {
        return resposibility;
    }

    public void setResposibility(String resposibility) {
        this.resposibility = resposibility;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getEmployerId() {
        return employerId;
    }

    public void setEmployerId(String employerId) {
        this.employerId = employerId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public  Position(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw dateFrom and dateTo rather than the getter output, in the order the
        // Parcel constructor reads them.
        dest.writeString(title);
        dest.writeString(employer);
        dest.writeString(location);
        dest.writeString(dateFrom);
        dest.writeString(dateTo);
        dest.writeByte((byte) (current ? 1 : 0));
        dest.writeString(resposibility);
        dest.writeInt(id);
        dest.writeString(titleId);
        dest.writeString(employerId);
        dest.writeString(locationId);
    }
    /**
     * Reads in writeToParcel's order; isExpand is not read, so it stays false.
     */
    protected Position(Parcel in) {
        title = in.readString();
        employer = in.readString();
        location = in.readString();
        dateFrom = in.readString();
        dateTo = in.readString();
        current = in.readByte() != 0;
        resposibility = in.readString();
        id = in.readInt();
        titleId = in.readString();
        employerId = in.readString();
        locationId = in.readString();
    }
    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
