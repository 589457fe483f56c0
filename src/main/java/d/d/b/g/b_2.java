/*
 * The shared instance a builds a c_2 from container.c(e_2.class) and d_2.a().
 */
package d.d.b.g;

import d.d.b.b.i;

public final class b_2 implements i {
    public static final b_2 a = new b_2();

    @Override
    public Object a(d.d.b.b.a_2 container) {
        return new c_2(container.c(e_2.class), d_2.a());
    }
}
