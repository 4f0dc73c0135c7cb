/*
 * Gallery that gives each child a 3D look: every constructor enables static transformations, so
 * the framework asks getChildStaticTransformation for a matrix for each child. That method turns
 * the child's horizontal offset from the gallery center into a Y-axis rotation, and transformItem
 * builds the matrix with the shared Camera, pulling near-center items toward the viewer. centerX
 * is cached in onSizeChanged, so it stays 0 until the first size change.
 */
package com.hl.sexgril;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryFlow extends Gallery {

	private Camera camera = new Camera();

	
	private int centerX;

	private int maxRotationAngle = 60;

	private int maxZoom = -120;

	public GalleryFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);

	}


	private int getCenterX() {
		// Center of the content area between the paddings; width 480 with left padding 10 and
		// right padding 20 gives 450/2 + 10 = 235.
		return (getWidth() - getPaddingLeft() - getPaddingRight())/2 + getPaddingLeft();
	}

	private static int getViewCenterX(View v) {
		return v.getLeft() + v.getWidth()/2;
	}

	private void transformItem(ImageView imageView, Transformation t, int rotation) {

		camera.save();

		final Matrix matrix = t.getMatrix();
		// The pivot size comes from the layout params, not from the measured size.
		final int h = imageView.getLayoutParams().height;
		final int w = imageView.getLayoutParams().width;
		final int rotationAngle = Math.abs(rotation);
		
		// Every item is first pushed back 100 units. Items within maxRotationAngle of center are
		// then pulled toward the viewer by maxZoom + 1.5 × angle, so angle 0 gives −120 and angle
		// 40 gives −60.
		camera.translate(0, 0, 100.0f);
		
		if( rotationAngle < maxRotationAngle) {
			//移近放大
			float zoomAmount = (float) (maxZoom + (rotationAngle * 1.5));
			camera.translate(0, 0, zoomAmount);
		}
		
		//依據所傳入的值繞Y軸旋轉
		camera.rotateY(rotation);
		camera.getMatrix(matrix);
		// Translating by half the size before and after makes the rotation pivot around the item's
		// center rather than its top-left corner.
		matrix.preTranslate(-(w/2), -(h/2));
		matrix.postTranslate(w/2, h/2);
		// Pairs with save above, so the next child starts from an untransformed camera.
		camera.restore();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenterX(child);
		final int childWidth = child.getWidth();
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);


		// 這裡就是依據 位置 改變旋轉角度
		if( childCenter == centerX) {
			transformItem((ImageView)child, t, 0);
		} else {
			// The angle grows with the offset measured in item widths. A child one full width left
			// of center gets +maxRotationAngle and half a width gives half of it; the clamp below
			// caps larger offsets at ±maxRotationAngle.
			int rotationAngle = (int)((float)(centerX - childCenter) / childWidth * maxRotationAngle);
			if( Math.abs(rotationAngle) > maxRotationAngle) {
				rotationAngle = rotationAngle < 0 ? -maxRotationAngle : maxRotationAngle;
			}
			transformItem((ImageView)child, t, rotationAngle);
		}
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = getCenterX();
		super.onSizeChanged(w, h, oldw, oldh);
		
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

}
