/*
 * Collects recipients, cc addresses and a subject through chained calls, turns them into one
 * mailto: URI and starts an ACTION_SENDTO intent with it. Blank addresses are skipped and kept
 * ones trimmed; the lists only grow, so each to or cc call adds another address.
 */
package com.belralor.lormetra.core.helper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a mailto: intent (recipients, cc, subject) and opens the user's e-mail app with it.
 */
public class EmailIntentBuilder {

    private final Context context;
    private final List<String> to = new ArrayList<>();
    private final List<String> cc = new ArrayList<>();
    private String subject;

    private EmailIntentBuilder(Context context) {
        this.context = context;
    }

    public static EmailIntentBuilder from(Context context) {
        return new EmailIntentBuilder(context);
    }

    public EmailIntentBuilder to(String address) {
        if (!CommonObjects.testEmpty(address)) to.add(address.trim());
        return this;
    }

    public EmailIntentBuilder cc(String address) {
        if (!CommonObjects.testEmpty(address)) cc.add(address.trim());
        return this;
    }

    public EmailIntentBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    /** The mailto: URI, e.g. "mailto:a@b.com?cc=c@d.com&subject=Hello%20there". */
    public Uri buildMailtoUri() {
        StringBuilder uri = new StringBuilder("mailto:").append(Uri.encode(String.join(",", to), "@,"));
        // The first query parameter takes '?', each later one '&'.
        String separator = "?";
        if (!cc.isEmpty()) {
            uri.append(separator).append("cc=").append(Uri.encode(String.join(",", cc), "@,"));
            separator = "&";
        }
        if (subject != null) uri.append(separator).append("subject=").append(Uri.encode(subject));
        return Uri.parse(uri.toString());
    }

    public Intent build() {
        return new Intent(Intent.ACTION_SENDTO, buildMailtoUri());
    }

    /** Opens the e-mail app; false when none can take the intent. */
    public boolean start() {
        Intent intent = build();
        // A context that is not an Activity has no task to start into, so the intent asks for a
        // new one.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
