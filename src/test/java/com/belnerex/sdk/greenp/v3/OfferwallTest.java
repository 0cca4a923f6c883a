/*
 * Drives the offerwall activity against the Fixture.Server rule and checks four things: the offer
 * rows it shows, the visit it reports, the confirm dialog on back press, and the banner fragment
 * it gives a host activity. Fixture.openWall returns an open wall for a group code. The tests read
 * views by resource id and read the requests the server recorded, grouped by path. backThenClick
 * presses back, idles the main looper so the dialog fragment is attached, clicks one of its
 * buttons by id after checking the label, and idles again.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.R;
import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpOfferwallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
    @Rule
    public final Fixture.Server server = new Fixture.Server();


    @Test
    public void wallListsOffersAndSendsVisitOnlyWhenAsked() {
        GreenpOfferwallActivity wall = Fixture.openWall("app2");
        LinearLayout list = wall.findViewById(R.id.g_main_list);
        // Row text separates the name and the points with no-break spaces, so they are turned into
        // plain spaces before the compare.
        assertEquals("Quiz   +100P", ((TextView) list.getChildAt(0)).getText().toString().replace('\u00A0', ' '));
        Fixture.openWall("app1");
        Wait.until(() -> !server.received("/offerwall/visit").isEmpty());
        List<StandInServer.Request> visits = server.received("/offerwall/visit");
        // Both walls were opened but exactly one visit arrived, and its body names app1, so
        // opening the app2 wall sent none.
        assertEquals(1, visits.size());
        Map<?, ?> visit = visits.get(0).bodyAs(Map.class);
        assertEquals("app1", visit.get("appCode"));
        assertEquals("user1", visit.get("userKey"));
    }

    @Test
    public void backAsksFirstCancelStaysConfirmCloses() {
        GreenpOfferwallActivity wall = Fixture.openWall("app1");
        // The left button removes the dialog fragment and leaves the wall running.
        assertFalse(backThenClick(wall, R.id.btn_g_left, "취소").isAdded());
        assertFalse(wall.isFinishing());
        backThenClick(wall, R.id.btn_g_right, "확인");
        assertTrue(wall.isFinishing());
        // A wall built with no intent extras finishes on the first back press, with no dialog
        // step.
        GreenpOfferwallActivity bare = Robolectric.buildActivity(GreenpOfferwallActivity.class).setup().get();
        bare.onBackPressed();
        assertTrue(bare.isFinishing());
    }

    private Fragment backThenClick(GreenpOfferwallActivity wall, int button, String text) {
        wall.onBackPressed();
        // The dialog is attached by a fragment transaction, which runs only when the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found under the empty tag.
        Fragment dialog = wall.getSupportFragmentManager().findFragmentByTag("");
        Button b = dialog.requireView().findViewById(button);
        assertEquals(text, b.getText().toString());
        b.performClick();
        // Idling again lets the dismissal or the finish take effect before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void bannerFragmentListsOffersInHostContainer() {
        Fixture.openWall("app2");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        GreenpBanner[] got = new GreenpBanner[1];
        OfferwallBuilder builder = GreenpReward.getOfferwallBuilder();
        // got[0] is read on the next line, so the test relies on the callback having run before
        // requestBanner returns.
        builder.requestBanner(host, OfferwallBuilder.BANNER_FRAGMENT, (ok, pkg, banner) -> got[0] = banner);
        // commitNow attaches the fragment at once, so its list is already in the box when it is
        // looked up.
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), got[0].getFragment()).commitNow();
        LinearLayout list = box.findViewById(R.id.g_main_list);
        // The two app2 offers fill in after the fragment is attached, so the row count is polled.
        Wait.until(() -> list.getChildCount() == 2);
        // Banner types 1 through 3 each report failure with a null banner here.
        for (int type = 1; type <= 3; type++) {
            builder.requestBanner(host, type, (ok, pkg, banner) -> {
                assertFalse(ok);
                assertNull(banner);
            });
        }
    }
}
