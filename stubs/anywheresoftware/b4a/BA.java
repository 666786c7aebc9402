package anywheresoftware.b4a;

import android.app.Activity;
import java.lang.reflect.*;
import java.util.*;

/** Stand-in for B4A's runtime core: raises events by name on a class's subs and resumes waiting subs. */
public class BA {
    public static Activity activity;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Waiting subs (WaitFor): event, sender, sub, its BA. */
    public static final ArrayList<Object[]> waiting = new ArrayList<>();
    public HashMap<String, Method> htSubs;
    public final Object target;
    public BA processBA;

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
    }

    /**
     * Always false in this stub, unlike B4A, where it is true while the app runs in its debugger's
     * shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static boolean resumeWaiting(String event, Object sender, Object[] params) {
        for (Object[] w : waiting)
            if (w[0].equals(event) && w[1] == sender) {
                waiting.remove(w);
                try {
                    ((ResumableSub) w[2]).resume((BA) w[3], params);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return true;
            }
        return false;
    }

    /** A waiting sub first, then the target's callSub, then the sub from htSubs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase();
        if (resumeWaiting(event, sender, params)) return null;
        try {
            Object r = target instanceof SubDelegator ? ((SubDelegator) target).callSub(event, sender, params) : SubDelegator.SubNotFound;
            if (r != SubDelegator.SubNotFound) return r;
            Method m = htSubs == null ? null : htSubs.get(event);
            senderHolder.set(sender);
            return m == null ? null : m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static String NumberToString(int n) { return String.valueOf(n); }

    public static boolean fastSubCompare(String s1, String s2) { return s1.equalsIgnoreCase(s2); }
}
