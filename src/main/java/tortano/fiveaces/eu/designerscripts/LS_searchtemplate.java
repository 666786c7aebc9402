/*
 * Scales every view of the search template layout at a rate of 0.3 and moves nothing. The rate is
 * set before scaleAll so that the scaling uses it.
 */
package tortano.fiveaces.eu.designerscripts;

public class LS_searchtemplate {
public LS_searchtemplate() {
}
public static void  LS_general(anywheresoftware.b4a.BA ba,android.view.View owner,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
