/*
 * Holds a hyperlink's title and url along with two further strings, en and ar. All four are
 * independent, start null and are returned unchanged, with no parsing or check that url is well
 * formed.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_HyperlinkJsonValue  implements Serializable {
    private String title;
    private String url;
    private String en;
    private String ar;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getEn() { return en; }
    public void setEn(String en) { this.en = en; }
    public String getAr() { return ar; }
    public void setAr(String ar) { this.ar = ar; }
}
