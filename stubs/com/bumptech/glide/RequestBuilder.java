// Stand-in for Glide's RequestBuilder: only the members this app calls.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    // The latest request per view (touched on the main thread only), so a recycled row shows its
    // own image and not a slower earlier one.
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final String url;
    private int placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(placeholder);
        LATEST.put(view, this);
        if (url == null || url.isEmpty()) return;
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = fetch();
            if (bitmap != null) main.post(() -> {
                if (LATEST.get(view) == this) view.setImageBitmap(bitmap);
            });
        });
    }

    private Bitmap fetch() {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            byte[] bytes = response.body().bytes();
            // Decodes the whole image at full size with no memory or disk cache, where Glide
            // downsamples to the view's size and caches results.
            return isImage(bytes) ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    // Checks the header for a PNG, JPEG, GIF, BMP or WebP file before decoding.
    private static boolean isImage(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00FF\u00D8\u00FF") || head.startsWith("GIF8")
                || head.startsWith("BM") || (head.startsWith("RIFF") && head.startsWith("WEBP", 8));
    }
}
