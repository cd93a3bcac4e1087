/*
 * Inflates the expired-code screen and takes a CodeExpiredViewModel scoped to this fragment. The
 * back button calls the view model's backToSite with the hosting activity.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;

/**
 * Shown when the code is no longer valid; its button goes back to the site to log in again.
 */
public class CodeExpiredFragment extends AbstractTwoFactorVerificationBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_expired, container, false);
        CodeExpiredViewModel viewModel = ViewModelProviders.of(this).get(CodeExpiredViewModel.class);
        view.findViewById(R.id.sms_back_to_sportsbook).setOnClickListener(v -> viewModel.backToSite(getActivity()));
        // animationUtils is set by the base class in onAttach, which runs before onCreateView, so
        // it is ready here; the content slides in from below as the view is created.
        animationUtils.fadeInAndMoveBottomToTop(view.findViewById(R.id.cl_content));
        return view;
    }
}
