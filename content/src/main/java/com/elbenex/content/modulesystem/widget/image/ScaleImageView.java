/*
 * A frame holding a rounded image that fills it. Its height is forced to width × ratio when
 * measured. The ratio can be changed at any time, and a change triggers a new layout. Callers load
 * images through getImageView.
 */
package com.elbenex.content.modulesystem.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds an image at a fixed ratio: its height is the width times the ratio (height / width).
 */
public class ScaleImageView extends FrameLayout {
    private final ImageView imageView;
    /**
     * The ratio is height / width: at 0.56, a 1000 px wide view is 560 px high.
     */
    private float ratio = 0.56f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new RoundImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Zero and negative ratios are ignored, and the previous ratio stays.
     */
    public void initDimensionRatio(float heightToWidth) {
        if (heightToWidth > 0) {
            ratio = heightToWidth;
            requestLayout();
        }
    }

    /**
     * The ratio is taken from a width and a height: 16 and 9 give 0.5625. A width of zero or less
     * is ignored, so it never divides by zero.
     */
    public void initDimensionRatio(float width, float height) {
        if (width > 0) {
            initDimensionRatio(height / width);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec the parent gave is discarded. The height follows the width exactly,
        // rounded: width 1080 at 0.56 gives 605.
        int height = Math.round(width * ratio);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
