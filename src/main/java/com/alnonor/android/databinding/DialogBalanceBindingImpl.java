/*
 * Change tracking uses three flag bits. A change to the watched State sets 0x1, a new view model
 * sets 0x2 and invalidateAll sets 0x4. Any set bit leads to one full executeBindings pass. That
 * pass reads every balance string and visibility flag from the view model and the free-bet count
 * from State's user info. It changes no view while either the view model or its State is null.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.tools.BalanceItem;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.BalanceViewModel;
import com.alnonor.sbtechplatformutilities.BR;

/**
 * Binds dialog_balance to BalanceViewModel: the amounts by wallet, and which wallets and buttons
 * show. It listens to the view model's State, so every refresh of the user info rebinds it.
 */
public class DialogBalanceBindingImpl extends DialogBalanceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold views that have ids but no bound values; slots 1 to 7 are the bound
        // views.
        sViewsWithIds.put(R.id.balance_total_label, 8);
        sViewsWithIds.put(R.id.balance_deposit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBalanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the single State slot that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (BalanceItem) bindings[1]
            , (BalanceItem) bindings[2]
            , (android.widget.Button) bindings[9]
            , (BalanceItem) bindings[3]
            , (BalanceItem) bindings[4]
            , (BalanceItem) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views carry layout tags that are needed only while mapping, so they are
        // cleared once the views are found.
        this.balanceCasinoBonus.setTag(null);
        this.balanceCasinoReal.setTag(null);
        this.balanceFreeBets.setTag(null);
        this.balanceSportBonus.setTag(null);
        this.balanceSportReal.setTag(null);
        this.balanceTotalValue.setTag(null);
        this.balanceTransfer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full invalidation; any non-zero value makes executeBindings run
            // completely.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock matches the writers, which also hold it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BalanceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records the view model change. notifyPropertyChanged tells observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the view model's State: any change of it rebinds everything.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // 0x1 is the State flag. Returning true asks the base class to schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change that arrives during the pass sets them
            // again and schedules another pass.
            mDirtyFlags = 0;
        }
        BalanceViewModel viewModel = mViewModel;
        State state = viewModel != null ? viewModel.getState() : null;
        // Registration runs before the null check, so a new or null State replaces the old
        // listener even when nothing is updated.
        updateRegistration(0, state);
        // With no view model or no State, the views keep whatever they last showed.
        if (viewModel == null || state == null) {
            return;
        }
        // One flag controls both casino rows.
        boolean casino = viewModel.isShowCasinoBalance();
        this.balanceTotalValue.setText(viewModel.getTotalBalance());
        this.balanceSportReal.setValue(viewModel.getSportsRealBalance());
        this.balanceSportBonus.setValue(viewModel.getSportsBonusBalance());
        this.balanceCasinoReal.setValue(viewModel.getCasinoRealBalance());
        this.balanceCasinoBonus.setValue(viewModel.getCasinoBonusBalance());
        // The count is turned into text; for example, 3 becomes "3".
        this.balanceFreeBets.setValue(String.valueOf(state.getUserInfo().getFreeBetsCount()));
        BindingTools.setVisibility(this.balanceCasinoReal, casino);
        BindingTools.setVisibility(this.balanceCasinoBonus, casino);
        BindingTools.setVisibility(this.balanceFreeBets, viewModel.isShowFreeBets());
        // The deposit button in slot 9 is not touched here and keeps its layout visibility.
        BindingTools.setVisibility(this.balanceTransfer, viewModel.isShowTransferButton());
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
