/*
 * Lays out the dash screen. It first sets a scale rate of 0.3 and scales every view. It then
 * places the views: imglink at panel1's top-right corner, btnrelay centred in panel1, and bt_mode
 * at panel1's bottom-left corner. Last come fntignition and fntstart, which sit 20*scale above
 * btnrelay and line up with its left and right edges. Those last two must run after btnrelay is
 * placed, because they read its final position.
 */
package tortano.fiveaces.eu.designerscripts;

public class LS_dash {
public LS_dash() {
}
public static void  LS_general(anywheresoftware.b4a.BA ba,android.view.View owner,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Puts the right edge 10*scale inside panel1's right edge. For example, with left 0, width 400,
// scale 2 and imglink width 50: 0+400-20-50 = 330.
views.get("imglink").vw.setLeft((int)(views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth() - 10d * scale - views.get("imglink").vw.getWidth()));
views.get("imglink").vw.setTop((int)(views.get("panel1").vw.getTop() + 20d * scale));
// Finds the centre as panel1's midpoint minus half of btnrelay's size. The integer /2 drops odd
// pixels, so a width of 101 gives 50.
views.get("btnrelay").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("btnrelay").vw.getWidth()/2)));
views.get("btnrelay").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()/2)-(views.get("btnrelay").vw.getHeight()/2)));
views.get("bt_mode").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 20d * scale));
views.get("bt_mode").vw.setTop((int)(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() - 20d * scale - views.get("bt_mode").vw.getHeight()));
views.get("fntignition").vw.setLeft((int)(views.get("btnrelay").vw.getLeft()));
views.get("fntignition").vw.setTop((int)(views.get("btnrelay").vw.getTop() - 20d * scale - views.get("fntignition").vw.getHeight()));
// Lines fntstart's right edge up with btnrelay's right edge.
views.get("fntstart").vw.setLeft((int)(views.get("btnrelay").vw.getLeft() + views.get("btnrelay").vw.getWidth() - views.get("fntstart").vw.getWidth()));
views.get("fntstart").vw.setTop((int)(views.get("btnrelay").vw.getTop() - 20d * scale - views.get("fntstart").vw.getHeight()));
}
}
