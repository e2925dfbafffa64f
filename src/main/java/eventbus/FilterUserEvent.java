package eventbus;

/**
 * The sort chosen in the users filter; null means no sort.
 */
public class FilterUserEvent {
    private String sortType;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
