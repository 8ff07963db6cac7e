package com.calvinex.kai.database;

import com.calvinex.kai.utils.SPUtil;

/**
 * The stored login and user data; every setter writes through to SharedPreferences.
 */
public class AppConfig {

    public String getToken() {
        return SPUtil.getString("token", "");
    }

    public void setToken(String token) {
        SPUtil.putString("token", token);
    }

    public String getLoginName() {
        return SPUtil.getString("loginName", "");
    }

    public void setLoginName(String loginName) {
        SPUtil.putString("loginName", loginName);
    }

    /**
     * The default address as JSON text, "" when the user has none.
     */
    public String getUserAddressVo() {
        return SPUtil.getString("userAddressVo", "");
    }

    public void setUserAddressVo(String userAddressVo) {
        SPUtil.putString("userAddressVo", userAddressVo);
    }

    /**
     * Logs out: forgets the token and the user's data.
     */
    public void setDataInvalid() {
        setToken("");
        setLoginName("");
        setUserAddressVo("");
    }
}
