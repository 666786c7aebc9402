/*
 * Scales views' bounds and text by 1 + scaleRate × ((width + height) in dips / 750 − 1): rate 0.3
 * at 360 × 640 gives 1.1.
 */
package anywheresoftware.b4a.keywords;

import android.util.*;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.Map;

/** Stand-in for B4A's designer-script support: the views of a layout and B4A's auto-scale. */
public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final B4XViewWrapper vw;
        public ViewWrapperAndAnchor(B4XViewWrapper vw) { this.vw = vw; }
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** Scales place, size and text size against the 320 x 430 dip variant. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.activity.getResources().getDisplayMetrics();
        double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            B4XViewWrapper w = v.vw;
            w.SetLayoutAnimated(0, (int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }
}
