/*
 * Parcelable holder for a new agency's title, URL, description and the integer ids of its
 * locations and areas of speciality, so it can be put into a Bundle or Intent. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and Android
 * rebuilds instances through CREATOR.
 */
package ui.Fragments.Agency;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An agency (or client) being added: its details and the ids of its locations and areas of
 * speciality, sent when it is saved.
 */
public class AddAgency implements Parcelable {
    private String title;
    private String url;
    private String description;
    /**
     * Both id lists start empty, so a new instance returns non-null lists until a setter replaces
     * them.
     */
    private ArrayList<Integer> locationIds = new ArrayList<>();
    private ArrayList<Integer> areasOfSpecialtyIds = new ArrayList<>();

    public AddAgency() {
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping two reads would put values into
     * the wrong fields.
     */
    protected AddAgency(Parcel in) {
        title = in.readString();
        url = in.readString();
        description = in.readString();
        // Unchecked cast: each list travels as a serialized ArrayList.
        locationIds = (ArrayList<Integer>) in.readSerializable();
        areasOfSpecialtyIds = (ArrayList<Integer>) in.readSerializable();
    }

    public static final Creator<AddAgency> CREATOR = new Creator<AddAgency>() {
        @Override
        public AddAgency createFromParcel(Parcel in) {
            return new AddAgency(in);
        }

        @Override
        public AddAgency[] newArray(int size) {
            return new AddAgency[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list, so ids a caller adds change this object.
     */
    public ArrayList<Integer> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(ArrayList<Integer> locationIds) {
        this.locationIds = locationIds;
    }

    public ArrayList<Integer> getAreasOfSpecialtyIds() {
        return areasOfSpecialtyIds;
    }

    public void setAreasOfSpecialtyIds(ArrayList<Integer> areasOfSpecialtyIds) {
        this.areasOfSpecialtyIds = areasOfSpecialtyIds;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeSerializable(locationIds);
        dest.writeSerializable(areasOfSpecialtyIds);
    }
}
