/*
 * Turns a layout id and its inflated root view into the matching generated binding class. It first
 * checks that the root's tag is "layout/NAME_0" for that layout, then picks the class through a
 * chain of id comparisons. getLayoutId does the reverse, from a tag to an id, by reflecting on
 * R.layout. convertBrIdToString finds a binding id's name by scanning the platform library's BR
 * fields.
 */
package com.alnonor.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.alnonor.android.databinding.ActivityFindingYourLocationBindingImpl;
import com.alnonor.android.databinding.ActivityLocationBlockBindingImpl;
import com.alnonor.android.databinding.ActivityLocationErrorBindingImpl;
import com.alnonor.android.databinding.ActivityLoginBindingImpl;
import com.alnonor.android.databinding.ActivityMainBindingImpl;
import com.alnonor.android.databinding.ActivitySettingsBindingImpl;
import com.alnonor.android.databinding.ActivitySmsVerificationBindingImpl;
import com.alnonor.android.databinding.DialogBalanceBindingImpl;
import com.alnonor.android.databinding.FragmentLandingBindingImpl;
import com.alnonor.android.databinding.FragmentLoginPasswordBindingImpl;
import com.alnonor.android.databinding.FragmentNativeLoadingBindingImpl;
import com.alnonor.android.databinding.FragmentTooManyAttemptsBindingImpl;
import com.alnonor.android.databinding.FragmentTwoFactorVerificationBindingImpl;
import com.alnonor.android.databinding.FragmentUserDetailsBindingImpl;
import com.alnonor.android.databinding.LayoutHeaderBalanceBindingImpl;
import com.alnonor.android.databinding.LayoutHeaderTitleBindingImpl;
import com.alnonor.android.databinding.LayoutMaintenanceBindingImpl;

import java.lang.reflect.Field;

/**
 * Finds the binding of each of the app's data-bound layouts by the tag its root carries,
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing tag means the view was not inflated from a data-bound layout, so that case
        // fails before the name check.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The expected tag is built from the resource entry name. For example, layout id
        // R.layout.activity_main must carry the tag "layout/activity_main_0", and any other tag
        // throws.
        if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_main) return new ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.activity_settings) return new ActivitySettingsBindingImpl(component, view);
        if (layoutId == R.layout.activity_sms_verification) return new ActivitySmsVerificationBindingImpl(component, view);
        if (layoutId == R.layout.activity_login) return new ActivityLoginBindingImpl(component, view);
        if (layoutId == R.layout.activity_finding_your_location) return new ActivityFindingYourLocationBindingImpl(component, view);
        if (layoutId == R.layout.activity_location_block) return new ActivityLocationBlockBindingImpl(component, view);
        if (layoutId == R.layout.activity_location_error) return new ActivityLocationErrorBindingImpl(component, view);
        if (layoutId == R.layout.dialog_balance) return new DialogBalanceBindingImpl(component, view);
        if (layoutId == R.layout.fragment_landing) return new FragmentLandingBindingImpl(component, view);
        if (layoutId == R.layout.fragment_login_password) return new FragmentLoginPasswordBindingImpl(component, view);
        if (layoutId == R.layout.fragment_native_loading) return new FragmentNativeLoadingBindingImpl(component, view);
        if (layoutId == R.layout.fragment_too_many_attempts) return new FragmentTooManyAttemptsBindingImpl(component, view);
        if (layoutId == R.layout.fragment_two_factor_verification) return new FragmentTwoFactorVerificationBindingImpl(component, view);
        if (layoutId == R.layout.fragment_user_details) return new FragmentUserDetailsBindingImpl(component, view);
        if (layoutId == R.layout.layout_header_balance) return new LayoutHeaderBalanceBindingImpl(component, view);
        if (layoutId == R.layout.layout_header_title) return new LayoutHeaderTitleBindingImpl(component, view);
        if (layoutId == R.layout.layout_maintenance) return new LayoutMaintenanceBindingImpl(component, view);
        // A layout that passed the tag check but has no entry in the chain gets no binding.
        return null;
    }

    /**
     * No layout of the app has a merge root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Anything not shaped "layout/…_0" maps to 0, which means no layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Index 7 skips the 7 characters of "layout/", and length minus 2 drops "_0". For
            // example, "layout/fragment_landing_0" becomes "fragment_landing", whose R.layout
            // field holds the id. An unknown name throws NoSuchFieldException, which is caught
            // below and gives 0.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The binding ids are those of the platform library's BR.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The fields are scanned in order and the first field whose int value equals id supplies
        // the name. No match gives null.
        for (Field field : com.alnonor.sbtechplatformutilities.BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An unreadable field ends the whole search with null instead of skipping to the
                // next field.
                return null;
            }
        }
        return null;
    }
}
