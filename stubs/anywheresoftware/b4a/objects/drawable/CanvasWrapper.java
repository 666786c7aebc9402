package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's Canvas; only its Bitmap type is used. */
public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {}
}
