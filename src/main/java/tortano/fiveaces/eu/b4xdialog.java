package tortano.fiveaces.eu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** A page's dialog: its parent panel and its title. */
public class b4xdialog extends B4AClass.ImplB4AClass{
public B4XViewWrapper _mparent = null;
public Object _title = null;

public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
ba = _ba;
_mparent = _parent;
_title = (Object)("");
return "";
}
}
