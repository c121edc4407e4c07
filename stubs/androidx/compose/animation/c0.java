// Stand-in for Compose animation's EnterTransition (shrunk name c0), used only as a type.
package androidx.compose.animation;

public abstract class c0 {
}
