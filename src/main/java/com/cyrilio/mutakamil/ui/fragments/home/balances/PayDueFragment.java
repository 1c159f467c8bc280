/*
 * Shows a paged list of payable dues with their total, and lets the user pay a due either
 * electronically or by bank transfer. The ViewModel is scoped to the parent
 * ProviderBalancesFragment, and every load observes the fresh LiveData it returns. Paging state
 * (mPage, nextPageUrl) is shared by the initial load, swipe-to-refresh and the scroll listener.
 * Tapping pay on a row stores its commission model, then opens a choice dialog. The bank branch
 * loads accounts into a spinner, takes a transfer image through BSImagePicker and submits the
 * filled model through payCommission. The electronic branch starts MainActivity for a result.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import static com.cyrilio.mutakamil.utils.Constants.EXTRA_MY_FATOORAH_PAY;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.DuesAdapter;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment.CybeFenForAll;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.utils.FileUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayDueFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener,BSImagePicker.ImageLoaderDelegate {
  private static final String TAG = "PayDueFragment";

  @BindView(R.id.rvPayDue)
  RecyclerView rvPayDue;

  @BindView(R.id.tvTotalDues)
  TextView tvTotalDues;

  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  /**
   * Page to request next, starting at 1. The scroll listener raises it, a refresh resets it and a
   * failed load steps it back.
   */
  private int mPage = 1;
  private EndlessRecyclerViewScrollListener scrollListener;
  /**
   * Transfer image chosen in the picker. It is reset to null whenever a bank dialog opens, and
   * sending is refused while it is null.
   */
  private File bankTransImage;
  /**
   * Next-page link from the last successful load. An empty string means there are no more pages,
   * so the scroll listener stays idle until the first page arrives.
   */
  private String nextPageUrl = "";
  /**
   * Id of the selected bank account. Zero means the placeholder entry is selected, and sending is
   * blocked.
   */
  private int bankAccountId;

  private DuesAdapter duesAdapter;
  private BalanceViewModel balanceViewModel;
  private BSImagePicker bsImagePicker;
  /**
   * Preview view of the currently open bank dialog, which the picker callback writes into.
   */
  private ImageView iv_transferImage;
  private HomeActivity parentActivity;
  private ProviderBalancesFragment parentFragment;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pay_due, container, false);
    ButterKnife.bind(this, view);
    // Must run after ButterKnife.bind, because it uses the bound rvPayDue.
    initDuesRecyclerView();
    parentActivity= (HomeActivity) getActivity();
    // The host must be a ProviderBalancesFragment, or this cast throws. Sibling fragments of that
    // parent then share one BalanceViewModel.
    parentFragment=(ProviderBalancesFragment) getParentFragment();
    balanceViewModel= ViewModelProviders.of(parentFragment).get(BalanceViewModel.class);
    getDues();
    // A refresh clears the total and the rows, then reloads from page 1.
    swipeRefresh.setOnRefreshListener(()->{
      tvTotalDues.setText("");
      duesAdapter.clearData();
      mPage=1;
      getDues();
    });
    return view;
  }

  private void getDues() {
    // The bottom progress bar appears only when loading later pages. For page 1 it is hidden, and
    // only the swipe indicator may be showing.
    if (mPage != 1) {
      progressBar.setVisibility(View.VISIBLE);
    }else{
      progressBar.setVisibility(View.GONE);
    }
    balanceViewModel.payableData(mPage).observe(this, responseBalance -> {
      // On any outcome the refresh indicator and progress bar are hidden. A response with status
      // false leaves the list and nextPageUrl unchanged.
      if (swipeRefresh.isRefreshing())swipeRefresh.setRefreshing(false);
      progressBar.setVisibility(View.GONE);
      if (responseBalance.getThrowable() == null) {
        if (responseBalance.getStatus()) {
          // A null next link becomes an empty string, which stops onLoadMore from requesting
          // further pages.
          nextPageUrl = (responseBalance.getLinks().getNext() != null) ? responseBalance.getLinks().getNext() : "";
          tvTotalDues.setText(responseBalance.getPayable());
          duesAdapter.setSingleBalanceDetails(responseBalance.getData());
          Log.d(TAG, "getDues: " + nextPageUrl);
        }
      } else {
        Log.e("responseBalance", "onCreateView: Failure " + responseBalance.getThrowable());
        // The failed page is requested again on the next scroll instead of being skipped.
        if (mPage > 1)
          mPage--;
        // Lets the scroll listener fire again. For example, if page 3 fails, mPage drops to 2, and
        // the next scroll asks for page 3 again.
        scrollListener.resetState();
      }
    });
  }

  private void initDuesRecyclerView() {
    LinearLayoutManager verticalLayout = new LinearLayoutManager(getContext());
    duesAdapter = new DuesAdapter(getContext());
    duesAdapter.setClickEvents(new DuesClickEvents() {
      @Override
      public void requestDue(int position, int reservationIdInt) {
      }

      @Override
      public void payDue(int position, PayCommissionModel payCommissionModel) {
        // Kept so the bank dialog's send button can fill in the transfer fields and submit this
        // same model.
        PayDueFragment.this.commissionModel=payCommissionModel;
        payDueDialog(position,payCommissionModel);
      }
    }, "pay");
    rvPayDue.setLayoutManager(verticalLayout);
    scrollListener = new EndlessRecyclerViewScrollListener(verticalLayout) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (!nextPageUrl.equals("")) {
          ++mPage;
          getDues();
          Log.d(TAG, "onLoadMore: ");
        }
      }
    };
    rvPayDue.addOnScrollListener(scrollListener);
    rvPayDue.setAdapter(duesAdapter);
  }

  /**
   * Opens a non-cancelable bank-transfer dialog. The selected account and image are reset first,
   * so values from an earlier dialog are not reused.
   */
  private void bankTransactionDialog(int position){
    AlertDialog.Builder confirmDeleteDialog = new AlertDialog.Builder(getActivity());
    View view = ((FragmentActivity) Objects.requireNonNull(getActivity())).getLayoutInflater().inflate(R.layout.dialog_bank_transfer, null);
    confirmDeleteDialog.setView(view);
    AlertDialog deleteDialog = confirmDeleteDialog.create();
    deleteDialog.setCancelable(false);
    // A new picker per dialog, built with the app's file-provider authority for captured images.
    bsImagePicker = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider").build();
    bankAccountId = 0;
    bankTransImage = null;

    // Filled asynchronously by getBankAccounts. Until then it is empty, so the selection
    // listener's size check leaves bankAccountId at 0.
    List<BankNumberModel> bankNumberModels=new ArrayList<>();
    Spinner bankAccountSpinner = view.findViewById(R.id.bankAccountSpinner);
    iv_transferImage = view.findViewById(R.id.iv_transferImage);
    Button btn_send_data = view.findViewById(R.id.btn_send);
    ImageView iv_close=view.findViewById(R.id.iv_close);

    iv_close.setOnClickListener(view1 -> deleteDialog.cancel());
    iv_transferImage.setOnClickListener(view12 -> bsImagePicker.show(getChildFragmentManager(), ""));
    getBankAccounts(bankAccountSpinner,bankNumberModels,view.findViewById(R.id.bankAccountProgress));

    bankAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (bankNumberModels.size()!=0){
          // Position 0 is the placeholder with id 0, so for example position 1 selects the first
          // real account's id.
          bankAccountId=bankNumberModels.get(i).getId();
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    // Checks the image first, then writes the file part, the payment way and the account id into
    // the model. It rejects a zero account id before sending. The button stays hidden while a
    // request is pending and reappears on every failure path.
    btn_send_data.setOnClickListener(view13 -> {
      if (bankTransImage == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.add_the_bank_transfer_image), Toast.LENGTH_SHORT).show();
      }
      else {
      btn_send_data.setVisibility(View.GONE);
      // The file is sent as the form field bank_convert_img, under its own name, with an image
      // media type.
      MultipartBody.Part body = MultipartBody.Part.createFormData("bank_convert_img", bankTransImage.getName(), RequestBody.create(bankTransImage, MediaType.parse("image/*")));
      commissionModel.setBank_convert_img(body);
      commissionModel.setPayment_way(RequestBody.create("bank", MultipartBody.FORM));
      commissionModel.setBank_number_id(RequestBody.create(String.valueOf(bankAccountId), MultipartBody.FORM));
      balanceViewModel.setCommissionModel(commissionModel);
        if (bankAccountId==0){
          btn_send_data.setVisibility(View.VISIBLE);
          Toast.makeText(parentActivity, getString(R.string.chooseBankAccount), Toast.LENGTH_SHORT).show();
          return;
        }
        // On success the dialog closes, the server message is shown and the row at this position
        // is marked paid.
        balanceViewModel.payCommission().observe(this, baseResponse -> {
          if (baseResponse.getThrowable()==null){
            if (baseResponse.getStatus().equals(true)) {
              deleteDialog.cancel();
              Toast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
              duesAdapter.setPaid(position);
            } else {
              btn_send_data.setVisibility(View.VISIBLE);
              if (baseResponse.getError()!=null) {
                StringBuilder errors= new StringBuilder();
                // Server errors are joined one per line into a single message dialog. A failed
                // status with no error list only re-shows the button.
                for (int i=0;i<baseResponse.getError().size();i++){
                  errors.append(baseResponse.getError().get(i)).append("\n");
                }
                CustomMethods.messageDialog((AppCompatActivity) getActivity(), errors.toString());
              }
            }
          }else{
            btn_send_data.setVisibility(View.VISIBLE);
            CustomMethods.messageDialog((AppCompatActivity) getActivity(), baseResponse.getThrowable().getMessage());
          }
        });
      }
    });
    // A transparent window background lets the dialog layout's own background and shape show.
    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    deleteDialog.show();
  }

  @Override
  public void onSingleImageSelected(Uri uri, String s) {
    iv_transferImage.setImageURI(uri);
    bankTransImage= FileUtils.getFile(getActivity(),uri);
  }

  @Override
  public void loadImage(File imageFile, ImageView ivImage) {
    Glide.with(PayDueFragment.this).load(imageFile).into(ivImage);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 4540 matches the electronic-payment launch in payDueDialog. Only RESULT_OK is
    // handled, and its text comes from the result_data extra.
    if (requestCode == 4540 && resultCode== Activity.RESULT_OK) {
      String result = data.getStringExtra("result_data");
      Log.d("mmmee" ,"onActivityResult() returned: " + result);
      Toast.makeText(getActivity(), "Payment Success "+result, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The model of the row being paid, set from the adapter's payDue callback.
   */
  private PayCommissionModel commissionModel;
  /**
   * Offers two payment routes for one due: bank transfer, which opens the transfer dialog for the
   * same row position, or electronic payment.
   */
  private void payDueDialog(int position,PayCommissionModel payCommissionModel){
    AlertDialog.Builder dialogBuilderLanguage;
    AlertDialog alert;
    dialogBuilderLanguage = new AlertDialog.Builder(parentActivity);
    View layoutView = getLayoutInflater().inflate(R.layout.dialog_pay_commission, null);
    TextView textView17=layoutView.findViewById(R.id.textView17);
    FrameLayout btnEpay=layoutView.findViewById(R.id.btnEpay);
    FrameLayout btnBankTransaction=layoutView.findViewById(R.id.btnBankTransaction);
    textView17.setText(getString(R.string.payDue));
    dialogBuilderLanguage.setView(layoutView);
    alert = dialogBuilderLanguage.create();

    View ivClose=layoutView.findViewById(R.id.ivClose);
    ivClose.setOnClickListener(view -> alert.cancel());
    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    btnBankTransaction.setOnClickListener(v -> {
      alert.cancel();
      bankTransactionDialog(position);
    });
    btnEpay.setOnClickListener(v -> {
      CybeFenForAll cybeFenForAll = new CybeFenForAll();
      Bundle bundle = new Bundle();
      bundle.putInt("payment_type", 1);
      bundle.putDouble("moneyPaid", payCommissionModel.getMoneyToPay());
      bundle.putInt("reservation_id", payCommissionModel.getReservationIdInt());
      cybeFenForAll.setArguments(bundle);
      alert.cancel();
      // MainActivity is told by tag which screen to open, and receives the amount and reservation
      // id. Its result returns to onActivityResult under code 4540.
      Intent intent =new Intent(getContext(),MainActivity.class);
      intent.putExtra("mainActivityTag",EXTRA_MY_FATOORAH_PAY);
      intent.putExtra("payment_type", 1);
      intent.putExtra("moneyPaid", payCommissionModel.getMoneyToPay());
      intent.putExtra("reservation_id", payCommissionModel.getReservationIdInt());
      startActivityForResult(intent,4540);
    });

    alert.show();
  }

  private void getBankAccounts(Spinner bankSpinner, List<BankNumberModel> bankNumberModels,View spinProgress) {
    // Observed with the view lifecycle owner, so the callback stops when this fragment's view is
    // destroyed.
    balanceViewModel.bankAccounts().observe(getViewLifecycleOwner(), listBaseResponse -> {
      if (listBaseResponse.getThrowable()!=null){
        // On failure the spinner's progress view stays visible and the spinner gets no adapter.
        Log.e(TAG, "getBankAccounts: "+listBaseResponse.getThrowable().getMessage() );
       return;
      }
      spinProgress.setVisibility(View.GONE);
       // With status false the spinner shows a single no-data entry, and the backing list stays
       // empty, so no account id is ever set.
       if (!listBaseResponse.getStatus()){
         List<String>error=new ArrayList<>();
         error.add(getString(R.string.no_data));
         ArrayAdapter<String> bankAccountsAdapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, error);
         bankSpinner.setAdapter(bankAccountsAdapter);
         return;
       }
      // A placeholder with id 0 is placed first. The real accounts follow it, each shown in the
      // spinner through its toString.
      BankNumberModel numberModel = new BankNumberModel();
      numberModel.setBank_name(getString(R.string.chooseBankAccount));
      numberModel.setId(0);
      bankNumberModels.add(numberModel);
      bankNumberModels.addAll(listBaseResponse.getData());
      ArrayAdapter<BankNumberModel> bankAccountsAdapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, bankNumberModels);
      bankSpinner.setAdapter(bankAccountsAdapter);
    });
  }
}
