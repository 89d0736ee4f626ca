/*
 * Numeric edit field capped at LENGTH digits that calls its listener whenever the text becomes
 * exactly that long. The length filter stops a seventh digit, and the watcher fires when the sixth
 * digit arrives.
 */
package com.eldalix.base.weiget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字密码 / 验证码输入框，输满 6 位时回调 onFinish
 */
public class PassWordEditText extends AppCompatEditText {

    public static final int LENGTH = 6;

    public interface OnFinishListener {
        void onFinish(String password);
    }

    private OnFinishListener onFinishListener;

    public PassWordEditText(Context context) {
        this(context, null);
    }

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML, such as maxLength, with this single one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // 不保存输入：弹窗再次显示时框是空的，旧密码不会被恢复并再次回调 onFinish
        setSaveEnabled(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires each time the length reaches six, including after deleting one digit
                // and typing another, so the listener can run more than once per entry.
                if (s.length() == LENGTH && onFinishListener != null) {
                    onFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Setting empty text runs the watcher with length 0, which does not call onFinish.
     */
    public void cleanPassword() {
        setText("");
    }
}
