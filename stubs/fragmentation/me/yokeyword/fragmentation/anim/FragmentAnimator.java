// Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation library): the
// animations a SupportActivity gives its screens when they are started and popped. This base gives none.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class FragmentAnimator {

    /**
     * The animation of a screen's view, or null for none.
     *
     * @param open  true when a screen is being started, false when one is being popped
     * @param enter true for the screen that comes in, false for the one that goes
     */
    public Animation create(boolean open, boolean enter) {
        return null;
    }
}
