package f.e.b.a.d;

/**
 * Runtime-permission replacement (the permission library no registry serves): called when every
 * requested permission is granted.
 */
public interface a {
    void a(f.e.b.a.b result);
}
