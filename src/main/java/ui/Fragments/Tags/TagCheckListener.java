package ui.Fragments.Tags;

import models.Tag;

/**
 * A tag checked or unchecked in the tags list.
 */
public interface TagCheckListener {
    void onTagChecked(Tag tag);

    void onTagUnChecked(Tag tag);
}
