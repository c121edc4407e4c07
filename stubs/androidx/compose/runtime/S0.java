// Stand-in for a Compose runtime scope type (shrunk name S0), used only as a type.
package androidx.compose.runtime;

public class S0 {
}
