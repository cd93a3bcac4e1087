/*
 * Static helpers that turn raw server responses into app entities and typed failures. JSON is
 * decoded with Gson; user data arrives as a positional array whose field indices come from the
 * UserInfoMapper in the shared app state. normaliseUserInfoResponse turns raw text into the list
 * form that parseUserInfo and parseAjaxLoginResponse accept. Login errors become LoginException
 * with messages taken from the given Context's string resources, while the CMS page is searched
 * for one marked script block. The private helpers fall back to 0, false or an empty string
 * instead of throwing.
 */
package com.alnonor.android.api.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.entities.response.UserBalanceResponse;
import com.alnonor.android.api.errors.CmsConfigParserException;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.api.errors.UserParserException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.RestrictedLegalException;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.UserInfoMapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ResponseParser {

    /**
     * Value of the id attribute that marks the settings script block in the CMS page; it is
     * formatted into BEGIN_FREE_HTML_SCRIPT_TAG.
     */
    private static final String UNIQUE_APP_SETTINGS_SCRIPT_ID = "CF3B8F08-DC7A-45BC-8A10-EA78DE5055E8";

    private static final String BEGIN_FREE_HTML_SCRIPT_TAG = "<script id=\"%s\">";

    private static final String END_FREE_HTML_SCRIPT_TAG = "</script>";

    /**
     * Map key under which the login endpoint reports most failures; its value is text that is
     * matched against the codes below by substring.
     */
    private static final String ERROR_AJAX_GENERAL = "Error";

    private static final String ERROR_AJAX_TOO_MANY_ATTEMPTS = "tooManyLoginAttempts";
    private static final String ERROR_AJAX_ACCOUNT_LOCKED = "lockedUserAccount";
    private static final String ERROR_AJAX_EMAIL_NOT_VERIFIED = "restrictedEmailIsVerified";
    private static final String ERROR_AJAX_LEGAL = "restrictedLegalText";
    private static final String ERROR_AJAX_ACCOUNT_FROZEN = "restrictedAccount:frozen";
    private static final String ERROR_AJAX_COUNTRY = "restrictedByCountryIP";


    /**
     * Reads a positional array in which each field's index comes from the UserInfoMapper, so the
     * mapper and the server's array layout must agree. Numbers arrive as Double because Gson
     * decodes untyped JSON numbers that way, hence the casts.
     */
    public static UserInfo parseUserInfo(Object rawUserInfo) throws UserParserException {
        if (!(rawUserInfo instanceof ArrayList)) {
            throw new UserParserException();
        }

        UserInfo userInfo = new UserInfo();
        UserInfoMapper mapper = MainApplication.getState().getAppConfig().getUserInfoMapper();
        ArrayList responseObject = (ArrayList) rawUserInfo;
        userInfo.setRawUserInfo(rawUserInfo);
        // Rounding the Double id gives a whole number, so 12345.0 becomes "12345" rather than
        // "12345.0".
        userInfo.setUserId(String.valueOf(Math.round((Double) responseObject.get(mapper.id))));
        userInfo.setUserName(responseObject.get(mapper.first_name) + " " + responseObject.get(mapper.last_name).toString());
        userInfo.setFirstName(responseObject.get(mapper.first_name).toString());
        // Open bets go through a double parse, so "3.0" gives 3 and non-numeric text gives 0.
        userInfo.setOpenBetsCount(tryConvertStringToInt(responseObject.get(mapper.open_bets).toString()));
        userInfo.setCurrencyCode(responseObject.get(mapper.currency_code).toString());
        userInfo.setCurrencyFormat(responseObject.get(mapper.currency_format).toString());
        userInfo.setLoginName(responseObject.get(mapper.login_name).toString());
        userInfo.setEmail(responseObject.get(mapper.email).toString());

        // The session token may be absent, and it is then left unset rather than turned into text.
        Object sessionToken = responseObject.get(mapper.session_token);
        if (sessionToken != null) {
            userInfo.setSessionToken(sessionToken.toString());
        }

        // Only the number of entries in the free bets list is kept, not what they contain.
        userInfo.setFreeBetsCount(((ArrayList) responseObject.get(mapper.free_bets)).size());
        userInfo.setSelfExcluded(tryConvertDoubleToBoolean((Double) responseObject.get(mapper.is_self_excluded)));
        // The exclusion date is read only when the flag is set, so its slot is not touched
        // otherwise.
        if (userInfo.isSelfExcluded()) {
            userInfo.setSelfExclusionDate(extractDate(responseObject.get(mapper.self_excluded_date).toString()));
        }
        userInfo.setTimeouted(tryConvertDoubleToBoolean((Double) responseObject.get(mapper.is_timeouted)));
        if (userInfo.isTimeouted()) {
            userInfo.setTimeoutedDate(extractDate(responseObject.get(mapper.timeouted_date).toString()));
        }

        userInfo.setExternallyVerified(tryConvertDoubleToBoolean((Double) responseObject.get(mapper.is_externally_verified)));
        Object jwtToken = responseObject.get(mapper.jwt_token);
        if (jwtToken != null) {
            userInfo.setJwtToken(jwtToken.toString());
        }
        return userInfo;
    }

    /**
     * Splits the server balance into sports and casino parts. Example: balance 100, first bonus
     * 30, locked bonus 5 and locked real 10 give sports bonus 30 - 5 = 25 and sports real 100 - 25
     * - 10 - 5 = 60. The casino real and bonus values are raised by their locked amounts, 10 and
     * 5.
     */
    public static UserBalance parseUserBalance(String rawUserBalance) {
        Gson gson = new Gson();
        UserBalanceResponse response = gson.fromJson(rawUserBalance, UserBalanceResponse.class);

        UserBalance userBalance = new UserBalance();
        final double balance = response.getBalance();
        // Only the first entry of the bonuses list is used, and it must be present and must be a
        // Double.
        final double bonus = (Double) response.getBonuses().get(0);
        // The sports bonus never exceeds the total balance
        if (balance < bonus) {
            userBalance.setSportsBonus(balance);
        } else {
            userBalance.setSportsBonus(bonus - response.getLockedBonusBalanceCustomerCurrency());
        }
        userBalance.setSportsReal(balance - userBalance.getSportsBonus() - response.getLockedRealBalanceCustomerCurrency() - response.getLockedBonusBalanceCustomerCurrency());
        userBalance.setCasinoReal(response.getCasinoRealBalance() + response.getLockedRealBalanceCustomerCurrency());
        userBalance.setCasinoBonus(response.getCasinoBonusBalance() + response.getLockedBonusBalanceCustomerCurrency());
        userBalance.setCreditLimit(response.getCreditLimitCustomerCurrency());
        userBalance.setCreditUsed(response.getUsedCreditsCustomerCurrency());

        return userBalance;
    }

    /**
     * An array is a login result: an empty one means wrong credentials, and any other is user
     * data. A map carries an error, and its codes are checked in a fixed order because they are
     * matched by substring. Anything unrecognised, including any other response type, ends in the
     * unknown-error message.
     */
    @SuppressWarnings("unchecked")
    public static UserInfo parseAjaxLoginResponse(Context context, Object response) throws LoginException, UserParserException {
        if (response instanceof ArrayList) {
            if (((ArrayList) response).isEmpty()) {
                throw new LoginException(context.getString(R.string.error_login_wrong_credentials));
            } else {
                return ResponseParser.parseUserInfo(response);
            }

        } else if (response instanceof LinkedTreeMap) {
            LinkedTreeMap<String, Object> errorMap = (LinkedTreeMap<String, Object>) response;

            if (errorMap.containsKey(ERROR_AJAX_GENERAL)) {
                String error = errorMap.get(ERROR_AJAX_GENERAL).toString();
                if (error.contains(ERROR_AJAX_LEGAL)) {
                    // Takes the text after the first colon, so "restrictedLegalText:abc" passes
                    // "abc".
                    throw new RestrictedLegalException(error.split(":")[1]);
                } else if (error.contains(ERROR_AJAX_COUNTRY)) {
                    // Takes the text after the last colon, so "restrictedByCountryIP:DK" puts "DK"
                    // into the localized message.
                    String country = error.substring(error.lastIndexOf(':') + 1);
                    throw new LoginException(context.getString(R.string.error_login_wrong_country, country));
                } else if (error.contains(ERROR_AJAX_ACCOUNT_FROZEN)) {
                    throw new LoginException(context.getString(R.string.error_login_frozen));
                } else if (error.contains(ERROR_AJAX_TOO_MANY_ATTEMPTS)) {
                    throw new LoginException(context.getString(R.string.error_login_too_many_attempts));
                } else {
                    throw new LoginException(context.getString(R.string.error_login_unknown));
                }
            } else if (errorMap.containsKey(ERROR_AJAX_EMAIL_NOT_VERIFIED)) {
                // The server's own text becomes the message here, not a localized string.
                String error = errorMap.get(ERROR_AJAX_EMAIL_NOT_VERIFIED).toString();
                throw new LoginException(error);
            } else if (errorMap.containsKey(ERROR_AJAX_ACCOUNT_LOCKED)) {
                throw new LoginException(context.getString(R.string.error_login_account_locked));
            }
        }

        throw new LoginException(context.getString(R.string.error_login_unknown));
    }

    /**
     * Decodes a JSON array into Language objects and reports malformed JSON as
     * UserParserException.
     */
    public static List<Language> parseLanguages(String rawResponse) throws UserParserException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(rawResponse, new TypeToken<List<Language>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new UserParserException();
        }
    }

    /**
     * Fills empty array slots with null before decoding, because ",," is not valid JSON. The
     * result is the untyped list that parseUserInfo accepts, with its numbers as Double.
     */
    public static Object normaliseUserInfoResponse(String response) throws UserParserException {
        String strippedResponse = replaceEmptyWithNulls(response);
        try {
            Gson gson = new Gson();
            return gson.fromJson(strippedResponse, new TypeToken<List<Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new UserParserException();
        }
    }

    /**
     * Only the exact text "OK" counts as success; the returned Object carries no data.
     */
    public static Object parseLogoutResponse(String rawResponse) throws UserLogoutException {
        if (rawResponse == null) {
            throw new UserLogoutException("Failed to logout");
        }
        if (!rawResponse.equals("OK")) {
            throw new UserLogoutException("Failed to logout");
        }

        return new Object();
    }


    /**
     * Returns the body of the settings script block. Example: a page containing the marked script
     * tag followed by {"a":1}</script> gives {"a":1}.
     */
    public static String parseCmsConfigResponse(String cmsConfigResponse) throws CmsConfigParserException {

        if (cmsConfigResponse == null || cmsConfigResponse.isEmpty()) {
            throw new CmsConfigParserException("Empty response");
        }

        String scriptTag = String.format(BEGIN_FREE_HTML_SCRIPT_TAG, UNIQUE_APP_SETTINGS_SCRIPT_ID);
        int startScriptTagIndex = cmsConfigResponse.indexOf(scriptTag);
        // The end tag is searched only after the start tag, so the closing tag of an earlier
        // script is not picked up. When the start tag is missing this search still runs, but the
        // check below rejects the response.
        int endScriptTagIndex = cmsConfigResponse.indexOf(END_FREE_HTML_SCRIPT_TAG, startScriptTagIndex + scriptTag.length());

        if (startScriptTagIndex == -1 || endScriptTagIndex == -1) {
            throw new CmsConfigParserException("Not valid response");
        }

        String res = cmsConfigResponse.substring(startScriptTagIndex + scriptTag.length(), endScriptTagIndex);
        // A script block that is present but empty is rejected too.
        if (res.isEmpty()) {
            throw new CmsConfigParserException("Not valid response");
        }

        return res;

    }

    public static NemidParameters parseNemidParameters(String rawResponse) {
        Gson gson = new Gson();
        return gson.fromJson(rawResponse, NemidParameters.class);
    }


    /**
     * A single replace is not enough for runs of commas, because matches don't overlap: "[1,,,2]"
     * becomes "[1,null,,2]". So it recurses until nothing changes, which gives "[1,null,null,2]".
     */
    private static String replaceEmptyWithNulls(String input) {
        String stripedData = input.replace(",,", ",null,");

        return stripedData.equals(input) ? stripedData : replaceEmptyWithNulls(stripedData);
    }


    private static double tryConvertStringToDoubleAndRoundToLower(String cashbalance) {
        try {
            return Double.parseDouble(cashbalance);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Parses the text as a double and truncates toward zero, so "2.9" gives 2. Any failure,
     * including null, gives 0.
     */
    private static int tryConvertStringToInt(String param) {
        try {
            return (int) Double.parseDouble(param);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Only exactly 1 gives true; 0, 2 or a fraction give false. A null argument fails on unboxing,
     * and the exception is caught, giving false.
     */
    private static Boolean tryConvertDoubleToBoolean(Double param) {
        try {
            return param == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses a comma-separated GMT date such as "2020,03,15,10,30,00" and moves it one month
     * forward. It then formats the date in the device locale's short style and the default time
     * zone, so that example shows as 15 April 2020, or a neighbouring day near midnight. Text that
     * does not parse gives an empty string.
     */
    private static String extractDate(String rawDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy,MM,dd,kk,mm,ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(rawDate));
            calendar.add(Calendar.MONTH, 1);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // returns the locale's short date format
        DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        shortDateFormat.setTimeZone(calendar.getTimeZone());

        return shortDateFormat.format(calendar.getTime());
    }
}
