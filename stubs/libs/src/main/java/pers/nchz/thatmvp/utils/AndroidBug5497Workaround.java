package pers.nchz.thatmvp.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * Stand-in for the ThatMVP library: keeps a full-screen view above the soft keyboard by giving its
 * root the height of the window's visible frame.
 */
public class AndroidBug5497Workaround {

    public static void assistView(ThatBaseView<?> view) {
        View root = view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.bottom - r.top;
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params != null && height > 0 && params.height != height) {
                params.height = height;
                root.requestLayout();
            }
        });
    }
}
