// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor (shrunk name q0): k adds an
// element name, d is the index of the last one added, f holds each element's annotations.
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;
import java.util.List;

public class q0 {
    public final String serialName;
    public final String[] names;
    public final List<Annotation>[] f;
    public int d = -1;

    @SuppressWarnings("unchecked")
    public q0(String serialName, int elementsCount) {
        this.serialName = serialName;
        names = new String[elementsCount];
        f = new List[elementsCount];
    }

    public void k(String name, boolean isOptional) {
        names[++d] = name;
    }
}
