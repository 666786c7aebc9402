package b4a.example3;

import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;
import java.util.*;

/**
 * Stand-in for the xCustomListView B4X library: item panels in a ScrollView over a content panel,
 * each followed by a divider. A click on an item raises EVENT_ItemClick(index, value).
 */
public class customlistview {
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
    }

    private BA ba;
    private String eventName;
    private B4XViewWrapper mbase;
    private final ArrayList<_clvitem> items = new ArrayList<>();
    public B4XViewWrapper _sv;

    public void _initialize(BA ba, Object callback, String eventName) { this.ba = ba; this.eventName = eventName; }

    public void _designercreateview(Object base, LabelWrapper label, Map<Object, Object> props) {
        mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        ScrollView sv = new ScrollView(BA.activity);
        sv.addView(new AbsoluteLayout(BA.activity), new ViewGroup.LayoutParams(-1, 0));
        mbase.AddView(sv, 0, 0, -1, -1);
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
    }

    public B4XViewWrapper _asview() { return mbase; }

    /**
     * Fixed at 2dip, with the designer props ignored, unlike xCustomListView, whose divider size
     * comes from its designer properties.
     */
    public float _getdividersize() { return Common.DipToCurrent(2); }

    public int _getsize() { return items.size(); }

    public _clvitem _getrawlistitem(int index) { return items.get(index); }

    public void _add(B4XViewWrapper panel, Object value) {
        _clvitem item = new _clvitem();
        item.Panel = panel;
        item.Value = value;
        item.Offset = _sv.getScrollViewContentHeight();
        int index = items.size();
        items.add(item);
        View v = (View) panel.getObject();
        // A panel that raises its own click event (as a "stub" panel does) keeps the click.
        if (!v.hasOnClickListeners()) v.setOnClickListener(x -> ba.raiseEvent2(this, false, eventName + "_itemclick", false, index, value));
        // The gap kept for the divider holds no divider view, unlike xCustomListView, which draws
        // dividers in their own color.
        content().addView(v, new AbsoluteLayout.LayoutParams(mbase.getWidth(), panel.getHeight(), 0, item.Offset));
        _sv.setScrollViewContentHeight((int) (item.Offset + panel.getHeight() + _getdividersize()));
    }

    public void _clear() {
        items.clear();
        content().removeAllViews();
        _sv.setScrollViewContentHeight(0);
    }

    private ViewGroup content() { return (ViewGroup) ((ViewGroup) _sv.getObject()).getChildAt(0); }
}
