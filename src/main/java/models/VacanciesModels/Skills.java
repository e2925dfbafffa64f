/*
 * Holds a list of skill strings and moves it through a Parcel. getVacancySkills and getSkills both
 * return that same list, and setSkills stores the caller's list without copying it.
 */
package models.VacanciesModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Skills implements Parcelable{
    private ArrayList<String> skills;

    public ArrayList<String> getVacancySkills() {
        return skills;
    }

    public void setSkills(ArrayList<String> skills) {
        this.skills = skills;
    }

    public ArrayList<String> getSkills() {
        return skills;
    }

    public Skills() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length, and createStringArrayList turns that back into
        // null, so null survives the round trip.
        dest.writeStringList(this.skills);
    }

    protected Skills(Parcel in) {
        this.skills = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Skills> CREATOR = new Parcelable.Creator<Skills>() {
        @Override
        public Skills createFromParcel(Parcel source) {
            return new Skills(source);
        }

        @Override
        public Skills[] newArray(int size) {
            return new Skills[size];
        }
    };
}
