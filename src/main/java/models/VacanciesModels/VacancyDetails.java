/*
 * Holds one job vacancy as it arrives in JSON and as it is passed between Android components in a
 * Parcel. Gson fills the fields, and @SerializedName maps a few JSON keys and their alternates
 * onto fields with different names. The nested SalaryRange, ExperienceRange and Skill types and
 * VacancyLocation each carry their own Parcel logic. Most methods are plain accessors, but a few
 * derive values. The date getters parse ISO-style strings with Joda-Time and format them, three
 * lookup getters create an empty object on a first null read, and two methods build styled text
 * from the app context and string resources.
 */
package models.VacanciesModels;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.App;

import com.google.gson.annotations.SerializedName;
import com.landalin.vacancies.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.Calendar;

import models.client.AreasOfSpecialty;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements Parcelable through the CREATOR field and the protected Parcel constructor near the
 * end. The public no-arg constructor is the one Gson uses when it deserializes.
 */
public class VacancyDetails implements Parcelable {

    /**
     * Gson fills this list from either the "location" or the "locationId" key. The initializer
     * supplies an empty list when neither key appears, and getLocations also covers a null that
     * JSON or a Parcel may put here.
     */
    @SerializedName(value = "location", alternate = {"locationId"})
    private ArrayList<VacancyLocation> location = new ArrayList<>();
    private VacancyLookups.EmploymentType employmentType;
    private VacancyLookups.AdditionalBenefit additionalBenefits;
    private ArrayList<VacancyLookups.VacancyLanguage> languages;
    private VacancyLookups.PositionLevel positionLevel;

    /**
     * The JSON key "salaryCurrency" maps onto this capitalised int field. It is separate from the
     * String salaryCurrency inside SalaryRange and from salaryCurrencySymbol.
     */
    @SerializedName(value = "salaryCurrency")
    private int SalaryCurrency;
    private int suggestedCandidatesCount;
    private int vacancyId;
    private String title;
    private String name;
    private String status;
    private String comments;
    private int statusCode;
    private String createdOn;
    private String responsibilities;
    private String salaryCurrencySymbol;
    private int numberOfVacancies;
    private int candidatesCount;
    private String vacancyStatus;
    private String company;
    private String postedby;
    private String workTime;
    private int ownerId;
    private String ownerName;
    private String display;

    private String contract;
    private int teamId;
    private String presence;
    private String vacancyCreatedByName;
    private String vacancyCreatedOn;
    private boolean isApplied;
    private boolean salaryIsVisible;
    private int refCount;
    private int appliedCount;
    private String companyProfile;
    private int unitForSalary;
    private String unitForSalaryText;
    private SalaryRange salaryRange;
    private boolean isFavorite;
    private boolean showCompanyTitle;
    /**
     * Filled from the "vacancyLocations" key or its "vacncyLocations" alternate. Unlike location,
     * it has no initializer and no null guard in its getter, so it stays null when the JSON has
     * neither key.
     */
    @SerializedName(value = "vacancyLocations", alternate = {"vacncyLocations"})
    private ArrayList<VacancyLocation> vacancyLocations;


    private String applyForJobURL;
    private int vacancyStatusCode;
    /**
     * Raw start date string from the "vacancyStartDate" key. The start date getters below parse it
     * with Joda-Time's ISO parser.
     */
    @SerializedName(value = "vacancyStartDate")
    private String startDate;

    /**
     * Filled from the JSON key "skills".
     */
    @SerializedName(value = "skills")
    private ArrayList<Skill> vacancySkills;
    private String teamName;

    private String description;
    /**
     * The four flags are declared together but are parceled as one byte each, in this order:
     * canEdit, canDelete, canMove, vacancyEnableAutoSuggestion.
     */
    private boolean canEdit,canDelete,canMove,vacancyEnableAutoSuggestion;
    private ArrayList<AreasOfSpecialty> areasOfSpecialties;
    private ExperienceRange experienceRange;

