// Stand-in for MotionLayout's ViewTransition (shrunk name w; its real fields are private): the
// view-tag ids it sets and clears (-1 = none); compile-only.
package androidx.constraintlayout.motion.widget;

public class w {
    public int p = -1;
    public int q = -1;
}
