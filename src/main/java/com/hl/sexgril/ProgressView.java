/*
 * Page indicator drawn on a canvas. Pages are split into windows of windowSize (10 by default),
 * and only the window holding the current position is drawn, as a row of dots with the current one
 * highlighted. An arrow bitmap appears on the left when the position starts a later window, and on
 * the right when it ends a window with pages after it. setPos, setSize and setWindowSize store a
 * value and schedule a redraw through postInvalidate, which may be called off the UI thread.
 */
package com.hl.sexgril;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Slide indicator. It assumes the page indices are contiguous.
 */
public class ProgressView extends View {

	private Paint paint;

	private Bitmap leftArrowBitmap;
	private Bitmap rightArrowBitmap;

	private Paint activePaint;
	private Paint inactivePaint;
	private int position;
	private int size;

	private int windowSize = 10;

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	private void initPaints(Context context) {
		paint = new Paint();
		paint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
		activePaint = new Paint();

		inactivePaint = new Paint();
		
		activePaint.setARGB(0xFF, 240, 240, 240);
		inactivePaint.setARGB(0xc8, 160, 160, 160);
		
		activePaint.setAntiAlias(true);
		inactivePaint.setAntiAlias(true);
		
		final float densityMultiplier = context.getResources()
				.getDisplayMetrics().density;

		// Dot sizes are dp rounded to pixels: at density 1.5 the radius is (int)(4.5 + 0.5) = 5
		// and the spacing is (int)(9 + 0.5) = 9.
		dotRadius = (int) (3.0f * densityMultiplier + 0.5);
		dotSpacing = (int) (6.0f * densityMultiplier + 0.5);

		setBitmapResources(R.drawable.indicator_arrow_left,
				R.drawable.indicator_arrow_right);
	}

	int dotRadius = 0;
	int dotSpacing = 0;
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Full windows come first. With size 25 and windowSize 10 there are 2 full windows, so
		// positions 0–19 use 12 slots and positions 20–24 use 25 % 10 + 2 = 7.
		int windowCount = size / windowSize;
		int dotCount;
		if (position < windowCount * windowSize) {
			// Add a dot for each page in the window, and one extra for each
			// scroll bar
			dotCount = windowSize + 2;
		} else {
			// Add a dot for each page in the last window
			dotCount = (size % windowSize) + 2;
		}
		int start;
		// Each slot is one arrow bitmap wide and the row is centered; the first slot is left for
		// the left arrow.
		start = (getWidth() - (dotCount * leftArrowBitmap.getWidth())) / 2;
		// Position within its window; position 23 gives 3.
		int activeIndex = position % windowSize;
		if (activeIndex == 0 && position > 0 ) {

			canvas.drawBitmap(leftArrowBitmap, start , 1, paint);
		}
		int i = 0;
		while (i < dotCount - 2) {

			start += leftArrowBitmap.getWidth();
			if (i == activeIndex) {

				canvas.drawCircle(dotSpacing + start,
						dotSpacing + 1, dotRadius, activePaint);

			} else {
				canvas.drawCircle(dotSpacing + start,
						dotSpacing + 1, dotRadius, inactivePaint);
			}
			i++;

		}

		int rightArrowStart = start + leftArrowBitmap.getWidth();
		// The right arrow appears only on a window's last dot, and not on the last page overall.
		if (activeIndex == windowSize - 1 && position < size - 1) {
			canvas.drawBitmap(rightArrowBitmap, rightArrowStart, 1, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes whatever size the parent offers, ignoring the spec mode.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
	}

	public void setBitmapResources(int leftArrow, int rightArrow) {
		leftArrowBitmap = BitmapFactory.decodeResource(getResources(), leftArrow);
		rightArrowBitmap = BitmapFactory.decodeResource(getResources(), rightArrow);
	}

	public void setPos(int position) {
		this.position = position;
		postInvalidate();
	}

	public void setSize(int size) {
		this.size = size;
		postInvalidate();
	}

	public void setWindowSize(int windowSize) {
		this.windowSize = windowSize;
		postInvalidate();
	}
}
