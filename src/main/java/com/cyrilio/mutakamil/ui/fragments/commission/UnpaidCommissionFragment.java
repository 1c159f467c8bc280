/*
 * Loads unpaid commissions the same way the paid list does, with a shimmer placeholder, pull to
 * refresh and an empty-state view, all through the activity-scoped CommissionsViewModel. A row's
 * pay action stores that row's PayCommissionModel and UnPaidCommission in fields and opens a
 * choice dialog. The bank path marks the model as a bank payment, loads bank accounts into a
 * spinner and takes a receipt image from the picker. It then sends the multipart model through the
 * view model and removes the row on success. The electronic path parses the amount and hands it,
 * with the reservation id, to CybeFenForAll in a Bundle.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.UnpaidCommissionAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.models.commissions.UnPaidCommission;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment.CybeFenForAll;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.FileUtils;
import com.cyrilio.mutakamil.viewModels.CommissionsViewModel;
import com.bumptech.glide.Glide;
import com.yariksoffice.lingver.Lingver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lists unpaid commissions and pays a chosen one, either by bank transfer with a receipt image or
 * through CybeFenForAll. It is also the image picker's callback and image loader.
 */
public class UnpaidCommissionFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    /**
     * The tag is 23 characters, the most Log allows for a tag on Android versions before API 26.
     */
    private static final String TAG = "UnpaidCommissionFragmen";
    @BindView(R.id.rvUnPaidCommission)
    RecyclerView rvUnPaidCommission;
    @BindView(R.id.noCommissionsView)
    ConstraintLayout noCommissionsView;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private UnpaidCommissionAdapter commissionAdapter;
    private RecyclerShimmerAdapter shimmerAdapter;
    private MainActivity parentActivity;
    private CommissionsViewModel viewModel;
    /**
     * commissionModel and unPaidCommission hold the row last chosen for payment; both stay null
     * until a pay action fires, and the dialogs below read them.
     */
    private PayCommissionModel commissionModel;
    private UnPaidCommission unPaidCommission;
    private BSImagePicker bsImagePicker;
    /**
     * bankTransImage and bankAccountId are the bank dialog's inputs, filled by the picker callback
     * and the spinner. iv_transferImage points at the open bank dialog's preview so
     * onSingleImageSelected can update it, which means the picker callback only works after
     * bankTransactionDialog has run.
     */
    private File bankTransImage;
    private ImageView iv_transferImage;
    private int bankAccountId;

    public UnpaidCommissionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_unpaid_commission, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // As in the paid list, this turn cancels a 180-degree rotation of the enclosing pager.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            view.setRotation(180);
        viewModel = ViewModelProviders.of(parentActivity).get(CommissionsViewModel.class);
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_row_commissions);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerView();
        getCommissions();
        swipeRefresh.setOnRefreshListener(() -> {
            commissionAdapter.clearData();
            // Row views cached by either adapter are dropped before the placeholder is put back.
            rvUnPaidCommission.getRecycledViewPool().clear();
            rvUnPaidCommission.setAdapter(shimmerAdapter);
            getCommissions();
        });
    }

    private void setRecyclerView() {
        rvUnPaidCommission.setLayoutManager(new LinearLayoutManager(parentActivity));
        // The adapter calls back with the tapped row's request model and commission; storing them
        // before payCommission makes the dialogs' lambdas read the current row.
        commissionAdapter = new UnpaidCommissionAdapter(parentActivity, (model,amountToPay) -> {
            commissionModel = model;
            unPaidCommission = amountToPay;
            payCommission();
        });
        rvUnPaidCommission.setAdapter(shimmerAdapter);
    }

    private void getCommissions() {
        viewModel.unPaidCommissions().observe(this, listBaseResponse -> {
            // The spinner is stopped before any branch so it ends on every outcome.
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            if (listBaseResponse.getThrowable() == null) {
                // Status true lists the data; false shows the empty view and leaves the
                // placeholder adapter in place.
                if (listBaseResponse.getStatus().equals(true)) {
                    commissionAdapter.setUnPaidCommissions(listBaseResponse.getData());
                    rvUnPaidCommission.setAdapter(commissionAdapter);
                    noCommissionsView.setVisibility(View.GONE);
                } else
                    noCommissionsView.setVisibility(View.VISIBLE);
            } else {
                CustomMethods.messageDialog(parentActivity, listBaseResponse.getThrowable().getLocalizedMessage());
            }
        });
    }

    private void payCommission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_pay_commission, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside taps leave it open; only the close icon or
        // one of the two payment buttons closes it.
        dialog.setCancelable(false);
        FrameLayout btnBankTransaction = view.findViewById(R.id.btnBankTransaction);
        FrameLayout btnEpay = view.findViewById(R.id.btnEpay);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dialog.cancel());
        btnBankTransaction.setOnClickListener(v -> {
            dialog.cancel();
            // Only the bank path writes payment_way; the electronic path leaves the model
            // untouched.
            commissionModel.setPayment_way(RequestBody.create("bank", MultipartBody.FORM));
            bankTransactionDialog();
        });
        btnEpay.setOnClickListener(v -> {
            CybeFenForAll cybeFenForAll = new CybeFenForAll();
            Bundle bundle = new Bundle();
            bundle.putInt("payment_type", 1);
            // Removes the literal suffix and parses the rest: "150 ر.س" becomes "150 ", which
            // parseDouble trims to 150.0; any other leftover text, such as a thousands separator,
            // throws NumberFormatException.
            bundle.putDouble("moneyPaid", Double.parseDouble(unPaidCommission.getReservationNet().replace("ر.س", "")));
            bundle.putInt("reservation_id", unPaidCommission.getReservationId());
            cybeFenForAll.setArguments(bundle);
            dialog.cancel();
            parentActivity.getFragmentsReplacer().addFragment(cybeFenForAll);
        });
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog panel behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void getBankAccounts(Spinner bankAccountSpinner, List<BankNumberModel> bankNumberModelList,
                                 View progressBar) {
        // Observed with the view lifecycle, so updates stop once this fragment's view is
        // destroyed.
        viewModel.bankAccounts().observe(getViewLifecycleOwner(),
                arrayListBaseResponse -> {
                    // On a transport error the progress bar is hidden, the spinner stays empty and
                    // the error is shown.
                    if (arrayListBaseResponse.getThrowable() != null) {
                        progressBar.setVisibility(View.GONE);
                        CustomMethods.messageDialog(parentActivity, arrayListBaseResponse.getThrowable().getLocalizedMessage());
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    // Status false leaves bankNumberModelList empty and shows one text entry, so
                    // the spinner's selection handler never sets an id and sending stays blocked.
                    if (!arrayListBaseResponse.getStatus()) {
                        List<String> strings = new ArrayList<>();
                        strings.add(getString(R.string.no_data));
                        ArrayAdapter<String> adapter =
                                new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, strings);
                        bankAccountSpinner.setAdapter(adapter);
                    } else {
                        // A placeholder with id 0 goes first, so spinner position i maps to
                        // bankNumberModelList.get(i) and 0 means no account is chosen; for
                        // example, with two server accounts, position 2 selects the second one.
                        BankNumberModel bankNumberModel = new BankNumberModel();
                        bankNumberModel.setBank_name(getString(R.string.chooseBankAccount));
                        bankNumberModel.setId(0);
                        bankNumberModelList.add(bankNumberModel);
                        bankNumberModelList.addAll(arrayListBaseResponse.getData());
                        ArrayAdapter<BankNumberModel> adapter =
                                new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, bankNumberModelList);
                        bankAccountSpinner.setAdapter(adapter);
                    }
                });
    }

    private void bankTransactionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_bank_transfer, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        List<BankNumberModel> bankNumberModels = new ArrayList<>();
        bankTransImage = null;
        bankAccountId = 0;
        bsImagePicker = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider")
                .build();
        iv_transferImage = view.findViewById(R.id.iv_transferImage);
        Button btn_send = view.findViewById(R.id.btn_send);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Spinner bankAccountSpinner = view.findViewById(R.id.bankAccountSpinner);
        ProgressBar progressBar = view.findViewById(R.id.bankAccountProgress);
        iv_close.setOnClickListener(v -> dialog.cancel());
        getBankAccounts(bankAccountSpinner, bankNumberModels, progressBar);
        bankAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The size check skips the single no-data entry, which has no matching model;
                // selecting the placeholder at position 0 sets the id back to 0.
                if (bankNumberModels.size() != 0) {
                    BankNumberModel bankNumber = bankNumberModels.get(i);
                    // bankAccountId and bankTransImage are fields that are reset when this
                    // dialog opens, so values from an earlier dialog do not carry over.
                    bankAccountId = bankNumber.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A new picker is built for each bank dialog and shown through the child fragment manager,
        // with this fragment as its parent; this fragment implements the picker's listener and
        // loader interfaces.
        iv_transferImage.setOnClickListener(view1 -> bsImagePicker.show(getChildFragmentManager(), ""));
        btn_send.setOnClickListener(view1 -> {
            // Checks run in order: a missing image is reported before a missing account, and
            // nothing is sent until both are set.
            if (bankTransImage == null)
                Toast.makeText(parentActivity, getResources().getString(R.string.add_the_bank_transfer_image), Toast.LENGTH_SHORT).show();
            else if (bankAccountId == 0)
                Toast.makeText(parentActivity, getString(R.string.chooseBankAccount), Toast.LENGTH_SHORT).show();
            else {
                // The button is hidden while the request runs to prevent a second send, and shown
                // again on any failure.
                btn_send.setVisibility(View.GONE);
                MultipartBody.Part bankTransactionImage = MultipartBody.Part.createFormData("bank_convert_img", bankTransImage.getName(), RequestBody.create(bankTransImage, MediaType.parse("image/*")));
                commissionModel.setBank_convert_img(bankTransactionImage);
                commissionModel.setBank_number_id(RequestBody.create(String.valueOf(bankAccountId), MultipartBody.FORM));
                // The model must be set on the shared view model before payCommission is called,
                // because that call takes no arguments.
                viewModel.setCommissionModel(commissionModel);
                viewModel.payCommission().observe(this, listBaseResponse -> {
                    if (listBaseResponse.getThrowable() == null) {
                        if (listBaseResponse.getStatus().equals(true)) {
                            dialog.cancel();
                            Toast.makeText(parentActivity, listBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // Success closes the dialog and removes the paid row at the position
                            // stored in the model.
                            commissionAdapter.removeItem(commissionModel.getPosition());
                        } else {
                            btn_send.setVisibility(View.VISIBLE);
                            // Server errors are joined one per line, so errors a and b give a,
                            // newline, b, newline; with no error list the button reappears without
                            // any message.
                            if (listBaseResponse.getError() != null) {
                                StringBuilder errorMessage = new StringBuilder();
                                for (int i = 0; i < listBaseResponse.getError().size(); i++) {
                                    errorMessage.append(listBaseResponse.getError().get(i)).append("\n");
                                }
                                CustomMethods.messageDialog(parentActivity, errorMessage.toString());
                            }
                        }
                    } else {
                        btn_send.setVisibility(View.VISIBLE);
                        CustomMethods.messageDialog(parentActivity, listBaseResponse.getThrowable().getMessage());
                    }
                });
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // The picker hands thumbnail and preview loading to this method, and Glide loads the file
        // into the given view.
        Glide.with(parentActivity).load(imageFile).into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Log.i(TAG, "onSingleImageSelected: ");
        iv_transferImage.setImageURI(uri);
        // The preview uses the URI directly, while the upload needs a File, which FileUtils
        // resolves from that URI.
        bankTransImage = FileUtils.getFile(parentActivity, uri);
    }

}
