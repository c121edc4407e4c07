// Stand-in for the shrunk Compose name that Stripe's graphs take as their coroutine-context
// module; compile-only.
package androidx.compose.foundation.lazy.layout;

public class w {
}
