package anywheresoftware.b4a;

/** Stand-in for B4A's class base: each class instance holds the BA that raises its events. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass { public BA ba; }
}
