/*
 * Posts a list of new announcement tags to a group's /announcementTags endpoint as a JSON array.
 * Each tag is a PostTagData, which Gson serialises by its field names, giving objects with Name
 * and ColorRRGGBB keys. PostTagData also implements Parcelable so it can be passed between Android
 * components.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PostAnnouncementTagsNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private ArrayList<PostTagData> postTagDataArrayList;


    public PostAnnouncementTagsNetworkRequest(int mRequestType, String groupId, ArrayList<PostTagData> tagIds) {
        super(mRequestType);

        this.groupId = groupId;
        this.postTagDataArrayList = tagIds;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/announcementTags";
    }

    @Override
    public String getPostData() {
        Gson gson = new Gson();
        // Serialises the list handed to the constructor, so ["urgent"] becomes
        // [{"Name":"urgent","ColorRRGGBB":"9FA8DA"}].
        return gson.toJson(postTagDataArrayList);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }


    public static class PostTagData implements Parcelable {
        public static final Creator<PostTagData> CREATOR = new Creator<PostTagData>() {
            @Override
            public PostTagData createFromParcel(Parcel in) {
                return new PostTagData(in);
            }

            @Override
            public PostTagData[] newArray(int size) {
                return new PostTagData[size];
            }
        };
        private String Name;
        /**
         * Tags built from a name alone keep this default colour; only the parcel constructor
         * overwrites it.
         */
        private String ColorRRGGBB = "9FA8DA";

        /**
         * Reads the strings in the same order writeToParcel writes them, name then colour;
         * changing one order without the other swaps the values.
         */
        protected PostTagData(Parcel in) {
            Name = in.readString();
            ColorRRGGBB = in.readString();
        }

        public PostTagData(String name) {
            this.Name = name;
        }

        public String getName() {
            return Name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Name);
            parcel.writeString(ColorRRGGBB);
        }
    }
}
