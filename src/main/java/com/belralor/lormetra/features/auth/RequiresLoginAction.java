package com.belralor.lormetra.features.auth;

/**
 * The action a guest tried that needs a signed-in user; after signing in, the app goes on with it.
 */
public enum RequiresLoginAction {
    DEFAULT, NEWS, PROFILE, REQUESTS, BUSINESS_CARD, ASK_AN_EXPERT_FROM_PRODUCTS_TAB
}
