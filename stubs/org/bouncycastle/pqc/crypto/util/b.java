// Stand-in for BouncyCastle's post-quantum PrivateKeyInfoFactory (shrunk name util.b): a encodes
// a private key; this build has no post-quantum encoders, so it always fails. Encoded is the
// encoded-structure type (g() gives its bytes) shared with util.d.
package org.bouncycastle.pqc.crypto.util;

import org.bouncycastle.asn1.A;

public final class b {
    public static Encoded a(org.bouncycastle.crypto.params.a key, A attributes) {
        throw new UnsupportedOperationException("no post-quantum key encoder");
    }

    public interface Encoded {
        byte[] g();
    }
}
