/*
 * Part of the stand-in for the app's servers (see StandInServer): an HTTP answer, returned or
 * thrown by a handler; a String body goes out as text, anything else as JSON.
 */
package standin.server;

import com.google.gson.JsonPrimitive;

public final class Answer extends RuntimeException {

    final int status;
    final Object body;

    private Answer(int status, Object body) {
        super(null, null, false, false);
        this.status = status;
        this.body = body;
    }

    public static Answer of(int status, Object body) {
        return new Answer(status, body);
    }

    /** A file's bytes with their content type. */
    public static Answer file(byte[] bytes, String contentType) {
        return new Answer(200, new Object[]{bytes, contentType});
    }

    /** A JSON string body, e.g. "abc" with its quotes. */
    public static Answer string(String value) {
        return new Answer(200, new JsonPrimitive(value));
    }

    /** The answer ASP.NET Web API gives a call without a valid bearer token. */
    public static Answer unauthorized() {
        return new Answer(401, Store.obj("Message", "Authorization has been denied for this request."));
    }

    /** The error body the Idenedi API gives, read by the app as IdenediApiException. */
    public static Answer idenedi(int status, String type, String message) {
        return new Answer(status, Store.obj("IdenediExceptionType", type, "Message", message));
    }
}
