package f.g.a;

import android.os.Bundle;

/**
 * Billing stand-in for the payment SDK: told the outcome of a transaction.
 */
public interface d_2 {
    void a(Bundle inResponse);
}
