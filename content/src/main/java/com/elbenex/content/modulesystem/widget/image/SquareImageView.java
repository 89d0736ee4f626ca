/*
 * An image view that measures itself with the width constraint for both sides, so that under an
 * exact width it comes out square, center-cropped.
 */
package com.elbenex.content.modulesystem.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView as high as it is wide.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height gets the same size and
        // mode as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
