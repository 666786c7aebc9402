package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

/** Stand-in for B4X's JavaObject: calls a public method by name and parameter count. */
public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String name, Object[] params) throws Exception {
        // Overloads with equal parameter counts are not told apart by argument types, unlike
        // JavaObject.
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == params.length) return m.invoke(getObject(), params);
        throw new NoSuchMethodException(name);
    }
}
