// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library), built on androidx
// FragmentManager: an activity that loads its root screen into a container, starts screens over the top
// one, finds screens by class, gives back presses to the top screen first and animates its screens with
// its FragmentAnimator.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;

    /** Loads the root screen into the container, on the back stack (a back press on it alone closes the activity). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment, true, false);
    }

    /** Starts a screen over the top screen, in its container. */
    public void start(ISupportFragment toFragment) {
        Fragment top = SupportFragment.top(getSupportFragmentManager());
        if (top == null) {
            throw new IllegalStateException("No screen loaded to start " + toFragment.getClass().getName() + " from");
        }
        SupportFragment.show(getSupportFragmentManager(), top.getId(), toFragment);
    }

    /** The screen of the given class in this activity's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Called when no screen took the back press: pops the top screen, or closes the activity at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            SupportFragment.pop(getSupportFragmentManager());
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** The animator for this activity's screens; no animation unless a subclass gives one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }
}
