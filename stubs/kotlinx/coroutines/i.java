// Stand-in for kotlinx-coroutines' internal CancelHandler (shrunk name i), used only as a type.
package kotlinx.coroutines;

public interface i {
}
