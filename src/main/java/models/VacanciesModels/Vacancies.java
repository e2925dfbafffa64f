/*
 * Paged result holding a total item count, a page size and a list of Vacancy entries, with
 * getMaxPages deriving the page count from the two numbers. Gson annotations map the JSON keys,
 * and both levels are Parcelable. Vacancies writes its two ints and then hands each list element
 * to Vacancy.writeToParcel, and CREATOR reverses that through Vacancy.CREATOR. Vacancy carries
 * many fields plus three methods that build strings, two of them styled with a font and text taken
 * from the App context resources. Candidate is an empty Serializable type that serves as the
 * element type of Vacancy's candidate list.
 */
package models.VacanciesModels;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.App;

import com.google.gson.annotations.SerializedName;
import com.landalin.vacancies.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Vacancies implements Parcelable {
    /**
     * Neither count is checked when set; a zero or negative pageSize is dealt with inside
     * getMaxPages.
     */
    private int totalCount;
    private int pageSize;
    /**
     * JSON under either "vacancies" or "jobApplications" fills this list; Gson writes it back
     * under "vacancies".
     */
    @SerializedName(value = "vacancies", alternate = "jobApplications")
    private ArrayList<Vacancy> vacancies;

    /**
     * Rounds totalCount / pageSize up. 45 items at 20 per page give 45 / 20 = 2 with remainder 5,
     * so 3 pages; 40 items give exactly 2; 0 items give 0.
     */
    public int getMaxPages() {
        // The guard keeps a zero pageSize from dividing by zero and makes any non-positive size
        // report 0 pages.
        if (pageSize > 0) {
            if (totalCount % pageSize > 0)
                return totalCount / pageSize + 1;
            else
                return totalCount / pageSize;
        }
        return 0;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<Vacancy> getVacancies() {
        return vacancies;
    }

    public void setVacancies(ArrayList<Vacancy> vacancies) {
        this.vacancies = vacancies;
    }

    public Vacancies() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below. Swapping
        // two writes would load each value into the wrong field without any error.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.pageSize);
        dest.writeTypedList(this.vacancies);
    }

    protected Vacancies(Parcel in) {
        this.totalCount = in.readInt();
        this.pageSize = in.readInt();
        // Each element is rebuilt by Vacancy.CREATOR; a null list, written as -1, comes back as
        // null.
        this.vacancies = in.createTypedArrayList(Vacancy.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild a Vacancies from a Parcel and to allocate arrays of it.
     */
    public static final Parcelable.Creator<Vacancies> CREATOR = new Parcelable.Creator<Vacancies>() {
        @Override
        public Vacancies createFromParcel(Parcel source) {
            return new Vacancies(source);
        }

        @Override
        public Vacancies[] newArray(int size) {
            return new Vacancies[size];
        }
    };

    /**
     * One vacancy entry: ids, counts, text fields and flags set by Gson or through the setters,
     * plus the string-building methods. Only part of it travels through a Parcel, as writeToParcel
     * shows.
     */
    public static class Vacancy implements Parcelable {
        private int vacancyId;
        private int appliedCount;
        private int refCount;
        private int closedCandidatesCount;
        private String postedby;
        private String title;
        private String workTime;
        private String name;
        private boolean isImportant;
        private String presence;
        private String company;
        private String status;
        private String description;
        private int statusCode;
        /**
         * Reading accepts "createdOn" or "vacancyCreatedOn"; getFormatedCreateOn parses whichever
         * arrived.
         */
        @SerializedName(value = "createdOn", alternate = "vacancyCreatedOn")
        private String createdOn;
        private String responsibilities;
        private String display;
        private String salaryCurrencySymbol;
        private String companyProfile;
        private int numberOfVacancies;
        private int candidatesCount;
        private List<Candidate> candidates;
        private String[] skills;
        /**
         * Field initializers run in every constructor, the Parcel one included. So isExpanded and
         * canEdit start false and totalApplied starts at 0 until they are set.
         */
        private boolean isExpanded = false;
        private int suggestedCandidatesCount;
        private boolean isNewCandidate;
        /**
         * Both "vacancyLocations" and the key spelled "vacncyLocations" fill this list when
         * reading.
         */
        @SerializedName(value = "vacancyLocations", alternate = "vacncyLocations")
        private ArrayList<VacancyLocation> vacancyLocations;
        private boolean canMarkAsImportant;
        /**
         * Filled from "potentialCandidatesCount", and hiredCount below from
         * "hiredCandidatesCount", so these field names are not the JSON keys.
         */
        @SerializedName("potentialCandidatesCount")
        private int potintalCount;
        @SerializedName("hiredCandidatesCount")
        private int hiredCount;
        private boolean canEdit = false;
        private boolean isShowMoreData;
        private int interviewCount;
        private int totalApplied = 0;
        private boolean isApplied;
        private String appliedOn;
        private int expectedSalary;
        private int jobApplicationStatusId;
        private String jobApplicationStatus;
        private int jobApplicationId;
        private boolean isFavorite;
        private VacancyDetails.SalaryRange salaryRange;
        private boolean salaryIsVisible;
        private boolean showCompanyTitle;
        private boolean canMove;

        public String getPostedby() {
            return postedby;
        }

        public void setPostedby(String postedby) {
            this.postedby = postedby;
        }

        public boolean isApplied() {
            return isApplied;
        }

        public void setApplied(boolean applied) {
            isApplied = applied;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public boolean isSalaryIsVisible() {
            return salaryIsVisible;
        }

        public void setSalaryIsVisible(boolean salaryIsVisible) {
            this.salaryIsVisible = salaryIsVisible;
        }

        public String getPresence() {
            return presence;
        }

        public boolean isShowCompanyTitle() {
            return showCompanyTitle;
        }

        public void setShowCompanyTitle(boolean showCompanyTitle) {
            this.showCompanyTitle = showCompanyTitle;
        }

        public void setPresence(String presence) {
            this.presence = presence;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public boolean isCanMarkAsImportant() {
            return canMarkAsImportant;
        }

        public void setCanMarkAsImportant(boolean canMarkAsImportant) {
            this.canMarkAsImportant = canMarkAsImportant;
        }

        public ArrayList<VacancyLocation> getVacancyLocations() {
            return vacancyLocations;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public int getRefCount() {
            return refCount;
        }

        public void setRefCount(int refCount) {
            this.refCount = refCount;
        }

        public void setExpanded(boolean expanded) {
            this.isExpanded = expanded;
        }

        public void setVacancyLocations(ArrayList<VacancyLocation> vacancyLocations) {
            this.vacancyLocations = vacancyLocations;
        }


        public int getClosedCandidatesCount() {
            return closedCandidatesCount;
        }

        public void setClosedCandidatesCount(int closedCandidatesCount) {
            this.closedCandidatesCount = closedCandidatesCount;
        }

        public VacancyDetails.SalaryRange getSalaryRange() {
            return salaryRange;
        }

        public void setSalaryRange(VacancyDetails.SalaryRange salaryRange) {
            this.salaryRange = salaryRange;
        }

        public int getAppliedCount() {
            return appliedCount;
        }

        public void setAppliedCount(int appliedCount) {
            this.appliedCount = appliedCount;
        }

        public String getSalaryCurrencySymbol() {
            return salaryCurrencySymbol;
        }

        public void setSalaryCurrencySymbol(String salaryCurrencySymbol) {
            this.salaryCurrencySymbol = salaryCurrencySymbol;
        }

        public boolean isCanMove() {
            return canMove;
        }

        public void setCanMove(boolean canMove) {
            this.canMove = canMove;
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


        public boolean isNewCandidate() {
            return isNewCandidate;
        }

        /**
         * Returns null for a null createdOn. Otherwise the text depends on the device's time zone
         * and locale, as the steps below show.
         */
        public String getFormatedCreateOn() {
            try {
                if (createdOn != null) {
                    // The DateTime(Object) constructor parses an ISO-8601 string and places the
                    // instant in the default time zone. A timestamp near midnight with another
                    // offset can therefore print the neighbouring day.
                    DateTime dateTime = new DateTime(createdOn);
                    // The pattern gives an abbreviated month name, an unpadded day and a
                    // four-digit year. With no locale set, the month name follows the default
                    // locale.
                    return "Posted on: " + DateTimeFormat.forPattern("MMM d, yyyy").print(dateTime);
                }
            } catch (Exception e) {
                // an unparseable date yields null
            }
            return null;
        }

        public void setNewCandidate(boolean newCandidate) {
            isNewCandidate = newCandidate;
        }

        public int getPotintalCount() {
            return potintalCount;
        }

        public void setPotintalCount(int potintalCount) {
            this.potintalCount = potintalCount;
        }

        public int getHiredCount() {
            return hiredCount;
        }

        public void setHiredCount(int hiredCount) {
            this.hiredCount = hiredCount;
        }

        public boolean isImportant() {
            return isImportant;
        }

        public void setImportant(boolean important) {
            this.isImportant = important;
        }

        /**
         * Builds the openings resource text followed by " " and numberOfVacancies, with only that
         * trailing part drawn in the font named by R.string.rubik_medium. For numberOfVacancies 3
         * the styled part is " 3". App.getContext() must be available whenever this is called.
         */
        public SpannableStringBuilder getFormatedNumberOfVacancies() {
            // The font is looked up in the app assets by the path held in the string resource, on
            // each call.
            Typeface typeface = TypefaceUtils.load(App.getContext().getAssets(), App.getContext().getString(R.string.rubik_medium));
            CalligraphyTypefaceSpan calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(typeface);
            SpannableString spannableString = new SpannableString(" " + numberOfVacancies);
            // The span covers the leading space too. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
            // later at either edge outside the span.
            spannableString.setSpan(calligraphyTypefaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder invitationsText = new SpannableStringBuilder();
            // getText, unlike getString, keeps any styling in the resource, so the result can
            // carry spans of its own besides the font span.
            invitationsText.append(App.getContext().getText(R.string.openings));
            invitationsText.append(spannableString);
            return invitationsText;
        }

        /**
         * Same construction as getFormatedNumberOfVacancies, but with candidatesCount after the
         * candidates_selected resource text; for 12 candidates the styled tail is " 12".
         */
        public SpannableStringBuilder getFormatedNumberOfCandidadtes() {
            Typeface typeface = TypefaceUtils.load(App.getContext().getAssets(), App.getContext().getString(R.string.rubik_medium));
            CalligraphyTypefaceSpan calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(typeface);
            SpannableString spannableString = new SpannableString(" " + candidatesCount);
            spannableString.setSpan(calligraphyTypefaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder invitationsText = new SpannableStringBuilder();
            invitationsText.append(App.getContext().getText(R.string.candidates_selected));
            invitationsText.append(spannableString);
            return invitationsText;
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

        public List<Candidate> getCandidates() {
            return candidates;
        }

        public void setCandidates(List<Candidate> candidates) {
            this.candidates = candidates;
        }

        public String[] getSkills() {
            return skills;
        }

        public void setSkills(String[] skills) {
            this.skills = skills;
        }

        /**
         * These accessors read and write the field interviewCount; the method names say
         * "Interviews" while the field does not.
         */
        public int getInterviewsCount() {
            return interviewCount;
        }

        public void setInterviewsCount(int interviewCount) {
            this.interviewCount = interviewCount;
        }

        public int getExpectedSalary() {
            return expectedSalary;
        }

        public void setExpectedSalary(int expectedSalary) {
            this.expectedSalary = expectedSalary;
        }

        public String getAppliedOn() {
            return appliedOn;
        }

        public void setAppliedOn(String appliedOn) {
            this.appliedOn = appliedOn;
        }

        public int getJobApplicationStatusId() {
            return jobApplicationStatusId;
        }

        public void setJobApplicationStatusId(int jobApplicationStatusId) {
            this.jobApplicationStatusId = jobApplicationStatusId;
        }

        public String getJobApplicationStatus() {
            return jobApplicationStatus;
        }

        public void setJobApplicationStatus(String jobApplicationStatus) {
            this.jobApplicationStatus = jobApplicationStatus;
        }

        public int getJobApplicationId() {
            return jobApplicationId;
        }

        public void setJobApplicationId(int jobApplicationId) {
            this.jobApplicationId = jobApplicationId;
        }

        public void setShowMoreData(boolean isShowMoreData) {
            this.isShowMoreData = isShowMoreData;
        }

        /**
         * Boxes the primitive flag, so the result is never null.
         */
        public Boolean getShowMoreData() {
            return isShowMoreData;
        }

        /**
         * Public no-arg constructor; every field keeps its Java default or its initializer.
         */
        public Vacancy() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the thirteen fields below. Locations, salary range, company text, all the
         * boolean flags and the other counters are not written. A Vacancy rebuilt from a Parcel
         * therefore holds null, 0 or false for them, apart from the initializer values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vacancyId);
            dest.writeInt(this.appliedCount);
            dest.writeInt(this.refCount);
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeString(this.status);
            dest.writeInt(this.statusCode);
            dest.writeString(this.createdOn);
            dest.writeString(this.responsibilities);
            dest.writeInt(this.numberOfVacancies);
            dest.writeInt(this.candidatesCount);
            // writeList stores each element through writeValue. For a Candidate, which is
            // Serializable, that means Java serialization.
            dest.writeList(this.candidates);
            // A null array is written as -1, and createStringArray reads that back as null.
            dest.writeStringArray(this.skills);
        }

        /**
         * Reads the same thirteen values in the order writeToParcel wrote them, so any change to
         * one method needs the same change in the other.
         */
        protected Vacancy(Parcel in) {
            this.vacancyId = in.readInt();
            this.appliedCount = in.readInt();
            this.refCount = in.readInt();
            this.title = in.readString();
            this.name = in.readString();
            this.status = in.readString();
            this.statusCode = in.readInt();
            this.createdOn = in.readString();
            this.responsibilities = in.readString();
            this.numberOfVacancies = in.readInt();
            this.candidatesCount = in.readInt();
            // readList appends into the list it is given, so a fresh empty list is made first. If
            // candidates was null when written, the -1 length reads no elements, and the result is
            // an empty list rather than null.
            this.candidates = new ArrayList<>();
            // The Candidate class loader lets the serialized elements be resolved when they are
            // read.
            in.readList(this.candidates, Vacancies.Candidate.class.getClassLoader());
            this.skills = in.createStringArray();
        }

        public static final Parcelable.Creator<Vacancy> CREATOR = new Parcelable.Creator<Vacancy>() {
            @Override
            public Vacancy createFromParcel(Parcel source) {
                return new Vacancy(source);
            }

            @Override
            public Vacancy[] newArray(int size) {
                return new Vacancy[size];
            }
        };
    }

    /**
     * Has no fields, so each instance carries no data. Being Serializable is what lets
     * Parcel.writeList and readList in Vacancy move these elements.
     */
    public static class Candidate implements java.io.Serializable {

    }
}
