package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.os.*;
import android.util.*;
import android.widget.Toast;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.*;

/** Stand-in for B4A's keywords: the members that the app calls, on Android's own classes. */
public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final Colors Colors = new Colors();

    public static class Colors {
        public static final int Yellow = 0xFFFFFF00, Transparent = 0;
        public static int rgb(int r, int g, int b) { return 0xFF000000 | r << 16 | g << 8 | b; }
    }

    public static class Gravity { public static final int FILL = android.view.Gravity.FILL; }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {}

    public static boolean Not(boolean b) { return !b; }

    public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(File.OpenInput(dir, fileName)));
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return ((B4AClass.ImplB4AClass) component).ba.raiseEvent2(null, true, sub, false);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return ((B4AClass.ImplB4AClass) component).ba.raiseEvent2(null, true, sub, false, argument);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waiting.add(new Object[] {event.toLowerCase(), sender, rs, ba});
    }

    /** Raises complete with the sub as sender, after its caller has had time to wait for it. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> BA.resumeWaiting("complete", rs, new Object[] {value}));
    }

    private static DisplayMetrics dm() { return BA.activity.getResources().getDisplayMetrics(); }

    public static int DipToCurrent(int dip) { return (int) (dip * dm().density); }

    public static int PerXToCurrent(float percent, BA ba) { return (int) (percent / 100 * dm().widthPixels); }

    public static int PerYToCurrent(float percent, BA ba) { return (int) (percent / 100 * dm().heightPixels); }

    public static Map<Object, Object> createMap(Object[] keysAndValues) {
        // A plain HashMap here does not keep insertion order, unlike B4A's Map, which does.
        Map<Object, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
