/*
 * Draws a vertical column of index letters and turns touches into letter choices. onTouchEvent
 * maps the touch's y to one of equal-height slots and stores it in choose. It then tells the
 * listener and shows the letter in the overlay, and onDraw reads choose to colour that letter. Any
 * action other than down or move clears choose and hides the overlay.
 */
package com.elbenex.content.widget.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index at the side of the city list: touching a letter reports it and shows it in the
 * overlay.
 */
public class SideLetterBar extends View {
    /**
     * Only these 22 letters get slots, with no I, O, U or V, so each slot's height is the view
     * height divided by 22.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N",
            "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;
    /**
     * The slot under the finger, or -1 when no touch is active; onDraw gives that letter the
     * highlight colour.
     */
    private int choose = -1;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 12 scaled pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2A9DF4") : Color.parseColor("#666666"));
            // Each baseline sits at three quarters of its slot. With a height of 440, slots are 20
            // px tall, and letter 2 is drawn at y 40 + 15 = 55, centred across the width.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a 440 px bar, y 105 gives 105 / 440 * 22 = 5.25, which truncates to slot 5, letter F.
        // The clamp keeps a finger dragged above or below the bar on A or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener and overlay are told only when the slot changes, so moving within
                // one letter does not repeat the call.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true on down is what makes the following move and up events come to
                // this view.
                return true;
            default:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
    }
}
