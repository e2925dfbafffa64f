package models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the token endpoint returns it: the access token and the user's names,
 * contact and roles. Stored as JSON under "user".
 */
public class User extends Error {
    @SerializedName("access_token")
    private String accessToken;
    private String userId;
    @SerializedName(value = "firstName", alternate = {"FirstName"})
    private String firstName;
    @SerializedName(value = "lastName", alternate = {"LastName"})
    private String lastName;
    @SerializedName(value = "email", alternate = {"AuthorizationEmail"})
    private String email;
    @SerializedName(value = "authorizationPhoneNumber", alternate = {"AuthorizationPhoneNumber"})
    private String authorizationPhoneNumber;
    private String teamRole;
    private String role;
    private String userType;
    private boolean isUserLinked;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * First and last name, with a single space between them.
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthorizationPhoneNumber() {
        return authorizationPhoneNumber;
    }

    public String getTeamRole() {
        return teamRole;
    }

    public String getRole() {
        return role;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isUserLinked() {
        return isUserLinked;
    }
}
