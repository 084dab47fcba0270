package app.fragments;

import android.content.DialogInterface;

/**
 * OK handler of LiveScoreFragment's offline dialog. It calls finish() on fragment.getActivity().
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final LiveScoreFragment fragment;

    public FinishOnClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
