/*
 * Shows the landing screen, driven by a LandingViewModel. onCreateView wires observers, locks
 * portrait and tells the view model whether StorageService reports an earlier login. A loaded Page
 * goes to the child card fragment. A true removal signal either finishes a LandingActivity host,
 * or removes the screen from main_fullscreen and restores sensor orientation. The parallax
 * background listens to sensors only between resume and pause.
 */
package com.alnonor.android.view.landing;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentLandingBinding;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.landing.LandingViewModel;

public class LandingFragment extends Fragment {

    private FragmentLandingBinding binding;
    private LandingViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landing, container, false);
        viewModel = ViewModelProviders.of(this).get(LandingViewModel.class);

        // Observers are attached before onScreenReady so that the view model's first reactions are
        // observed; both use this fragment's lifecycle.
        initListeners();
        initUi();

        viewModel.onScreenReady(StorageService.hasSomeOneLoggedInSoFar(getContext()));
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sensor updates run only while resumed; onPause unregisters them before calling super, so
        // the pair stays balanced.
        binding.imgParallaxBackground.registerSensorManager();
    }

    @Override
    public void onPause() {
        binding.imgParallaxBackground.unregisterSensorManager();

        super.onPause();
    }

    private void initListeners() {
        viewModel.getLoadPages().observe(this, (Page page) -> {
            final FragmentActivity activity = getActivity();
            // Null pages, and pages arriving after the fragment is detached, are ignored.
            if (page == null || activity == null) {
                return;
            }

            // The card is a child fragment in fragment_landing_card; if another type sits there,
            // the page is dropped.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_landing_card);
            if (fragment instanceof LandingCardFragment) {
                ((LandingCardFragment) fragment).setPage(page);
            }
        });

        viewModel.getShouldRemoveLandingScreen().observe(this, (Boolean shouldRemove) -> {
            if (shouldRemove == null || !shouldRemove) {
                return;
            }

            // Resetting the flag means a later re-delivery of the same LiveData, such as after the
            // view is recreated, sees false and returns early instead of removing the screen
            // twice.
            viewModel.getShouldRemoveLandingScreen().setValue(false);

            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // When hosted by its own LandingActivity, finishing that activity is enough; otherwise
            // the fragment is an overlay inside another activity.
            if (activity instanceof LandingActivity) {
                activity.finish();
            } else {
                // The callback tells MainActivity once removal completes; other hosts get no
                // notice.
                LandingScreenFragmentNavigator.removeLandingScreen(activity, R.id.main_fullscreen, () -> {
                    if (activity instanceof MainActivity) {
                        ((MainActivity)activity).onLandingScreenRemoved();
                    }
                });

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        });
    }

    private void initUi() {
        final Activity activity = getActivity();
        if (activity != null) {
            // Portrait lock. Only the overlay path in initListeners undoes it.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static Fragment getInstance() {
        return new LandingFragment();
    }
}
