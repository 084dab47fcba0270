// Stand-in for Glide's entry point: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import java.util.Objects;

public final class Glide {
    public static RequestManager with(Context context) {
        Objects.requireNonNull(context, "Glide.with needs a context");
        // A new manager on every call, where Glide keeps one per lifecycle.
        return new RequestManager();
    }
}
