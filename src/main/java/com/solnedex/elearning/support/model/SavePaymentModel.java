/*
 * Gson-mapped payment record holding the paid status as a PaymentStatus plus standard, transaction
 * and user identifiers as strings.
 */
package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.support.model.subscription.PaymentStatus;

public class SavePaymentModel {
    @SerializedName("is_paid")
    public PaymentStatus isPaid;

    @SerializedName("standard_id")
    public String standardId;

    @SerializedName("transaction_no")
    public String transactionNo;

    @SerializedName("user_id")
    public String userId;
}
