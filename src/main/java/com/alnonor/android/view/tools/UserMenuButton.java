/*
 * A horizontal, clickable and focusable row that inflates a label and a value. The label comes
 * from android:text in XML or from setLabel, and setValue fills in the value.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * A row of the account screen: its label and, at the end, a value such as a count or a balance.
 */
public class UserMenuButton extends LinearLayout {

    private final TextView label;
    private final TextView value;

    public UserMenuButton(Context context) {
        // Rows created in code pass null attributes, which skips the attribute lookup below.
        this(context, null);
    }

    public UserMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Set here so a row added from code still responds to taps and can take focus like a
        // button.
        setClickable(true);
        setFocusable(true);
        inflate(context, R.layout.view_user_menu_button, this);
        label = findViewById(R.id.user_menu_button_label);
        value = findViewById(R.id.user_menu_button_value);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            label.setText(array.getText(0));
            array.recycle();
        }
    }

    public void setLabel(CharSequence text) {
        label.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }
}
