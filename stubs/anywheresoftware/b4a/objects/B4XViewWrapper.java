package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.*;
import android.graphics.drawable.GradientDrawable;
import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.keywords.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.Field;
import java.util.*;

/** Stand-in for B4A's XUI B4XView. Panels are AbsoluteLayouts: place and size are layout params. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }

    private TextView text() { return (TextView) getObject(); }

    private AbsoluteLayout.LayoutParams lp() { return (AbsoluteLayout.LayoutParams) view().getLayoutParams(); }

    public int getLeft() { return lp().x; }

    public int getTop() { return lp().y; }

    public int getWidth() { return lp().width; }

    public int getHeight() { return lp().height; }

    public void setLeft(int left) { SetLayoutAnimated(0, left, getTop(), getWidth(), getHeight()); }

    public void setTop(int top) { SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight()); }

    public void setHeight(int height) { SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height); }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored and the view jumps straight to its new place, unlike B4XView,
        // which animates the change over the given milliseconds.
        view().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }

    public void setColor(int color) { view().setBackgroundColor(color); }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    public void setText(CharSequence value) { text().setText(value); }

    public void setTextColor(int color) { text().setTextColor(color); }

    public float getTextSize() { return text().getTextSize() / view().getResources().getDisplayMetrics().scaledDensity; }

    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(font.size);
    }

    public void SetBitmap(Bitmap bitmap) { ((ImageView) getObject()).setImageBitmap(bitmap); }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getScrollViewContentHeight() { return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height; }

    public void setScrollViewContentHeight(int height) {
        View content = ((ScrollView) getObject()).getChildAt(0);
        content.getLayoutParams().height = height;
        content.requestLayout();
    }

    /** Inflates the layout here, binds each view to ba's field _ID, runs LS_NAME. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        // Inflates an Android XML layout resource, not a B4A layout file from the assets as the
        // library does; child views without an id are neither put in the map nor bound.
        ViewGroup panel = (ViewGroup) getObject();
        int first = panel.getChildCount();
        LayoutInflater.from(BA.activity).inflate(panel.getResources().getIdentifier(layout, "layout", BA.activity.getPackageName()), panel, true);
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < panel.getChildCount(); i++) {
            View v = panel.getChildAt(i);
            AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            if (p.width == ViewGroup.LayoutParams.MATCH_PARENT) p.width = getWidth();
            if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) p.height = getHeight();
            if (v.getId() != View.NO_ID) bind(v, v.getResources().getResourceEntryName(v.getId()), ba, views);
        }
        Class.forName(ba.target.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, panel, new LayoutValues(), new HashMap<>(), views, getWidth(), getHeight(), panel.getResources().getDisplayMetrics().density);
    }

    private static void bind(View v, String name, BA ba, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(ConvertToWrapper(new B4XViewWrapper(), v)));
        if (v.isClickable()) v.setOnClickListener(x -> ba.raiseEvent2(x, false, name + "_click", false));
        Field f;
        try {
            f = ba.target.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object o = f.getType().getDeclaredConstructor().newInstance();
        if (!(o instanceof AbsObjectWrapper)) {
            f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.target, name);
            f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(o, v, new LabelWrapper(), new HashMap<>());
        }
        f.set(ba.target, o instanceof AbsObjectWrapper ? ConvertToWrapper((AbsObjectWrapper<?>) o, v) : o);
    }

    public static class B4XFont {
        final Typeface typeface;
        final float size;
        B4XFont(Typeface typeface, float size) { this.typeface = typeface; this.size = size; }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {}

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            AbsoluteLayout p = new AbsoluteLayout(BA.activity);
            if (eventName.length() > 0) p.setOnClickListener(x -> ba.raiseEvent2(x, false, eventName + "_click", false));
            return ConvertToWrapper(new B4XViewWrapper(), p);
        }

        public static B4XFont CreateFont(Typeface typeface, float size) { return new B4XFont(typeface, size); }

        public static boolean getIsB4J() { return false; }

        /** A button raises msgbox_result (-1 yes, -2 no, -3 cancel) with the dialog as sender. */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            AlertDialog d = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).create();
            DialogInterface.OnClickListener l = (x, which) -> ba.raiseEvent2(d, true, "msgbox_result", false, which);
            // No button is added for the cancel text and the icon is ignored, unlike XUI, which
            // shows a third button; here -3 is raised only when the dialog is cancelled, as by the
            // back key.
            if (positive.length() > 0) d.setButton(DialogInterface.BUTTON_POSITIVE, positive, l);
            if (negative.length() > 0) d.setButton(DialogInterface.BUTTON_NEGATIVE, negative, l);
            d.setOnCancelListener(x -> ba.raiseEvent2(d, true, "msgbox_result", false, DialogInterface.BUTTON_NEUTRAL));
            d.show();
            return d;
        }
    }
}
