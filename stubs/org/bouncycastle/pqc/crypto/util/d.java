// Stand-in for BouncyCastle's post-quantum SubjectPublicKeyInfoFactory (shrunk name util.d): a
// encodes a public key; this build has no post-quantum encoders, so it always fails.
package org.bouncycastle.pqc.crypto.util;

public final class d {
    public static b.Encoded a(org.bouncycastle.crypto.params.a key) {
        throw new UnsupportedOperationException("no post-quantum key encoder");
    }
}
