package com.belralor.lormetra.core.ion.requests.groups.score;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkRequest;

/**
 * If core module & idenedi_ML doesn't share the same base url, we can use this url to set the url.
 */


public class BaseIdenediMLNetworkRequest extends BaseNetworkRequest {
    public BaseIdenediMLNetworkRequest(int requestType) {
        super(requestType);
    }

    /**
     * The base comes from the url_base_idenedi_ml_backend string resource when testEmpty accepts
     * an empty string, and is empty otherwise. Subclasses append their paths directly to it.
     */
    @Override
    public String getRequestUrl() {
        String string_url_base = CommonObjects.testEmpty("") ?
                AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_idenedi_ml_backend) : "";
        return string_url_base;
    }

}
