/*
 * Base screen that gives subclasses injected services, a locale-adjusted context and a light or
 * dark theme. attachBaseContext injects the fields first, because both the locale lookup and the
 * theme choice in onCreate read appConfigModel. onResume and onPause keep a foreground flag that
 * decides whether a geo check result may pop up a dialog.
 */
package com.alnonor.android.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.local.AppTheme;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyEvent;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    LocaleService localeService;
    @Inject
    protected GeoComplyService geoComplyService;
    @Inject
    protected AppConfigModel appConfigModel;
    private CompositeDisposable disposables;
    private boolean isInForeground;
    private AlertDialog debugGeoComplyDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so injection has to happen here for
        // appConfigModel and localeService to be set on the next lines.
        MainApplication.getComponent().inject(this);

        // StorageService.getLocale receives the new base context and the config's locale; the
        // string it returns goes to localeService.onAttach, whose returned context becomes this
        // activity's base.
        String lang = StorageService.getLocale(newBase, appConfigModel.getAppConfig().getLocale());
        super.attachBaseContext(localeService.onAttach(newBase, lang));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppTheme.Theme theme = appConfigModel.getAppConfig().getTheme().getMainTheme();
        // The theme is applied before super.onCreate so the window and any views built afterwards
        // use it.
        setScreenTheme(theme);

        super.onCreate(savedInstanceState);
    }

    /**
     * Any value other than DARK, null included, selects the light theme; subclasses may override
     * this choice.
     */
    protected void setScreenTheme(AppTheme.Theme theme) {
        if (theme == AppTheme.Theme.DARK) {
            setTheme(R.style.AppTheme_Dark_Override);
        } else {
            setTheme(R.style.AppTheme_Light_Override);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared in onPause before super.onPause, so the flag is
        // true only while the screen is resumed.
        isInForeground = true;
    }

    // shows the result of a geo check in a debug dialog while the screen is in the foreground
    private void onGeoComplyEvent(GeoComplyEvent event) {
        String status = "";
        // Statuses not listed here leave status empty, so the message then starts with a single
        // space before the time.
        switch (event.getStatus()) {
            case LOCATION_DISABLED:
                status = "Disabled location services";
                break;
            case NO_PERMISSIONS:
                status = "NO Location Permission";
                break;
            case SUCCESS:
                status = "Successful geo check";
                break;
            case LOCATION_ERROR:
                status = "Location error";
                break;
            default:
                break;
        }
        String message = extractMessage(event.getRulesInformations(), status);
        if (isInForeground) {
            // Any earlier dialog is dismissed first so at most one debug dialog is open; the
            // dismiss listener also clears the field when the user closes a dialog.
            if (debugGeoComplyDialog != null) {
                debugGeoComplyDialog.dismiss();
                debugGeoComplyDialog = null;
            }
            debugGeoComplyDialog = new AlertDialog.Builder(this)
                    .setTitle("Debug GeoComply")
                    .setMessage(message)
                    .setNeutralButton("ok", null)
                    .setOnDismissListener(dialog -> debugGeoComplyDialog = null)
                    .create();
            debugGeoComplyDialog.show();
        }
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    /**
     * Example: status "Location error" and one rule named R with message M give "Location error "
     * followed by the current date and time, a line break, "Rule name = R, Message = M," and
     * another line break. A null or empty list leaves only the first line.
     */
    private String extractMessage(ArrayList<RulesInformation> informations, String status) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(status).append(" ");
        buffer.append(DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime())).append("\n");

        if (informations != null && !informations.isEmpty()) {
            for (RulesInformation info : informations) {
                buffer.append("Rule name = ").append(info.getRuleName()).append(", ");
                buffer.append("Message = ").append(info.getEnglishMessage()).append(",").append("\n");
            }
        }
        return buffer.toString();
    }
}
