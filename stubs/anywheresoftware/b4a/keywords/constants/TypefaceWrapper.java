package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Typeface keyword: fonts from the assets. */
public class TypefaceWrapper {
    public static Typeface LoadFromAssets(String fileName) { return Typeface.createFromAsset(BA.activity.getAssets(), fileName); }

    public static Typeface CreateNew(Typeface typeface, int style) { return Typeface.create(typeface, style); }
}
