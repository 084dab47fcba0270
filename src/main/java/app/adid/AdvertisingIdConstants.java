/*
 * Holds one public mutable static int, which stays 0 until some code assigns it.
 */
package app.adid;

public final class AdvertisingIdConstants {
    public static int value = 0;
}
