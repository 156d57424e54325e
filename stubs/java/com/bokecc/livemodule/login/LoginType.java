/* Stand-in for the CC demo module's LoginType (not served by any registry): which kind of login succeeded. */
package com.bokecc.livemodule.login;

public enum LoginType {
    LIVE,
    REPLAY
}
