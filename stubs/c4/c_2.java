// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (com.google.android.gms.ads.initialization),
// told once start-up has finished. Still under its generated name: a() is onInitializationComplete, here without
// the InitializationStatus argument, as the app's override takes none.
package c4;

public interface c_2 {
    void a();
}
