package ui.Fragments.Agency;

import models.agency.Speciality;

/**
 * Clicks on an area-of-speciality tag and on its delete button.
 */
public interface TagClickListener {
    void onTagClicked(Speciality speciality);

    void onDeleteTagClicked(Speciality speciality, int position);

    void onRestoreTagClicked(Speciality speciality, int position);
}
