/*
 * Holds one subscription plan as the server sends it. It is filled only by Gson, through the field
 * names and the enums: Status and Mode declared here, plus PaymentStatus and PaymentMethod. Each
 * enum pairs a JSON value with a display name and a drawable, so the UI can read labels and icons
 * without its own mapping. Dates and the amount stay as the server's strings.
 */
package com.solnedex.elearning.support.model.subscription;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.R;

/**
 * A subscription plan of a standard as get_payment lists it, with its period, state and payment.
 */
public class Subscription {

    @SerializedName("id")
    public long id;

    @SerializedName("standard_id")
    public long standardId;

    @SerializedName("standard_name")
    public String standardName;

    @SerializedName("order_id")
    public String orderId;

    /**
     * Left as strings, with no parsing or time zone applied here.
     */
    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    /**
     * Filled from the JSON status key through the nested Status enum. A value other than active or
     * inactive leaves it null.
     */
    @SerializedName("status")
    public Status subscriptionStatus;

    @SerializedName("mode")
    public Mode mode;

    /**
     * Gson matches is_paid against PaymentStatus's serialized names "0", "1" and "2".
     */
    @SerializedName("is_paid")
    public PaymentStatus paidunpaid;

    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;

    /**
     * Kept as text, so no rounding or currency handling happens in this class.
     */
    @SerializedName("amount")
    public String amount;

    @SerializedName("transaction_no")
    public String transactionNo;

    /**
     * Whether the subscription period is running.
     */
    public enum Status {
        /**
         * JSON "active" maps here. The display name and the drawable travel with the constant.
         */
        @SerializedName("active")
        ACTIVE("Active", R.drawable.round_selected),
        @SerializedName("inactive")
        INACTIVE("Inactive", R.drawable.round_unselected);

        private final String name;
        private final int icon;

        Status(String name, int icon) {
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

    /**
     * Whether the plan covers online or classroom learning.
     */
    public enum Mode {
        /**
         * JSON "online" and "offline" map to these constants, each with its own drawable.
         */
        @SerializedName("online")
        ONLINE("Online", R.drawable.ic_video),
        @SerializedName("offline")
        OFFLINE("Offline", R.drawable.ic_text);

        private final String name;
        private final int icon;

        Mode(String name, int icon) {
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
}
