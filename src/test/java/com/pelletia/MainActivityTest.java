/*
 * Checks that MainActivity opens on the launch screen, with a splash ImageView, the "Pelletia"
 * title and AppTheme as its theme.
 */
package com.pelletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsOnTheLaunchScreen() {
    // setup() runs the activity through its startup lifecycle, so onCreate has already set the
    // layout before the checks.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(activity.getWindow().getDecorView().findViewById(R.id.splashImage) instanceof android.widget.ImageView);
    assertEquals("Pelletia", activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }
}
