/*
 * Stand-in for com.jaychang.sa.SocialUser of the SimpleAuth library (not served by the registry): the
 * signed-in user. Sign-in can't be had here, so none is made.
 */
package com.jaychang.sa;

public class SocialUser {
}
