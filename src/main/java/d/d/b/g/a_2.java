/*
 * Immutable pair of two strings, called libraryName and version in its error messages and
 * toString. The constructor rejects null for either string, equals compares both strings, and
 * hashCode mixes both hashes, so equal pairs hash equally.
 */
package d.d.b.g;

public final class a_2 extends e_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        // Each argument is checked before it is stored, and the exception message names the
        // argument that was null.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b = version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof e_2)) {
            return false;
        }
        e_2 other = (e_2) obj;
        if (!this.a.equals(((a_2) other).a) || !this.b.equals(((a_2) other).b)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Computes (hash(a) ^ 1000003) * 1000003 ^ hash(b). The multiplication wraps on int
        // overflow, and field order matters, so swapping the two strings usually changes the
        // result.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.a + ", version=" + this.b + "}";
    }
}
