/*
 * Drives the calculator activity key by key and reads its display after each sequence. It checks
 * that × and ÷ bind tighter than + and -, that a dangling operator shows Error, and that a digit
 * typed after Error starts a new entry.
 */
package com.valmerix.opencalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static String keys(MainActivity calculator, String... keys) {
        for (String key : keys) calculator.press(key);
        return calculator.display.getText().toString();
    }

    @Test
    public void keysWorkOutTheExpressionTimesAndDivideFirst() {
        MainActivity calculator = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("24", keys(calculator, "1", "2", "+", "3", "×", "4", "="));
        assertEquals("3.5", keys(calculator, "C", "7", "÷", "2", "="));
        // Division runs first here: 2 - 12 ÷ 2 = 2 - 6 = -4, whereas working strictly left to
        // right would give (2 - 12) ÷ 2 = -5.
        assertEquals("-4", keys(calculator, "C", "2", "-", "1", "2", "÷", "2", "="));
        assertEquals("Error", keys(calculator, "C", "5", "-", "="));
        assertEquals("8", keys(calculator, "8"));
    }
}
