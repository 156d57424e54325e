/* Stand-in for the CC demo module's LoginStatusListener (not served by any registry): login progress callbacks. */
package com.bokecc.livemodule.login;

public interface LoginStatusListener {

    void onStartLogin();

    void onLoginSuccess(LoginType loginType);

    void onLoginFailed(String reason);
}
