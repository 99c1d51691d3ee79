/*
 * Draws a badge onto a recording canvas instead of pixels, so the test can compare the ordered
 * list of drawing calls. A 100 by 50 view hosts a DrawerManager configured from attributes, and
 * draw returns what drawBadge issued for a given value and visibility flag.
 */
package rs.torsalix.corelibrary.controls.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.torsalix.corelibrary.R;

@RunWith(RobolectricTestRunner.class)
public class DrawerManagerTest {

    /** Keeps what the badge draws: "text" or "shape colour at x,y". */
    private static class RecordingCanvas extends Canvas {
        final List<String> drawn = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // The colour is printed as eight hex digits (ARGB), and the centre is bucketed into
            // halves of the 100 by 50 view, so a shape centred at 90,10 is recorded as
            // "right,top".
            drawn.add(String.format("shape %08x at %s,%s", paint.getColor(), cx > 50 ? "right" : "left", cy < 25 ? "top" : "bottom"));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // Rounded rectangles are folded into the same record as circles, so the assertions
            // hold whichever of the two shapes the badge uses for its background.
            drawCircle(rect.centerX(), rect.centerY(), ry, paint);
        }
    }

    private static List<String> draw(String value, String visible) {
        View view = new View(RuntimeEnvironment.getApplication());
        // Layout gives the view its 100 by 50 bounds. Without it, width and height stay zero and
        // every shape would record as left,top.
        view.layout(0, 0, 100, 50);
        DrawerManager manager = new DrawerManager(view, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ibv_badgeValue, value)
                .addAttribute(R.attr.ibv_visibleBadge, visible)
                .addAttribute(R.attr.ibv_badgeColor, "#ff0000ff")
                .build());
        RecordingCanvas canvas = new RecordingCanvas();
        manager.drawBadge(canvas);
        return canvas.drawn;
    }

    @Test
    public void visibleBadgeShowsItsValueLimitedAtTheMaximum() {
        // The blue shape must come before the text, so the value is painted over its background.
        // "#ff0000ff" is opaque blue, which equals Color.BLUE.
        assertEquals(List.of(String.format("shape %08x at right,top", Color.BLUE), "7"), draw("7", "true"));
        // Index 1 is the text record, after the shape; a value of 120 must be shown as 99+.
        assertEquals("99+", draw("120", "true").get(1));
    }

    @Test
    public void hiddenBadgeDrawsNothing() {
        assertTrue(draw("7", "false").isEmpty());
    }
}
