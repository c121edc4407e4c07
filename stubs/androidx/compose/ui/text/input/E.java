// Stand-in for Compose ui's TextFieldValue (shrunk name input.E): the text (a.a) and the
// selection range (b, packed as in androidx.compose.ui.text.z).
package androidx.compose.ui.text.input;

public final class E {
    public final Text a;
    public final long b;

    public E(String text, long selection) {
        a = new Text(text);
        b = selection;
    }

    public static final class Text {
        public final String a;

        public Text(String text) {
            a = text;
        }
    }
}
