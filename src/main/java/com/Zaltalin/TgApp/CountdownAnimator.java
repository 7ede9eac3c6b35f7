/*
 * Animates a TextView counting from current up to next in about one second, as "value/max". The
 * first frame runs on the calling thread, and the Runnable then re-posts itself on the view every
 * 10 ms.
 */
package com.Zaltalin.TgApp;

import android.util.Log;
import android.widget.TextView;

public class CountdownAnimator {
	private static final long COUNTDOWN_MS = 1000;
	private static final long FRAME_DELAY_MS = 10;

	public static void startCountdown(final int current, final int next, final int max, final TextView view) {
		if (current >= next) {
			view.setText(String.valueOf(next) + "/" + String.valueOf(max));

			return;
		}

		final long startTime = System.currentTimeMillis();
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Show the final value once the animation time is over
					final long millis = System.currentTimeMillis() - startTime;

					// The animation ends once fewer than 10 ms remain, that is from 991 ms on, so
					// the last frame still lands on the exact final value.
					if ((COUNTDOWN_MS - millis) < FRAME_DELAY_MS) {
						view.setText(String.valueOf(next) + "/" + String.valueOf(max));

						return;
					}

					// Set the current value
					final double value = (next - current) * (Long.valueOf(millis).doubleValue() / COUNTDOWN_MS)
							+ current;

					view.setText(String.valueOf((int) value) + "/" + String.valueOf(max));

					// Schedule the next animation
					view.postDelayed(this, FRAME_DELAY_MS);
				} catch (Exception ex) {
					Log.e("tg-android", "Generic exception", ex);
				}
			}
		};

		runnable.run();
	}
}
