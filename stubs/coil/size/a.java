// Stand-in for Coil's Dimension (shrunk name coil.size.a): b.a is "undefined", a_2 a pixel count.
package coil.size;

public abstract class a {

    public static final class b extends a {
        public static final b a = new b();
    }

    public static final class a_2 extends a {
        public final int px;

        public a_2(int px) {
            this.px = px;
        }
    }
}
