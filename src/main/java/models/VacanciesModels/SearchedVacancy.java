/*
 * Carries one search hit between Android components. The Parcel constructor and writeToParcel move
 * id and name in the same order, and CREATOR rebuilds the object from a Parcel.
 */
package models.VacanciesModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position found by the positions search: its id and name.
 */
public class SearchedVacancy implements Parcelable {
    private int id;
    private String name;

    public SearchedVacancy() {
    }

    /**
     * Reads must follow the write order in writeToParcel, id first and then name, or each field
     * gets the other's data.
     */
    protected SearchedVacancy(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SearchedVacancy> CREATOR = new Creator<SearchedVacancy>() {
        @Override
        public SearchedVacancy createFromParcel(Parcel in) {
            return new SearchedVacancy(in);
        }

        @Override
        public SearchedVacancy[] newArray(int size) {
            return new SearchedVacancy[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
