package models;

/**
 * A plain reply carrying a message.
 */
public class GeneralResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
