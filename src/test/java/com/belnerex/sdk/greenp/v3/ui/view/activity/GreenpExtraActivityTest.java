/*
 * Opens GreenpExtraActivity from the offerwall header buttons and checks its two pages: the user's
 * reward history and the inquiry form. openFromHeader clicks a header button on an app1 wall,
 * takes the activity it started, and checks that activity's title, so each test begins on the page
 * the button leads to. The inquiry test shows that the form is checked before anything is sent.
 * The last test starts the page with no group code to show that it closes itself.
 */
package com.belnerex.sdk.greenp.v3.ui.view.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnerex.sdk.greenp.R;
import com.belnerex.sdk.greenp.v3.Fixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class GreenpExtraActivityTest {
    @Rule
    public final Fixture.Server server = new Fixture.Server();


    private GreenpExtraActivity openFromHeader(int button, String title) {
        GreenpOfferwallActivity wall = Fixture.openWall("app1");
        wall.findViewById(button).performClick();
        // Fixture.next gives the activity that the click started from the wall.
        GreenpExtraActivity extra = Fixture.next(wall, GreenpExtraActivity.class);
        // The title may contain no-break spaces, so they are made plain before the compare.
        assertEquals(title, ((TextView) extra.findViewById(R.id.tv_g_title)).getText().toString().replace('\u00A0', ' '));
        return extra;
    }

    @Test
    public void myPageShowsUsersHistoryAndCloseFinishes() {
        GreenpExtraActivity extra = openFromHeader(R.id.btn_g_mypage, "My Page");
        LinearLayout list = extra.findViewById(R.id.g_history_list);
        // History rows appear after a server reply, so the test polls for both: the user key row
        // first, then one reward entry.
        Wait.until(() -> list.getChildCount() == 2);
        assertEquals("user1", ((TextView) list.getChildAt(0)).getText().toString());
        // The entry joins the date, the offer name and the points with wide gaps.
        assertEquals("2026-12-01   Quiz   +100P", ((TextView) list.getChildAt(1)).getText().toString().replace('\u00A0', ' '));
        extra.findViewById(R.id.container_g_close).performClick();
        assertTrue(extra.isFinishing());
    }

    @Test
    public void inquirySendsFilledFormOnly() {
        GreenpExtraActivity extra = openFromHeader(R.id.btn_g_cs, "문의하기");
        // An empty form shows a toast asking for the message and sends nothing; the later count of
        // exactly one request proves it.
        extra.findViewById(R.id.btn_g_send).performClick();
        assertEquals("문의 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        ((EditText) extra.findViewById(R.id.et_g_email)).setText("me@example.invalid");
        ((EditText) extra.findViewById(R.id.et_g_message)).setText("no reward");
        extra.findViewById(R.id.btn_g_send).performClick();
        // The receipt toast appears only after the server answers, so the test waits for its text.
        Wait.until(() -> "문의가 접수되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received("/offerwall/inquiry").size());
        Map<?, ?> sent = server.received("/offerwall/inquiry").get(0).bodyAs(Map.class);
        // Maps compare whole, so the body holds the wall's app code and user key plus the two
        // typed fields, and nothing more.
        assertEquals(Map.of("appCode", "app1", "userKey", "user1", "email", "me@example.invalid", "message", "no reward"), sent);
    }

    @Test
    public void missingGroupCodeFinishes() {
        // Only the type extra is given; running setup is enough for the activity to finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GreenpExtraActivity.class).putExtra("type", 1);
        assertTrue(Robolectric.buildActivity(GreenpExtraActivity.class, intent).setup().get().isFinishing());
    }
}
