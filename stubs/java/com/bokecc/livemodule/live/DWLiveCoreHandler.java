/* Stand-in for the CC demo module's DWLiveCoreHandler (not served by any registry): a singleton holding the
 * LoginStatusListener for live logins. Nothing is streamed here. */
package com.bokecc.livemodule.live;

import com.bokecc.livemodule.login.LoginStatusListener;

public final class DWLiveCoreHandler {

    private static final DWLiveCoreHandler INSTANCE = new DWLiveCoreHandler();

    private LoginStatusListener loginStatusListener;

    private DWLiveCoreHandler() {
    }

    public static DWLiveCoreHandler getInstance() {
        return INSTANCE;
    }

    public LoginStatusListener getLoginStatusListener() {
        return loginStatusListener;
    }

    public void setLoginStatusListener(LoginStatusListener loginStatusListener) {
        this.loginStatusListener = loginStatusListener;
    }
}
