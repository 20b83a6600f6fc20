/*
 * Gson-mapped order and payment details: ids, signature and token as strings, while amount and
 * paymentTransactionId are ints that stay 0 when their keys are absent.
 */
package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("amount")
    public int amount;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("payment_transaction_id")
    public int paymentTransactionId;

    @SerializedName("signature")
    public String signature;

    @SerializedName("standard_id")
    public String standardId;

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("txntoken")
    public String txntoken;

}
