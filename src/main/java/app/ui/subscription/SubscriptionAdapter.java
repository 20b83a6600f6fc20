/*
 * Lists subscriptions as cards of formatted text rows with status icons. Six format strings are
 * read once in the constructor and filled with String.format in bindItem. Three enum fields each
 * supply a label and a start icon, and the payment method supplies its label and an end icon. A
 * Pay button shows only for unpaid gateway payments and the transaction row only for paid ones.
 * Taps on the Pay button reach the shared item click listener with the adapter position.
 */
package app.ui.subscription;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.subscription.PaymentMethod;
import com.solnedex.elearning.support.model.subscription.PaymentStatus;
import com.solnedex.elearning.support.model.subscription.Subscription;

import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

public class SubscriptionAdapter extends BaseListAdapter<Subscription>
{
    public String standardNameFormat, startDateFormat, endDateFormat;
    public String paymentMethodFormat, amountFormat, transactionFormat;

    public SubscriptionAdapter()
    {
        // Resolved once here, so each bind only formats and does no resource lookup.
        standardNameFormat = AppHelpers.getString(R.string.subscription_standard_name);
        startDateFormat = AppHelpers.getString(R.string.subscription_start_date);
        endDateFormat = AppHelpers.getString(R.string.subscription_end_date);
        paymentMethodFormat = AppHelpers.getString(R.string.payment_method);
        amountFormat = AppHelpers.getString(R.string.amount_placeholder);
        transactionFormat = AppHelpers.getString(R.string.transaction_placeholder);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        return new SubscriptionViewHolder(inflateItemView(parent, R.layout.item_subscription));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        Subscription subscription = items.get(position);

        if (subscription != null)
        {
            viewHolder.standardNameView.setText(String.format(standardNameFormat, subscription.standardName));

            viewHolder.startDateView.setText(String.format(startDateFormat, subscription.startDate));
            viewHolder.endDateView.setText(String.format(endDateFormat, subscription.endDate));

            // subscriptionStatus, mode, paidunpaid and paymentMethod are dereferenced, so each
            // must be non-null for a bound item; the icon goes in the start slot, and 0 in the
            // other slots means no drawable.
            viewHolder.statusView.setText(subscription.subscriptionStatus.getName());
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(subscription.subscriptionStatus.getIcon(), 0, 0, 0);

            viewHolder.modeView.setText(subscription.mode.getName());
            viewHolder.modeView.setCompoundDrawablesWithIntrinsicBounds(subscription.mode.getIcon(), 0, 0, 0);

            viewHolder.paymentStatusView.setText(subscription.paidunpaid.getName());
            viewHolder.paymentStatusView.setCompoundDrawablesWithIntrinsicBounds(subscription.paidunpaid.getIcon(), 0, 0, 0);

            viewHolder.paymentMethodView.setText(String.format(paymentMethodFormat, subscription.paymentMethod.getName()));
            // Here the fixed payment-method icon sits at the start and the method's own icon at
            // the end.
            viewHolder.paymentMethodView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_method, 0, subscription.paymentMethod.getIcon(), 0);

            viewHolder.amountView.setText(String.format(amountFormat, subscription.amount));
            viewHolder.transactionView.setText(String.format(transactionFormat, subscription.transactionNo));

            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous item's state; for example, PAYMENT_GATEWAY with UNPAID shows the
            // button, while the same method with PAID hides it.
            if (subscription.paymentMethod == PaymentMethod.PAYMENT_GATEWAY
                    && subscription.paidunpaid == PaymentStatus.UNPAID)
            {
                viewHolder.payButton.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.payButton.setVisibility(View.GONE);
            }

            // The transaction text is set above even when the row is then hidden; for example,
            // PAID shows it, and UNPAID hides it.
            if (subscription.paidunpaid == PaymentStatus.PAID)
            {
                viewHolder.transactionView.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.transactionView.setVisibility(View.GONE);
            }
        }
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public MaterialButton payButton;

        public MaterialTextView standardNameView;
        public MaterialTextView startDateView;
        public MaterialTextView endDateView;
        public MaterialTextView statusView;
        public MaterialTextView modeView;
        public MaterialTextView paymentStatusView;
        public MaterialTextView paymentMethodView;
        public MaterialTextView amountView;
        public MaterialTextView transactionView;

        public SubscriptionViewHolder(View view)
        {
            super(view);

            payButton = view.findViewById(R.id.btn_subscription_pay);

            standardNameView = view.findViewById(R.id.txt_subscription_standard_name);
            startDateView = view.findViewById(R.id.txt_subscription_start_date);
            endDateView = view.findViewById(R.id.txt_subscription_end_date);
            paymentMethodView = view.findViewById(R.id.txt_subscription_payment_method);
            amountView = view.findViewById(R.id.txt_subscription_amount);
            transactionView = view.findViewById(R.id.txt_subscription_transaction);
            statusView = view.findViewById(R.id.txt_subscription_status);
            modeView = view.findViewById(R.id.txt_subscription_mode);
            paymentStatusView = view.findViewById(R.id.txt_subscription_payment_status);

            // Only the Pay button gets a listener, so tapping the rest of the card does nothing
            // here.
            payButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            if (itemClickListener != null)
            {
                // The view passed is the Pay button; the position can be NO_POSITION (-1) during a
                // pending update.
                itemClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }
}
