package com.lormetra.indicators.data.models.engagementpro;

/**
 * The EngagementPro sign-in request; the module's screens do not sign in to EngagementPro themselves.
 */
public class AuthenticateUserModel {
}
