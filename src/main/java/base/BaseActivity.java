package base;

import e.g_2;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends g_2 {
}
