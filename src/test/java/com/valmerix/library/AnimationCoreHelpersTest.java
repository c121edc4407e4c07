/*
 * Exercises low-level helpers for a hashed table: bucket arrays sized to the narrowest element
 * type, unsigned slot reads and writes, masked bit replacement, removal from a bucket chain,
 * float-pair packing and byte-array joining. The removal test builds its chain by hand, so it
 * relies on the link layout the helpers read. Each next slot keeps the hash bits above the mask,
 * and its masked bits hold the 1-based index of the following entry, with 0 ending the chain. The
 * bucket slot likewise holds the head's index plus one.
 */
package com.valmerix.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.animation.core.p;
import com.payu.custombrowser.util.Helpers;
import org.junit.Test;

public class AnimationCoreHelpersTest {

    @Test
    public void tableSizeChoosesTheNarrowestSlotsReadBackUnsigned() {
        assertTrue(p.k(256) instanceof byte[]);
        assertTrue(p.k(512) instanceof short[]);
        assertTrue(p.k(131072) instanceof int[]);
        // 300 is rejected, unlike the other sizes, which are all powers of two. 256 still fits
        // byte slots, while 512 already needs shorts.
        assertThrows(IllegalArgumentException.class, () -> p.k(300));
        Object bytes = p.k(4);
        p.y(bytes, 1, 200);
        assertEquals(200, p.x(1, bytes));
        Object shorts = p.k(512);
        p.y(shorts, 2, 60000);
        assertEquals(60000, p.x(2, shorts));
        // (0xAB05 & ~0x0F) | (0x03 & 0x0F) = 0xAB00 | 0x03 = 0xAB03, so only the bits under the
        // mask change.
        assertEquals(0xAB03, p.u(0xAB05, 0x03, 0x0F));
    }

    @Test
    public void removeUnlinksChainHeadsMiddlesAndEnds() {
        // With mask 3, "a", "e" and "f" all hash to bucket 1 and "b" to the empty bucket 2.
        int mask = 3;
        assertEquals(0, Helpers.smearHash(null));
        assertEquals(1347135957, Helpers.smearHash("a"));
        Object table = p.k(4);
        int[] next = new int[3];
        Object[] keys = {"a", "e", "f"};
        Object[] values = {"A", "E", "F"};
        for (int i = 0; i < 3; i++) {
            next[i] = Helpers.smearHash(keys[i]) & ~mask;
            if (i == 0) {
                p.y(table, Helpers.smearHash(keys[i]) & mask, 1);
            } else {
                next[i - 1] = p.u(next[i - 1], i + 1, mask);
            }
        }
        // An empty bucket and a key whose stored value differs both return -1. The chain stays
        // intact, as the later removal of "a" at index 0 shows.
        assertEquals(-1, p.v("b", null, mask, table, next, keys, null));
        assertEquals(-1, p.v("a", "wrong", mask, table, next, keys, values));
        assertEquals(1, p.v("e", "E", mask, table, next, keys, values));
        assertEquals(2, p.v("f", null, mask, table, next, keys, null));
        assertEquals(0, p.v("a", null, mask, table, next, keys, null));
        // Removing the head moves its successor link into the bucket. With "e" and "f" already
        // gone, that link is 0, so the bucket reads as empty and a second removal finds nothing.
        assertEquals(0, p.x(1, table));
        assertEquals(-1, p.v("a", null, mask, table, next, keys, null));
    }

    @Test
    public void floatPairsPackHighFirstAndScale() {
        // The first float's IEEE bits (0x3F800000 for 1f) fill the high 32 bits, and the second's
        // (0xBF800000 for -1f) fill the low 32 bits.
        assertEquals(0x3F800000BF800000L, p.e(1f, -1f));
        // Scaling multiplies each half separately: 100 × 2 = 200 and 40 × 0.5 = 20.
        assertEquals(p.e(200f, 20f), p.A(p.e(100f, 40f), p.e(2f, 0.5f)));
        assertThrows(IllegalStateException.class, () -> p.A(p.e(100f, 40f), p.e(Float.NaN, Float.NaN)));
    }

    @Test
    public void byteArraysJoinInOrder() {
        byte[] single = {7};
        assertArrayEquals(new byte[] {1, 2, 3}, p.g(new byte[][] {{1, 2}, {3}}));
        // A single input array comes back as the same instance, not a copy. Zero inputs give an
        // empty array.
        assertSame(single, p.g(new byte[][] {single}));
        assertEquals(0, p.g(new byte[0][]).length);
    }
}
