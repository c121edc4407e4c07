// Stand-in for BouncyCastle's ASN1ObjectIdentifier (shrunk name asn1.s), used only as a type.
package org.bouncycastle.asn1;

public class s {
}
