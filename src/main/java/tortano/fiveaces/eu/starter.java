package tortano.fiveaces.eu;

/** The starter service module; the pages only declare it. */
public class starter {
}
