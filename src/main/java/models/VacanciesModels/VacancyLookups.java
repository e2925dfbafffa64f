/*
 * Holds small lookup values attached to a vacancy: a language with its level, salary and
 * experience ranges, an additional benefit, an employment type and a position level. Each nested
 * class is a plain data holder. Gson can fill it from JSON keys that match its field names, and
 * the annotated fields also accept alternate keys. Each class can also pass between Android
 * components through a Parcel. It writes its fields in a fixed order in writeToParcel and reads
 * them back in that same order in its Parcel constructor, which its static CREATOR calls. The
 * outer class holds no state of its own.
 */
package models.VacanciesModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only groups the nested types; it has no fields or methods of its own.
 */
public class VacancyLookups {

    /**
     * A language requirement with its level. Every field goes through writeToParcel and the
     * Parcel constructor. Any field added to one of them must be added to the other at the same
     * position.
     */
    public static class VacancyLanguage implements Parcelable {
        /**
         * Neither int is annotated, so Gson binds them to JSON keys named id and languageId; in
         * the parcel languageId comes first and id comes third.
         */
        private int id, languageId;
        /**
         * Gson reads this from languageLevelId or from levelId; when both keys appear, the one
         * read last wins, and output always uses languageLevelId.
         */
        @SerializedName(value = "languageLevelId", alternate = {"levelId"})
        private int levelId;
        /**
         * Holds the level as text next to the numeric levelId, read from the key fluency or its
         * alternate languageLevel.
         */
        @SerializedName(value = "fluency", alternate = {"languageLevel"})
        private String languageLevel;
        /**
         * Gson accepts either languageName or language on input and writes languageName.
         */
        @SerializedName(value = "languageName", alternate = "language")
        private String languageName;
        /**
         * Not annotated, so Gson binds it to a key named isChecked; the parcel stores it as one
         * byte, 1 for true and 0 for false.
         */
        private boolean isChecked;

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public String getLanguageLevel() {
            return languageLevel;
        }

        public void setLanguageLevel(String languageLevel) {
            this.languageLevel = languageLevel;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getLanguageId() {
            return languageId;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes languageId, languageName, id, levelId, languageLevel, then the checked byte.
            // A Parcel carries no field names, so the constructor below must read exactly this
            // sequence or values land in the wrong fields.
            dest.writeInt(this.languageId);
            dest.writeString(this.languageName);
            dest.writeInt(this.id);
            dest.writeInt(this.levelId);
            dest.writeString(this.languageLevel);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        public VacancyLanguage() {
        }

        /**
         * Reads back in writeToParcel order. The checked flag comes back from a byte, where any
         * non-zero value is true.
         */
        protected VacancyLanguage(Parcel in) {
            this.languageId = in.readInt();
            this.languageName = in.readString();
            this.id = in.readInt();
            this.levelId = in.readInt();
            this.languageLevel = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by name to rebuild instances; newArray only
         * allocates an array whose slots are all null.
         */
        public static final Parcelable.Creator<VacancyLanguage> CREATOR = new Parcelable.Creator<VacancyLanguage>() {
            @Override
            public VacancyLanguage createFromParcel(Parcel source) {
                return new VacancyLanguage(source);
            }

            @Override
            public VacancyLanguage[] newArray(int size) {
                return new VacancyLanguage[size];
            }
        };
    }

    /**
     * Salary bounds held as whole numbers; nothing here keeps minimumSalary at or below
     * maximumSalary, so callers see whatever was set or deserialized.
     */
    public static class SalaryRange implements Parcelable {
        private int minimumSalary;
        private int maximumSalary;

        /**
         * Returns the stored int widened to float, so 50000 comes back as 50000.0, while
         * setMinimumSalary still takes an int.
         */
        public float getMinimumSalary() {
            return minimumSalary;
        }

        /**
         * Gives the plain decimal text of the stored int, with no grouping or currency, so 50000
         * gives "50000"; the result is never null.
         */
        public String minToString(){
            return String.valueOf(minimumSalary);
        }

        public String maxToString(){
            return String.valueOf(maximumSalary);
        }

        public void setMinimumSalary(int minimumSalary) {
            this.minimumSalary = minimumSalary;
        }

        public int getMaximumSalary() {
            return maximumSalary;
        }

        public void setMaximumSalary(int maximumSalary) {
            this.maximumSalary = maximumSalary;
        }

        public SalaryRange() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Minimum is written before maximum, and the Parcel constructor reads them in that
            // same order.
            dest.writeInt(this.minimumSalary);
            dest.writeInt(this.maximumSalary);
        }

        protected SalaryRange(Parcel in) {
            this.minimumSalary = in.readInt();
            this.maximumSalary = in.readInt();
        }

        public static final Parcelable.Creator<SalaryRange> CREATOR = new Parcelable.Creator<SalaryRange>() {
            @Override
            public SalaryRange createFromParcel(Parcel source) {
                return new SalaryRange(source);
            }

            @Override
            public SalaryRange[] newArray(int size) {
                return new SalaryRange[size];
            }
        };
    }

    /**
     * Carries the owning vacancy's id along with the experience bounds; all three ints travel
     * through the parcel as vacancyId, minimum, maximum.
     */
    public static class ExperienceRange implements Parcelable {
        private int vacancyId;
        private int minimumExperience;
        private int maximumExperience;

        public int getVacancyId() {
            return vacancyId;
        }

        public void setVacancyId(int vacancyId) {
            this.vacancyId = vacancyId;
        }

        public int getMinimumExperience() {
            return minimumExperience;
        }

        public void setMinimumExperience(int minimumExperience) {
            this.minimumExperience = minimumExperience;
        }

        public int getMaximumExperience() {
            return maximumExperience;
        }

        public void setMaximumExperience(int maximumExperience) {
            this.maximumExperience = maximumExperience;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vacancyId);
            dest.writeInt(this.minimumExperience);
            dest.writeInt(this.maximumExperience);
        }

        public ExperienceRange() {
        }

        protected ExperienceRange(Parcel in) {
            this.vacancyId = in.readInt();
            this.minimumExperience = in.readInt();
            this.maximumExperience = in.readInt();
        }

        public static final Parcelable.Creator<ExperienceRange> CREATOR = new Parcelable.Creator<ExperienceRange>() {
            @Override
            public ExperienceRange createFromParcel(Parcel source) {
                return new ExperienceRange(source);
            }

            @Override
            public ExperienceRange[] newArray(int size) {
                return new ExperienceRange[size];
            }
        };
        /**
         * Same plain decimal text as in SalaryRange, so a minimum of 3 gives "3" with no unit
         * added.
         */
        public String minToString(){
            return String.valueOf(minimumExperience);
        }

        public String maxToString(){
            return String.valueOf(maximumExperience);
        }
    }

