// Stand-in for BouncyCastle's AsymmetricKeyParameter (shrunk name params.a): a_4 tells whether
// the key is private.
package org.bouncycastle.crypto.params;

public class a {
    public final boolean a_4;

    public a(boolean privateKey) {
        a_4 = privateKey;
    }
}
