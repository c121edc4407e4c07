// Stand-in for BouncyCastle's ASN1Set (shrunk name asn1.A), used only as a type.
package org.bouncycastle.asn1;

public class A {
}
