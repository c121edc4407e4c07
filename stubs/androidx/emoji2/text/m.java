// Stand-in for an emoji2 processor callback holder (shrunk name m, nested c made from an offset);
// compile-only.
package androidx.emoji2.text;

public final class m {
    public static final class c {
        private final int offset;

        public c(int offset) {
            this.offset = offset;
        }
    }
}
