/*
 * Draws GreenpTextView and GreenpSwitchView in an activity with native graphics, so typefaces and
 * pixels are real. text() builds a text view from an attribute set with font type 1, the stroke
 * turned on or off, and a stroke width of 8. The font test shows that the font-style flag set on
 * any OfferwallBuilder decides the face of views made afterwards. The switch tests separate a
 * click, which flips the state and tells the listener, from setSwitchMode, which sets the state
 * silently. The last test checks where the thumb sits after a relayout.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.belnerex.sdk.greenp.R;
import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreenpViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private GreenpTextView text(String stroke) {
        return new GreenpTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.gFontType, "1")
                .addAttribute(R.attr.gTextStroke, stroke).addAttribute(R.attr.gTextStrokeWidth, "8").build());
    }

    @Test
    public void fontTypeOneIsBoldOrAssetFace() {
        // The anonymous subclass exists only to reach the setter; its setting still changes views
        // built afterwards.
        OfferwallBuilder builder = new OfferwallBuilder() {};
        builder.setUseGreenpFontStyle(false);
        Typeface plain = text("false").getTypeface();
        builder.setUseGreenpFontStyle(true);
        Typeface styled = text("false").getTypeface();
        // Put back to false so views built later get the plain face again.
        builder.setUseGreenpFontStyle(false);
        Typeface asset = Typeface.createFromAsset(activity.getAssets(), "NanumSquareOTF-EB.otf");
        assertTrue(plain.isBold());
        assertNotEquals(asset, plain);
        // Equality with a face made from the asset shows the styled view uses that asset, while
        // the plain one is a bold face.
        assertEquals(asset, styled);
    }

    @Test
    public void strokeDrawsInReversedColour() {
        GreenpTextView view = text("true");
        view.setTextSize(40);
        view.setTextColor(Color.BLUE);
        view.setTextStrokeColor(Color.CYAN);
        view.setText("W");
        // A height spec of 0 is UNSPECIFIED with size 0, so the view picks its own height; layout
        // then fixes it at 200 by 100 to match the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        boolean red = false;
        // Any single exact red pixel passes. Red is expected even though the stroke colour was set
        // to cyan: cyan 0xFF00FFFF with its colour channels inverted is 0xFFFF0000, which is
        // Color.RED.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 100; y++) red |= bitmap.getPixel(x, y) == Color.RED;
        assertTrue(red);
    }

    @Test
    public void clickFlipsAndTellsListenerButSetSwitchModeDoesNot() {
        List<Boolean> told = new ArrayList<>();
        GreenpSwitchView view = new GreenpSwitchView(activity);
        view.setOnToggleListener(told::add);
        // Setting the mode in code tells the listener nothing.
        view.setSwitchMode(true);
        assertTrue(told.isEmpty());
        view.performClick();
        // The click turns the switch from on to off, and the listener receives the new value,
        // false.
        assertFalse(view.getIsSwitchOn());
        assertEquals(List.of(false), told);
    }

    @Test
    public void thumbStaysInTrackAfterClickAndLayout() {
        GreenpSwitchView view = new GreenpSwitchView(activity);
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, 100, 40);
        view.performClick();
        // Advancing the main looper by a second runs whatever the click posted before the
        // relayout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.requestLayout();
        view.measure(width, height);
        view.layout(0, 0, 100, 40);
        // The thumb is child 1, and it must sit at x 60 of the 100-pixel view after measure and
        // layout, not back at its start.
        assertEquals(60f, view.getChildAt(1).getX(), 0f);
    }
}
