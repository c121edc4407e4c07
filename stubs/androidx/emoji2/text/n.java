// Stand-in for emoji2's EmojiSpan (shrunk name n), used only as a span type; compile-only.
package androidx.emoji2.text;

public class n {
}
