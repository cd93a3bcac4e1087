/*
 * Holds a code of up to six digits in a StringBuilder and mirrors it into six boxes. Each change
 * (add, remove or clear) redraws every box through changed(), clears the error highlight and calls
 * positionChanged. Once the code is full, putDigits also calls action.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * The six boxes of a second-step code. Typing the last digit runs the action; each change tells
 * the listener that the position moved.
 */
public class InputCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    public interface DoAction {
        void positionChanged();

        void action();
    }

    /**
     * One box per position. Box i shows the code's i-th digit, or stays empty if the code is
     * shorter.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final StringBuilder code = new StringBuilder();
    private DoAction listener;

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i] = (TextView) android.view.LayoutInflater.from(context).inflate(R.layout.view_input_code_box, this, false);
            addView(boxes[i]);
        }
    }

    public void setActionCallBackListener(DoAction listener) {
        this.listener = listener;
    }

    /**
     * Adds digits until the code is full; other characters are ignored.
     */
    public void putDigits(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each character is checked on its own. For example, "12a34567" added to an empty code
            // keeps "123456" and drops the rest.
            if (code.length() < CODE_LENGTH && Character.isDigit(digit)) {
                code.append(digit);
            }
        }
        // This runs even when nothing was added, so the boxes refresh and any error highlight
        // clears.
        changed();
        // The check is made after every call, so calling putDigits again on a full code calls
        // action again.
        if (code.length() == CODE_LENGTH && listener != null) {
            listener.action();
        }
    }

    public void removeLastDigit() {
        if (code.length() > 0) {
            code.setLength(code.length() - 1);
        }
        changed();
    }

    public void clearInputCode() {
        code.setLength(0);
        changed();
    }

    /**
     * The highlight stays until the next change, because changed() resets activated on every box.
     */
    public void showError() {
        for (TextView box : boxes) {
            box.setActivated(true);
        }
    }

    public String getCode() {
        return code.toString();
    }

    /**
     * Redraws all six boxes from the code, not just the one that changed, so they always match
     * getCode().
     */
    private void changed() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            boxes[i].setActivated(false);
        }
        if (listener != null) {
            listener.positionChanged();
        }
    }
}
