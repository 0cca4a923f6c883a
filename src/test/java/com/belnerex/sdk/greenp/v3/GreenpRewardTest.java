/*
 * Checks that init reports its result through the listener as one string, and that only a
 * successful init fills the group data and the offerwall builder. A failed init leaves the builder
 * null. A successful init stores the app code, the user key and the server's settings in the
 * GreenpGroup for that code. setUp clears GreenpRewardConvert's static builder by reflection
 * before each test, so the first null check holds whichever test ran before.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.*;

import android.content.Context;

import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;


@RunWith(RobolectricTestRunner.class)
public class GreenpRewardTest {
    @Rule
    public final Fixture.Server server = new Fixture.Server();

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps statics between tests: start as a fresh process would.
        Field builder = GreenpRewardConvert.class.getDeclaredField("builder");
        builder.setAccessible(true);
        // For a static field the target object is ignored and may be null; the second null is the
        // value written.
        builder.set(null, null);
    }

    @Test
    public void initReportsTheServersAnswerAndFillsGroupAndBuilders() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(GreenpReward.getOfferwallBuilder());

        // The text starts with the success flag and then the message, so an unknown app code comes
        // back as false followed by the server's reason.
        assertEquals("false initialize failed! : unknown app code: nope",
                Fixture.await(l -> GreenpReward.init(app, "nope", "user1", l)));
        assertNull(GreenpReward.getOfferwallBuilder());

        GreenpReward reward = new GreenpReward();
        // The instance method also has no builder to give before a successful init.
        assertNull(reward.createOfferwallBuilder());
        assertEquals("true test success!!!", Fixture.await(l -> reward.initialize(app, "app1", "user1", l)));
        GreenpGroup group = GreenpGroup.Companion.getInstanceByCode("app1");
        assertEquals("app1", group.getGroupInfo().getAppCode());
        assertEquals("user1", group.getGroupInfo().getAppUniqKey());
        assertTrue(group.getGreenpSetting().getWallData().isImpressionCheck());
        assertNotNull(GreenpReward.getOfferwallBuilder());
        // The instance method hands out a different object from the one the static getter keeps.
        assertNotSame(GreenpReward.getOfferwallBuilder(), reward.createOfferwallBuilder());
    }
}
