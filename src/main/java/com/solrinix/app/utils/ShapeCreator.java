/*
 * Each setter stores one value and returns the same creator, so calls can be chained; nothing is
 * drawn until into(), which reads every field at that moment. into() always builds the normal
 * drawable, and builds a second one for the checked/selected look only when state colours are
 * enabled. Sizes are kept in dp and converted with the view's screen density inside build().
 * Because build() reads shared fields, one creator can be applied to several views and they all
 * get the same look.
 */
package com.solrinix.app.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a GradientDrawable background step by step and sets it on a view: corners (dp), solid
 * colour, stroke (width in dp), linear gradient, and, with setStateEnabled, a checked/selected
 * variant (setSolidCheckColor, setStrokeCheckColor) and matching text colours.
 */
public class ShapeCreator {

	private final int shape;
	private float radius;
	private float radiusLT, radiusRT, radiusRB, radiusLB;
	/**
	 * Boxed so that null means "not set": build() then skips the fill or the stroke instead of
	 * painting colour 0.
	 */
	private Integer solidColor, solidCheckColor;
	private Integer strokeColor, strokeCheckColor;
	private float strokeWidth;
	/**
	 * -1 means no gradient; build() uses the gradient only when this is 0 or more, and the solid
	 * colour is then ignored.
	 */
	private int gradientType = -1;
	private int gradientAngle;
	private int gradientStartColor, gradientEndColor;
	private boolean stateEnabled, stateTextColorEnabled;
	private Integer textColor, textCheckColor;

	private ShapeCreator(int shape) {
		this.shape = shape;
	}

	public static ShapeCreator create() {
		return new ShapeCreator(GradientDrawable.RECTANGLE);
	}

	public static ShapeCreator oval() {
		return new ShapeCreator(GradientDrawable.OVAL);
	}

	public ShapeCreator setCornerRadius(float radius) {
		this.radius = radius;
		return this;
	}

	public ShapeCreator setCornerRadiusLT(float radius) {
		this.radiusLT = radius;
		return this;
	}

	public ShapeCreator setCornerRadiusRT(float radius) {
		this.radiusRT = radius;
		return this;
	}

	public ShapeCreator setCornerRadiusRB(float radius) {
		this.radiusRB = radius;
		return this;
	}

	public ShapeCreator setCornerRadiusLB(float radius) {
		this.radiusLB = radius;
		return this;
	}

	public ShapeCreator setSolidColor(int color) {
		this.solidColor = color;
		return this;
	}

	public ShapeCreator setSolidCheckColor(int color) {
		this.solidCheckColor = color;
		return this;
	}

	public ShapeCreator setStrokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public ShapeCreator setStrokeCheckColor(int color) {
		this.strokeCheckColor = color;
		return this;
	}

	public ShapeCreator setStrokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	/** 0 = linear. */
	public ShapeCreator setGradientType(int type) {
		this.gradientType = type;
		return this;
	}

	/** 0 = left to right, 90 = bottom to top, in steps of 45. */
	public ShapeCreator setGradientAngle(int angle) {
		this.gradientAngle = angle;
		return this;
	}

	public ShapeCreator setGradientStartColor(int color) {
		this.gradientStartColor = color;
		return this;
	}

	public ShapeCreator setGradientEndColor(int color) {
		this.gradientEndColor = color;
		return this;
	}

	public ShapeCreator setStateEnabled(boolean enabled) {
		this.stateEnabled = enabled;
		return this;
	}

	public ShapeCreator setStateTextColorEnabled(boolean enabled) {
		this.stateTextColorEnabled = enabled;
		return this;
	}

	public ShapeCreator setTextColor(int color) {
		this.textColor = color;
		return this;
	}

	public ShapeCreator setTextCheckColor(int color) {
		this.textCheckColor = color;
		return this;
	}

	/**
	 * Returns a new drawable in pixels: each dp value is multiplied by the density, e.g. radius 4
	 * at density 2.0 gives 8 px.
	 */
	private GradientDrawable build(View view, Integer solid, Integer stroke) {
		float d = view.getResources().getDisplayMetrics().density;
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(shape);
		// Any non-zero per-corner radius wins over setCornerRadius, and corners left at 0 stay
		// square. The array holds x/y pairs in the order top-left, top-right, bottom-right,
		// bottom-left.
		if (radiusLT != 0 || radiusRT != 0 || radiusRB != 0 || radiusLB != 0) {
			drawable.setCornerRadii(new float[]{radiusLT * d, radiusLT * d, radiusRT * d, radiusRT * d,
					radiusRB * d, radiusRB * d, radiusLB * d, radiusLB * d});
		} else if (radius != 0) {
			drawable.setCornerRadius(radius * d);
		}
		if (gradientType >= 0) {
			drawable.setGradientType(gradientType);
			drawable.setOrientation(orientation(gradientAngle));
			drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
		} else if (solid != null) {
			drawable.setColor(solid);
		}
		if (stroke != null) {
			// The width is at least 1 px: an unset width (0) with a stroke colour still draws 1
			// px, and 0.5 dp at density 1.5 is 0.75, which also rounds up to 1.
			drawable.setStroke((int) Math.max(1, strokeWidth * d), stroke);
		}
		return drawable;
	}

	private static GradientDrawable.Orientation orientation(int angle) {
		// Normalises the angle to 0..359, so -90 becomes 270 (TOP_BOTTOM). Any angle that is not a
		// multiple of 45 falls to LEFT_RIGHT.
		switch (((angle % 360) + 360) % 360) {
			case 45: return GradientDrawable.Orientation.BL_TR;
			case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
			case 135: return GradientDrawable.Orientation.BR_TL;
			case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
			case 225: return GradientDrawable.Orientation.TR_BL;
			case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
			case 315: return GradientDrawable.Orientation.TL_BR;
			default: return GradientDrawable.Orientation.LEFT_RIGHT;
		}
	}

	/** Sets the built background (and text colours) on the view; a null view is left alone. */
	public void into(View view) {
		if (view == null) return;
		Drawable normal = build(view, solidColor, strokeColor);
		if (stateEnabled) {
			// A check colour that is not set falls back to the normal one, so a checked stroke can
			// change while the fill stays the same.
			Drawable checked = build(view, solidCheckColor != null ? solidCheckColor : solidColor,
					strokeCheckColor != null ? strokeCheckColor : strokeColor);
			StateListDrawable states = new StateListDrawable();
			// A StateListDrawable uses the first state that matches. The empty state matches every
			// view, so it has to come last or the checked look would never show.
			states.addState(new int[]{android.R.attr.state_checked}, checked);
			states.addState(new int[]{android.R.attr.state_selected}, checked);
			states.addState(new int[]{}, normal);
			view.setBackground(states);
		} else {
			view.setBackground(normal);
		}
		// Text colours are applied only to TextViews with a text colour set; a check text colour
		// alone, or without setStateTextColorEnabled, has no effect.
		if (view instanceof TextView && textColor != null) {
			if (stateTextColorEnabled && textCheckColor != null) {
				((TextView) view).setTextColor(new ColorStateList(
						new int[][]{{android.R.attr.state_checked}, {android.R.attr.state_selected}, {}},
						new int[]{textCheckColor, textCheckColor, textColor}));
			} else {
				((TextView) view).setTextColor(textColor);
			}
		}
	}
}
