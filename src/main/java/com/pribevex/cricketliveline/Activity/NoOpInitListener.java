/*
 * Listener passed to the ads start-up in MyAppClass. Its single callback does nothing.
 */
package com.pribevex.cricketliveline.Activity;

import c4.c_2;

public final class NoOpInitListener implements c_2 {
    @Override
    public void a() {
    }
}
