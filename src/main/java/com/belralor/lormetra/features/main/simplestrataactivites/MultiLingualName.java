package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Locale;

/**
 * A name stored as a JSON object of its translations, e.g. {"en":"Sales","ar":"..."}.
 */
public class MultiLingualName implements Serializable {
    @SerializedName(value = "en", alternate = "En")
    private String en;
    @SerializedName(value = "ar", alternate = "Ar")
    private String ar;

    public String getEn() {
        return en;
    }

    public String getAr() {
        return ar;
    }

    /** The Arabic name under an Arabic locale, else the English one. */
    public String getValue() {
        return "ar".equals(Locale.getDefault().getLanguage()) ? ar : en;
    }
}
