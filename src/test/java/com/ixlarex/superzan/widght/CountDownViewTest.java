/*
 * Robolectric tests of CountDownView on its own. One test drives a listener through the main
 * looper's clock. The other builds the view from an attribute set and reads its private fields
 * through reflection.
 */
package com.ixlarex.superzan.widght;

import android.os.Looper;

import com.ixlarex.superzan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountDownViewTest {

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The countdown starts, finishes after 3.6 s and not before, and a cancelled one never finishes. */
    @Test
    public void countsDownAndCancels() {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
        StringBuilder log = new StringBuilder();
        view.setCountDownTimerListener(new CountDownView.CountDownListener() {
            public void onStart() { log.append('S'); }
            public void onFinish() { log.append('F'); }
        });
        view.startCountDown();
        // startCountDown calls onStart at once, before any time passes.
        assertEquals("S", log.toString());
        idle(3500);
        assertEquals("S", log.toString());
        // 3500 + 150 = 3650 ms, just past the 3.6 s length, so onFinish must fire now.
        idle(150);
        assertEquals("SF", log.toString());
        view.startCountDown();
        idle(1000);
        // The second run is cancelled after 1 s, and 5 s more idling must add no F, leaving SFS.
        view.cancelCountDown();
        idle(5000);
        assertEquals("SFS", log.toString());
    }

    /** Each styleable attribute lands in its own field. */
    @Test
    public void readsStyleableAttributes() throws Exception {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cd_background_color, "#ff000001")
                .addAttribute(R.attr.cd_arc_color, "#ff000002")
                .addAttribute(R.attr.cd_stroke_width, "3px")
                .addAttribute(R.attr.cd_text, "skip")
                .addAttribute(R.attr.cd_text_color, "#ff000004")
                .addAttribute(R.attr.cd_text_size, "5px").build());
        // The values are boxed as Integer and Float, so each field must have exactly that type for
        // equals to hold. px units are not scaled by density, so 3px and 5px read back as 3 and 5.
        Object[] expected = {0xff000001, 0xff000002, 3f, "skip", 0xff000004, 5f};
        String[] names = {"backgroundColor", "arcColor", "strokeWidth", "text", "textColor", "textSize"};
        for (int i = 0; i < names.length; i++) {
            Field f = CountDownView.class.getDeclaredField(names[i]);
            f.setAccessible(true);
            // The field name serves as the failure message, naming the attribute that landed in
            // the wrong place.
            assertEquals(names[i], expected[i], f.get(view));
        }
    }
}
