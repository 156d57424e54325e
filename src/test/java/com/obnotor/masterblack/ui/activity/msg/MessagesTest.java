/*
 * Opens the message centre from the home screen's bell and checks that it shows the newest message
 * of each kind. It then checks that a kind's list carries that kind's title and holds only
 * messages of that kind.
 */
package com.obnotor.masterblack.ui.activity.msg;

import android.app.Activity;
import android.content.Context;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages: the latest message of each kind from the home's bell, then the list of one kind. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bellShowsTheLatestOfEachKindAndOpensItsList() {
        Screen.login(context);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.iv_home_n_msg));
        // The bell tap starts the message centre; its intent is launched to get the screen.
        MsgActivity messages = (MsgActivity) Screen.start(Screen.started(home));
        Screen.awaitText(messages, "您购买的“999感冒灵颗粒”已发货，请注意查收。");
        String shown = Screen.text(messages);
        assertTrue(shown, shown.contains("您有一笔120元的收益待入账。") && shown.contains("2027年医师资格考试报名即将开始，请关注考试日历。"));

        // Tapping a kind's row starts the list of that kind.
        tap(messages.getWindow().getDecorView(), "收益通知");
        Activity income = Screen.start(Screen.started(messages));
        Screen.awaitText(income, "您有一笔120元的收益待入账。");
        // The list's title bar shows the kind that was tapped, and the shipping message, which is
        // of another kind, is absent.
        assertEquals("收益通知", ((android.widget.TextView) income.findViewById(R.id.tv_title_name)).getText().toString());
        assertFalse(Screen.text(income).contains("已发货"));
    }

    @Test
    public void consultationListHoldsOnlyConsultationMessages() {
        Screen.login(context);
        // Started directly here, without going through the home screen.
        MsgActivity messages = Screen.start(MsgActivity.class);
        tap(messages.getWindow().getDecorView(), "问诊消息");
        Activity consult = Screen.start(Screen.started(messages));
        Screen.awaitText(consult, "李建华医生回复了您的问诊“最近总是胸闷气短怎么办”。");
        String shown = Screen.text(consult);
        // Neither the shipping message nor the income message may appear in the consultation list.
        assertFalse(shown, shown.contains("已发货") || shown.contains("120元"));
    }
}
