// Stand-in for the ObjectConstructor of Nimbus's shaded Gson (shrunk name internal.j): c() makes a
// new instance; compile-only.
package com.nimbusds.jose.shaded.gson.internal;

public interface j {
    Object c();
}
