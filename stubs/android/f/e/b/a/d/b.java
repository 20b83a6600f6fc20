package f.e.b.a.d;

/**
 * Runtime-permission replacement: called when a permission is refused and may be asked for again.
 */
public interface b {
    void a(f.e.b.a.b result);
}
