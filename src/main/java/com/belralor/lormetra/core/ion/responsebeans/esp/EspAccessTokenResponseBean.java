/*
 * Holds the parsed JSON of an access-token response. Gson fills the private fields by the keys in
 * their @SerializedName annotations, and callers read them through getters. The nested User and
 * Token classes map the "user" and "token" objects. A "personas" list is read both at the top
 * level and inside "token", and each getter returns only its own one of the two.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EspAccessTokenResponseBean extends BaseNetworkResponseBean {

    @SerializedName("user")
    private User user;
    @SerializedName("token")
    private Token token;
    @SerializedName("role")
    private String role;
    /**
     * Top-level "personas" key. getPersonasDataArrayList returns this list, not the one inside
     * Token, and it is null when the key is absent.
     */
    @SerializedName("personas")
    private List<PersonasData> personas;

    public String getRole() {
        return role;
    }

    public User getUser() {
        return user;
    }

    public List<PersonasData> getPersonasDataArrayList() {
        return personas;
    }

    public Token getToken() {
        return token;
    }

    public static class User {
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("role")
        private String role;
        @SerializedName("isProfileComplete")
        private boolean isProfileComplete;
        @SerializedName("isApplicant")
        private boolean isApplicant;
        @SerializedName("profileTemplateIds")
        private String profileTemplateIds;
        @SerializedName("organizationId")
        private String organizationId;

        public String getOrganizationId() {
            return organizationId;
        }

        public boolean isIsApplicant() {
            return isApplicant;
        }

        public String getRole() {
            return role;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getProfileTemplateIds() {
            return profileTemplateIds;
        }

        public boolean isIsProfileComplete() {
            return isProfileComplete;
        }
    }

    /**
     * Maps the "token" object. setAccessToken is the only setter in this file, so the access token
     * is the one value callers can replace after parsing.
     */
    public static class Token {
        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("personas")
        private List<PersonasData> personas;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public List<PersonasData> getPersonas() {
            return personas;
        }
    }


}
