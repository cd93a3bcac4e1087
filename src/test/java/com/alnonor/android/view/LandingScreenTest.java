package com.alnonor.android.view;

import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.testing.AppTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The landing screen, which the CMS turns on. */
@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest extends AppTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        startServer(data -> cms(data, "GlobalUIConfiguration").addProperty("ShowLandingScreen", true));
    }

    /** Whether the landing screen shows is kept for the whole process; each test starts without it. */
    @Before
    public void forgetLandingScreen() throws ReflectiveOperationException {
        java.lang.reflect.Field shown = LandingScreenFragmentNavigator.class.getDeclaredField("isLandingShown");
        shown.setAccessible(true);
        shown.set(null, false);
    }

    @Test
    public void aNewUserSeesTheLandingScreenAndACardOpensItsPath() {
        ClientMainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.landing_card_image) != null
                && activity.findViewById(R.id.landing_card_image).hasOnClickListeners());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_fullscreen).getVisibility());
        activity.findViewById(R.id.landing_card_image).performClick();
        waitFor(() -> (server.getUrl() + "welcome").equals(shadowOf(webView(activity)).getLastLoadedUrl()));
        waitFor(() -> activity.findViewById(R.id.main_fullscreen).getVisibility() == View.GONE);

        // Back brings the landing screen again.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.landing_card_image) != null);
        LandingScreenFragmentNavigator.removeLandingScreen(activity, R.id.main_fullscreen, null);
    }

}
