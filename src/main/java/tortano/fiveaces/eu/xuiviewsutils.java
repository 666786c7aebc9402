/*
 * Offers static helpers for views. They set an image, text or alpha, give haptic tap feedback,
 * build a label or image view, and pad a custom list view with a filler panel. Shared state is the
 * _initialized flag and the _xui instance. _process_globals clears the flag and creates _xui, and
 * _initialize sets the flag once.
 */
package tortano.fiveaces.eu;

import anywheresoftware.b4a.BA;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static boolean _initialized = false;
	
	 /** Code modules have no instance, so this always throws. */
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");
}
/**
 * Is idempotent: only the first call after _process_globals sets the flag, and later calls return
 * at once. It always returns "".
 */
public static String _initialize(BA ba) throws Exception{
		if (_initialized) return "";
		_initialized = true;
		return "";
}
public static String  _process_globals() throws Exception{
		_initialized = false;
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
/**
 * Requires the wrapped view to be an ImageView, or the cast on the next line throws. FILL gravity
 * stretches the bitmap across the whole view.
 */
public static String  _setviewimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap) throws Exception{
		(_view).SetBitmap((_bitmap).getObject());
		anywheresoftware.b4a.objects.ImageViewWrapper _iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_view.getObject()));
		_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,Object _text) throws Exception{
		(_view).setText(BA.ObjectToCharSequence((_text)));
		return "";
}
/**
 * Calls the native performHapticFeedback through reflection with VIRTUAL_KEY. The boolean it
 * returns is dropped.
 */
public static String  _tapfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _target) throws Exception{
		_initialize(_ba);
		((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _target.getObject())).RunMethod("performHapticFeedback",new Object[] {(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
		return "";
}
/**
 * Calls the native setAlpha through reflection. On Android, 0 is fully transparent and 1 is
 * opaque.
 */
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,float _alpha) throws Exception{
		((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject())).RunMethod("setAlpha",new Object[] {(Object)(_alpha)});
		return "";
}
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Returns a bare label with an empty event name, wrapped as a B4XViewWrapper. It has no size or
 * parent, so the caller must add it to a layout.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
		_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
		anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
		_lbl.Initialize(_ba,"");
		_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject()));
		return _p;
}
/**
 * Builds a b4ximageview the way the designer would. A 100x100 dip panel serves as the base, with
 * no label, and the properties are square corners, FIT resize, a grey background and a corner
 * radius of 0.
 */
public static b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
		_iv = new b4ximageview();
		_iv._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
		_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
		// Uses processBA when one is present, and the given BA otherwise.
		_p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
		_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
		_iv._designercreateview((Object)(_p.getObject()),(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null)),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(0xffaaaaaa),(Object)("CornersRadius"),(Object)(0)}));
		return _iv;
}
/**
 * Adds one stub panel of the given colour when the items don't reach the bottom of the list view.
 * An empty list returns with no change.
 */
public static String  _fillremainingspace(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
b4a.example3.customlistview._clvitem _item = null;
int _h = 0;
if (_clv._getsize()==0) { 
if (true) return "";};
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
// Pad the list with a stub panel when the last item ends above the bottom of the view
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_color);
// Fills the gap minus 3 dip. For example, with view height 800, offset 600, item height 100 and 3
// dip = 6 px: 800-600-100-6 = 94.
_h = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.getIsB4J()) { 
// On B4J the stub gets 5 more pixels.
_h = (int) (_h+5);};
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_p,(Object)(""));
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
}
