package com.alnonor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The bar of buttons at the bottom of the main screen, built from the CMS items, with a count badge
 * on each button and a dim layer over the bar.
 */
public class BottomMenu extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(BottomMenuItem item);
    }

    private final LinearLayout items;
    private final View dim;
    private final java.util.Map<ButtonActionType, Integer> badges = new java.util.EnumMap<>(ButtonActionType.class);

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_bottom_menu, this);
        items = findViewById(R.id.bottom_menu_items);
        dim = findViewById(R.id.bottom_menu_dim);
    }

    /**
     * One button for each item; icons given as "/path" are loaded from the site, and the badge
     * counts given so far show again.
     */
    public void setContent(List<BottomMenuItem> content, String baseUrl, OnItemClickListener listener) {
        items.removeAllViews();
        if (content == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BottomMenuItem item : content) {
            View button = inflater.inflate(R.layout.view_bottom_menu_item, items, false);
            button.setTag(item.getType());
            ((TextView) button.findViewById(R.id.bottom_menu_item_title)).setText(item.getTitle());
            String icon = item.getIcon();
            if (icon != null && !icon.isEmpty()) {
                Glide.with(this).load(icon.startsWith("/") ? baseUrl + icon : icon)
                        .into((ImageView) button.findViewById(R.id.bottom_menu_item_icon));
            }
            button.setOnClickListener(v -> listener.onItemClick(item));
            items.addView(button);
        }
        for (ButtonActionType type : badges.keySet()) {
            setBadge(type, badges.get(type));
        }
    }

    /**
     * A count above zero shows on every button of the type, and on those that setContent makes.
     */
    public void setBadge(ButtonActionType type, int count) {
        badges.put(type, count);
        for (View button : buttons(type)) {
            TextView badge = button.findViewById(R.id.bottom_menu_item_badge);
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    public void setButtonEnabled(ButtonActionType type, boolean enabled) {
        for (View button : buttons(type)) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void setDimVisibility(boolean visible) {
        dim.setVisibility(visible ? VISIBLE : GONE);
    }

    private java.util.List<View> buttons(ButtonActionType type) {
        java.util.List<View> result = new java.util.ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i).getTag() == type) {
                result.add(items.getChildAt(i));
            }
        }
        return result;
    }
}
