package store.access.state;

/**
 * Whether full access is owned. Set by the splash and the main screen from billing, read by the
 * home grid and its click listener.
 */
public class AccessState {
    public static boolean fullAccess = false;
}
