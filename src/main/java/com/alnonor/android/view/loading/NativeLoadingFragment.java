/*
 * Builds a native loading screen from the CMS loading-screen configuration, falling back to a
 * default gradient and string resources when any part of that configuration is missing.
 * onCreateView pushes URLs, gradient and texts into NativeLoadingViewModel, sets animation frames
 * from the balls resource array, registers observers and then starts the view model with the app
 * config's sports priority. The view model then either reports a live event, whose league, teams,
 * scores, clock and serve indicator are written into the binding, or asks for the default message.
 * Visibility depends on orientation: landscape hides the live game, CMS image and fallback texts,
 * while portrait picks one of them.
 */
package com.alnonor.android.view.loading;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentNativeLoadingBinding;
import com.alnonor.android.entities.config.cms.Background;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.android.entities.config.cms.LoadingScreenConfiguration;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.LiveGameState;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.ParticipantsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.Score;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

@SuppressLint("Registered")
public class NativeLoadingFragment extends Fragment {

    public static final long MIN_TIME_ON_LOADING = 2000;

    /**
     * Filled by MainApplication's component in onCreateView; it is protected so the members
     * injector in this package can assign it directly.
     */
    @Inject
    protected AppConfigModel appConfigModel;

    private FragmentNativeLoadingBinding binding;
    private NativeLoadingViewModel viewModel;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_native_loading, container, false);
        viewModel = ViewModelProviders.of(this).get(NativeLoadingViewModel.class);

        String backgroundImageUrl = null;
        // Starts as the default gradient and is replaced only when the CMS background supplies
        // one; a background without an image leaves backgroundImageUrl null.
        Gradient gradient = Gradient.getDefault();
        if (appConfigModel != null) {
            CmsConfig cmsConfig = appConfigModel.getCmsConfig();
            if (cmsConfig != null) {
                LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
                if (loadingScreenConfiguration != null) {
                    // Without a loading screen configuration these setters are skipped, so the
                    // view model keeps its own defaults for live events and the top image.
                    viewModel.setAreLiveEventsEnabled(loadingScreenConfiguration.areLiveEventsEnabled());

                    String baseUrl = appConfigModel.getAppConfig().getBaseUrl();
                    viewModel.setTopImageUrl(getUrl(baseUrl, loadingScreenConfiguration.getTopImageURL()));

                    Background background = loadingScreenConfiguration.getBackground();
                    if (background != null) {
                        if (background.getGradient() != null) {
                            gradient = background.getGradient();
                        }

                        backgroundImageUrl = getUrl(baseUrl, background.getImageUrl());
                    }
                }
            }
        }

        // All view model values are set before setViewModel so the first binding pass already sees
        // them.
        viewModel.setGradient(gradient);
        viewModel.setBackgroundUrl(backgroundImageUrl);
        viewModel.setNativeLoadingTitle(getNativeLoadingTitle());
        viewModel.setNativeLoadingSubHeader(getNativeLoadingSubHeader());
        viewModel.setNativeLoadingDescription(getNativeLoadingDescription());
        binding.setViewModel(viewModel);

        // initUI reads hasTopImageUrl and the live game state from the view model, so it must run
        // after setTopImageUrl above.
        initUI(getBitmaps());
        initListeners();

        // Observers are registered first so the view model's responses to onScreenReady reach the
        // binding.
        viewModel.onScreenReady(appConfigModel.getAppConfig().getNaiveLoadingSportsPriority());

        return binding.getRoot();
    }

    /**
     * Resolves a CMS path. A url starting with "/", such as "/top.png", becomes baseUrl +
     * "/top.png"; any other url is returned as is. A null baseUrl or url gives null, even when the
     * url is already absolute.
     */
    private String getUrl(String baseUrl, String url) {
        String toReturn = null;
        if (baseUrl != null && url != null) {
            if (url.startsWith("/")) {
                toReturn = baseUrl + url;
            } else {
                toReturn = url;
            }
        }

        return toReturn;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The animation runs only while resumed; onPause stops it before super.onPause.
        binding.nativeLoading.startAnimating();
    }

    @Override
    public void onPause() {
        binding.nativeLoading.stopAnimating();

        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Invoked only for configuration changes the host handles without being recreated, so the
        // visibility rules are reapplied here by hand.
        showHideTextsOnOrientationChange(newConfig.orientation);
    }

    /**
     * Once the CMS configuration chain exists, its title is returned even if null. The string
     * resource is used only when the model, CMS config or loading screen configuration is missing,
     * and requireNonNull throws if the fragment has no context. The sub-header and description
     * getters below follow the same rule.
     */
    private String getNativeLoadingTitle() {
        if (appConfigModel != null) {
            CmsConfig cmsConfig = appConfigModel.getCmsConfig();
            if (cmsConfig != null) {
                LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
                if (loadingScreenConfiguration != null) {
                    return loadingScreenConfiguration.getTitle();
                }
            }
        }

        return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_title);
    }

    private String getNativeLoadingSubHeader() {
        if (appConfigModel != null) {
            CmsConfig cmsConfig = appConfigModel.getCmsConfig();
            if (cmsConfig != null) {
                LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
                if (loadingScreenConfiguration != null) {
                    return loadingScreenConfiguration.getSubtitle();
                }
            }
        }

        return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_sub_header);
    }

    private String getNativeLoadingDescription() {
        if (appConfigModel != null) {
            CmsConfig cmsConfig = appConfigModel.getCmsConfig();
            if (cmsConfig != null) {
                LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
                if (loadingScreenConfiguration != null) {
                    return loadingScreenConfiguration.getDescription();
                }
            }
        }

        return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_description);
    }

    public static NativeLoadingFragment getInstance() {
        return new NativeLoadingFragment();
    }

    private void initListeners() {
        // True takes the default message path. In landscape it hides fallback texts, CMS image and
        // live game; in portrait it shows the CMS image when a top image URL exists, otherwise the
        // fallback texts, and hides the live game. False hides fallback texts and CMS image but
        // leaves the live game group as it was.
        viewModel.getShouldShowDefaultMessage().observe(this, (Boolean showDefaultMessage) -> {
                    if (showDefaultMessage == null) {
                        return;
                    }

                    if (showDefaultMessage) {
                        if (ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
                            hideFallbackMessages();
                            binding.imgCmsImage.setVisibility(View.GONE);
                            binding.grpLiveGame.setVisibility(View.GONE);
                        } else {
                            if (viewModel.hasTopImageUrl()) {
                                hideFallbackMessages();
                                binding.imgCmsImage.setVisibility(View.VISIBLE);
                            } else {
                                showFallbackMessages();
                                binding.imgCmsImage.setVisibility(View.GONE);
                            }

                            binding.grpLiveGame.setVisibility(View.GONE);
                        }
                    } else {
                        hideFallbackMessages();
                        binding.imgCmsImage.setVisibility(View.GONE);
                    }
                }
        );

        // Null updates are skipped; each non-null event rewrites every live game field.
        viewModel.getUpdateData().observe(this, (EventsItem eventsItem) -> {
                    if (eventsItem == null) {
                        return;
                    }

                    binding.txtLeagueName.setText(eventsItem.getLeagueName());

                    binding.txtResultHome.setText(getHomeScore(eventsItem.getSportId(), eventsItem.getScore()));
                    binding.txtResultAway.setText(getAwayScore(eventsItem.getSportId(), eventsItem.getScore()));
                    binding.txtProgress.setText(getTime(eventsItem.getLiveGameState()));

                    List<ParticipantsItem> participantsItems = eventsItem.getParticipants();
                    if (participantsItems != null && !participantsItems.isEmpty()) {
                        // Venue roles match case-insensitively; if several participants share a
                        // role the last one wins, and other roles are ignored.
                        for (ParticipantsItem participantsItem : participantsItems) {
                            if ("home".equalsIgnoreCase(participantsItem.getVenueRole())) {
                                binding.txtHomeTeam.setText(participantsItem.getName());
                            } else if ("away".equalsIgnoreCase(participantsItem.getVenueRole())) {
                                binding.txtAwayTeam.setText(participantsItem.getName());
                            }
                        }
                    }

                    Map<String, Integer> additionalScores = eventsItem.getScore().getAdditionalScores();
                    Set<String> additionalScoresKeys = additionalScores == null ? Collections.<String>emptySet() : additionalScores.keySet();
                    // onServe selects the serving side: 1 shows the home indicator at full alpha
                    // and the away one at 0.5, 2 the reverse, and any other value dims both.
                    // Without the key, both indicators are hidden.
                    if (!additionalScoresKeys.isEmpty() && additionalScoresKeys.contains("onServe")) {
                        int onServeIndex = additionalScores.get("onServe");
                        binding.imgHomeTeamPossessionIndicator.setVisibility(View.VISIBLE);
                        binding.imgHomeTeamPossessionIndicator.setAlpha(onServeIndex == 1 ? 1f : 0.5f);

                        binding.imgAwayTeamPossessionIndicator.setVisibility(View.VISIBLE);
                        binding.imgAwayTeamPossessionIndicator.setAlpha(onServeIndex == 2 ? 1f : 0.5f);
                    } else {
                        binding.imgHomeTeamPossessionIndicator.setVisibility(View.GONE);
                        binding.imgAwayTeamPossessionIndicator.setVisibility(View.GONE);
                    }

                    // onNewDataUpdated is called only in portrait, where the live game group is
                    // actually shown.
                    if (ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.grpLiveGame.setVisibility(View.GONE);
                    } else {
                        viewModel.onNewDataUpdated();

                        binding.grpLiveGame.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * For tennis and table tennis, the additional score currentGameScore1 replaces the home score,
     * so {currentGameScore1=15} gives "15". When the map or key is missing, or for other sports,
     * score.getHomeScore() is used. sportId must parse as an integer, or Integer.valueOf throws
     * NumberFormatException.
     */
    private String getHomeScore(String sportId, Score score) {
        int sportIdInt = Integer.valueOf(sportId);
        if (Sport.TENNIS.getId() == sportIdInt || Sport.TABLE_TENNIS.getId() == sportIdInt) {
            Map<String, Integer> scores = score.getAdditionalScores();
            if (scores != null) {
                Integer gameScore = scores.get("currentGameScore1");
                if (gameScore != null) {
                    return String.valueOf(gameScore);
                }
            }
        }

        return score.getHomeScore();
    }

    /**
     * Mirror of getHomeScore, using currentGameScore2 and the away score.
     */
    private String getAwayScore(String sportId, Score score) {
        int sportIdInt = Integer.valueOf(sportId);
        if (Sport.TENNIS.getId() == sportIdInt || Sport.TABLE_TENNIS.getId() == sportIdInt) {
            Map<String, Integer> scores = score.getAdditionalScores();
            if (scores != null) {
                Integer gameScore = scores.get("currentGameScore2");
                if (gameScore != null) {
                    return String.valueOf(gameScore);
                }
            }
        }

        return score.getAwayScore();
    }

    /**
     * A non-null game part is shown verbatim; otherwise gameTime seconds become mm:ss, with hh:
     * prefixed from one hour up. For 3725 seconds: hours 1, minutes (3725-3600)/60 = 2, seconds 5,
     * giving "01:02:05"; 125 seconds gives "02:05". Fields below 10 get a leading zero.
     */
    private String getTime(LiveGameState liveGameState) {
        String gamePart = liveGameState.getGamePart();
        if (gamePart != null) {
            return gamePart;
        } else {
            int totalSeconds = liveGameState.getGameTime();
            int hours = totalSeconds / 3600;
            int minutes = (totalSeconds - (hours * 3600)) / 60;
            int seconds = (totalSeconds - (hours * 3600)) - (minutes * 60);

            StringBuilder stringBuilder = new StringBuilder();
            if (hours > 0) {
                if (hours < 10) {
                    stringBuilder.append(0);
                }

                stringBuilder.append(hours);
                stringBuilder.append(":");
            }

            if (minutes < 10) {
                stringBuilder.append(0);
            }

            stringBuilder.append(minutes);
            stringBuilder.append(":");
            if (seconds < 10) {
                stringBuilder.append(0);
            }

            stringBuilder.append(seconds);

            return stringBuilder.toString();
        }
    }

    private void initUI(Bitmap[] bitmaps) {
        // Frames go to the animated view before the first visibility pass for the current
        // orientation.
        binding.nativeLoading.setImages(bitmaps);

        showHideTextsOnOrientationChange(ScreenService.getCurrentOrientation(getActivity()));
    }

    /**
     * Landscape hides everything but the animation. Portrait shows the background and then, in
     * priority order: the CMS image if a top image URL exists; otherwise the live game when the
     * view model reports it shown, the fallback texts when it reports false, and nothing while it
     * is still null. Any other orientation value leaves visibility unchanged.
     */
    private void showHideTextsOnOrientationChange(int orientation) {
        Boolean isLiveGameShown = viewModel.getIsLiveGameShown();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.grpLiveGame.setVisibility(View.GONE);
            binding.imgBackgroundImage.setVisibility(View.GONE);
            binding.imgCmsImage.setVisibility(View.GONE);
            hideFallbackMessages();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.imgBackgroundImage.setVisibility(View.VISIBLE);

            if (viewModel.hasTopImageUrl()) {
                binding.imgCmsImage.setVisibility(View.VISIBLE);
                binding.grpLiveGame.setVisibility(View.GONE);

                hideFallbackMessages();
            } else {
                binding.imgCmsImage.setVisibility(View.GONE);

                if (isLiveGameShown == null) {
                    binding.grpLiveGame.setVisibility(View.GONE);

                    hideFallbackMessages();
                } else if (isLiveGameShown) {
                    binding.grpLiveGame.setVisibility(View.VISIBLE);

                    hideFallbackMessages();
                } else {
                    showFallbackMessages();

                    binding.grpLiveGame.setVisibility(View.GONE);
                }
            }
        }
    }

    private void hideFallbackMessages() {
        binding.grpNoLiveEvent.setVisibility(View.GONE);
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtSubHeader.setVisibility(View.GONE);
        binding.txtDescription.setVisibility(View.GONE);
    }

    private void showFallbackMessages() {
        binding.grpNoLiveEvent.setVisibility(View.VISIBLE);
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtSubHeader.setVisibility(View.VISIBLE);
        binding.txtDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Converts each drawable in the balls resource array to a bitmap, in array order; a detached
     * fragment or an empty array throws IllegalArgumentException. The TypedArray is recycled only
     * after all drawables are read.
     */
    private Bitmap[] getBitmaps() {
        if (getContext() == null) {
            throw new IllegalArgumentException("Context is null!");
        }

        TypedArray drawables = getResources().obtainTypedArray(R.array.balls);
        if (drawables.length() <= 0) {
            throw new IllegalArgumentException("Empty [drawables]");
        }

        Bitmap[] bitmaps = new Bitmap[drawables.length()];

        for (int i = 0; i < drawables.length(); i++) {
            Drawable drawable = drawables.getDrawable(i);
            bitmaps[i] = getBitmap(drawable);
        }

        drawables.recycle();

        return bitmaps;
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; setBounds is
     * required because draw uses the bounds, not the intrinsic size. Bitmap.createBitmap rejects
     * non-positive sizes, so a drawable without intrinsic dimensions, which reports -1, throws.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("[drawable] is null!");
        }

        Canvas canvas = new Canvas();

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
