// Stand-in for Compose runtime's DisposableEffectResult (shrunk name K).
package androidx.compose.runtime;

public interface K {
    void dispose();
}
