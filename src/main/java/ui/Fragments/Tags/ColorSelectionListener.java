package ui.Fragments.Tags;

/**
 * The colour picked for a tag, and the one given up.
 */
public interface ColorSelectionListener {
    void onColorSelected(String color);

    void onColorUnSelected(String color);
}
