/*
 * Declares an empty class with no members, fields or behavior; its backticked name is used exactly
 * as written.
 */
package com.talvovel.directlinechatbot.bo

class `StartConversation$$ExternalSyntheticBackport0`
