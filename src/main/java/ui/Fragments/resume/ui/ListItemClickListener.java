package ui.Fragments.resume.ui;

import android.view.View;

/**
 * The more button of a resume list row.
 */
public interface ListItemClickListener {
    void onMoreClicked(View view, int position);
}
