package app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.cricketliveline.Network.Api_Call;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseFragment extends m_2 {
    public Context context;
    public ProgressDialog loadingDialog;

    /**
     * Builds a new OkHttpClient and API proxy on every call. Nothing is cached between calls.
     */
    public final Api_Call createApiService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, not only headers.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        o8.x platform = o8.x.c;

        ArrayList<p8.a_2> converterFactories = new ArrayList<p8.a_2>();
        ArrayList<Object> callAdapterFactories = new ArrayList<>();

        HttpUrl baseUrl = HttpUrl.get("http://api.scores.example/api/values/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The base URL must end in "/", so the last path segment is empty. For ".../api/values/"
        // the segments are [api, values, ""].
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        o8.x unusedPlaceholder = null;
        u6.h_2 gson = new u6.h_2();
        converterFactories.add(new p8.a_2(gson));

        // Connect and read each wait up to 180 s before failing, and failed connections are
        // retried.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true).build();

        Objects.requireNonNull(client, "client == null");

        Executor callbackExecutor = platform.a();

        // Caller-supplied adapter factories come first and the defaults last. This list starts
        // empty, so only the defaults are present.
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        o8.j_2 defaultAdapterFactory = new o8.j_2(callbackExecutor);
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new o8.c_2.a_2[]{o8.e_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));

        // Make a defensive copy of the converters.
        ArrayList converterFactories1 = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // Order is o8.a_2 first, then the gson-based factory, then o8.t_2.a only when platform.a
        // is set. The capacity of size + 1 (+1) matches exactly.
        converterFactories1.add(new o8.a_2());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(platform.a ? Collections.singletonList(o8.t_2.a) : Collections.emptyList());

        o8.c0_2 retrofit = new o8.c0_2(client, baseUrl, Collections.unmodifiableList(converterFactories1),
                Collections.unmodifiableList(adapterFactories), callbackExecutor);

        // Proxy.newProxyInstance only accepts interfaces, so a class is rejected here with a
        // clearer message.
        if (!Api_Call.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over Api_Call and all its superinterfaces. Any generic type parameter
        // anywhere fails the whole build.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(Api_Call.class);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                if (candidate != Api_Call.class) {
                    message.append(" which is an interface of ").append(Api_Call.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        if (retrofit.g) {
            o8.x platform2 = o8.x.c;
            for (Method method : Api_Call.class.getDeclaredMethods()) {
                if (!platform2.c(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every method call on the returned object is routed through the o8.b0_2 handler.
        return (Api_Call) Proxy.newProxyInstance(Api_Call.class.getClassLoader(), new Class<?>[]{Api_Call.class},
                new o8.b0_2(retrofit));
    }

    public final void startRefreshing(SwipeRefreshLayout layout) {
        // A null layout is ignored. setRefreshing runs only when layout.l is false.
        if (layout != null && !layout.l) {
            layout.setRefreshing(true);
        }
    }

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        // Captured once here. showLoadingDialog and showNoInternetToast use this field, not the
        // argument.
        context = n();

        Log.e("baseURL ", "http://api.scores.example/api/values/");
        Log.e("baseURLReg ", "http://api.scores.example/api/values/");
        Log.e("imageURL ", "http://scores.example/ManagePlaying/PlayerImage/");
        Log.e("teamURL ", "http://scores.example/ManagePlaying/TeamImages/");

    }

    public final void stopRefreshing(SwipeRefreshLayout layout) {
        if (layout != null && layout.l) {
            layout.setRefreshing(false);
        }
    }

    public final boolean isNetworkAvailable() {
        // Returns false whenever k() is null instead of throwing.
        if (k() != null) {
            NetworkInfo ni = ((ConnectivityManager) k().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return (ni != null && ni.isConnected());
        } else {
            return false;
        }
    }


    public final void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoadingDialog() {
        // A new dialog replaces the field on every call. Touching outside does not dismiss it.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage("Loading..");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public final void showNoInternetToast() {
        Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
    }

    public final void showToast(Context context_, String string) {
        // Skipped when k() is null. The toast uses the passed context, not the field.
        if (k() != null) {
            Toast.makeText(context_, string, Toast.LENGTH_SHORT).show();
        }
    }
}
