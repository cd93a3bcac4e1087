/*
 * Runs a geolocation check through the GeoComplyHelper client and reports outcomes as
 * GeoComplyEvent values on a PublishSubject that callers subscribe to. startGeoLocationSequence
 * gets an anonymous JWT, uses it to fetch a licence, then asks the helper for a geolocation with
 * this object as listener. The resulting geo packet is sent with the logged-in token to a
 * customer-location check, and the token is renewed from the JavaScript repository when it is
 * missing or refused. A successful check publishes SUCCESS and schedules a timer at the returned
 * expiry to run the sequence again, until stopGeoLocationSequence cancels it. setUserId should be
 * called before starting, since userId is read when geolocation is requested.
 */
package com.alnonor.android.services.geocomply;

import android.content.Context;

import com.geocomply.client.GeoComplyClientDeviceConfigListener;
import com.geocomply.client.GeoComplyClientListener;
import com.geocomply.client.GeolocationInProgressException;
import com.geocomply.client.IGeoComplyClient;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.geocomplyhelper.GeoComplyHelper;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.AnonymousAuthenticationOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.CheckCustomerLocationFrameworkOperation;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.GetGeoComplyLicenceFrameworkOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class GeoComplyService implements GeoComplyClientListener, GeoComplyClientDeviceConfigListener {

	/**
	 * Error code from the customer-location check meaning the logged-in token was refused. It
	 * triggers one token renewal.
	 */
	private static final int INVALID_TOKEN_ERROR_CODE = -3;

	/**
	 * Parses the expiry date from the check response. The Z is a literal, so the constructor sets
	 * the zone to UTC to read the time correctly.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	/**
	 * Publishes only to current subscribers, so an event sent before anyone subscribes is lost.
	 */
	private PublishSubject<GeoComplyEvent> geoComplyObservable = PublishSubject.create();
	// whether the "finding your location" screen may be shown while locating
	private boolean isGeoComplyLoadingEnabled;

	/**
	 * Created lazily on the first success and reused by later rechecks. Its own background thread
	 * runs RecheckTask.
	 */
	private Timer recheckTimer;

	private String loggedInToken;

	private String userId;
	/**
	 * Kept from the last start so that RecheckTask can restart the sequence with the same Context.
	 */
	private Context context;

	@Inject
	JavaScriptRepository javaScriptRepository;

	public GeoComplyService() {
		// Injection runs first so that javaScriptRepository is set before any token renewal.
		MainApplication.getComponent().inject(this);

		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public void startGeoLocationSequence(Context context, boolean showLoader, String sessionIntervalGeo) {
		this.context = context;

		// A missing permission only publishes NO_PERMISSIONS, and the sequence still continues
		// below.
		if (!PermissionUtils.isLocationPermissionGranted(context)) {
			geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.NO_PERMISSIONS, null));
		}

		if (showLoader && isGeoComplyLoadingEnabled) {
			FindingYourLocationActivity.openActivity(context);
		}

		// If the client is already updating, the new request is skipped, although the loader may
		// already have been opened above.
		if (GeoComplyHelper.getInstance().getGeoComplyClient() != null && GeoComplyHelper.getInstance().getGeoComplyClient().isUpdating()) {
			return;
		}

		// The calls are nested: the anonymous JWT from this response feeds the licence request.
		// Both results are handled on the main thread.
		API.getInstance().executeOperation(new AnonymousAuthenticationOperation())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(throwable -> geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null)))
				.doOnSuccess(authenticationResponse -> {
					// A response carrying an error message counts as a failure even though the
					// call itself succeeded.
					if (authenticationResponse.getErrorMsg() != null) {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null));
						return;
					}
					API.getInstance().executeOperation(new GetGeoComplyLicenceFrameworkOperation(authenticationResponse.getJwt()))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.doOnSuccess(geoLicence -> {
								// Passes this object as both listener interfaces, so the helper
								// reports back through onGeolocationAvailable, onGeolocationFailed
								// and onLocationServicesDisabled.
								GeoComplyHelper.getInstance().requestGeolocation(context, userId, geoLicence.getLicense(), sessionIntervalGeo, this, this);
							})
							.doOnError(throwable -> {
								// A GeolocationInProgressException is not published as a location
								// error.
								if (!(throwable instanceof GeolocationInProgressException)) {
									geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null));
								}
							})
							.subscribe();
				}).subscribe();
	}

	/**
	 * Stops the client and cancels any pending recheck. Nulling the field makes the next success
	 * create a fresh Timer, since a cancelled Timer accepts no new tasks.
	 */
	public void stopGeoLocationSequence() {
		GeoComplyHelper.getInstance().stopGeolocation();
		if (recheckTimer != null) {
			recheckTimer.cancel();
			recheckTimer.purge();
			recheckTimer = null;
		}
	}

	public PublishSubject<GeoComplyEvent> getGeoComplyObservable() {
		return geoComplyObservable;
	}

	@Override
	public boolean onLocationServicesDisabled(Set<IGeoComplyClient.LocationServiceType> services) {
		geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_DISABLED, null));
		return false;
	}

	@Override
	public void onGeolocationAvailable(String geoPacket) {
		checkCustomerLocation(geoPacket);
	}

	private void checkCustomerLocation(String geoPacket) {
		// With no token, one is fetched first and this method runs again from that callback
		// when the page has one.
		if (loggedInToken == null || loggedInToken.isEmpty()) {
			renewLoginTokenAndTryAgain(geoPacket);
			return;
		}
		API.getInstance().executeOperation(new CheckCustomerLocationFrameworkOperation(geoPacket, loggedInToken))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(customerLocationResponse -> {
					// The checks run in order: a null response, then a refused token (renew and
					// retry), then customer status "false" (an error carrying the server's rules),
					// and otherwise success.
					if (customerLocationResponse == null) {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null));
					} else if (customerLocationResponse.getErrorCode() == INVALID_TOKEN_ERROR_CODE) {
						renewLoginTokenAndTryAgain(geoPacket);
					} else if (customerLocationResponse.getCustomerStatus().equalsIgnoreCase("false")) {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, customerLocationResponse.getRulesInformation()));
					} else {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.SUCCESS, null));
						// A ParseException from an unreadable expiry leaves this consumer and
						// reaches the doOnError below, which publishes LOCATION_ERROR after
						// SUCCESS was already sent.
						startRecheckTimer(customerLocationResponse.getExpDate());
					}
				})
				.doOnError(throwable -> {
					if (!(throwable instanceof GeolocationInProgressException)) {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null));
					}
				}).subscribe();
	}

	/**
	 * Tries again only with a new token: no token, or the one just refused, ends as a location
	 * error, so the page and the server are not asked over and over.
	 */
	private void renewLoginTokenAndTryAgain(String geoPacket) {
		// A failed fetch becomes an empty token, so it ends in the location-error branch below
		// rather than as an Rx error.
		javaScriptRepository.getLoginToken()
				.onErrorReturnItem("")
				.doOnSuccess(token -> {
					if (token.isEmpty() || token.equals(loggedInToken)) {
						geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, null));
						return;
					}
					// Storing the token before the retry lets the equals check above catch a
					// second refusal of the same token.
					loggedInToken = token;
					checkCustomerLocation(geoPacket);
				}).subscribe();
	}

	@Override
	public void onGeolocationFailed(com.geocomply.client.Error error, String message) {
		// The client's error message is wrapped as a single English rules entry, the same list
		// type the server-rules error branch publishes.
		RulesInformation rulesInformation = new RulesInformation();
		rulesInformation.setEnglishMessage(error.getMessage());
		ArrayList<RulesInformation> list = new ArrayList<>();
		list.add(rulesInformation);
		geoComplyObservable.onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, list));
	}

	private void startRecheckTimer(String expDate) throws ParseException {
		if (recheckTimer == null) {
			recheckTimer = new Timer();
		}
		// Timer.schedule with a Date already in the past runs the task at once.
		recheckTimer.schedule(new RecheckTask(), dateFormat.parse(expDate));
	}

	public void setLoggedInToken(String loggedInToken) {
		this.loggedInToken = loggedInToken;
	}

	public void setGeoComplyLoadingEnabled(boolean isGeoComplyLoadingEnabled) {
		this.isGeoComplyLoadingEnabled = isGeoComplyLoadingEnabled;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Runs on the Timer thread, not the main thread. It restarts without the loader and passes the
	 * fixed string "SessionIntervalGeo" as the session interval argument.
	 */
	private class RecheckTask extends TimerTask {

		@Override
		public void run() {
			startGeoLocationSequence(context, false, "SessionIntervalGeo");
		}
	}
}
