package ui.CustomViews.tagview;

/**
 * One tag of a TagView: its text and colours (resolved colour ints) and corner radius in px.
 */
public class Tag {
    public String text;
    public int tagTextColor;
    public int layoutColor;
    public int layoutColorPress;
    public int layoutBorderColor;
    public float radius;

    public Tag(String text) {
        this.text = text;
    }
}