    /**
     * Leaves every field at its Java default, except location, which its initializer sets to an
     * empty list.
     */
    public VacancyDetails() {

    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in the next Parcel write.
     */
    public ArrayList<VacancyDetails.Skill> getVacancySkills() {
        return vacancySkills;
    }

    public void setVacancySkills(ArrayList<Skill> vacancySkills) {
        this.vacancySkills = vacancySkills;
    }

    public ArrayList<AreasOfSpecialty> getAreasOfSpecialties() {
        return areasOfSpecialties;
    }

    public void setAreasOfSpecialties(ArrayList<AreasOfSpecialty> areasOfSpecialties) {
        this.areasOfSpecialties = areasOfSpecialties;
    }

    /**
     * Salary bounds held as two ints plus a currency string. Only the Parcel constructor is
     * declared, and the Parcel form holds the minimum and then the maximum.
     */
    public static class SalaryRange implements Parcelable {
        private String salaryCurrency;
        private int minimumSalary;
        private int maximumSalary;

        /**
         * Reads minimumSalary before maximumSalary, matching writeToParcel. Swapping the order on
         * one side only would swap the two bounds.
         */
        protected SalaryRange(Parcel in) {
            minimumSalary = in.readInt();
            maximumSalary = in.readInt();
        }

        /**
         * readParcelable in the VacancyDetails Parcel constructor locates this CREATOR from the
         * class name that writeParcelable stored.
         */
        public static final Creator<SalaryRange> CREATOR = new Creator<SalaryRange>() {
            @Override
            public SalaryRange createFromParcel(Parcel in) {
                return new SalaryRange(in);
            }

            @Override
            public SalaryRange[] newArray(int size) {
                return new SalaryRange[size];
            }
        };

        public String getSalaryCurrency() {
            return salaryCurrency;
        }

        public void setSalaryCurrency(String salaryCurrency) {
            this.salaryCurrency = salaryCurrency;
        }

        public int getMinimumSalary() {
            return minimumSalary;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(minimumSalary);
            dest.writeInt(maximumSalary);
        }
    }

    /**
     * Experience bounds held as floats. The Parcel constructor and writeToParcel both handle the
     * minimum first and the maximum second.
     */
    public static class ExperienceRange implements Parcelable {
        private float minimumExperience;
        private float maximumExperience;

        protected ExperienceRange(Parcel in) {
            minimumExperience = in.readFloat();
            maximumExperience = in.readFloat();
        }

        public static final Creator<ExperienceRange> CREATOR = new Creator<ExperienceRange>() {
            @Override
            public ExperienceRange createFromParcel(Parcel in) {
                return new ExperienceRange(in);
            }

            @Override
            public ExperienceRange[] newArray(int size) {
                return new ExperienceRange[size];
            }
        };

        public float getMinimumExperience() {
            return minimumExperience;
        }

        public void setMinimumExperience(float minimumExperience) {
            this.minimumExperience = minimumExperience;
        }

        public float getMaximumExperience() {
            return maximumExperience;
        }

        public void setMaximumExperience(float maximumExperience) {
            this.maximumExperience = maximumExperience;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(minimumExperience);
            dest.writeFloat(maximumExperience);
        }
    }

    /**
     * Id and name pair for an entry of the "skills" array. The two public constructors build
     * instances by hand, and the Parcel constructor serves CREATOR. Its Parcel form is the int id
     * followed by the name string, which may be null.
     */
    public static class Skill implements Parcelable {
        private int skillId;
        private String skillName;

        public Skill() {
        }

        public Skill(int skillId, String skillName) {
            this.skillId = skillId;
            this.skillName = skillName;
        }

        protected Skill(Parcel in) {
            skillId = in.readInt();
            skillName = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList when VacancyDetails reads its skill list from a
         * Parcel.
         */
        public static final Creator<Skill> CREATOR = new Creator<Skill>() {
            @Override
            public Skill createFromParcel(Parcel in) {
                return new Skill(in);
            }

            @Override
            public Skill[] newArray(int size) {
                return new Skill[size];
            }
        };

        public int getSkillId() {
            return skillId;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(skillId);
            parcel.writeString(skillName);
        }
    }


    public VacancyDetails mapVacancyModel(Vacancies.Vacancy survey) {
        VacancyDetails vacancyDetails = new VacancyDetails();

        return vacancyDetails;
    }

    public String getSalaryCurrencySymbol() {
        return salaryCurrencySymbol;
    }

    public void setSalaryCurrencySymbol(String salaryCurrencySymbol) {
        this.salaryCurrencySymbol = salaryCurrencySymbol;
    }

    public boolean isSalaryIsVisible() {
        return salaryIsVisible;
    }

    public void setSalaryIsVisible(boolean salaryIsVisible) {
        this.salaryIsVisible = salaryIsVisible;
    }

    public int getRefCount() {
        return refCount;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public int getAppliedCount() {
        return appliedCount;
    }

    public void setAppliedCount(int appliedCount) {
        this.appliedCount = appliedCount;
    }

    public int getSalaryCurrency() {
        return SalaryCurrency;
    }

    public void setSalaryCurrency(int salaryCurrency) {
        SalaryCurrency = salaryCurrency;
    }

    public String getVacancyCreatedByName() {
        return vacancyCreatedByName;
    }

    public void setVacancyCreatedByName(String vacancyCreatedByName) {
        this.vacancyCreatedByName = vacancyCreatedByName;
    }

    public VacancyDetails.ExperienceRange getExperienceRange() {
        return experienceRange;
    }

    public void setExperienceRange(ExperienceRange experienceRange) {
        this.experienceRange = experienceRange;
    }

    public int getTeamId() {
        return teamId;
    }


    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    // Formatted from createdOn rather than the stored vacancyCreatedOn value.
    public String getVacancyCreatedOn() {

        // Returns null when createdOn is null. Otherwise new DateTime parses the string as ISO,
        // and an unparseable string throws IllegalArgumentException out of this method, because
        // there is no catch here. The pattern prints an abbreviated month name in the default
        // locale, the day without zero padding and a four-digit year. The instant is shown in the
        // default time zone, so a value near midnight UTC can print as the neighbouring day.
        if (createdOn == null) {
            return null;
        }
        DateTime dateTime = new DateTime(createdOn);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM d, yyyy");
        String str = fmt.print(dateTime);
        return str;
    }

    public void setVacancyCreatedOn(String vacancyCreatedOn) {
        this.vacancyCreatedOn = vacancyCreatedOn;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getVacancyStatus() {
        return vacancyStatus;
    }

    public void setVacancyStatus(String vacancyStatus) {
        this.vacancyStatus = vacancyStatus;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isVacancyEnableAutoSuggestion() {
        return vacancyEnableAutoSuggestion;
    }

    public void setVacancyEnableAutoSuggestion(boolean vacancyEnableAutoSuggestion) {
        this.vacancyEnableAutoSuggestion = vacancyEnableAutoSuggestion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSuggestedCandidatesCount() {
        return suggestedCandidatesCount;
    }

    public void setSuggestedCandidatesCount(int suggestedCandidatesCount) {
        this.suggestedCandidatesCount = suggestedCandidatesCount;
    }

    public int getVacancyStatusCode() {
        return vacancyStatusCode;
    }

    public void setVacancyStatusCode(int vacancyStatusCode) {
        this.vacancyStatusCode = vacancyStatusCode;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Converts startDate to a Calendar in the default time zone, and passing null to toCalendar
     * makes Joda-Time use the default locale. A null startDate gives null, but a malformed string
     * throws, unlike in getFormatedStartDate.
     */
    public Calendar getStartDateAsCalender() {
        if (startDate != null) {
            DateTime dateTime = new DateTime(startDate);
            return dateTime.toCalendar(null);
        }
        return null;
    }

    /**
     * Parses the same way as getStartDateAsCalender but prints a period after the month
     * abbreviation. Every exception from parsing or printing is caught, so a null startDate and an
     * unparseable one both return null.
     */
    public String getFormatedStartDate() {
        try {
            if (startDate != null) {
                DateTime dateTime = new DateTime(startDate);
                DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM. d, yyyy");
                String str = fmt.print(dateTime);;
                return str;

            }
        } catch (Exception ex) {

        }
        return null;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public ArrayList<VacancyLookups.VacancyLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<VacancyLookups.VacancyLanguage> languages) {
        this.languages = languages;
    }


    /**
     * Replaces a null list with a new empty one and stores it, so callers can add to the returned
     * list and later calls return that same object. setLocation accepts null, and the next call
     * here repairs it.
     */
    public ArrayList<VacancyLocation> getLocations() {
        if (location == null) {
            location = new ArrayList<>();
        }
        return location;
    }

    public void setLocation(ArrayList<VacancyLocation> location) {
        this.location = location;
    }

    public VacancyDetails.SalaryRange getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(VacancyDetails.SalaryRange salaryRange) {
        this.salaryRange = salaryRange;
    }

    public String getApplyForJobURL() {
        return applyForJobURL;
    }

    public void setApplyForJobURL(String applyForJobURL) {
        this.applyForJobURL = applyForJobURL;
    }


    /**
     * Returns the field as it is and may return null. getAdditionalBenefit below reads the same
     * field but first creates an empty object. The two setters write this one field.
     */
    public VacancyLookups.AdditionalBenefit getAdditionalBenefits() {
        return additionalBenefits;
    }

    public void setAdditionalBenefits(VacancyLookups.AdditionalBenefit additionalBenefits) {
        this.additionalBenefits = additionalBenefits;
    }

    /**
     * Creates and keeps an empty PositionLevel on the first null read, so callers never get null.
     * writeToParcel reads the field directly, so it still writes null if this getter was never
     * called.
     */
    public VacancyLookups.PositionLevel getPositionLevel() {
        if (positionLevel == null) {
            positionLevel = new VacancyLookups.PositionLevel();
        }
        return positionLevel;
    }

    public void setPositionLevel(VacancyLookups.PositionLevel positionLevel) {
        this.positionLevel = positionLevel;
    }


    public int getVacancyId() {
        return vacancyId;
    }

    public void setVacancyId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getResponsibilities() {
        return responsibilities;
    }

    public void setResponsibilities(String responsibilities) {
        this.responsibilities = responsibilities;
    }



    public int getNumberOfVacancies() {
        return numberOfVacancies;
    }

    public void setNumberOfVacancies(int numberOfVacancies) {
        this.numberOfVacancies = numberOfVacancies;
    }

    public int getCandidatesCount() {
        return candidatesCount;
    }

    public void setCandidatesCount(int candidatesCount) {
        this.candidatesCount = candidatesCount;
    }


    /**
     * Builds the label from R.string.number_of_openings followed by the count, and only the count
     * uses the typeface named by R.string.rubik_medium. The count gets a leading space, and the
     * span covers that space too: for 12 the spanned text is " 12", indices 0 to 3. It needs
     * App.getContext() to return a usable context, and it calls TypefaceUtils.load on every call.
     */
    public SpannableStringBuilder getFormatedNumberOfVacancies() {
        Typeface typeface = TypefaceUtils.load(App.getContext().getAssets(), App.getContext().getString(R.string.rubik_medium));
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(typeface);
        SpannableString spannable = new SpannableString(" "+numberOfVacancies);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted right before or after the number from
        // taking on the typeface.
        spannable.setSpan(typefaceSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();


        // getText, unlike getString, keeps any styling spans defined in the string resource.
        builder.append(App.getContext().getText(R.string.number_of_openings));
        builder.append(spannable);


        return builder;
    }

    /**
     * Built the same way as getFormatedNumberOfVacancies, with R.string.candidates_selected as the
     * label and candidatesCount as the styled number.
     */
    public SpannableStringBuilder getFormatedNumberOfCandidadtes() {
        Typeface typeface = TypefaceUtils.load(App.getContext().getAssets(), App.getContext().getString(R.string.rubik_medium));
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(typeface);
        SpannableString spannable = new SpannableString(" "+candidatesCount);
        spannable.setSpan(typefaceSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder builder = new SpannableStringBuilder();


        builder.append(App.getContext().getText(R.string.candidates_selected));
        builder.append(spannable);


        return builder;
    }



    /**
     * Creates and keeps an empty EmploymentType on the first null read, so callers never get null
     * from here.
     */
    public VacancyLookups.EmploymentType getEmploymentType() {
        if (employmentType == null) {
            employmentType = new VacancyLookups.EmploymentType();

        }
        return employmentType;
    }

    public void setEmploymentType(VacancyLookups.EmploymentType employmentType) {
        this.employmentType = employmentType;
    }

    /**
     * Null-safe counterpart of getAdditionalBenefits. It stores a new empty AdditionalBenefit, so
     * later calls and writeToParcel see that object.
     */
    public VacancyLookups.AdditionalBenefit getAdditionalBenefit() {
        if (additionalBenefits == null) {
            additionalBenefits = new VacancyLookups.AdditionalBenefit();
        }
        return additionalBenefits;
    }

    public void setAdditionalBenefit(VacancyLookups.AdditionalBenefit additionalBenefit) {
        this.additionalBenefits = additionalBenefit;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public String getPresence() {
        return presence;
    }

    public void setPresence(String presence) {
        this.presence = presence;
    }

    public String getPostedby() {
        return postedby;
    }

    public void setPostedby(String postedby) {
        this.postedby = postedby;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isShowCompanyTitle() {
        return showCompanyTitle;
    }

    public void setShowCompanyTitle(boolean showCompanyTitle) {
        this.showCompanyTitle = showCompanyTitle;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public ArrayList<VacancyLocation> getVacancyLocations() {
        return vacancyLocations;
    }

    public void setVacancyLocations(ArrayList<VacancyLocation> vacancyLocations) {
        this.vacancyLocations = vacancyLocations;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getUnitForSalary() {
        return unitForSalary;
    }

    public void setUnitForSalary(int unitForSalary) {
        this.unitForSalary = unitForSalary;
    }

    public String getUnitForSalaryText() {
        return unitForSalaryText;
    }

    public void setUnitForSalaryText(String unitForSalaryText) {
        this.unitForSalaryText = unitForSalaryText;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }


    /**
     * Must read exactly the sequence that writeToParcel writes. A Parcel holds no field names, so
     * one misplaced or mistyped read shifts every value after it. Fields left out of this
     * sequence, such as isApplied, isFavorite and salaryIsVisible, come back at their Java
     * defaults.
     */
    protected VacancyDetails(Parcel in) {
        // readParcelable returns null where writeParcelable wrote null, so salaryRange,
        // employmentType, additionalBenefits and positionLevel can all be null after unparceling.
        salaryRange = in.readParcelable(SalaryRange.class.getClassLoader());
        // createTypedArrayList returns null for a list that was written as null, so vacancySkills,
        // location and languages can come back null. Of the three, only location's getter replaces
        // a null with an empty list.
        vacancySkills = in.createTypedArrayList(Skill.CREATOR);
        vacancyId = in.readInt();
        title = in.readString();
        display = in.readString();
        name = in.readString();
        status = in.readString();
        comments = in.readString();
        statusCode = in.readInt();
        createdOn = in.readString();
        responsibilities = in.readString();
        description = in.readString();
        salaryCurrencySymbol = in.readString();
        numberOfVacancies = in.readInt();
        candidatesCount = in.readInt();
        vacancyStatusCode = in.readInt();
        teamId = in.readInt();
        ownerId = in.readInt();
        vacancyStatus = in.readString();
        startDate = in.readString();

        ownerName = in.readString();
        vacancyCreatedByName = in.readString();
        vacancyCreatedOn = in.readString();
        teamName = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        canEdit = in.readByte() != 0;
        canDelete = in.readByte() != 0;
        canMove = in.readByte() != 0;
        vacancyEnableAutoSuggestion = in.readByte() != 0;

        suggestedCandidatesCount = in.readInt();
        SalaryCurrency = in.readInt();
        location = in.createTypedArrayList(VacancyLocation.CREATOR);
        employmentType = in.readParcelable(VacancyLookups.EmploymentType.class.getClassLoader());
        additionalBenefits = in.readParcelable(VacancyLookups.AdditionalBenefit.class.getClassLoader());
        languages = in.createTypedArrayList(VacancyLookups.VacancyLanguage.CREATOR);
        positionLevel = in.readParcelable(VacancyLookups.PositionLevel.class.getClassLoader());
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays from a Parcel, for
     * example when a typed list of VacancyDetails is read.
     */
    public static final Creator<VacancyDetails> CREATOR = new Creator<VacancyDetails>() {
        @Override
        public VacancyDetails createFromParcel(Parcel in) {
            return new VacancyDetails(in);
        }

        @Override
        public VacancyDetails[] newArray(int size) {
            return new VacancyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads, so a new field must
     * be added at the same position on both sides. Nested objects go through writeParcelable,
     * which records the class name. Lists go through writeTypedList, which writes the size and
     * then each element with its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(salaryRange, flags);
        dest.writeTypedList(vacancySkills);
        dest.writeInt(vacancyId);
        dest.writeString(title);
        dest.writeString(display);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(comments);
        dest.writeInt(statusCode);
        dest.writeString(createdOn);
        dest.writeString(responsibilities);
        dest.writeString(description);
        dest.writeString(salaryCurrencySymbol);
        dest.writeInt(numberOfVacancies);
        dest.writeInt(candidatesCount);
        dest.writeInt(vacancyStatusCode);
        dest.writeInt(teamId);
        dest.writeInt(ownerId);
        dest.writeString(vacancyStatus);
        dest.writeString(startDate);

        dest.writeString(ownerName);
        dest.writeString(vacancyCreatedByName);
        dest.writeString(vacancyCreatedOn);
        dest.writeString(teamName);
        // Each boolean becomes a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canDelete ? 1 : 0));
        dest.writeByte((byte) (canMove ? 1 : 0));
        dest.writeByte((byte) (vacancyEnableAutoSuggestion ? 1 : 0));

        dest.writeInt(suggestedCandidatesCount);
        dest.writeInt(SalaryCurrency);
        // Elements must be VacancyLocation and VacancyLookups.VacancyLanguage instances, because
        // reading uses those types' CREATORs to rebuild them.
        dest.writeTypedList(location);
        dest.writeParcelable(employmentType, flags);
        dest.writeParcelable(additionalBenefits, flags);
        dest.writeTypedList(languages);
        dest.writeParcelable(positionLevel, flags);
    }

}
