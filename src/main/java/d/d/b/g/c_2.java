/*
 * Holds, in field a, the joined text of a set of entries and, in field b, the second constructor
 * argument; the join is done once, at construction.
 */
package d.d.b.g;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements f_2 {
    public final String a;
    public final d_2 b;

    public c_2(Set<e_2> set, d_2 platform) {
        this.a = a(set);
        this.b = platform;
    }

    // Joins the entries as "name/version", separated by spaces.
    public static String a(Set<e_2> set) {
        // For example, entries ("x","1") and ("y","2") give "x/1 y/2" in the set's iteration
        // order, with no space after the last entry. Each entry is read as an a_2.
        StringBuilder sb = new StringBuilder();
        Iterator<e_2> it = set.iterator();
        while (it.hasNext()) {
            e_2 next = it.next();
            sb.append(((a_2) next).a);
            sb.append('/');
            sb.append(((a_2) next).b);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
