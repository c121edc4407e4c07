// Stand-in for a shrunk Kotlin stdlib interface (kotlin.properties.a); no member is used; compile-only.
package kotlin.properties;

public interface a<T, V> {
}
