/*
 * Lets the avatar presenter hand the uploaded bitmap back for display.
 */
package com.elbenex.content.ui.mine.account.register.two;

import android.graphics.Bitmap;

public interface RegisterTwoView {


    void showAvatar(Bitmap scaleBitmap);
}
