/*
 * Countdown timer that writes the remaining seconds onto a button at each tick and, when it ends,
 * calls finish() on this$0 of the Adfqsnncow$4 held in this$1.
 */
package solitaire.girl.dress.up;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ButtonCountDownTimer extends CountDownTimer {
    final Adfqsnncow$4 this$1;
    final Button button;
    final CharSequence text;

    ButtonCountDownTimer(final Adfqsnncow$4 this$1, final long millisInFuture, final long countDownInterval, final Button button, final CharSequence text) {
        super(millisInFuture, countDownInterval);
        this.this$1 = this$1;
        this.button = button;
        this.text = text;
    }

    public void onFinish() {
        this.this$1.this$0.finish();
    }

    public void onTick(final long millisUntilFinished) {
        final Locale locale = Locale.getDefault();
        final CharSequence text = this.text;
        // Rounding up by one keeps zero off the button: 2500 ms gives 2 + 1 = 3, and 900 ms gives
        // 0 + 1 = 1.
        final long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L;
        this.button.setText(String.format(locale, Adfqsnncow.¢¢ºµ(1677), text, secondsLeft));
    }
}
