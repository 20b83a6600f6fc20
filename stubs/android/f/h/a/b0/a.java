package f.h.a.b0;

/**
 * Stand-in for the maker's update-check library (cross-promotion and update service, not rebuilt
 * here): the listener told about an available update. The stand-in never finds one.
 */
public class a {
}
