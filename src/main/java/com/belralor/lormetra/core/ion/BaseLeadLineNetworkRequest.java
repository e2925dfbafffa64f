/*
 * Sends requests to the URL and token held by LeadLineManager and adds one custom header. The
 * shared getHeaders adds the Bearer header only when that token is non-empty.
 */
package com.belralor.lormetra.core.ion;

import android.content.ContentValues;

import com.belralor.lormetra.core.managers.LeadLineManager;

public class BaseLeadLineNetworkRequest extends BaseNetworkRequest {

   public BaseLeadLineNetworkRequest(int serviceType) {
      super(serviceType);
   }

   @Override
   public String getRequestUrl() {

      return LeadLineManager.getInstance().getLeadLineApiUrl();
   }

   @Override
   public String getAccessToken() {
      return LeadLineManager.getInstance().getLeadLineApiAccessToken();
   }

   @Override
   public RequestType getRequestType() {
      return RequestType.LEAD_LINE;
   }

   @Override
   public ContentValues getExtraHeaders() {
      ContentValues values = new ContentValues();
      // Added on every request with whatever value the manager returns, even an empty one.
      values.put("CustomHeader", LeadLineManager.getInstance().getLeadLineApiCustomHeader());
      return values;
   }
}
