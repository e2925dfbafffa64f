/*
 * Response wrapper that adds to ResponseDAO a single RefreshTokenDAO in result, null until
 * setResult is called, with BUNDLE_KEY as its string key.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class RefreshTokenResponseDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "RefreshTokenResponseDAO";

    private RefreshTokenDAO result;

    public RefreshTokenDAO getResult() {
        return result;
    }

    public void setResult(RefreshTokenDAO result) {
        this.result = result;
    }
}
