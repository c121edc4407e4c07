// Stand-in for BouncyCastle's Rainbow random source (shrunk name rainbow.c): a SecureRandom whose
// nextBytes e0 reads; compile-only.
package org.bouncycastle.pqc.crypto.rainbow;

public class c extends java.security.SecureRandom {
}
