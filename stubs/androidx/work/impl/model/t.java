// Stand-in for WorkManager's WorkSpec (shrunk name model.t): its id a_4 and generation t_2;
// compile-only.
package androidx.work.impl.model;

public class t {
    public String a_4;
    public int t_2;
}
