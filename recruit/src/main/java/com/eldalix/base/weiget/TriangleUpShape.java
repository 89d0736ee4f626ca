/*
 * Shape whose path is rebuilt on every resize into a triangle with its apex at the top centre and
 * its base along the bottom edge. draw only paints that stored path, so the shape is empty until
 * it has been resized.
 */
package com.eldalix.base.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

/**
 * 尖角朝上的三角形
 */
public class TriangleUpShape extends Shape {

    private final Path path = new Path();

    @Override
    protected void onResize(float width, float height) {
        path.reset();
        path.moveTo(width / 2, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
