package f.h.a.b0;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the maker's update-check library: the check's settings (repeat interval, its unit,
 * the notification icons).
 */
public class b {
    public int a;
    public TimeUnit b;
    public int c;
    public int d;
}
