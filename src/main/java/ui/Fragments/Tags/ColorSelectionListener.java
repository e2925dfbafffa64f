package ui.Fragments.Tags;

/**
 * The colour picked for a tag.
 */
public interface ColorSelectionListener {
    void onColorSelected(String color);
}
