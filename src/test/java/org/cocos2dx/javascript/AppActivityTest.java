/*
 * Checks the launcher in Robolectric: the laid-out splash cover and the shared context, then
 * AppCoverView measured alone and built from an attribute set.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.selratra.dgaple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchShowsSplashCoverAndKeepsContext() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cover = content.getChildAt(0);
        assertTrue(cover instanceof AppCoverView);
        // After setup the cover must match the content frame's size exactly.
        assertEquals(content.getWidth(), cover.getWidth());
        assertEquals(content.getHeight(), cover.getHeight());
        // The background must be created from the splash_bg drawable resource.
        assertEquals(R.drawable.splash_bg, shadowOf(cover.getBackground()).getCreatedFromResId());
        assertSame(activity, AppActivity.getContext());
    }

    @Test
    public void coverIsZeroWhenUnspecifiedAndLayoutOneKeepsItsBackground() {
        AppCoverView cover = new AppCoverView(RuntimeEnvironment.getApplication());
        // With UNSPECIFIED specs there is no bound to fill, and the cover must report 0 by 0.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        cover.measure(unspecified, unspecified);
        assertEquals(0, cover.getMeasuredWidth());
        assertEquals(0, cover.getMeasuredHeight());
        // Unlike the Context-only constructor that AppActivity uses, the attribute-set constructor
        // must leave the background null.
        assertNull(new AppCoverView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build()).getBackground());
    }
}
