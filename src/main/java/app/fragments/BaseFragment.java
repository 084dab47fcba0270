/*
 * Gives fragments shared helpers for HTTP access, network checks, pull-to-refresh spinners, a
 * blocking loading dialog and toasts. onCreate stores the context field that showLoadingDialog and
 * showNoInternetToast depend on, so those two must only be called after onCreate. createApiService
 * returns a Retrofit service backed by Gson. The refresh helpers check the spinner state before
 * they change it, and they ignore a null layout.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.cricketliveline.Network.Api_Call;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    public Context context;
    public ProgressDialog loadingDialog;

    /**
     * Builds a new OkHttpClient and API service on every call. Nothing is cached between calls.
     */
    public final Api_Call createApiService() {
        // BODY level logs the headers and bodies of every request and response.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The long 180-second connect and read timeouts and the retry on connection failure let a
        // slow or flaky server take up to three minutes before a call fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true).build();

        // The base URL must end in "/"; Retrofit's builder rejects it otherwise.
        return new Retrofit.Builder()
                .baseUrl("http://api.scores.example/api/values/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(Api_Call.class);
    }

    /**
     * Null layouts are ignored. setRefreshing is called only when the layout's flag allows it.
     */
    public final void startRefreshing(SwipeRefreshLayout layout) {
        if (layout != null && !layout.l) {
            layout.setRefreshing(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The context is cached here, so helpers that read the field get null if they run before
        // onCreate.
        context = getContext();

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
        // Returns false whenever getActivity() is null instead of throwing.
        if (getActivity() != null) {
            // A null active network counts as offline, as does one that is present but not
            // connected.
            NetworkInfo ni = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return (ni != null && ni.isConnected());
        } else {
            return false;
        }
    }


    /**
     * Safe to call repeatedly: it does nothing when no dialog has been created or the dialog is
     * already hidden.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoadingDialog() {
        // Each call builds a fresh dialog and stores it in loadingDialog. Touches outside the
        // dialog do not cancel it.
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
        // Skipped when getActivity() is null. The toast uses the passed context, not the field.
        if (getActivity() != null) {
            Toast.makeText(context_, string, Toast.LENGTH_SHORT).show();
        }
    }
}
