package d.d.b.b;

/**
 * Creates a component from the container that holds its dependencies.
 */
public interface i {
    Object a(a_2 container);
}
