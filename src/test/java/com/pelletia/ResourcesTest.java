/*
 * Walks every resource in R by reflection, checking that each ID resolves to its own name and that
 * the resource behind it loads. It also checks that the splash fullscreen style sets the expected
 * window animation and fullscreen flag. A new resource type, a renamed entry or a change in the
 * total resource count makes the tests fail.
 */
package com.pelletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdInRNamesItsResourceAndLoads() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads a static int field, so any R field that is not an int throws here.
        int id = field.getInt(null);
        assertEquals("com.pelletia:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
        load(type.getSimpleName(), id);
        count++;
      }
    }
    // Pins the total number of resources, so adding or removing any resource fails this test.
    assertEquals(712, count);
  }

  private void load(String type, int id) throws Exception {
    switch (type) {
      case "drawable":
      case "mipmap":
        Drawable drawable = res.getDrawable(id, null);
        // The drawable is given 1x1 bounds so that draw paints onto the 1x1 bitmap.
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        break;
      case "string":
        res.getString(id);
        break;
      case "integer":
        // Every integer resource must equal 8081.
        assertEquals(8081, res.getInteger(id));
        break;
      case "style":
        res.newTheme().applyStyle(id, true);
        break;
      case "raw":
        try (InputStream in = res.openRawResource(id)) {
          // read() returns -1 on an empty stream, so this rejects an empty raw file.
          assertTrue(in.read() >= 0);
        }
        break;
      case "xml":
        try (XmlResourceParser parser = res.getXml(id)) {
          // Skips the document start and any other events up to the first element.
          while (parser.next() != XmlResourceParser.START_TAG) {}
          assertEquals("paths", parser.getName());
        }
        break;
      case "layout":
        View view = LayoutInflater.from(context).inflate(id, null);
        // Inflating with no parent still has to yield a tree holding splashImage as an ImageView.
        assertTrue(view.findViewById(R.id.splashImage) instanceof ImageView);
        break;
      case "id":
        // IDs have nothing to load; the name check above is all they get.
        break;
      default:
        // An unknown type fails here, so a new resource type needs its own case.
        throw new AssertionError("no check for resource type " + type);
    }
  }

  @Test
  public void appNameAndSplashThemesChain() {
    assertEquals("Pelletia", res.getString(R.string.app_name));
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.SplashScreen_Fullscreen, true);
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.windowAnimationStyle, android.R.attr.windowFullscreen});
    // Index 0 matches the first attribute requested, windowAnimationStyle.
    assertEquals(R.style.SplashScreen_SplashAnimation, a.getResourceId(0, 0));
    // The false default means a missing windowFullscreen fails the check.
    assertTrue(a.getBoolean(1, false));
    a.recycle();
  }
}
