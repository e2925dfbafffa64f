// Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation library): the contract of a
// screen that the stand-in's stacks hold and to which back presses are dispatched.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Called on a back press while this screen is on top; true when the screen consumed it. */
    boolean onBackPressedSupport();
}
