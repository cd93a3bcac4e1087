/*
 * A horizontal row that inflates its own layout with a label and a value. The label is read once
 * from android:text in the XML, and setValue changes the value text afterwards.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * One wallet line of the balance dialog: its name and its amount.
 */
public class BalanceItem extends LinearLayout {

    private final TextView label;
    private final TextView value;

    public BalanceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_balance_item, this);
        label = findViewById(R.id.balance_item_label);
        value = findViewById(R.id.balance_item_value);
        // Only android:text is read; the TypedArray is recycled right away because it is a pooled
        // object.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(array.getText(0));
        array.recycle();
    }

    public void setValue(String text) {
        value.setText(text);
    }
}
