/*
 * Builds one shared Retrofit client on the first initialize call and hands out typed service
 * proxies that all use it. That first call fixes the Gson settings, the RxJava2 adapter, the
 * OkHttp client and the base URL. Later calls skip building, so their base URL never reaches
 * Retrofit.Builder, but every call, the first included, passes its URL to the one static
 * ChangeHostInterceptor inside that client. Instances come only from initialize, so every service
 * getter runs on a built Retrofit.
 */
package com.alnonor.sbtechplatformutilities.retrofit;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alnonor.sbtechplatformutilities.authservice.AuthenticationService;
import com.alnonor.sbtechplatformutilities.geoverifierservice.GeoVerifierService;
import com.alnonor.sbtechplatformutilities.inboxservice.InboxService;
import com.alnonor.sbtechplatformutilities.loginservice.CaptchaService;
import com.alnonor.sbtechplatformutilities.loginservice.LoginServiceV1;
import com.alnonor.sbtechplatformutilities.loginservice.LoginServiceV2;
import com.alnonor.sbtechplatformutilities.sportsdataservice.SportsDataService;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInitializer {

    /**
     * Stays null until the first initialize call, and is never replaced after that.
     */
    private static RetrofitInitializer sInstance;
    private Retrofit retrofit;

    /**
     * Static so that the object placed in the client, which is built once, is the same object that
     * every later initialize call updates.
     */
    private static ChangeHostInterceptor changeHostInterceptor = new ChangeHostInterceptor();

    private RetrofitInitializer() {
    }

    public static RetrofitInitializer initialize(String baseUrl)
    {
        // Only the first call gets past this check, so the Gson setup, the client and the base URL
        // are set once for the life of the process.
        if (sInstance == null)
        {
            // Lenient parsing accepts JSON that strict mode rejects, and
            // serializeSpecialFloatingPointValues lets NaN and Infinity be written instead of
            // throwing.
            Gson gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .setLenient()
                    .create();

            sInstance = new RetrofitInitializer();
            // createWithScheduler(Schedulers.io()) makes each returned Single subscribe on the io
            // scheduler unless the caller picks another one.
            sInstance.retrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(getHttpClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        // Runs on every call, so the interceptor always holds the most recent baseUrl even though
        // Retrofit keeps the first one.
        changeHostInterceptor.setHost(baseUrl);
        return sInstance;
    }

    private static OkHttpClient getHttpClient()
    {
        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor(message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));
        // Only this logger gets a level, BASIC, which logs the request line and response status.
        // The other two keep the library default of NONE.
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        HttpLoggingInterceptor httpLogInterceptor2 = new HttpLoggingInterceptor(message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));

        HttpLoggingInterceptor httpLogInterceptor3 = new HttpLoggingInterceptor(message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));

        // Application interceptors run in the order they are added, so each request passes the
        // three loggers and LoginInterceptor before it reaches changeHostInterceptor.
        return new OkHttpClient.Builder()
                .addInterceptor(httpLogInterceptor2)
                .addInterceptor(httpLogInterceptor)
                .addInterceptor(httpLogInterceptor3)
                .addInterceptor(new LoginInterceptor())
                .addInterceptor(changeHostInterceptor)
                .build();
    }


    //region Services

    public AuthenticationService getAuthenticationService()
    {
        // Each getter asks the shared Retrofit for an implementation of the interface, so every
        // service uses the same client, converter, call adapter and interceptors.
        return this.retrofit.create(AuthenticationService.class);
    }

    public GeoVerifierService getGeoVerifierService() {
        return this.retrofit.create(GeoVerifierService.class);
    }

    public InboxService getInboxService() {
        return this.retrofit.create(InboxService.class);
    }

    public LoginServiceV2 getLoginServiceV2() {
        return this.retrofit.create(LoginServiceV2.class);
    }

    public LoginServiceV1 getLoginServiceV1() {
        return this.retrofit.create(LoginServiceV1.class);
    }

    public CaptchaService getCaptchaService() {
        return this.retrofit.create(CaptchaService.class);
    }

    public SportsDataService getSportsDataService() {
        return this.retrofit.create(SportsDataService.class);
    }

    //endregion

}
