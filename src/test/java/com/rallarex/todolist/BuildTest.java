/*
 * Checks that the generated R still gives the exact numbers that some app code uses directly as
 * layout, drawable and id literals. It also checks that views built from those numbers inflate
 * inside a themed activity. The tests run with a plain Application, so the app's own startup is
 * left out.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.rallarex.todolist.widget.SetPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build: the generated R keeps the code's numbers, and the app's layouts inflate in an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void passwordViewInflatesItsNumericLayoutAndShowsTheNumericDrawable() {
        // A bare activity with the app theme applied, so that themed attributes in the inflated
        // layouts resolve.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // SetPasswordView inflates layout 2131493336 and sets drawable 2131232295 (R$drawable.java) by number.
        assertEquals(2131493336, R.layout.view_set_password);
        assertEquals(2131232295, R.drawable.shape_set_password_point_red_bg);

        SetPasswordView view = new SetPasswordView(activity, Robolectric.buildAttributeSet().build());
        // With only two digits entered, the second dot is selected and the third is not, and
        // getPassword still returns an empty string.
        view.addDigit(1);
        view.addDigit(2);
        assertTrue(view.findViewById(R.id.point_two).isSelected());
        assertFalse(view.findViewById(R.id.point_three).isSelected());
        assertEquals("", view.getPassword());

        // After showError, the first dot's background must come from the drawable resource whose
        // number the view uses directly.
        view.showError();
        View dot = view.findViewById(R.id.point_first);
        assertEquals(2131232295, shadowOf(dot.getBackground()).getCreatedFromResId());
    }

    @Test
    public void numericIdThatTheCodeLooksUpIsInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // PrivacyDialog's layout is 2131493069; it looks up its agree button as 2131296787.
        assertEquals(2131296787, R.id.dialog_appused_agree);
        // The number resolves back to the same entry name, and inflating the layout by its number
        // yields a view tree that contains that id.
        assertEquals("dialog_appused_agree", activity.getResources().getResourceEntryName(2131296787));
        View root = LayoutInflater.from(activity).inflate(2131493069, null);
        assertNotNull(root.findViewById(2131296787));
    }
}
