/*
 * Shows payment methods as a single-choice list in a RecyclerView, each row an image loaded with
 * Glide plus a check box. checked holds the selected position. Ticking a box stores that position,
 * reports the method's id through SelectPaymentMethod and redraws, so only the chosen row stays
 * ticked. The owner must set both the list and the listener before the user can tick a box.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.bumptech.glide.Glide;
import com.cybefen.sdk.model.initiatepayment.PaymentMethod;

import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodsHolder> {

    private List<PaymentMethod> methodsModels;
    private Context context;
    /**
     * -1 means nothing is selected, so no row is ticked until the user picks one.
     */
    private int checked = -1;
    /**
     * True only while onBindViewHolder sets a box's state, so a listener left from an earlier bind
     * does not treat that change as a user tap.
     */
    private boolean onBind;
    private SelectPaymentMethod selectPaymentMethod;

    public void setSelectPaymentMethod(SelectPaymentMethod selectPaymentMethod) {
        this.selectPaymentMethod = selectPaymentMethod;
    }

    public void setMethodsModels(List<PaymentMethod> methodsModels) {
        this.methodsModels = methodsModels;
        notifyDataSetChanged();
    }

    public PaymentMethodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentMethodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_method, parent, false);
        return new PaymentMethodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodsHolder holder, int position) {
        PaymentMethod paymentMethod = methodsModels.get(position);
        Glide.with(context).load(paymentMethod.getImageUrl()).into(holder.paymentImage);
        // A recycled holder still carries the listener from its earlier position, and setChecked
        // would fire it. Raising onBind first makes that listener ignore the change; otherwise it
        // would reselect the old position and redraw again through notifyDataSetChanged.
        onBind = true;
        if (checked == position) {
            holder.paymentCheck.setChecked(true);
        }else {
            holder.paymentCheck.setChecked(false);
        }
        onBind = false;
        // Example: with checked at -1, ticking row 2 sets checked to 2, sends row 2's method id to
        // the listener and redraws. Row 2 then shows ticked and every other row is unticked.
        holder.paymentCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!onBind) {
                checked = position;
                selectPaymentMethod.setPaymentMethod(paymentMethod.getPaymentMethodId());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return methodsModels != null ? methodsModels.size() : 0;
    }

    class PaymentMethodsHolder extends RecyclerView.ViewHolder {
        private ImageView paymentImage;
        private CheckBox paymentCheck;
        PaymentMethodsHolder(@NonNull View itemView) {
            super(itemView);
            paymentImage = itemView.findViewById(R.id.ivPaymentMethod);
            paymentCheck = itemView.findViewById(R.id.chkPaymentMethod);
        }
    }

    public interface SelectPaymentMethod {
        void setPaymentMethod(int paymentId);
    }
}
