/* Stand-in for the CC demo module's DWReplayCoreHandler (not served by any registry): a singleton holding the
 * LoginStatusListener for replay logins. Nothing is streamed here. */
package com.bokecc.livemodule.replay;

import com.bokecc.livemodule.login.LoginStatusListener;

public final class DWReplayCoreHandler {

    private static final DWReplayCoreHandler INSTANCE = new DWReplayCoreHandler();

    private LoginStatusListener loginStatusListener;

    private DWReplayCoreHandler() {
    }

    public static DWReplayCoreHandler getInstance() {
        return INSTANCE;
    }

    public LoginStatusListener getLoginStatusListener() {
        return loginStatusListener;
    }

    public void setLoginStatusListener(LoginStatusListener loginStatusListener) {
        this.loginStatusListener = loginStatusListener;
    }
}
