/*
 * Keeps the app's pages. _pages maps lower-cased ids to page objects, _roots maps each created
 * page to its root panel, and _stack orders the shown pages with the current one last.
 * _process_globals must run before _initialize, which registers and shows the main page. _showpage
 * builds a page's panel and raises B4XPage_Created on first show, _showtop makes only the last
 * stacked page visible, and the back key asks that page to close before _closepage pops it.
 */
package tortano.fiveaces.eu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages: each gets a root panel and B4XPage_Created when first shown. Shown pages form a stack whose
 * top alone is visible; closing the main page finishes the activity.
 */
public class b4xpages {
public static B4XViewWrapper _root = null;
public static HashMap<String, Object> _pages = null;
public static HashMap<Object, B4XViewWrapper> _roots = null;
public static ArrayList<Object> _stack = null;

public static String  _process_globals() throws Exception{
_pages = new HashMap<String, Object>();
_roots = new HashMap<Object, B4XViewWrapper>();
_stack = new ArrayList<Object>();
return "";
}
public static String  _initialize(BA _ba,B4XViewWrapper _activityroot) throws Exception{
b4xmainpage _mp = null;
_root = _activityroot;
_mp = new b4xmainpage();
_mp._initialize(_ba);
_addpage(_ba,"MainPage",(Object)(_mp));
_showpage(_ba,"MainPage");
return "";
}
public static b4xmainpage  _mainpage(BA _ba) throws Exception{
// The key is lower-case because _addpage lowers every id; the result is null until _initialize has
// added MainPage.
return (b4xmainpage)(_pages.get("mainpage"));
}
public static String  _addpage(BA _ba,String _id,Object _page) throws Exception{
_pages.put(_id.toLowerCase(),_page);
return "";
}
public static String  _showpage(BA _ba,String _id) throws Exception{
Object _page = _pages.get(_id.toLowerCase());
B4XViewWrapper _pageroot = _roots.get(_page);
// Removing before adding keeps each page in the stack at most once and moves a page already shown
// to the top: with [Main, Chat], showing Main gives [Chat, Main].
_stack.remove(_page);
_stack.add(_page);
if (_pageroot == null) { 
_pageroot = B4XViewWrapper.XUI.CreatePanel(_ba,"");
_root.AddView((android.view.View)(_pageroot.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba));
// The panel is registered before B4XPage_Created is raised, so a page created now still takes part
// in _showtop.
_roots.put(_page,_pageroot);
((B4AClass.ImplB4AClass)(_page)).ba.raiseEvent2(null,true,"b4xpage_created",false,(Object)(_pageroot));
 };
_showtop();
return "";
}
public static String  _closepage(BA _ba,Object _page) throws Exception{
// A page that is not shown (one that closed itself) is left alone.
if (_stack.remove(_page)==Common.False) { 
if (true) return "";};
// Closing the only page left, as with [Main], finishes the activity instead of showing an empty
// stack.
if (_stack.size()==0) { 
BA.activity.finish();
 }else {
_showtop();
 };
return "";
}
public static String  _showtop() throws Exception{
for (Object _page : _roots.keySet()) {
// Compares by identity with the stack's last entry; an empty stack would throw here, which
// _closepage avoids by finishing the activity instead.
_roots.get(_page).setVisible(_page == _stack.get(_stack.size()-1));
}
return "";
}
public static void  _backkey(BA _ba) throws Exception{
ResumableSub_BackKey rsub = new ResumableSub_BackKey();
rsub.resume(_ba, null);
}
// Asks the top page's B4XPage_CloseRequest and closes that page when it completes with True.
public static class ResumableSub_BackKey extends BA.ResumableSub {
Object _page = null;
Object _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The page on top when back was pressed is kept, so the later close acts on that page even if the
// stack has changed meanwhile.
_page = _stack.get(_stack.size()-1);
_rs = Common.CallSubNew(ba,_page,"B4XPage_CloseRequest");
// A page without B4XPage_CloseRequest closes at once.
if (_rs == null) { 
_closepage(ba,_page);
return;};
// Parks this sub until the page's resumable sub raises complete; result[0] then holds its Boolean
// answer.
Common.WaitFor("complete", ba, this, ((Common.ResumableSubWrapper)(_rs)).getObject());
this.state = 1;
return;
case 1:
this.state = -1;
// False leaves the page open and on top.
if ((Boolean)(result[0])) { 
_closepage(ba,_page);
 };
return;
}
}
}
}
}
