/*
 * Binds the login-password screen's views to a LoginPasswordViewModel using the Android data
 * binding library. The constructor resolves 25 views from the inflated layout and schedules a full
 * pass. After that, setViewModel and the five observable error fields set bits in the shared
 * mDirtyFlags word under the object's lock. executeBindings takes a snapshot of that word, clears
 * it, and pushes only the affected values into the views. Bits 0x1 to 0x10 belong to the
 * date-of-birth, zip, SSN, password and username error fields in that order, 0x20 to the view
 * model itself, and 0x40 to invalidateAll.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 13 to 24 of the bindings array for views that have an id
        // but no binding expression. Slots 0 to 12 hold the views that carry binding tags, so the
        // two ranges must not overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_error, 13);
        sViewsWithIds.put(R.id.password_username, 14);
        sViewsWithIds.put(R.id.password_password, 15);
        sViewsWithIds.put(R.id.password_birth, 16);
        sViewsWithIds.put(R.id.password_zip, 17);
        sViewsWithIds.put(R.id.password_ssn, 18);
        sViewsWithIds.put(R.id.password_captcha_label, 19);
        sViewsWithIds.put(R.id.password_captcha_digits, 20);
        sViewsWithIds.put(R.id.password_captcha_image, 21);
        sViewsWithIds.put(R.id.password_login, 22);
        sViewsWithIds.put(R.id.password_forgot, 23);
        sViewsWithIds.put(R.id.password_register, 24);
    }

    public FragmentLoginPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the bindings array and must exceed the highest slot used, 24.
        // mapBindings fills each slot by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching localFieldId cases 0 to 4 in
        // onFieldChange. Each argument is cast from its slot, so the slot order must match the
        // superclass constructor's parameter order. A slot holding a view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.support.design.widget.TextInputEditText) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.support.design.widget.TextInputEditText) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Only the views with binding expressions are listed. mapBindings has already used their
        // binding tags to find them, and the tags are cleared now.
        this.overlayBirthdayView.setTag(null);
        this.passwordBirthdayLayout.setTag(null);
        this.passwordContent.setTag(null);
        this.passwordFingerprintLabel.setTag(null);
        this.passwordFingerprintSwitch.setTag(null);
        this.passwordPasswordLayout.setTag(null);
        this.passwordRememberLabel.setTag(null);
        this.passwordRememberSwitch.setTag(null);
        this.passwordSsnLayout.setTag(null);
        this.passwordUsernameLayout.setTag(null);
        this.passwordVersion.setTag(null);
        this.passwordZipLayout.setTag(null);
        this.txtGamblingDisclaimer.setTag(null);
        // Links this binding to root so the library can find it later from the view.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x40, so the first executeBindings applies
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards individual bits. Nothing is lost, because
                // 0x40 lies inside every mask executeBindings tests (0x60, 0x61, 0x62, 0x64, 0x68,
                // 0x70), so every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set by another thread is
            // observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setViewModel((com.alnonor.android.viewmodel.login.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonor.android.viewmodel.login.LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new view model refreshes all
            // views. Null is accepted; every value then falls back to false or null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings. Each case
        // casts object to the ObservableField registered under that index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorDateOfBirth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorZip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorSsn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets bit 0x1 and returns true; any other field id
     * is ignored and returns false. The zip, SSN, password and username handlers below follow the
     * same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelErrorDateOfBirth(android.databinding.ObservableField<java.lang.String> ViewModelErrorDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorZip(android.databinding.ObservableField<java.lang.String> ViewModelErrorZip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorSsn(android.databinding.ObservableField<java.lang.String> ViewModelErrorSsn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorPassword(android.databinding.ObservableField<java.lang.String> ViewModelErrorPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorUsername(android.databinding.ObservableField<java.lang.String> ViewModelErrorUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock. A change arriving mid-pass sets a
        // fresh bit for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDateOfBirthEnabled = false;
        boolean viewModelIsFingerPrintEnabled = false;
        boolean viewModelIsShowRememberMe = false;
        // Read once into a local so every step of this pass works with the same view model.
        com.alnonor.android.viewmodel.login.LoginPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorDateOfBirthGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorDateOfBirth = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorZip = null;
        boolean viewModelShouldShowGamblingDisclaimer = false;
        java.lang.String viewModelErrorZipGet = null;
        boolean viewModelIsShowFingerPrint = false;
        java.lang.String viewModelErrorSsnGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorSsn = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorPassword = null;
        boolean viewModelIsRememberMeEnabled = false;
        java.lang.String viewModelVersionAndBuildNumber = null;
        java.lang.String viewModelErrorPasswordGet = null;
        java.lang.String viewModelErrorUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorUsername = null;

        // 0x7f covers all seven bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // These seven values come from plain getters, not observables. They refresh only when
            // the view model is replaced (0x20) or everything is invalidated (0x40), never when an
            // error field changes.
            if ((dirtyFlags & 0x60L) != 0) {
                if(viewModel != null) {
                    // read viewModel.fingerPrintEnabled
                    viewModelIsFingerPrintEnabled = viewModel.isFingerPrintEnabled();
                    // read viewModel.showRememberMe
                    viewModelIsShowRememberMe = viewModel.isShowRememberMe();
                    // read viewModel.shouldShowGamblingDisclaimer
                    viewModelShouldShowGamblingDisclaimer = viewModel.shouldShowGamblingDisclaimer();
                    // read viewModel.versionAndBuildNumber
                    viewModelVersionAndBuildNumber = viewModel.getVersionAndBuildNumber();
                    // read viewModel.showFingerPrint
                    viewModelIsShowFingerPrint = viewModel.isShowFingerPrint();
                    // read viewModel.dateOfBirthEnabled
                    viewModelIsDateOfBirthEnabled = viewModel.isDateOfBirthEnabled();
                    // read viewModel.rememberMeEnabled
                    viewModelIsRememberMeEnabled = viewModel.isRememberMeEnabled();
                }
            }
            // 0x61 is the date-of-birth error bit plus the view-model and invalidate bits.
            // Example: if only errorZip changes, dirtyFlags is 0x2. Then 0x61 & 0x2 is 0, so this
            // block is skipped and only the 0x62 block reads its field.
            if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorDateOfBirth
                    viewModelErrorDateOfBirth = viewModel.getErrorDateOfBirth();
                }
                // Moves listener slot 0 onto the current field, dropping the listener on any field
                // of a previous view model. A null field only unregisters.
                updateRegistration(0, viewModelErrorDateOfBirth);


                // With no field, the error text stays null.
                if (viewModelErrorDateOfBirth != null) {
                    // read viewModel.errorDateOfBirth.get()
                    viewModelErrorDateOfBirthGet = viewModelErrorDateOfBirth.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorZip
                    viewModelErrorZip = viewModel.getErrorZip();
                }
                updateRegistration(1, viewModelErrorZip);


                if (viewModelErrorZip != null) {
                    // read viewModel.errorZip.get()
                    viewModelErrorZipGet = viewModelErrorZip.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorSsn
                    viewModelErrorSsn = viewModel.getErrorSsn();
                }
                updateRegistration(2, viewModelErrorSsn);


                if (viewModelErrorSsn != null) {
                    // read viewModel.errorSsn.get()
                    viewModelErrorSsnGet = viewModelErrorSsn.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorPassword
                    viewModelErrorPassword = viewModel.getErrorPassword();
                }
                updateRegistration(3, viewModelErrorPassword);


                if (viewModelErrorPassword != null) {
                    // read viewModel.errorPassword.get()
                    viewModelErrorPasswordGet = viewModelErrorPassword.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorUsername
                    viewModelErrorUsername = viewModel.getErrorUsername();
                }
                updateRegistration(4, viewModelErrorUsername);


                if (viewModelErrorUsername != null) {
                    // read viewModel.errorUsername.get()
                    viewModelErrorUsernameGet = viewModelErrorUsername.get();
                }
            }
        }
        // Uses the same mask as the read block above, so the views get exactly the values read in
        // this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setVisibility(this.overlayBirthdayView, viewModelIsDateOfBirthEnabled);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.passwordBirthdayLayout, viewModelIsDateOfBirthEnabled);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.passwordFingerprintLabel, viewModelIsShowFingerPrint);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.passwordFingerprintSwitch, viewModelIsFingerPrintEnabled);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.passwordFingerprintSwitch, viewModelIsShowFingerPrint);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.passwordRememberLabel, viewModelIsShowRememberMe);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.passwordRememberSwitch, viewModelIsRememberMeEnabled);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.passwordRememberSwitch, viewModelIsShowRememberMe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordVersion, viewModelVersionAndBuildNumber);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.txtGamblingDisclaimer, viewModelShouldShowGamblingDisclaimer);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The error blocks apply in a different order than they were read. Each targets its
            // own layout and uses only its own value.
            com.alnonor.android.view.tools.BindingTools.setErrorMessage(this.passwordBirthdayLayout, viewModelErrorDateOfBirthGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setErrorMessage(this.passwordPasswordLayout, viewModelErrorPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setErrorMessage(this.passwordSsnLayout, viewModelErrorSsnGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setErrorMessage(this.passwordUsernameLayout, viewModelErrorUsernameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setErrorMessage(this.passwordZipLayout, viewModelErrorZipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
