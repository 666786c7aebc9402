package anywheresoftware.b4a;

/** Stand-in for B4A's wrapper base: a B4A type that holds one Android or Java object. */
public abstract class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() { return (T) object; }

    public void setObject(Object object) { this.object = object; }

    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        wrapper.setObject(o);
        return wrapper;
    }
}
