package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's layout variant values, handed to the designer scripts; they read none. */
public class LayoutValues {}
