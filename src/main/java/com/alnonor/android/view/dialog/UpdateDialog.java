/*
 * Builds the update prompt as an AlertDialog from the UpdateType passed in its arguments. FORCE
 * makes it non-cancelable and leaves out the later button; any other type allows both. The update
 * button's listener is replaced once the dialog is shown, so a tap asks UpdateViewModel to start
 * the update instead of closing the dialog. Only a non-forced dialog dismisses itself once the
 * update starts.
 */
package com.alnonor.android.view.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.UpdateType;
import com.alnonor.android.viewmodel.UpdateViewModel;

/**
 * Offers the update, or, when the build is no longer supported, asks for it with no way round.
 */
public class UpdateDialog extends DialogFragment {

    private static final String KEY_UPDATE_TYPE = "update_type";

    public static UpdateDialog getDialogInstance(UpdateType updateType) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_UPDATE_TYPE, updateType);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);
        UpdateViewModel viewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        boolean forced = getArguments().getSerializable(KEY_UPDATE_TYPE) == UpdateType.FORCE;
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.PlatformAlertDialog)
                .setTitle(R.string.dialog_update_title)
                .setMessage(forced ? R.string.dialog_update_forced_message : R.string.dialog_update_message)
                .setPositiveButton(R.string.button_update, null);
        if (!forced) {
            builder.setNegativeButton(R.string.button_later, (dialog, which) -> dismiss());
        }
        AlertDialog dialog = builder.create();
        // The update button keeps a forced prompt open: the app stays unusable until updated.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            viewModel.update(requireContext()).subscribe(started -> {
                if (!forced) {
                    dismiss();
                }
            }, error -> { });
        }));
        return dialog;
    }
}
