package f.h.a;

/**
 * Stand-in for the maker's cross-promotion library (ad service, not rebuilt here): told when the
 * ad flow is over.
 */
public interface p {
    void a();
}
