/*
 * Shows the account screen, bound to a UserViewModel scoped to the activity, and turns menu taps
 * into a result for the hosting activity. Most buttons pass an Endpoint to
 * finishActivityAndOpenEndpoint, which returns it with RESULT_OK and finishes, while the back
 * button returns RESULT_CANCELED. Preferences and feedback act in place without finishing. Logout
 * waits for the view model's logout call and then returns the homepage endpoint.
 */
package com.alnonor.android.view.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentUserDetailsBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.SettingsActivity;
import com.alnonor.android.viewmodel.UserViewModel;

public class UserDetailsFragment extends Fragment {

    private FragmentUserDetailsBinding binding;
    private UserViewModel viewModel;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        // Scoped to the activity, so this fragment shares the same UserViewModel instance with its
        // host activity.
        viewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        binding.setViewModel(viewModel);

        initUI();
        initOnClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates all bindings on resume, so values changed while the user was on another
        // screen are shown.
        binding.invalidateAll();
    }

    private void initUI() {
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getString(R.string.label_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        binding.userToolbar.toolbarTitle.setText(R.string.title_account);

        ((UserActivity) getActivity()).inflateUserMenuList(viewModel.getAccountMenuConfiguration(), binding.userButtonsActions, binding.userButtonsLists);
    }

    private void initOnClickListeners() {
        binding.userToolbar.toolbarBack.setOnClickListener(view -> {
            // A back tap returns RESULT_CANCELED with no endpoint, so the caller has nothing to
            // open.
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });

        binding.userDeposit.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getDepositEndpoint()));
        binding.userBalance.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getTransferMoneyEndpoint()));
        binding.userInbox.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getInboxEndpoint()));
        binding.userOpenBets.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getOpenBetsEndpoint()));
        binding.userFreeBets.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getBonusEndpoint()));
        binding.userPreferences.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingsActivity.class)));
        binding.userFeedback.setOnClickListener(v -> viewModel.openMessageCenter(getContext()));

        binding.userLogout.setOnClickListener(view -> {
            // The dialog is dismissed on either outcome. On success the homepage endpoint is
            // returned; on failure the message appears in userError and the screen stays open.
            progressDialog.show();
            viewModel.performLogout()
                    .doOnEvent((object, error) -> progressDialog.dismiss())
                    .subscribe(info -> finishActivityAndOpenEndpoint(viewModel.getHomepage()),
                            error -> binding.userError.setText(error.getMessage()));

        });
    }

    private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
        // An endpoint with both href and JS action empty is ignored: no result is set and the
        // activity stays open, so tapping such a menu item does nothing.
        if (endpoint.getHref().isEmpty() && endpoint.getJsAction().isEmpty()) {
            return;
        }

        Intent returnIntent = new Intent();
        // The caller reads the endpoint back from the EXTRA_ACTION extra.
        returnIntent.putExtra(MainActivity.EXTRA_ACTION, endpoint);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();

    }
}
