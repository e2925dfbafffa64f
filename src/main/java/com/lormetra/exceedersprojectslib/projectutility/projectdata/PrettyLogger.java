/*
 * Formats HTTP log lines from OkHttp's logging interceptor. Lines that look like a JSON object or
 * array are re-indented with Gson and written to the project error log under the tag JSON. Other
 * lines are written unchanged, and nothing is written when ProjectConstants.isLIVE is true.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.logging.HttpLoggingInterceptor;

public class PrettyLogger implements HttpLoggingInterceptor.Logger {
    private Gson mGson = new GsonBuilder().setPrettyPrinting().create();
    private JsonParser mJsonParser = new JsonParser();
    /**
     * Overwritten on each successful parse and kept between calls.
     */
    private String prettyJson = "";
    @Override public void log(String message) {
        String trimMessage = message.trim();
        // Only the first and last characters are checked, so a line like {a} still goes to the
        // parser and falls to the catch, which logs the raw message; parsing uses the untrimmed
        // message.
        if((trimMessage.startsWith("{") && trimMessage.endsWith("}")) || (trimMessage.startsWith("[") && trimMessage.endsWith("]"))){
            try {
                JsonElement mJson =  mJsonParser.parse(message);
                prettyJson = mGson.toJson(mJson);
                if (!ProjectConstants.isLIVE) {
                    ProjectsShared.getInstance().errorLogWrite("JSON", prettyJson);
                }
            }
            catch (Exception e){
                if (!ProjectConstants.isLIVE) {
                    ProjectsShared.getInstance().errorLogWrite("JSON", message);
                }
            }
        }
        else
        if (!ProjectConstants.isLIVE) {
            ProjectsShared.getInstance().errorLogWrite("JSON", message);
        }
    }
}
