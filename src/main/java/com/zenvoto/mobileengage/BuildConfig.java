package com.zenvoto.mobileengage;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenvoto.mobileengage";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 27;
    public static final String VERSION_NAME = "1.6.1";
    public static final String DEEP_LINK_BASE_URL = "https://deep-link.service.example/api/";
    public static final String INBOX_BASE_URL = "https://inbox.service.example/api/";
    public static final String ME_BASE_V2_URL = "https://push.service.example/api/mobileengage/v2/";
    public static final String ME_BASE_V3_URL = "https://mobile-events.service.example/v3/devices/";
}
