/*
 * Shows the account menu. openUserActivity starts it for a result. onCreate sets the theme and
 * layout, registers a UserViewModel as a lifecycle observer and adds UserDetailsFragment on a
 * fresh start. inflateUserMenuList rebuilds both containers from the menu items. A tapped row
 * returns its endpoint under MainActivity.EXTRA_ACTION with RESULT_OK and finishes. The screen
 * slides in from the right and slides out to the right when finished.
 */
package com.alnonor.android.view.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.Constants;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;

import java.util.List;

/**
 * The account screen. A chosen row hands its endpoint back to the main screen, which opens it.
 */
public class UserActivity extends BaseActivity {

    public static final int REQUEST_CODE = Constants.REQUEST_CODE_USER;

    public static void openUserActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UserActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getUserMenuTheme());
        setContentView(R.layout.activity_user);
        // The view model is injected when it sees this screen's onCreate.
        getLifecycle().addObserver(ViewModelProviders.of(this).get(UserViewModel.class));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_container, new UserDetailsFragment())
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The call follows super.finish so it replaces the default exit animation for this close.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Actions become rows of the first list; each List becomes a heading in the second with its
     * rows below it.
     */
    public void inflateUserMenuList(List<AccountMenu.AbstractItem> items, LinearLayout actions, LinearLayout lists) {
        // Both containers are emptied first, so calling this again replaces the menu instead of
        // adding to it.
        actions.removeAllViews();
        lists.removeAllViews();
        for (AccountMenu.AbstractItem item : items) {
            if (item instanceof AccountMenu.List) {
                TextView heading = (TextView) LayoutInflater.from(this).inflate(R.layout.view_user_menu_heading, lists, false);
                heading.setText(item.getTitle());
                lists.addView(heading);
                for (AccountMenu.AbstractItem child : ((AccountMenu.List) item).getItems()) {
                    addRow(child, lists);
                }
            } else {
                addRow(item, actions);
            }
        }
    }

    private void addRow(AccountMenu.AbstractItem item, LinearLayout parent) {
        // Anything that is not an Action is skipped, including a List nested in a List, so only
        // one level of lists is shown.
        if (!(item instanceof AccountMenu.Action)) {
            return;
        }
        UserMenuButton row = new UserMenuButton(this);
        row.setLabel(item.getTitle());
        Endpoint endpoint = ((AccountMenu.Action) item).getAction();
        // The endpoint is captured when the row is built. Because this screen was started for a
        // result with REQUEST_CODE, the main screen reads the endpoint from the result.
        row.setOnClickListener(view -> {
            Intent result = new Intent();
            result.putExtra(MainActivity.EXTRA_ACTION, endpoint);
            setResult(RESULT_OK, result);
            finish();
        });
        parent.addView(row);
    }
}
