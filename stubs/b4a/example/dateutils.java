package b4a.example;

/** Stand-in for the B4X DateUtils library; the app only declares it. */
public class dateutils {
}
