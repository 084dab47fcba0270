/*
 * Process-wide static state: an initialized flag and a string value that starts empty.
 */
package app.ui;

public final class AppState {
    public static boolean initialized = false;
    public static String value = "";
}
