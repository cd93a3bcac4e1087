/*
 * Builds the fingerprint login dialog and passes the account name through its arguments to the
 * layout. The host sets a listener for the login button. It then drives the result by calling
 * setSuccessStatus or setErrorStatus, which change the status text and the icon's activated and
 * selected states. Both setters rely on onCreateView having run first; before that they do
 * nothing.
 */
package com.alnonor.android.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * Asks for a finger to log the saved account in; its button leaves for the login screen instead.
 * Back does not close it, so the login always ends one way or the other.
 */
public class FingerprintDialog extends DialogFragment {

    private static final String KEY_ACCOUNT_NAME = "account_name";

    public interface OnClickLoginListener {
        void onClickLogin();
    }

    private OnClickLoginListener loginListener;
    private TextView status;
    private ImageView icon;

    public static FingerprintDialog getDialogInstance(String accountName) {
        FingerprintDialog dialog = new FingerprintDialog();
        Bundle args = new Bundle();
        args.putString(KEY_ACCOUNT_NAME, accountName);
        dialog.setArguments(args);
        // Set on the instance before it is shown, so neither back presses nor outside touches can
        // dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setOnClickLoginLictener(OnClickLoginListener listener) {
        this.loginListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        ((TextView) view.findViewById(R.id.fingerprint_account)).setText(getArguments().getString(KEY_ACCOUNT_NAME));
        status = view.findViewById(R.id.fingerprint_status);
        icon = view.findViewById(R.id.fingerprint_icon);
        // The listener is read at click time, so it may be set after the view exists; with none
        // set, the tap does nothing.
        view.findViewById(R.id.fingerprint_login).setOnClickListener(v -> {
            if (loginListener != null) {
                loginListener.onClickLogin();
            }
        });
        return view;
    }

    public void setSuccessStatus() {
        // status is null until onCreateView has run, so updates sent earlier are dropped; icon is
        // set in the same call, so checking status covers both.
        if (status != null) {
            status.setText(R.string.label_fingerprint_success);
            icon.setActivated(false);
            icon.setSelected(true);
        }
    }

    public void setErrorStatus() {
        if (status != null) {
            status.setText(R.string.label_fingerprint_not_recognised);
            // Only activated changes here; a selected state set by an earlier success stays on.
            icon.setActivated(true);
        }
    }
}
