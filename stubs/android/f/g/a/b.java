package f.g.a;

import java.util.HashMap;

/**
 * Billing stand-in for the payment SDK (a payment service, not rebuilt here): one order, as the
 * parameters the payment page takes.
 */
public class b {
    public final HashMap<String, String> a = new HashMap<>();

    public b(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        a.put("ORDER_ID", orderId);
        a.put("MID", mid);
        a.put("TXN_TOKEN", txnToken);
        a.put("TXN_AMOUNT", amount);
        a.put("CALLBACK_URL", callbackUrl);
    }
}
