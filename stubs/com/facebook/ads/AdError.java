// Stand-in for Audience Network's AdError: why a load failed.
package com.facebook.ads;

public final class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
