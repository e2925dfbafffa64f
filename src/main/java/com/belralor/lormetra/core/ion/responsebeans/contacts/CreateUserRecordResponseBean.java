package com.belralor.lormetra.core.ion.responsebeans.contacts;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The answer of a record write: one string (the record id or a status).
 */
public class CreateUserRecordResponseBean extends BaseNetworkResponseBean {
    public String str;
}
