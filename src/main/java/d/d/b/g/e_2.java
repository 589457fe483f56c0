package d.d.b.g;

/**
 * A library's name and version, as the user-agent publisher gathers them from the component
 * container. a_2 is the one kind there is.
 */
public abstract class e_2 {
}
