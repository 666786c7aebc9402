/*
 * Lays out the main screen as a column inside panel1, after scaling every view at a rate of 0.3.
 * From the top down it stacks imglogo, then imglist, then clv inside imglist, then
 * btnsearchfordevices, then anotherprogressbar1. Each view's top is read from the one placed
 * before it, so the statements must keep this order. Two views have their left set twice, and only
 * the later value stays.
 */
package tortano.fiveaces.eu.designerscripts;

public class LS_main {
public LS_main() {
}
public static void  LS_general(anywheresoftware.b4a.BA ba,android.view.View owner,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imglogo").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("imglogo").vw.getWidth()/2)));
views.get("imglogo").vw.setTop((int)(views.get("panel1").vw.getTop() + 120d * scale));
// Overrides the centred left set two lines above. The logo ends up 40*scale in from panel1's right
// edge, while its top of 120*scale stays.
views.get("imglogo").vw.setLeft((int)(views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth() - 40d * scale - views.get("imglogo").vw.getWidth()));
views.get("imglist").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("imglist").vw.getWidth()/2)));
// Places imglist 40*scale below the logo's bottom. Its height is then fixed at 230*scale, whatever
// the designer height was.
views.get("imglist").vw.setTop((int)(views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() + 40d * scale));
views.get("imglist").vw.setHeight((int)(230d * scale));
views.get("clv").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("clv").vw.getWidth()/2)));
// clv starts 10*scale into imglist. At 210*scale tall it sits centred inside imglist's 230*scale.
views.get("clv").vw.setTop((int)(views.get("imglist").vw.getTop() + 10d * scale));
views.get("clv").vw.setHeight((int)(210d * scale));
views.get("btnsearchfordevices").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("btnsearchfordevices").vw.getWidth()/2)));
// Places the button 40*scale below clv's bottom, which means 10*scale below imglist's bottom,
// since 10+210 = 220 of 230.
views.get("btnsearchfordevices").vw.setTop((int)(views.get("clv").vw.getTop() + views.get("clv").vw.getHeight() + 40d * scale));
// Overrides the centred left so the button's right edge lines up with clv's right edge.
views.get("btnsearchfordevices").vw.setLeft((int)(views.get("clv").vw.getLeft() + views.get("clv").vw.getWidth() - views.get("btnsearchfordevices").vw.getWidth()));
// Places the progress bar 20*scale under the button, centred in panel1.
views.get("anotherprogressbar1").vw.setTop((int)(views.get("btnsearchfordevices").vw.getTop() + views.get("btnsearchfordevices").vw.getHeight() + 20d * scale));
views.get("anotherprogressbar1").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()/2)-(views.get("anotherprogressbar1").vw.getWidth()/2)));
}
}
