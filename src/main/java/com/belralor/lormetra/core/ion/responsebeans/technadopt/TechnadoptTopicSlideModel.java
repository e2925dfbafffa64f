/*
 * Describes one slide of a topic as parsed from JSON. The slide content stays as a raw JSON string
 * until getSlideContentObject or getPriceSlideContentObject turns it into a typed object with
 * Gson. The class is java.io.Serializable, together with its nested types, so whole slide objects
 * can be serialized. Besides the JSON fields it keeps UI and grouping state: a collapse flag, two
 * request counts, child slides in mapData, inactive grouped slides and rating data. All of these
 * are set by callers through setters. SlideContent, Image, Location and Action are the typed
 * shapes the content JSON is parsed into.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class TechnadoptTopicSlideModel implements Serializable {

    /**
     * Starts as true, so a new slide reports collapsed until setCollapse changes it.
     */
    boolean isCollapse = true;
    /**
     * Both counts start at -1 and keep that value until a setter stores a real count, so -1 here
     * means no count has been set yet.
     */
    private int espRequestAllCount = -1;
    private int espRequestOpenCount = -1;

    public int getEspRequestAllCount() {
        return espRequestAllCount;
    }

    public void setEspRequestAllCount(int espRequestAllCount) {
        this.espRequestAllCount = espRequestAllCount;
    }

    public int getEspRequestOpenCount() {
        return espRequestOpenCount;
    }

    public void setEspRequestOpenCount(int espRequestOpenCount) {
        this.espRequestOpenCount = espRequestOpenCount;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    @SerializedName("ShowOnTop")
    private int ShowOnTop;

    @SerializedName("IsActive")
    private boolean IsActive;

    @SerializedName("FromParent")
    private boolean FromParent;

    @SerializedName("Order")
    private int order;

    @SerializedName("SlideId")
    private String slideId;

    @SerializedName("SlideName")
    private String slideName;

    @SerializedName("SlideShowIn")
    private String slideShowIn;

    /**
     * Filled from the JSON key CategoryId, even though the field and its accessors are named
     * topicId.
     */
    @SerializedName("CategoryId")
    private String topicId;

    @SerializedName("SlideType")
    private String slideType;

    /**
     * Raw JSON text of the slide body. It is parsed again on each call to the typed getters below.
     */
    @SerializedName("SlideContent")
    private String slideContentJson;

    @SerializedName("ParentSectionId")
    private String ParentSectionId;

    /**
     * Both lists start empty instead of null, so getters return a usable list until a setter
     * replaces it.
     */
    private ArrayList<TechnadoptTopicSlideModel> mapData = new ArrayList<TechnadoptTopicSlideModel>();
    private ArrayList<TechnadoptTopicSlideModel> inActiveInsideGroupSlide = new ArrayList<>();

    private TopicRatingResponseBean ratingdata;
    /**
     * Holds the last value from setSlideContentObject or getSlideContentObject. Each call to that
     * getter overwrites it with a newly parsed object.
     */
    private SlideContent slideContentObject;

    public int getShowOnTop() {
        return ShowOnTop;
    }

    public void setShowOnTop(int showOnTop) {
        ShowOnTop = showOnTop;
    }

    /**
     * Returns the primitive IsActive, which is false when the JSON omits the key.
     */
    public boolean getActive() {
        return IsActive;
    }

    public void setActive(Boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean getFromParent() {
        return FromParent;
    }

    public void setFromParent(Boolean FromParent) {
        this.FromParent = FromParent;
    }

    public ArrayList<TechnadoptTopicSlideModel> getMapData() {
        return mapData;
    }

    public void setMapData(ArrayList<TechnadoptTopicSlideModel> mapData) {
        this.mapData = mapData;
    }

    public ArrayList<TechnadoptTopicSlideModel> getInActiveInsideGroupSlide() {
        return inActiveInsideGroupSlide;
    }

    public void setInActiveInsideGroupSlide(ArrayList<TechnadoptTopicSlideModel> inActiveInsideGroupSlide) {
        this.inActiveInsideGroupSlide = inActiveInsideGroupSlide;
    }

    public TopicRatingResponseBean getRatingdata() {
        return ratingdata;
    }

    public void setRatingdata(TopicRatingResponseBean ratingdata) {
        this.ratingdata = ratingdata;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public String getSlideName() {
        return slideName;
    }

    public void setSlideName(String slideName) {
        this.slideName = slideName;
    }

    public String getSlideShowIn() {
        return slideShowIn;
    }

    public void setSlideShowIn(String slideShowIn) {
        this.slideShowIn = slideShowIn;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSlideType() {
        return slideType;
    }

    public void setSlideType(String slideType) {
        this.slideType = slideType;
    }

    public String getParentSectionId() {
        return ParentSectionId;
    }

    public void setParentSectionId(String parentSectionId) {
        ParentSectionId = parentSectionId;
    }

    public String getSlideContentJson() {
        return slideContentJson;
    }

    public void setSlideContentJson(String slideContentJson) {
        this.slideContentJson = slideContentJson;
    }

    public void setSlideContentObject(SlideContent slideContentObject) {
        this.slideContentObject = slideContentObject;
    }

    /**
     * Parses slideContentJson on every call and caches the result in slideContentObject. If the
     * JSON has both "name" and "id", the method returns a SlideContent whose only filled field is
     * text, set to the name. Otherwise the method falls through to a full Gson parse of the
     * original string.
     */
    public SlideContent getSlideContentObject() {
        if (!CommonObjects.testEmpty(getSlideContentJson())) {
            try {
                JSONObject jsonObject = new JSONObject(getSlideContentJson());
                if (jsonObject.has("name") && jsonObject.has("id")) {
                    SlideContent slideContent = new SlideContent();
                    // getString throws if "id" cannot be read as a string, which sends control to
                    // the catch block and from there to the Gson parse.
                    jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    slideContent.setText(name);
                    slideContentObject = slideContent;
                    return slideContent;
                } else {
                    if (jsonObject.has("Action")) {
                        JSONObject actObject = jsonObject.getJSONObject("Action");
                        if (!actObject.has("IsPrimaryAction")) {
                            actObject.put("IsPrimaryAction", null);
                        }
                    } else if (jsonObject.has("Action2")) {
                        JSONObject actObject = jsonObject.getJSONObject("Action2");
                        if (!actObject.has("IsPrimaryAction")) {
                            actObject.put("IsPrimaryAction", null);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Gson builds the object from the unmodified string. For a null string Gson returns null,
        // so the cached value and the result become null.
        SlideContent slideContent = new Gson().fromJson(getSlideContentJson(), SlideContent.class);
        slideContentObject = slideContent;
        return slideContent;
    }

    /**
     * Reads the same content JSON as a price model instead. The result is not cached and is parsed
     * again on each call.
     */
    public TechnadoptTopicPriceModel getPriceSlideContentObject() {
        TechnadoptTopicPriceModel topicPriceModel = new Gson().fromJson(getSlideContentJson(), TechnadoptTopicPriceModel.class);
        return topicPriceModel;
    }

    /**
     * Shows mapData through each child's own toString, so nested slides are printed recursively.
     * It leaves out the two request counts and inActiveInsideGroupSlide.
     */
    @Override
    public String toString() {
        return "TechnadoptTopicSlideModel{" +
                "order=" + order +
                ", slideId='" + slideId + '\'' +
                ", slideName='" + slideName + '\'' +
                ", slideShowIn='" + slideShowIn + '\'' +
                ", topicId='" + topicId + '\'' +
                ", slideType='" + slideType + '\'' +
                ", slideContentJson='" + slideContentJson + '\'' +
                ", ParentSectionId='" + ParentSectionId + '\'' +
                ", IsActive=" + IsActive +
                ", FromParent=" + FromParent +
                ", ShowOnTop=" + ShowOnTop +
                ", isCollapse=" + isCollapse +
                ", mapData=" + mapData +
                ", ratingdata=" + ratingdata +
                ", slideContentObject=" + slideContentObject +
                '}';
    }

    /**
     * The typed form of slide content. Which fields end up filled depends on the keys in the
     * content JSON, and any missing key stays null.
     */
    public static class SlideContent implements Serializable {

        @SerializedName("Text")
        private String text;

        @SerializedName("Image")
        private Image image;

        @SerializedName("Title")
        private String title;

        @SerializedName("chatPersonName")
        private String chatPersonName;

        @SerializedName("chatPersonIdenedi")
        private String chatPersonIdenedi;

        @SerializedName("SubTitle")
        private String subTitle;

        @SerializedName("Orientation")
        private String orientation;

        @SerializedName("RenderType")
        private String renderType;

        @SerializedName("MaxOutside")
        private String maxOutside;

        /**
         * Boxed so that a missing key gives null, distinct from an explicit false.
         */
        @SerializedName("IsPrimaryButton")
        private Boolean IsPrimaryButton;

        @SerializedName("AlignText")
        private String alignText;

        @SerializedName("whatsapp")
        private String whatsapp;

        @SerializedName("website")
        private String website;

        @SerializedName("phone")
        private String phone;

        @SerializedName("email")
        private String email;

        @SerializedName("location")
        private Location location;

        @SerializedName("Action")
        private Action action;

        @SerializedName("CardView")
        private String CardView;

        @SerializedName("DefaultView")
        private String DefaultView;

        @SerializedName("Url")
        private String Url;

        @SerializedName("ShowInSubNav")
        private String ShowInSubNav;

        @SerializedName("MaxRows")
        private String MaxRows;

        @SerializedName("SubNavTitle")
        private String SubNavTitle;

        public String getShowInSubNav() {
            return ShowInSubNav;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Action getAction() {
            return action;
        }

        public Location getLocation() {
            return location;
        }

        public Action getAction2() {
            return action2;
        }

        /**
         * Parsed from the JSON key Action2, separate from Action. A slide can carry both.
         */
        @SerializedName("Action2")
        private Action action2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChatPersonName() {
            return chatPersonName;
        }

        public void setChatPersonName(String chatPersonName) {
            this.chatPersonName = chatPersonName;
        }

        public String getChatPersonIdenedi() {
            return chatPersonIdenedi;
        }

        public void setChatPersonIdenedi(String chatPersonIdenedi) {
            this.chatPersonIdenedi = chatPersonIdenedi;
        }

        public String getAlignText() {
            return alignText;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getText() {
            return text;
        }

        public Image getImage() {
            return image;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getOrientation() {
            return orientation;
        }

        /**
         * An empty value is stored back as "0" before it is returned, so the field itself changes
         * on first read.
         */
        public String getMaxOutside() {

            if (CommonObjects.testEmpty(maxOutside))
                maxOutside = "0";

            return maxOutside;
        }

        public Boolean getPrimaryButton() {
            return IsPrimaryButton;
        }

        public void setPrimaryButton(Boolean primaryButton) {
            IsPrimaryButton = primaryButton;
        }

        public String getRenderType() {
            return renderType;
        }

        public void setRenderType(String renderType) {
            this.renderType = renderType;
        }

        public String getCardView() {
            return CardView;
        }

        public String getDefaultView() {
            return DefaultView;
        }

        /**
         * Returns "0" for an empty value or for the literal text "null", compared without regard
         * to case. Unlike getMaxOutside, it leaves the field unchanged.
         */
        public String getMaxRows() {
            if (CommonObjects.testEmpty(MaxRows) || MaxRows.equalsIgnoreCase("null")) {
                return "0";
            }
            return MaxRows;
        }

        /**
         * Maps a missing title to "" so callers never receive null.
         */
        public String getSubNavTitle() {
            return SubNavTitle == null ? "" : SubNavTitle;
        }
    }


    /**
     * The image reference inside slide content, with its name and URL read from the keys Name and
     * URL.
     */
    public static class Image implements Serializable {
        @SerializedName("Name")
        private String name;

        @SerializedName("URL")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A labelled link parsed from the content's location object.
     */
    public static class Location implements Serializable {
        @SerializedName("Label")
        private String label;

        @SerializedName("Url")
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A labelled link parsed from the Action or Action2 object in the slide content.
     */
    public static class Action implements Serializable {
        @SerializedName("Label")
        private String label;

        @SerializedName("Url")
        private String url;

        /**
         * Boxed, so a missing key leaves null, distinct from false.
         */
        @SerializedName("IsPrimaryAction")
        private Boolean IsPrimaryAction;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getPrimaryAction() {
            return IsPrimaryAction;
        }
    }
}
