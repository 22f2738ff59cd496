/*
 * A row of tab title views that draws a colored indicator under the selected tab and a border
 * along its bottom edge. TabPageChangeListener passes in the page position and scroll fraction
 * through onPageScrolled, which stores them and requests a redraw. onDraw then slides the
 * indicator and blends its color between the current tab and the next. Colors come from the custom
 * TabColorizer when one is set, and otherwise from the built-in SimpleTabColorizer.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;

	private final int defaultBottomBorderColor;
	private final Paint bottomBorderPaint;
	private final int bottomBorderThickness;
	
	private final SimpleTabColorizer defaultTabColorizer;

	private int selectedPosition;
	private float selectionOffset;

	private SlidingTabLayout.TabColorizer customTabColorizer;

	SlidingTabStrip(Context context) {
		this(context, null);
	}

	SlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A LinearLayout with no background skips onDraw by default. Clearing this flag lets the
		// indicator and border be drawn.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		final int themeForegroundColor = outValue.data;

		// The border uses the theme's foreground color with its alpha replaced by 0x26 out of
		// 0xFF.
		defaultBottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);

		defaultTabColorizer = new SimpleTabColorizer();
		defaultTabColorizer.setIndicatorColors(0xFF33B5E5);
		
		// Zero times the density is zero pixels, so the border rectangle drawn in onDraw has no
		// height.
		bottomBorderThickness = (int) (0 * density);
		bottomBorderPaint = new Paint();
		bottomBorderPaint.setColor(defaultBottomBorderColor);

		// Converts 3dp to pixels by hand, e.g. 6 px at density 2.0. The int cast drops any
		// fraction.
		selectedIndicatorThickness = (int) (3 * density);
		selectedIndicatorPaint = new Paint();
	}

	/**
	 * Set the alpha value of the {@code color} to be the given {@code alpha}
	 * value.
	 */
	private static int withAlpha(int color, byte alpha) {
		return Color.argb(alpha, Color.red(color), Color.green(color),
				Color.blue(color));
	}

	/**
	 * Mixes each channel by weight: a ratio of 1 gives color1 and 0 gives color2. For example,
	 * reds of 200 and 100 at ratio 0.25 give 0.25*200 + 0.75*100 = 125. Color.rgb makes the result
	 * fully opaque.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	void onPageScrolled(int position, float positionOffset) {
		selectedPosition = position;
		selectionOffset = positionOffset;
		invalidate();
	}

	void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
		this.customTabColorizer = customTabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors) {
		// Make sure that the custom colorizer is removed
		customTabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

		// Thick colored underline below the current selection
		if (childCount > 0) {
			// selectedPosition must be a valid child index. TabPageChangeListener filters
			// out-of-range positions before calling onPageScrolled.
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			// The indicator moves only while the page is partway toward a following tab. On the
			// last tab it stays under that tab.
			if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
				int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
				if (color != nextColor) {
					// nextColor is passed first, so the offset weights the next tab: at offset 0.3
					// the color is 30% next and 70% current.
					color = blendColors(nextColor, color, selectionOffset);
				}
				
				View nextTitle = getChildAt(selectedPosition + 1);
				// Both edges move linearly toward the next tab, e.g. left 0, next left 200 and
				// offset 0.5 give 100.
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);

			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
		}

		// Thin underline along the entire bottom edge
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
	}

}
