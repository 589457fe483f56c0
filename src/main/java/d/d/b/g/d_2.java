package d.d.b.g;

/**
 * The global registrar of library versions; a() gives its one instance.
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }
}
