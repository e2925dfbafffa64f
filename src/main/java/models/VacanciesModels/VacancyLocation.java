/*
 * Holds one vacancy location as an id, a name and a selection flag, and moves it through an
 * Android Parcel. writeToParcel writes the id, the name and the flag as one byte, and the Parcel
 * constructor reads them back in that order for CREATOR.
 */
package models.VacanciesModels;

import android.os.Parcel;
import android.os.Parcelable;

public class VacancyLocation implements Parcelable {

    private int locationId;
    private String locationName;
    private boolean isSelected;

    public VacancyLocation() {

    }

    /**
     * The Integer id is unboxed into an int field, so a null id throws NullPointerException.
     */
    public VacancyLocation(Integer locationId,String locationName) {
        this.locationId = locationId;
        this.locationName = locationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }


    /**
     * The flag becomes 1 or 0, and the reader treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationId);
        dest.writeString(locationName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    protected VacancyLocation(Parcel in) {
        locationId = in.readInt();
        locationName = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<VacancyLocation> CREATOR = new Creator<VacancyLocation>() {
        @Override
        public VacancyLocation createFromParcel(Parcel in) {
            return new VacancyLocation(in);
        }

        @Override
        public VacancyLocation[] newArray(int size) {
            return new VacancyLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
