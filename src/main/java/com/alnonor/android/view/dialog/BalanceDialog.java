/*
 * Shows the user's balance dialog. onCreateView inflates a data-bound layout, takes a
 * BalanceViewModel scoped to this dialog, registers it as a lifecycle observer and binds it to the
 * layout. The deposit and transfer buttons each take an endpoint from the view model and pass it
 * to open. open asks the hosting MainActivity to show that endpoint in its web view and then
 * dismisses the dialog.
 */
package com.alnonor.android.view.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogBalanceBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.BalanceViewModel;

/**
 * The user's balance by wallet, refreshed while it shows, with deposit and transfer.
 */
public class BalanceDialog extends DialogFragment {

    private BalanceViewModel viewModel;

    public static BalanceDialog getDialogInstance() {
        return new BalanceDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBalanceBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_balance, container, false);
        viewModel = ViewModelProviders.of(this).get(BalanceViewModel.class);
        // The view model is registered before the binding reads it, so it follows this dialog's
        // lifecycle from the start.
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        binding.balanceDeposit.setOnClickListener(v -> open(viewModel.getDepositEndpoint()));
        binding.balanceTransfer.setOnClickListener(v -> open(viewModel.getTransferMoneyEndpoint()));
        return binding.getRoot();
    }

    private void open(Endpoint endpoint) {
        // With any other host the endpoint is dropped, but the dialog still closes.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).performWebViewAction(endpoint);
        }
        dismiss();
    }
}
