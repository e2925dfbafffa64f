/*
 * Moves a candidate's language between Android components as a Parcel. writeToParcel writes id,
 * language and level, the protected constructor reads them back in that same order, and CREATOR
 * calls that constructor.
 */
package models.candidateModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language of a candidate and the level it is spoken at.
 */
public class Language implements Parcelable {
    private Integer id;
    private String language;
    private String languagelevel;

    public Integer getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguagelevel() {
        return languagelevel;
    }

    /**
     * The no-arg constructor leaves every field null.
     */
    public Language() {
    }

    protected Language(Parcel in) {
        // readValue paired with writeValue keeps a null id null across the Parcel, which readInt
        // could not do for the boxed Integer.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        language = in.readString();
        languagelevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(language);
        dest.writeString(languagelevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
}
