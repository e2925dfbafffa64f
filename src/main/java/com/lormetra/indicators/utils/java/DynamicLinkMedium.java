package com.lormetra.indicators.utils.java;

/**
 * Where a shared link of an activity is sent: into a chat, a social network, or any other app.
 */
public enum DynamicLinkMedium {
    CHAT,
    OTHER,
    LINKED_IN,
    FACEBOOK,
    INSTAGRAM,
    TWITTER
}
