// Stand-in for emoji2's EmojiCompat (shrunk name g): never configured in this build (c() is
// false), so e0's character-boundary functions use BreakIterator; compile-only.
package androidx.emoji2.text;

public final class g {
    public final Helper e = new Helper();

    public static boolean c() {
        return false;
    }

    public static g a() {
        return new g();
    }

    // Load state; 1 means loaded.
    public int b() {
        return 0;
    }

    public static final class Helper {
        public final Processor b = new Processor();
    }

    public static final class Processor {
        // The emoji span around the offset; none here (-1, -1).
        public Result c(CharSequence text, int start, int end, int max, boolean replaceAll,
                m.c callback) {
            return new Result(-1, -1);
        }
    }

    public static final class Result {
        public final int b;
        public final int c;

        public Result(int start, int end) {
            this.b = start;
            this.c = end;
        }
    }
}
