/*
 * A staff entry: a total count, whether to show that count, an image URL and the related
 * application id.
 */
package com.valrelia.models.pwc;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PWCStaffItemModel  implements Serializable {
    private int totalCount;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    /**
     * isShowCount and getShowCount read the same flag. It starts false, just as totalCount starts
     * at 0.
     */
    private boolean showCount;
    public boolean isShowCount() { return showCount; }
    public boolean getShowCount() { return showCount; }
    public void setShowCount(boolean showCount) { this.showCount = showCount; }
    private String imageURL;
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    /**
     * Boxed, and null when absent.
     */
    private Integer applicationId;
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }


}
