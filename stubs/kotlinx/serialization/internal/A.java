// Stand-in for kotlinx-serialization's EnumDescriptor (shrunk name A).
package kotlinx.serialization.internal;

public final class A extends q0 {
    public A(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
