/*
 * Checks a fling spline lookup: distance rises strictly from 0 across [0, 1), is linear inside
 * each 0.01-wide sample, and clamps to distance 1 with velocity 0 past the end.
 */
package com.valmerix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.animation.a;
import org.junit.Test;

public class FlingTableTest {

    @Test
    public void flingRisesAlongTheSplineAndStopsAtOne() {
        assertEquals(0f, a.a(0f).distanceCoefficient, 1e-4f);
        float previous = 0f;
        for (int i = 1; i < 100; i++) {
            float distance = a.a(i / 100f).distanceCoefficient;
            assertTrue(distance > previous);
            previous = distance;
        }
        // Within a sample the distance is linear: start position plus velocity times the time past it.
        a.FlingResult inside = a.a(0.255f);
        assertEquals(a.a_4[25] + 0.005f * inside.velocityCoefficient, inside.distanceCoefficient, 1e-5f);
        // At 0.255 the time is 0.005 past sample 25. The velocity is the slope to sample 26, which
        // is the gap times 100 samples per unit.
        assertEquals((a.a_4[26] - a.a_4[25]) * 100f, inside.velocityCoefficient, 1e-3f);
        assertEquals(new a.FlingResult(1f, 0f), a.a(1.2f));
    }
}
