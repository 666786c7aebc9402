/*
 * Calls each xuiviewsutils helper on real Android views inside a launched app and checks the
 * effect on the view. The field initialisers launch a fresh activity for every test, since JUnit
 * makes a new instance for each, and that launch also runs b4xpages, so the main page's list
 * exists for the fill tests.
 */
package tortano.fiveaces.eu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each public helper of xuiviewsutils. */
@RunWith(RobolectricTestRunner.class)
public class XuiViewsUtilsTest {
    final main activity = StartTest.start();
    final BA ba = main.processBA;

    /**
     * Puts the Android object into the given B4A wrapper, as the app's own code does.
     */
    static <W extends AbsObjectWrapper<?>> W wrap(W wrapper, Object o) { return AbsObjectWrapper.ConvertToWrapper(wrapper, o); }

    @Test
    public void setViewImageShowsTheBitmapStretched() throws Exception {
        ImageView iv = new ImageView(activity);
        Bitmap bmp = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        xuiviewsutils._setviewimage(ba, wrap(new B4XViewWrapper(), iv), wrap(new B4XViewWrapper.B4XBitmapWrapper(), bmp));
        assertSame(bmp, ((BitmapDrawable) iv.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());
    }

    @Test
    public void setViewTextAlphaAndTapFeedbackReachTheView() throws Exception {
        TextView tv = new TextView(activity);
        B4XViewWrapper v = wrap(new B4XViewWrapper(), tv);
        xuiviewsutils._setviewtext(ba, v, "Relay");
        assertEquals("Relay", tv.getText().toString());
        xuiviewsutils._setviewalpha(ba, v, 0.5f);
        assertEquals(0.5f, tv.getAlpha(), 0);
        xuiviewsutils._tapfeedback(ba, v);
        assertEquals(1, shadowOf(tv).lastHapticFeedbackPerformed());
    }

    @Test
    public void createLabelViewAndImageView() throws Exception {
        assertTrue(xuiviewsutils._createlabelview(ba).getObject() instanceof TextView);
        b4ximageview iv = xuiviewsutils._createimageview(ba);
        // The created image view must be 100 dip wide, have the grey background shown and scale
        // with FIT_CENTER.
        assertEquals(Common.DipToCurrent(100), iv._mbase.getWidth());
        assertEquals(0xffaaaaaa, ((GradientDrawable) ((View) iv._mbase.getObject()).getBackground()).getColor().getDefaultColor());
        assertEquals(ImageView.ScaleType.FIT_CENTER, iv._iv.getObject().getScaleType());
    }

    /**
     * Clears the list, adds the given number of 100 x 60 pixel rows, then pads it as the main page
     * does after discovery.
     */
    void fill(customlistview clv, int items) throws Exception {
        clv._clear();
        for (int i = 0; i < items; i++) {
            B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
            p.SetLayoutAnimated(0, 0, 0, 100, 60);
            clv._add(p, "");
        }
        xuiviewsutils._fillremainingspace(ba, clv, 0);
    }

    @Test
    public void fillRemainingSpacePadsOnlyAShortList() throws Exception {
        customlistview clv = b4xpages._mainpage(ba)._clv;
        // An empty list must get no filler.
        fill(clv, 0);
        assertEquals(0, clv._getsize());
        fill(clv, 1);
        // The filler takes what is left of the list's height after the 60 pixel row and 3 dip: a
        // 500 pixel list at density 1 leaves 437.
        int stub = clv._asview().getHeight() - 60 - Common.DipToCurrent(3);
        assertEquals(stub, clv._getrawlistitem(1).Panel.getHeight());
        // Content height is the row, the divider and the filler added together.
        assertEquals(60 + (int) clv._getdividersize() + stub, clv._sv.getScrollViewContentHeight());
        // Four rows are expected to get no filler, so the size stays 4.
        fill(clv, 4);
        assertEquals(4, clv._getsize());
    }
}
