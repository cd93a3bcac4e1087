package com.alnonor.android.view.twoFactorVerification;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import javax.inject.Inject;

/**
 * A screen of the second login step, with its navigator and animations injected on attach.
 */
public abstract class AbstractTwoFactorVerificationBaseFragment extends Fragment {

    @Inject
    BaseFragmentNavigator baseFragmentNavigator;
    @Inject
    AnimationUtils animationUtils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainApplication.getComponent().inject(this);
    }
}
