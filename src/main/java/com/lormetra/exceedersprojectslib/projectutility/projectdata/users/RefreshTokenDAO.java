/*
 * Serializable, read-only pair of access and refresh token strings. Only getters are declared, so
 * a fresh instance returns null for both.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;

public class RefreshTokenDAO implements Serializable {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
