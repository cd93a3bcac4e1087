package com.alnonor.android.entities.config.local;

/**
 * Where each value stands in the site's user info list. The defaults are the site's order; a
 * flavor whose site differs changes them.
 */
public class UserInfoMapper {
    public int id = 0;
    public int first_name = 1;
    public int last_name = 2;
    public int open_bets = 3;
    public int currency_code = 4;
    public int currency_format = 5;
    public int login_name = 6;
    public int email = 7;
    public int session_token = 8;
    public int free_bets = 9;
    public int is_self_excluded = 10;
    public int self_excluded_date = 11;
    public int is_timeouted = 12;
    public int timeouted_date = 13;
    public int is_externally_verified = 14;
    public int jwt_token = 15;
}
