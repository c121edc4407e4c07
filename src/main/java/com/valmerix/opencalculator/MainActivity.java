/*
 * Builds a four-column calculator keypad under a right-aligned display, entirely in code, and
 * keeps the expression as the display's own text. Each button passes its label to press, which
 * clears the text, deletes the last character, or appends the key. On "=", press hands the text to
 * evaluate and shows the result. evaluate parses and computes in one left-to-right pass, folding ×
 * and ÷ into a running term and adding or subtracting each finished term into a sum. Any parse or
 * arithmetic exception shows as the text "Error", which the next typed key replaces.
 */
package com.valmerix.opencalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * The calculator a test page opens: digits, a decimal point, + - × ÷ with the usual precedence,
 * clear, delete and equals.
 */
public class MainActivity extends Activity {

    /**
     * Twenty labels fill five rows of four; the last label is empty and becomes a disabled filler
     * button.
     */
    private static final String[] KEYS = {
            "C", "DEL", "÷", "×",
            "7", "8", "9", "-",
            "4", "5", "6", "+",
            "1", "2", "3", "=",
            "0", ".", "00", ""};

    TextView display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        display = new TextView(this);
        display.setTextSize(32);
        display.setGravity(Gravity.END);
        display.setPadding(32, 48, 32, 48);
        root.addView(display);
        GridLayout keys = new GridLayout(this);
        keys.setColumnCount(4);
        for (String key : KEYS) {
            Button button = new Button(this);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> press(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 together with column weight 1 makes the four columns share the row width
            // equally.
            params.width = 0;
            keys.addView(button, params);
        }
        root.addView(keys);
        setContentView(root);
    }

    /** Applies one key to the expression on the display. */
    void press(String key) {
        String text = display.getText().toString();
        switch (key) {
            case "C":
                display.setText("");
                break;
            case "DEL":
                display.setText(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
                break;
            case "=":
                try {
                    // stripTrailingZeros drops the scale that division leaves, and toPlainString
                    // keeps whole results out of exponent form: 10 strips to 1E+1 but still prints
                    // "10".
                    display.setText(evaluate(text).stripTrailingZeros().toPlainString());
                } catch (RuntimeException e) {
                    // Empty text, a trailing operator, two decimal points in one number and
                    // division by zero all throw and end up here.
                    display.setText("Error");
                }
                break;
            default:
                display.setText(text.equals("Error") ? key : text + key);
        }
    }

    /** The value of an expression of numbers and + - × ÷; × and ÷ bind first, then left to right. */
    static BigDecimal evaluate(String expression) {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal term = null;
        char termOp = '×';
        char sumOp = '+';
        int i = 0;
        // The loop runs up to the length inclusive so that the last number is read with '+' as its
        // operator, which flushes the final term. For "2+3×4", 2 goes to the sum, the term becomes
        // 3 and then 12, and the end adds it, giving 14.
        while (i <= expression.length()) {
            int start = i;
            // A '-' where a number starts is read as its sign, so "5--3" means 5 minus -3 and
            // gives 8.
            if (i < expression.length() && expression.charAt(i) == '-') i++;
            while (i < expression.length() && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) i++;
            BigDecimal number = new BigDecimal(expression.substring(start, i));
            term = term == null ? number : termOp == '×' ? term.multiply(number)
                    : term.divide(number, 10, java.math.RoundingMode.HALF_UP);
            char op = i < expression.length() ? expression.charAt(i) : '+';
            if (op == '×' || op == '÷') {
                termOp = op;
            } else {
                sum = sumOp == '+' ? sum.add(term) : sum.subtract(term);
                sumOp = op;
                term = null;
                termOp = '×';
            }
            i++;
        }
        return sum;
    }
}
