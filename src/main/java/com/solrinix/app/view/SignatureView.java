package com.solrinix.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/** A pad the user signs on with a finger; the strokes are saved as a PNG image. */
public class SignatureView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	/** True once something has been drawn since the last clear. */
	private boolean mSigned;

	public SignatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(6);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPath.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(event.getX(), event.getY());
			mSigned = true;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	public void clear() {
		mPath.reset();
		mSigned = false;
		invalidate();
	}

	public boolean getSigstatus() {
		return mSigned;
	}

	/** Writes the signature on white to pathName; false when nothing is signed. */
	public boolean save(String pathName) throws IOException {
		if (!mSigned) {
			return false;
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawPath(mPath, mPaint);
		try (FileOutputStream out = new FileOutputStream(pathName)) {
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			bitmap.recycle();
		}
	}
}
