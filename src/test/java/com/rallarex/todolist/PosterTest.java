/*
 * Tests that the poster screen, opened from the earnings screen's send-poster button, draws every
 * poster image the server holds. The server is given plain PNGs made by png(), the earnings screen
 * is opened and waited on until its name field fills, and the poster screen is then followed
 * through its banner adapter and bitmap lists. Each test signs in afresh in signIn() and ends with
 * stop().
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.promotion.MakeMoneyActivity;
import com.rallarex.todolist.ui.setting.PosterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** The promotion posters the server offers, drawn with the user's link. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    private SignedIn user;
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        // A fresh sign-in per test, so posters the server holds from one test do not leak into
        // another.
        user = SignedIn.start("13800012050");
        home = user.home();
        // Empties the queue of activities started while home came up, so SignedIn.next later finds
        // the poster screen and not one of these.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
    }

    @After
    public void stop() {
        user.stop();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has all pixels zero, so every poster picture is solid black;
        // any white pixel in the drawn poster comes from the app's own drawing.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The earnings screen, as the settings open it, once its answer has come. */
    private MakeMoneyActivity earnings() throws Exception {
        MakeMoneyActivity earnings = SignedIn.open(new Intent(home, MakeMoneyActivity.class), MakeMoneyActivity.class);
        // The name only fills once the earnings answer has arrived, which is the signal that the
        // screen is ready to send posters.
        assertTrue(SignedIn.waitFor(() -> ((TextView) earnings.findViewById(R.id.name)).getText().length() > 0));
        return earnings;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePostersOfTheServerAreDrawnForSending() throws Exception {
        // Two identical 300 by 500 images, so the screen must turn out exactly two drawn posters.
        user.server.holdPoster(png(300, 500));
        user.server.holdPoster(png(300, 500));
        MakeMoneyActivity earnings = earnings();
        earnings.findViewById(R.id.send_poster).performClick();
        PosterActivity posters = SignedIn.next(earnings, PosterActivity.class);
        // Both conditions are needed because the adapter can report items before the drawn bitmaps
        // list is set.
        assertTrue(SignedIn.waitFor(() -> posters.bannerAdapter.getItemCount() > 0 && posters.bitmaps != null));
        assertEquals(2, posters.bitmaps.size());
        assertNotNull(posters.loadedBitmaps.get(1));
        // Under the picture, the QR code stands on the poster's white: its bottom corners are not black.
        Bitmap poster = posters.bitmaps.get(0);
        // The picture is all black, so a white bottom corner shows the QR area sits on the
        // poster's margin rather than over the picture.
        assertEquals(Color.WHITE, poster.getPixel(0, poster.getHeight() - 1));
        assertEquals(Color.WHITE, poster.getPixel(poster.getWidth() - 1, poster.getHeight() - 1));
    }
}
