/* Stand-in for the CC live SDK's DWLiveReplay (not served by any registry). Nothing is streamed here:
 * startLogin only checks that a room id was given and reports success or failure to the listener. */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public final class DWLiveReplay {

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private DWLiveReplayLoginListener listener;
    private ReplayLoginInfo loginInfo;

    private DWLiveReplay() {
    }

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    /** Logs in to the recording given in setLoginParams: onLogin when a room id is set, else onException. */
    public void startLogin() {
        if (listener == null) {
            return;
        }
        String roomId = loginInfo != null ? loginInfo.getRoomId() : null;
        if (roomId == null || roomId.isEmpty()) {
            listener.onException(new DWLiveException("No replay room id was given"));
        } else {
            listener.onLogin(new TemplateInfo());
        }
    }
}
