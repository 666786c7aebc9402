/*
 * Holds a dialog's title. _initialize keeps the BA and resets the title to an empty string, and it
 * does not use the parent view.
 */
package tortano.fiveaces.eu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** A page's dialog: its title. */
public class b4xdialog extends B4AClass.ImplB4AClass{
public Object _title = null;

public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
ba = _ba;
_title = (Object)("");
return "";
}
}
