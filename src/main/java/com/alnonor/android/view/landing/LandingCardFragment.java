/*
 * Inflates the card layout and keeps its image view. setPage then loads the page's card image into
 * that view and makes a tap open the page's path through the hosting MainActivity.
 */
package com.alnonor.android.view.landing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.tools.BindingTools;

/**
 * The landing screen's card: its image, and a tap that opens its path on the site.
 */
public class LandingCardFragment extends Fragment {

    private ImageView image;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landing_card, container, false);
        image = view.findViewById(R.id.landing_card_image);
        return view;
    }

    /**
     * Must be called after onCreateView, since image is null before then. Each call replaces the
     * click listener, so a tap follows the latest page. A null path or a host other than
     * MainActivity makes the tap do nothing.
     */
    public void setPage(Page page) {
        BindingTools.loadImageFromUrl(image, page.getCardContentImageUrl());
        image.setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity && page.getPath() != null) {
                ((MainActivity) getActivity()).openPathFromHomePage(page.getPath());
            }
        });
    }
}
