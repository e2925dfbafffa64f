package models;

/**
 * The reply to a create request: the new record's id.
 */
public class RequestResponse {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
