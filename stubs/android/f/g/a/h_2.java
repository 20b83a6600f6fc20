package f.g.a;

/**
 * Billing stand-in for the payment SDK: the callback of the transaction under way (a) and whether
 * it runs on the payment page (b).
 */
public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public d_2 a;
    public boolean b;

    public static h_2 a() {
        return INSTANCE;
    }
}
