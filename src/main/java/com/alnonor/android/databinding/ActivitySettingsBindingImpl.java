/*
 * Fills the settings screen from a SettingsViewModel. The fingerprint row's visibility follows the
 * model's flag, and the version text shows its version and build string. The view tree maps into
 * six slots, with an included title header at slot 3. Setters and header changes set bits in a
 * dirty mask. executeBindings takes and clears that mask, reads the model when its bit or the
 * full-refresh bit is set, and then runs the header binding.
 */
package com.alnonor.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.SettingsViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, fingerprint row 1, version value 2, header 3, and the id-only views 4
        // and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"layout_header_title"},
                new int[] {3},
                new int[] {R.layout.layout_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_fingerprint_switch, 4);
        sViewsWithIds.put(R.id.settings_version, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header binding, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.Switch) bindings[4]
            , (LayoutHeaderTitleBinding) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsFingerprint.setTag(null);
        this.settingsVersionValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. The 0x6 mask in executeBindings contains it, so
                // the first pass fills both views.
                mDirtyFlags = 0x4L;
        }
        settingsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model. Its values are read through getters and are not observed,
            // so changes inside the model appear only after another setViewModel or invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsToolbar((LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsToolbar(LayoutHeaderTitleBinding SettingsToolbar, int fieldId) {
        // Only a whole-object notice from the header sets the flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelVersionAndBuildNumber = null;
        SettingsViewModel viewModel = mViewModel;
        boolean viewModelShowFingerPrint = false;

        // For example, after setViewModel dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so both
        // values are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the text stays null and the flag false, and those defaults are
                // what the views receive.
                if (viewModel != null) {
                    // read viewModel.versionAndBuildNumber
                    viewModelVersionAndBuildNumber = viewModel.getVersionAndBuildNumber();
                    // read viewModel.showFingerPrint
                    viewModelShowFingerPrint = viewModel.isShowFingerPrint();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setVisibility(this.settingsFingerprint, viewModelShowFingerPrint);
            // TextViewBindingAdapter.setText is the data binding library's adapter for a
            // TextView's text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionValue, viewModelVersionAndBuildNumber);
        }
        // The header binding runs after this layout's own views are set.
        executeBindingsOn(settingsToolbar);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
