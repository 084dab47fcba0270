/*
 * Floor modulus for longs: mod(7, -3) is -2. A zero divisor throws ArithmeticException.
 */
package numbers;

public final class NumberUtils {
    /**
     * Remainder that takes the sign of the divisor, e.g. mod(-1, 3) is 2.
     */
    public static long mod(long value, long divisor) {
        return Math.floorMod(value, divisor);
    }
}
