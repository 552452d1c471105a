/*
 * Returns the larger of two ints, giving value when the two are equal.
 */
package app.math;

class MathUtils extends Arithmetic {
    public static final int max(int value, int other) {
        return value < other ? other : value;
    }
}
