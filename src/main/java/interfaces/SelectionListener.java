package interfaces;

import java.util.ArrayList;

import models.Recruiter;

/**
 * The users checked in a selection list.
 */
public interface SelectionListener {
    void onItemsSelected(ArrayList<Recruiter> items);
}
