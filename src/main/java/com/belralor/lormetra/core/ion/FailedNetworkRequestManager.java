/*
 * Keeps one process-wide list of failed requests, each paired with its callback, and later sends
 * them again through NetworkManager. Callers queue entries with addFailedNetworkRequests.
 * retryFailedNetworkRequests resends at most one entry per service type and then empties the whole
 * list.
 */
package com.belralor.lormetra.core.ion;

import com.belralor.lormetra.core.helper.utils.AppLogger;

import java.util.ArrayList;

public class FailedNetworkRequestManager {

    private static FailedNetworkRequestManager instance;
    private ArrayList<FailedNetworkRequest> failedNetworkRequests;

    private FailedNetworkRequestManager() {
        failedNetworkRequests = new ArrayList<>();
    }


    /**
     * Creates the single instance on first use; synchronized so that two concurrent first calls
     * cannot build two instances.
     */
    public static synchronized FailedNetworkRequestManager getInstance() {

        if (FailedNetworkRequestManager.instance == null) {
            FailedNetworkRequestManager.instance = new FailedNetworkRequestManager();
        }

        return FailedNetworkRequestManager.instance;
    }

    public void retryFailedNetworkRequests() {
        AppLogger.INSTANCE.e("retryFailedNetworkRequests", "Request's failedNetworkRequestsSize: " + failedNetworkRequests.size());

        // Retry only one failed request per service type
        ArrayList<FailedNetworkRequest> temp = new ArrayList<>();
        // Keeps the first entry seen for each service type, in list order. The first request seeds
        // temp, and the inner scan then finds its own type, so it is not added twice. For service
        // types [5, 7, 5], temp ends up holding the first 5 and the 7.
        for (FailedNetworkRequest request : failedNetworkRequests) {
            if(temp.size()==0){
                temp.add(request);
            }

            boolean found = false;
            for (FailedNetworkRequest networkRequest : temp) {
                if(networkRequest.getNetworkRequest().getServiceType()==request.getNetworkRequest().getServiceType()) {
                    found = true;
                    break;
                }
            }

            if(!found){
                temp.add(request);
            }
        }


        AppLogger.INSTANCE.e("retryFailedNetworkRequests", "Request's failedNetworkRequestsSize: " + temp.size());

        for (FailedNetworkRequest request : temp) {
            NetworkManager.getInstance().execute(request.getNetworkRequest(), request.getResponseListener());
        }

        // Clears every queued entry, including the duplicates that were skipped and never resent,
        // such as the second 5 above.
        failedNetworkRequests.clear();
    }

    public void addFailedNetworkRequests(BaseNetworkRequest networkRequest, INetworkResponseCallBack responseListener) {
        failedNetworkRequests.add(new FailedNetworkRequest(networkRequest, responseListener));
    }

    /**
     * Holds a request together with the callback that is passed back to NetworkManager.execute on
     * retry.
     */
    class FailedNetworkRequest {

        private BaseNetworkRequest networkRequest;
        private INetworkResponseCallBack responseListener;

        public FailedNetworkRequest(BaseNetworkRequest networkRequest, INetworkResponseCallBack responseListener) {
            this.networkRequest = networkRequest;
            this.responseListener = responseListener;
        }

        public BaseNetworkRequest getNetworkRequest() {
            return networkRequest;
        }

        public void setNetworkRequest(BaseNetworkRequest networkRequest) {
            this.networkRequest = networkRequest;
        }

        public INetworkResponseCallBack getResponseListener() {
            return responseListener;
        }

        public void setResponseListener(INetworkResponseCallBack responseListener) {
            this.responseListener = responseListener;
        }
    }

}
