/*
 * Builds the networking layer as component-wide singletons: one OkHttpClient with logging, host
 * selection, a cookie jar and 60-second timeouts, and the repositories that wrap the Retrofit
 * services. Both Retrofit services share that one client. The base URLs and the app config handed
 * to each repository all come from the injected State's getAppConfig(), read when each singleton
 * is first created. AjaxApi and ConfigurationApi differ only in base URL and interface, so both
 * run calls on the io scheduler and pass through the same interceptors and cookies.
 */
package com.alnonor.android.di;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.api.utils.HostSelectionInterceptor;
import com.alnonor.android.api.utils.WebViewCookieHandler;
import com.alnonor.android.entities.State;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @Singleton
    JavaScriptRepository provideJavaScriptRepository() {
        return new JavaScriptRepository();
    }

    @Provides
    @Singleton
    API provideApi() {
        return API.getInstance();
    }

    @Provides
    @Singleton
    AjaxRepository provideAjaxRepository(Application application, AjaxApi ajaxApi, State state) {
        return new AjaxRepository(application, ajaxApi, state.getAppConfig());
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository, State state) {
        return new UserRepository(ajaxApi, javaScriptRepository, state.getAppConfig());
    }

    @Provides
    @Singleton
    ConfigurationRepository provideConfigurationRepository(State state, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
        return new ConfigurationRepository(state.getAppConfig(), configurationApi, ajaxApi);
    }
    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(Application application, HostSelectionInterceptor hostSelectionInterceptor) {
        // Headers and bodies carry cookies, credentials and user data, so they are logged only by
        // a debuggable build.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // OkHttp runs application interceptors in the order they are added, so the three loggers
        // see each request before hostSelectionInterceptor does. Any change that interceptor makes
        // to the request does not show in their output. The BASIC logger is on in every build and
        // writes the request line and the response status line.
        HttpLoggingInterceptor basicInterceptor = new HttpLoggingInterceptor(s -> Log.d(RetrofitInitializer.class.getSimpleName(), s));
        basicInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        HttpLoggingInterceptor headersInterceptor = new HttpLoggingInterceptor(s -> Log.d(RetrofitInitializer.class.getSimpleName(), s));
        headersInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        HttpLoggingInterceptor bodyInterceptor = new HttpLoggingInterceptor(s -> Log.d(RetrofitInitializer.class.getSimpleName(), s));
        bodyInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(basicInterceptor)
                .addInterceptor(bodyInterceptor)
                .addInterceptor(hostSelectionInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new WebViewCookieHandler())
                .build();
    }

    @Provides
    @Singleton
    AjaxApi provideAjaxApi(State state, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(state.getAppConfig().getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build()
                .create(AjaxApi.class);
    }

    @Provides
    @Singleton
    ConfigurationApi provideConfigurationApiInterface(State state, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(state.getAppConfig().getAppConfigurationServer() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build()
                .create(ConfigurationApi.class);
    }


    @Provides
    @Singleton
    Scheduler provideScheduler(){
        return Schedulers.io();
    }

    @Provides
    @Singleton
    HostSelectionInterceptor providesHostSelectionInterceptor(){
        return new HostSelectionInterceptor();
    }
}
