package d.d.b.g;

/**
 * Publishes the user-agent string built from the registered library versions.
 */
public interface f_2 {
}
