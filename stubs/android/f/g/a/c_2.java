package f.g.a;

import android.content.Context;

/**
 * Billing stand-in for the payment SDK: the payment service, one at a time. a_4 is the order, e,
 * f_4 and g its merchant id, order id and token, b the payment page, c whether it runs, d the
 * callback, h whether assist is on.
 */
public class c_2 {
    private static c_2 instance;

    public b a_4;
    public String b;
    public boolean c;
    public d_2 d;
    public String e;
    public String f_4;
    public String g;
    public boolean h;
    public Context context;

    public static synchronized c_2 b() {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public void a(Context context) {
        this.context = context;
    }

    /** Stops the service. */
    public void d() {
        c = false;
        d = null;
    }
}
