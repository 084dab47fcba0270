/*
 * Copies the speaker checkbox state into owner.Check on each click. showLiveLine speaks new
 * commentary only while Check is true.
 */
package app.fragments;

import android.view.View;

public final class SpeakerCheckListener implements View.OnClickListener {
    public final LiveLineFragment owner;
    public SpeakerCheckListener(LiveLineFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        owner.Check = owner.mCheckBox.isChecked();
    }
}
