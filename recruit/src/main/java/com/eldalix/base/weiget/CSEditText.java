/*
 * Frame that creates one masked password EditText in code and exposes it through getEditText. The
 * inner field gets no id, so callers reach it only through that getter.
 */
package com.eldalix.base.weiget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 带输入框的密码控件，getEditText 取得里面的输入框
 */
public class CSEditText extends FrameLayout {

    private final EditText editText;

    public CSEditText(Context context) {
        this(context, null);
    }

    public CSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // TEXT_VARIATION_PASSWORD only masks characters when it is combined with TYPE_CLASS_TEXT.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint("请输入密码");
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
