/*
 * Precomputes a 101-entry table of curve positions when the class loads, then interpolates
 * linearly in it to turn a normalized time into a distance coefficient and a velocity coefficient.
 * Both cubic curves run from 0 to 1 with fixed inner control values, and each of the 100 evenly
 * spaced targets is solved by bisection. a reads only the shared static table, which this file
 * writes only in the static initializer.
 */
package androidx.compose.animation;

public final class a {
    /**
     * Entry i holds the position where the time curve equals i / 100; entry 100 is set to 1
     * directly.
     */
    public static final float[] a_4 = new float[101];

    // Samples the spline curve at 100 evenly spaced points, solving each point by bisection.
    static {
        float[] timeSamples = new float[101];
        // xLow and yLow are not reset per sample: targets rise with i and both curves rise, so the
        // previous solution stays a valid lower bound and each search starts from it.
        float xLow = 0.0F;
        float yLow = 0.0F;
        for (int i = 0; i < 100; i++) {
            // target steps through 0, 0.01, up to 0.99; the end point 1 is written after the loop.
            float target = (float) i / 100;
            // xHigh restarts at 1 for each sample, and each pass halves the interval toward the
            // side that still contains the target.
            float xHigh = 1.0F;
            float x;
            float oneMinusX;
            float xCoefficient;
            float xCube;
            while (true) {
                x = (xHigh - xLow) / 2.0F + xLow;
                oneMinusX = 1.0F - x;
                xCoefficient = x * 3.0F * oneMinusX;
                xCube = x * x * x;
                float xValue = (x * 0.35000002F + oneMinusX * 0.175F) * xCoefficient + xCube;
                // The search stops once the curve is within 1e-05 of target, so table entries
                // carry that much error.
                if (Math.abs(xValue - target) < 1e-05) {
                    break;
                }
                if (xValue > target) {
                    xHigh = x;
                    continue;
                }
                xLow = x;
            }
            // The position comes from the second cubic, with inner control values 0.5 and 1, at
            // the parameter just found.
            a_4[i] = (oneMinusX * 0.5F + x) * xCoefficient + xCube;
            float yHigh = 1.0F;
            float y;
            float oneMinusY;
            float yCoefficient;
            float yCube;
            while (true) {
                y = (yHigh - yLow) / 2.0F + yLow;
                oneMinusY = 1.0F - y;
                yCoefficient = y * 3.0F * oneMinusY;
                yCube = y * y * y;
                float yValue = (oneMinusY * 0.5F + y) * yCoefficient + yCube;
                if (Math.abs(yValue - target) < 1e-05) {
                    break;
                }
                if (yValue > target) {
                    yHigh = y;
                    continue;
                }
                yLow = y;
            }
            timeSamples[i] = (y * 0.35000002F + oneMinusY * 0.175F) * yCoefficient + yCube;
        }
        // Both tables end exactly at 1, so the last segment used by a interpolates up to full
        // distance.
        timeSamples[100] = 1.0F;
        a_4[100] = 1.0F;
    }

    /**
     * Turns a normalized time into a position on the line through the two table samples around it,
     * plus that line's slope.
     */
    public static FlingResult a(float time) {
        float sampleCount = 100;
        // Truncation selects the sample at or below time: time 0.255 gives 25.5, so index 25.
        int index = (int) (sampleCount * time);
        float velocity;
        float distance;
        // time 1 or more gives index 100 or higher and skips interpolation, returning the end
        // state of distance 1 and velocity 0.
        if (index < 100) {
            float startTime = index / sampleCount;
            int nextIndex = index + 1;
            float[] positions = a_4;
            float startPosition = positions[index];
            // The slope is the position difference over one 0.01 step: positions 0.40 and 0.42
            // give 0.02 / 0.01 = 2.0.
            velocity = (positions[nextIndex] - startPosition) / (nextIndex / sampleCount - startTime);
            distance = androidx.appcompat.graphics.drawable.ValueHelpers.linePosition(time, startTime, velocity, startPosition);
        } else {
            distance = 1.0F;
            velocity = 0.0F;
        }
        return new FlingResult(distance, velocity);
    }

    /**
     * Value type returned by a; equals compares both floats with Float.compare, so NaN equals NaN
     * and 0.0 differs from -0.0.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult) obj;
            if (Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) != 0) {
                return false;
            }
            return Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            // Matches equals because floatToIntBits makes the same distinctions Float.compare
            // does: every NaN maps to one bit pattern, and 0.0 and -0.0 differ.
            return (Float.floatToIntBits(this.distanceCoefficient) * 31) + Float.floatToIntBits(this.velocityCoefficient);
        }

        @Override
        public final String toString() {
            return androidx.privacysandbox.ads.adservices.java.internal.BuilderHelpers.appendFloat(new StringBuilder("FlingResult(distanceCoefficient=")
                    .append(distanceCoefficient).append(", velocityCoefficient="), velocityCoefficient, ')');
        }
    }
}
