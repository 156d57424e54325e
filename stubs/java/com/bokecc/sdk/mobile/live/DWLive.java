/* Stand-in for the CC live SDK's DWLive (not served by any registry). Nothing is streamed here:
 * startLogin only checks that a room id was given and reports success or failure to the listener. */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public final class DWLive {

    private static final DWLive INSTANCE = new DWLive();

    private DWLiveLoginListener listener;
    private LoginInfo loginInfo;

    private DWLive() {
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    /** Logs in to the room given in setDWLiveLoginParams: onLogin when a room id is set, else onException. */
    public void startLogin() {
        if (listener == null) {
            return;
        }
        String roomId = loginInfo != null ? loginInfo.getRoomId() : null;
        if (roomId == null || roomId.isEmpty()) {
            listener.onException(new DWLiveException("No live room id was given"));
        } else {
            listener.onLogin(new TemplateInfo(), new Viewer(), new RoomInfo(), new PublishInfo());
        }
    }
}
