/*
 * Carries one GeneralSettingByKeyDAO as the result of a ResponseDAO; the field is package-private,
 * so classes in this package can reach it without the getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class ResponseIsGetGeneralSettingByKeyDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ResponseIsGetGeneralSettingByKeyDAO";
    GeneralSettingByKeyDAO result;

    public GeneralSettingByKeyDAO getResult() {
        return result;
    }

    public void setResult(GeneralSettingByKeyDAO result) {
        this.result = result;
    }
}
