package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

import f.g.a.c_2;
import f.g.a.d_2;
import f.g.a.h_2;

/**
 * Billing stand-in for the payment SDK's payment page (a payment service, not rebuilt here): it
 * takes no payment. Every transaction comes back unpaid (TXN_FAILURE) to the callback; only a
 * test's own call to answerForTest changes that answer.
 */
public class PaytmPGActivity extends Activity {

    private static String status = "TXN_FAILURE";

    /** For tests only: the status the next transactions come back with. */
    public static void answerForTest(String transactionStatus) {
        status = transactionStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle response = new Bundle();
        response.putString("ORDERID", getIntent().getStringExtra("orderId"));
        response.putString("MID", getIntent().getStringExtra("mid"));
        response.putString("STATUS", status);
        response.putString("TXNID", "");
        response.putString("TXNDATE", String.valueOf(System.currentTimeMillis()));
        d_2 callback = h_2.a().a;
        c_2.b().d();
        finish();
        if (callback != null) callback.a(response);
    }
}
