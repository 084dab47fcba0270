package app.ads;

import android.view.View;

/**
 * Click listener that does nothing; AdManager sets it on a view so taps there are consumed.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
