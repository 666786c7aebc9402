/*
 * Passes tag and background straight to the wrapped Button.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's Button. */
public class ButtonWrapper extends AbsObjectWrapper<Button> {
    public Object getTag() { return getObject().getTag(); }

    public void setTag(Object tag) { getObject().setTag(tag); }

    public void setBackground(Drawable background) { getObject().setBackground(background); }
}
