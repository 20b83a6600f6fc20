/*
 * Maps the server's is_paid value to a paid state with a label and an icon. identifier holds the
 * same string Gson matches, so code can send that value back.
 */
package com.solnedex.elearning.support.model.subscription;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.R;

/**
 * Whether a subscription is paid; the identifier is the value the server sends and takes as
 * is_paid.
 */
public enum PaymentStatus {
    /**
     * Gson turns the JSON string "0" into UNPAID. Gson's enum adapter returns null for a value
     * with no matching name, such as "3".
     */
    @SerializedName("0")
    UNPAID("0", "Unpaid", R.drawable.round_unselected),
    @SerializedName("1")
    PAID("1", "Paid", R.drawable.round_selected),
    @SerializedName("2")
    FAILED("2", "Failed", R.drawable.img_lose);

    private final String identifier;
    private final String name;
    private final int icon;

    PaymentStatus(String identifier, String name, int icon) {
        this.identifier = identifier;
        this.name = name;
        this.icon = icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
