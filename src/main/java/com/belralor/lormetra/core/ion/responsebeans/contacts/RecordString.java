/*
 * Parses a contact string of the form "(label)uri" into a label, a parsed URI, a display value and
 * a type taken from the URI scheme. parse splits the string with one precompiled regex, then
 * switches on the scheme to fill Type, SubEntry and ValueToShow. Geo URIs that carry a query go
 * through splitQuery to pull out the q value. Objects come only from parse, since the constructor
 * is private.
 */
package com.belralor.lormetra.core.ion.responsebeans.contacts;

import android.net.Uri;

import com.belralor.lormetra.core.helper.utils.IdenediEnums;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordString {

    public String Type;
    public String SubEntry = "";
    public String Label;
    public String ValueToShow;
    public Uri Uri;
    private static Pattern pattern;

    static {
        // Both groups are greedy, so group 1 runs to the last ")" and group 2 is everything after
        // it. For example, "(Home)tel:1" gives "Home" and "tel:1".
        pattern = Pattern.compile("\\((.*)\\)(.*)");

    }

    private RecordString() {
    }

    public static RecordString parse(String str) {
        RecordString idenediString = new RecordString();
        Matcher matcher = pattern.matcher(str);
        matcher.find();
        // The label is percent-decoded, so "(My%20Phone)" yields "My Phone".
        idenediString.Label = android.net.Uri.decode(matcher.group(1));
        idenediString.Uri = android.net.Uri.parse(matcher.group(2));

        // A scheme not listed below leaves Type and ValueToShow null and SubEntry as "".
        switch (idenediString.Uri.getScheme()) {
            case "mailto":
                idenediString.Type = "Email";
                idenediString.ValueToShow = android.net.Uri.decode(idenediString.Uri.getSchemeSpecificPart());
                break;

            case "geo":
                idenediString.Type = "PostalAddress";
                String schemeSpecificPart = idenediString.Uri.getSchemeSpecificPart();

                // A geo URI with a query shows its q value: "geo:0,0?q=Some%20Place" shows "Some
                // Place". Without "?", the whole scheme-specific part is shown.
                if (schemeSpecificPart.indexOf("?") != -1) {
                    String searchPart = schemeSpecificPart.substring(schemeSpecificPart.indexOf("?") + 1);
                    Map<String, String> args = splitQuery(searchPart);
                    idenediString.ValueToShow = android.net.Uri.decode(args.get("q"));
                } else idenediString.ValueToShow = android.net.Uri.decode(idenediString.Uri.getSchemeSpecificPart());
                break;

            case "tel":
                idenediString.Type = "Phone";
                // SubEntry keeps "tel" apart from "sms", though both set Type to "Phone".
                idenediString.SubEntry = "tel";
                idenediString.ValueToShow = android.net.Uri.decode(idenediString.Uri.getSchemeSpecificPart());
                break;

            case "sms":
                idenediString.Type = "Phone";
                idenediString.SubEntry = "sms";
                idenediString.ValueToShow = android.net.Uri.decode(idenediString.Uri.getSchemeSpecificPart());
                break;

            case "http":
            case "https":
                idenediString.Type = "Website";
                idenediString.ValueToShow = idenediString.Uri.toString();
                // A web link becomes "Social" when the full URL contains either of the two contact
                // URL constants.
                if (idenediString.ValueToShow.contains(IdenediEnums.URL_WHATS_APP_CONTACT) || idenediString.ValueToShow.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                    idenediString.Type = "Social";
                }
                break;

            case "data":
                idenediString.Type = "UNKNOWN";
                idenediString.ValueToShow = android.net.Uri.decode(idenediString.Uri.getSchemeSpecificPart());
                break;
        }

        return idenediString;
    }

    /**
     * The whole string is one key=value pair, split at the first "=", so "q=a=b" gives key "q" and
     * value "a=b". CRLF becomes LF, and each "\n\n" is folded once, so four newlines become two.
     */
    public static Map<String, String> splitQuery(String query) {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();

        String correctedQuery = query.replaceAll("\r\n", "\n");
        correctedQuery = correctedQuery.replaceAll("\n\n", "\n");
        // the whole query is treated as a single key=value pair
        String[] pairs = {correctedQuery};

        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return query_pairs;
    }
}
