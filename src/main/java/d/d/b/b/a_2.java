package d.d.b.b;

import java.util.Set;

/**
 * The component container that a factory reads its dependencies from: c gives every component of
 * a type.
 */
public interface a_2 {
    <T> Set<T> c(Class<T> type);
}
