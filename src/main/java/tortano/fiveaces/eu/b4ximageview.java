/*
 * Builds an image view inside a designer base panel. _designercreateview wraps the base, fills it
 * with an ImageView, picks the scale type from ResizeMode, then colours and rounds the base and
 * clips the ImageView to that outline. _initialize creates the empty wrappers, so it must run
 * before _designercreateview, which calls Initialize on _iv.
 */
package tortano.fiveaces.eu;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Map;

/**
 * Image view custom view: an ImageView over the base panel. ResizeMode FIT keeps the bitmap's
 * proportions, FILL stretches it. The base takes the background colour, rounded to a circle when
 * Round is True, else by CornersRadius (dip).
 */
public class b4ximageview extends B4AClass.ImplB4AClass{
public B4XViewWrapper _mbase = null;
public ImageViewWrapper _iv = null;

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_mbase = new B4XViewWrapper();
_iv = new ImageViewWrapper();
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
String _resizemode = BA.ObjectToString(_props.get("ResizeMode"));
// CornersRadius arrives in dip; at density 2, a value of 5 gives a 10 pixel radius.
int _cornersradius = Common.DipToCurrent((Integer)(_props.get("CornersRadius")));
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_iv.Initialize(ba,"");
_mbase.AddView((View)(_iv.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
// Any value other than exactly FIT stretches the bitmap with FIT_XY.
_iv.getObject().setScaleType((_resizemode).equals("FIT") ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
// Round replaces CornersRadius with half the shorter side of the base, so a 100 x 60 base gets
// radius 30 and a square base becomes a circle.
if ((Boolean)(_props.get("Round"))) { 
_cornersradius = Math.min(_mbase.getWidth(),_mbase.getHeight())/2;
 };
_mbase.SetColorAndBorder((Integer)(_props.get("BackgroundColor")),(int) (0),(int) (0),_cornersradius);
((View)(_mbase.getObject())).setClipToOutline(Common.True);
return "";
}
}
