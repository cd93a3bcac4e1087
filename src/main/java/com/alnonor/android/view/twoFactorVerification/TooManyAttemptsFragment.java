/*
 * Inflates the blocked-account screen through data binding and binds a TooManyAttemptsViewModel
 * scoped to this fragment, so the layout can read it. The back button calls the view model's
 * backToSite with the hosting activity.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentTooManyAttemptsBinding;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;

/**
 * Shown when the account is blocked after too many wrong codes; its button goes back to the site.
 */
public class TooManyAttemptsFragment extends AbstractTwoFactorVerificationBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTooManyAttemptsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_too_many_attempts, container, false);
        TooManyAttemptsViewModel viewModel = ViewModelProviders.of(this).get(TooManyAttemptsViewModel.class);
        binding.setViewModel(viewModel);
        binding.smsBackToSportsbook.setOnClickListener(v -> viewModel.backToSite(getActivity()));
        // animationUtils comes from the base class's onAttach, which always runs before
        // onCreateView; the content then fades in while moving up from the bottom.
        animationUtils.fadeInAndMoveBottomToTop(binding.clContent);
        return binding.getRoot();
    }
}
