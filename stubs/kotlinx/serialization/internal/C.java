// Stand-in for kotlinx-serialization's EnumSerializer (shrunk name C): the enum's constants and
// its descriptor b.
package kotlinx.serialization.internal;

public final class C<T extends Enum<T>> {
    public final String serialName;
    public final T[] values;
    public q0 b;

    public C(String serialName, T[] values) {
        this.serialName = serialName;
        this.values = values;
        b = new A(serialName, values.length);
        for (T value : values) {
            b.k(value.name(), false);
        }
    }
}
