// Stand-in for Coil's Size (shrunk name coil.size.g): a width and a height dimension.
package coil.size;

public final class g {
    public final a width;
    public final a height;

    public g(a width, a height) {
        this.width = width;
        this.height = height;
    }
}
