/*
 * Covers an activity's content with a faint text, tiled and slanted. getInstance hands out a
 * single object, created on first use, that holds the colour, size and angle. show adds a
 * full-size FrameLayout on top of the android.R.id.content view, and the layout's background is a
 * WatermarkDrawable that repeats the text across a rotated canvas. Each call to show adds one more
 * layer.
 */
package com.solrinix.app.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Lays a faint, slanted, repeated text over the whole content of an activity. */
public class Watermark {

	private static Watermark sInstance;

	/**
	 * This is an ARGB colour: an alpha of 0x1A is about 10% opacity black.
	 */
	private int mTextColor = 0x1A000000;
	/**
	 * The size is in sp; show multiplies it by scaledDensity.
	 */
	private float mTextSize = 16;
	private float mRotation = -25;

	public static Watermark getInstance() {
		if (sInstance == null) {
			sInstance = new Watermark();
		}
		return sInstance;
	}

	/** Adds the overlay on top of the activity's content; an empty text adds none. */
	public void show(Activity activity, String text) {
		if (activity == null || TextUtils.isEmpty(text)) {
			return;
		}
		ViewGroup root = activity.findViewById(android.R.id.content);
		FrameLayout layout = new FrameLayout(activity);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		float density = activity.getResources().getDisplayMetrics().scaledDensity;
		layout.setBackground(new WatermarkDrawable(text, mTextColor, mTextSize * density, mRotation));
		// Because the layer is not clickable or focusable, touches and focus go to the content
		// beneath it.
		layout.setClickable(false);
		layout.setFocusable(false);
		// The layer is added last, so it draws above the content already in the root.
		root.addView(layout);
	}

	private static class WatermarkDrawable extends Drawable {
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final String mText;
		private final float mRotation;

		WatermarkDrawable(String text, int color, float size, float rotation) {
			mText = text;
			mRotation = rotation;
			mPaint.setColor(color);
			mPaint.setTextSize(size);
		}

		@Override
		public void draw(Canvas canvas) {
			int width = getBounds().width();
			int height = getBounds().height();
			float textWidth = mPaint.measureText(mText);
			// Six text sizes set both the gap between rows and the extra space after each copy of
			// the text.
			float step = mPaint.getTextSize() * 6;
			canvas.save();
			// Rotating about the centre would leave the corners bare, so the loops below start
			// half a width or height before the bounds and run half past them.
			canvas.rotate(mRotation, width / 2f, height / 2f);
			for (float y = -height / 2f; y < height * 1.5f; y += step) {
				for (float x = -width / 2f; x < width * 1.5f; x += textWidth + step) {
					canvas.drawText(mText, x, y, mPaint);
				}
			}
			canvas.restore();
		}

		@Override
		public void setAlpha(int alpha) {
			mPaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
			mPaint.setColorFilter(colorFilter);
		}

		@Override
		public int getOpacity() {
			// The opacity is translucent because only the text pixels are painted.
			return PixelFormat.TRANSLUCENT;
		}
	}
}
