package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ImageView. */
public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {
    /**
     * The event name is ignored, so no Click event is raised, unlike B4A's ImageView.
     */
    public void Initialize(BA ba, String eventName) { setObject(new ImageView(BA.activity)); }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }

    public void setGravity(int gravity) { getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER); }
}
