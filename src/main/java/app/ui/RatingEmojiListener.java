/*
 * Reacts to rating bar changes by storing the rating in RatingState and swapping the emoji image
 * for whole-star values. The feedback field is shown for one to three stars and hidden for four
 * and five. This matches the split in FeedbackClickListener, which sends four or more stars to the
 * store and lower ratings to email.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.pribevex.cricketliveline.R;

public final class RatingEmojiListener implements RatingBar.OnRatingBarChangeListener {
    public final ImageView emojiView;
    public final EditText feedbackText;

    public RatingEmojiListener(ImageView imageView, EditText editText) {
        this.emojiView = imageView;
        this.feedbackText = editText;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is stored before any branch runs, so even values that match no branch reach
        // FeedbackClickListener.
        RatingState.rating = rating;
        int firstEmoji = R.drawable.emoji_1;
        EditText editText = this.feedbackText;
        ImageView imageView = this.emojiView;
        // Zero stars is not allowed to stand, and the bar is raised to one star instead.
        if (rating == 0.0f) {
            ratingBar.setRating(1.0f);
        } else if (rating == 1.0f) {
            imageView.setImageResource(firstEmoji);
            // Half-star values match no branch and leave the
            // image unchanged.
            editText.setVisibility(View.VISIBLE);
        } else if (rating == 2.0f) {
            imageView.setImageResource(R.drawable.emoji_2);
            editText.setVisibility(View.VISIBLE);
        } else if (rating == 3.0f) {
            imageView.setImageResource(R.drawable.emoji_3);
            editText.setVisibility(View.VISIBLE);
        } else if (rating == 4.0f) {
            imageView.setImageResource(R.drawable.emoji_4);
            editText.setVisibility(View.GONE);
        } else if (rating == 5.0f) {
            imageView.setImageResource(R.drawable.emoji_5);
            editText.setVisibility(View.GONE);
        }
    }
}
