// Stand-in for Compose animation's ExitTransition (shrunk name e0), used only as a type.
package androidx.compose.animation;

public abstract class e0 {
}
