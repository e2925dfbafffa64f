package com.belralor.lormetra.features.others.socialshare;

/**
 * The networks a product is shared on; their names key the product's share history.
 */
public enum SocialMediaType {
    LINKED_IN,
    TWITTER,
    FACEBOOK,
    OTHER
}
