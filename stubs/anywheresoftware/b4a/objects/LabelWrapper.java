package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Label. */
public class LabelWrapper extends AbsObjectWrapper<TextView> {
    /**
     * The event name is ignored, unlike B4A's Label.
     */
    public void Initialize(BA ba, String eventName) { setObject(new TextView(BA.activity)); }
}
