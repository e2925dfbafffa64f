/*
 * Wraps a list of Tag objects, which Gson reads from the "tags" key and which are parcelled as a
 * typed list through Tag.CREATOR. The nested Details class holds a single rating entry: the
 * rater's name and picture URL, the related ids, the numeric rate, whether the entry can be
 * cleared, and a raw tagging timestamp that its getter formats for display. Both classes write and
 * read their fields in one fixed order, which the writer and the reader must keep in step.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Rate implements Parcelable {


    @SerializedName("tags")
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public Rate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The tags list is the only value parcelled for Rate, so the parcel constructor reads
        // nothing else.
        dest.writeTypedList(this.tags);
    }

    protected Rate(Parcel in) {
        // Rebuilds each tag with Tag.CREATOR. A tags list that was null when written comes back as
        // null, not as an empty list.
        this.tags = in.createTypedArrayList(Tag.CREATOR);
    }

    public static final Creator<Rate> CREATOR = new Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };

    /**
     * Holds one rating entry. Its fields have no serialization annotations, so Gson matches JSON
     * keys to the field names exactly.
     */
    public static class Details implements Parcelable {
        private int rateTag;
        private String ratedByName;
        private String ratedByPictureUrl;
        private boolean canBeCleared;
        private int id;
        private int recruiterId;
        private int tagId;
        private int potentialCandidateId;
        /**
         * Kept as the raw timestamp string. Only getTaggedOn parses it, and it does so again on
         * each call.
         */
        private String taggedOn;
        private int rate;

        public int getRateTag() {
            return rateTag;
        }

        public void setRateTag(int rateTag) {
            this.rateTag = rateTag;
        }

        public String getRatedByName() {
            return ratedByName;
        }

        public void setRatedByName(String ratedByName) {
            this.ratedByName = ratedByName;
        }

        public String getRatedByPictureUrl() {
            return ratedByPictureUrl;
        }

        public void setRatedByPictureUrl(String ratedByPictureUrl) {
            this.ratedByPictureUrl = ratedByPictureUrl;
        }

        public boolean getCanBeCleared() {
            return canBeCleared;
        }

        public void setCanBeCleared(boolean canBeCleared) {
            this.canBeCleared = canBeCleared;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRecruiterId() {
            return recruiterId;
        }

        public void setRecruiterId(int recruiterId) {
            this.recruiterId = recruiterId;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getPotentialCandidateId() {
            return potentialCandidateId;
        }

        public void setPotentialCandidateId(int potentialCandidateId) {
            this.potentialCandidateId = potentialCandidateId;
        }

        /**
         * Parses taggedOn with Joda and prints it as a short month, an unpadded day, the year and
         * a 12-hour time, so 14:05 prints as "02:05 PM" after the date. A value Joda cannot parse
         * makes the constructor throw IllegalArgumentException. setTaggedOn takes the raw string,
         * so the getter and setter do not round-trip the same text.
         */
        public String getTaggedOn() {
            DateTime dateTime = new DateTime(taggedOn);
            return DateTimeFormat.forPattern("MMM d, yyyy hh:mm aa").print(dateTime);
        }

        public void setTaggedOn(String taggedOn) {
            this.taggedOn = taggedOn;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public Details() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match Details(Parcel) field by field, because the parcel
         * stores no names, only a sequence of ints, strings and one byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.rateTag);
            dest.writeString(this.ratedByName);
            dest.writeString(this.ratedByPictureUrl);
            // canBeCleared travels as one byte, 1 or 0, and the reader turns it back into a
            // boolean by testing it against zero.
            dest.writeByte(this.canBeCleared ? (byte) 1 : (byte) 0);
            dest.writeInt(this.id);
            dest.writeInt(this.recruiterId);
            dest.writeInt(this.tagId);
            dest.writeInt(this.potentialCandidateId);
            dest.writeString(this.taggedOn);
            dest.writeInt(this.rate);
        }

        /**
         * Reads every value in the same order and with the same type that writeToParcel wrote
         * them.
         */
        protected Details(Parcel in) {
            this.rateTag = in.readInt();
            this.ratedByName = in.readString();
            this.ratedByPictureUrl = in.readString();
            this.canBeCleared = in.readByte() != 0;
            this.id = in.readInt();
            this.recruiterId = in.readInt();
            this.tagId = in.readInt();
            this.potentialCandidateId = in.readInt();
            this.taggedOn = in.readString();
            this.rate = in.readInt();
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel source) {
                return new Details(source);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };
    }


}
