// Stand-in for the Kotlin stdlib's internal BaseContinuationImpl (shrunk name a), used only in a
// type test.
package kotlin.coroutines.jvm.internal;

public abstract class a {
}
