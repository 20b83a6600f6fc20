package f.e.b.a.d;

/**
 * Runtime-permission replacement: called when a permission is refused for good ("don't ask again").
 */
public interface c_2 {
    void a(f.e.b.a.b result);
}
