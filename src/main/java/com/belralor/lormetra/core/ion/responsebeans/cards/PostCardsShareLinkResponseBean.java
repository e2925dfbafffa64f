package com.belralor.lormetra.core.ion.responsebeans.cards;

import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The link a shared card is reached at, in str.
 */
public class PostCardsShareLinkResponseBean extends DefaultStringResponseBean {
}
