package androidx.privacysandbox.ads.adservices.java.internal;

/** App code under a library-package name: a string-building helper. */
public final class a {

    private a() {
    }

    /** Appends the float and the char and returns the whole text. */
    public static String e(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