    /**
     * A single benefit with its id and name, parceled id first and name second.
     */
    public static class AdditionalBenefit implements Parcelable {
        private int additionalBenefitId;
        /**
         * Gson binds this to a JSON key with this exact field name, even though the accessors call
         * it benefit name.
         */
        private String additionalBenefitBenefitName;

        public int getAdditionalBenefitId() {
            return additionalBenefitId;
        }

        public void setAdditionalBenefitId(int additionalBenefitId) {
            this.additionalBenefitId = additionalBenefitId;
        }

        public String getBenefitName() {
            return additionalBenefitBenefitName;
        }

        public void setBenefitName(String benefitName) {
            this.additionalBenefitBenefitName = benefitName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.additionalBenefitId);
            dest.writeString(this.additionalBenefitBenefitName);
        }

        public AdditionalBenefit() {
        }

        protected AdditionalBenefit(Parcel in) {
            this.additionalBenefitId = in.readInt();
            this.additionalBenefitBenefitName = in.readString();
        }

        public static final Parcelable.Creator<AdditionalBenefit> CREATOR = new Parcelable.Creator<AdditionalBenefit>() {
            @Override
            public AdditionalBenefit createFromParcel(Parcel source) {
                return new AdditionalBenefit(source);
            }

            @Override
            public AdditionalBenefit[] newArray(int size) {
                return new AdditionalBenefit[size];
            }
        };
    }

    public static class EmploymentType implements Parcelable {
        /**
         * Gson binds these fields to the keys employmentTypeId and employmentTypeName, while getId
         * and getName expose them under shorter names.
         */
        private int employmentTypeId;
        private String employmentTypeName;

        public int getId() {
            return employmentTypeId;
        }

        public void setId(int id) { this.employmentTypeId = id; }

        public String getName() {
            return employmentTypeName;
        }

        public void setName(String name) { this.employmentTypeName = name; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.employmentTypeId);
            dest.writeString(this.employmentTypeName);
        }

        public EmploymentType() {
        }

        protected EmploymentType(Parcel in) {
            this.employmentTypeId = in.readInt();
            this.employmentTypeName = in.readString();
        }

        public static final Parcelable.Creator<EmploymentType> CREATOR = new Parcelable.Creator<EmploymentType>() {
            @Override
            public EmploymentType createFromParcel(Parcel source) {
                return new EmploymentType(source);
            }

            @Override
            public EmploymentType[] newArray(int size) {
                return new EmploymentType[size];
            }
        };
    }
    /**
     * A position level id with its display name, parceled id first and name second.
     */
    public static class PositionLevel implements Parcelable{
        private int levelId;
        private String levelName;

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public PositionLevel(){

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.levelId);
            dest.writeString(this.levelName);
        }

        protected PositionLevel(Parcel in) {
            this.levelId = in.readInt();
            this.levelName = in.readString();
        }

        public static final Parcelable.Creator<PositionLevel> CREATOR = new Parcelable.Creator<PositionLevel>() {
            @Override
            public PositionLevel createFromParcel(Parcel source) {
                return new PositionLevel(source);
            }

            @Override
            public PositionLevel[] newArray(int size) {
                return new PositionLevel[size];
            }
        };
    }
}
