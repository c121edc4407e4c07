// Stand-in for WorkManager's WorkGenerationalId (shrunk name model.m): an id and a generation;
// compile-only.
package androidx.work.impl.model;

public final class m {
    private final String id;
    private final int generation;

    public m(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
