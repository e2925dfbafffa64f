// Stand-in for me.yokeyword.fragmentation.Fragmentation (Fragmentation library): the global settings
// the application installs once at start (stack view mode and debug flag).
package me.yokeyword.fragmentation;

public class Fragmentation {

    /** Stack view shown as a floating bubble while debugging. */
    public static final int BUBBLE = 1;

    private static volatile Fragmentation sInstance;

    private final boolean mDebug;
    private final int mMode;

    private Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
        mMode = builder.mode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
