package com.solnedex.elearning.support.model.subscription;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.R;

/**
 * How a subscription is paid: online through the payment gateway, or in cash at the institute.
 */
public enum PaymentMethod {
    @SerializedName("payment_gateway")
    PAYMENT_GATEWAY("Payment gateway", R.drawable.ic_payment_method),
    @SerializedName("cash")
    CASH("Cash", R.drawable.round_unselected);

    /**
     * A display label, separate from Enum.name() ("CASH") and from the JSON value ("cash").
     */
    private final String name;
    private final int icon;

    PaymentMethod(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
