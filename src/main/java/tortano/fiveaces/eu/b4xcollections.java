package tortano.fiveaces.eu;

/** The collections code module; the pages only declare it. */
public class b4xcollections {
}
