/*
 * A single Robolectric test: after Screen.login it starts CalActivity, waits for the first exam
 * entry, and requires the exams of the logged-in user's major, each joined with its date by "|",
 * and no text containing 中医.
 */
package com.obnotor.masterblack.v4;

import android.app.Activity;
import android.content.Context;

import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exam calendar of the user's major. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void calendarListsTheExamsOfTheUsersMajor() {
        Screen.login(context);
        Activity calendar = Screen.start(CalActivity.class);
        // The entries arrive after the start, so the test waits for one before it reads the whole
        // screen.
        Screen.awaitText(calendar, "临床执业医师 网上报名");
        String text = Screen.text(calendar);
        System.out.println(text);
        assertTrue(text, text.contains("临床执业医师 网上报名|2027-01-15")
                && text.contains("临床执业医师 医学综合笔试|2027-08-21"));
        assertFalse(text, text.contains("中医"));
    }
}
