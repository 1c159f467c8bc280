/*
 * Shows a provider's existing services and a form for adding a new one, all driven through
 * ProviderServicesViewModel live data observed against the view lifecycle. On view creation it
 * wires the main-section spinner, the service list and the add-service result, then requests the
 * provider's services; choosing a main section loads its sub sections into the second spinner. A
 * valid form is sent as multipart text parts plus an optional image, and success clears the form
 * and reloads the list. Row callbacks from the adapter store the target id and row position in
 * fields, which the confirmation and offer dialogs read when their responses arrive; removing an
 * offer sends an offer price of "0.00".
 */
package com.cyrilio.mutakamil.ui.fragments.provider_services;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AddedServiceAdapter;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.provider_services.AddServiceModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;
import com.github.vellavan.LoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderServicesFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    /**
     * Passed to removeDialog to choose which request its confirm button sends: TYPE_OFFER sends a
     * zero offer, TYPE_SERVICE removes the service.
     */
    private static final int TYPE_OFFER = 2;
    private static final int TYPE_SERVICE = 1;
    private static final String TAG = "ProviderServicesFragmen";
    /**
     * Set by the sub-section spinner; 0 is the placeholder item's id and also the value before any
     * choice, and validate rejects it.
     */
    private int subServiceId;
    /**
     * Null means no image was picked, so addService attaches no image part; clearData resets it.
     */
    private Uri serviceImageUri;
    private AlertDialog removeServiceDialog;
    private Unbinder unbinder;

    private ProviderServicesViewModel viewModel;
    private AddedServiceAdapter serviceAdapter;

    /**
     * Set by the adapter's removeService callback and read when the confirmation is sent and when
     * the removal response arrives.
     */
    private int removeServiceId;
    private int removedServicePosition;
    /**
     * -1 means no main section is chosen; the placeholder at spinner position 0 sets it back to -1
     * and validate rejects any value up to 0.
     */
    private int mainServiceId = -1;
    private AlertDialog addServiceOfferDialog;
    /**
     * Used only by the remove-offer path; offerServicePosition is shared by add-offer and
     * remove-offer and tells observeAddNewOffer which row to update.
     */
    private int offerServiceId;
    private int offerServicePosition;
    private BSImagePicker pickImage;

    @BindView(R.id.selectedServiceImage)
    ImageView selectedServiceImage;

    @BindView(R.id.spinnerMainService)
    Spinner spinnerMainService;

    @BindView(R.id.spinnerSubService)
    Spinner spinnerSubService;

    @BindView(R.id.subServiceProgressBar)
    ProgressBar subServiceProgressBar;

    @BindView(R.id.etServiceName)
    EditText etServiceName;

    @BindView(R.id.etServiceNameEn)
    EditText etServiceNameEn;

    @BindView(R.id.etServicePrice)
    EditText etServicePrice;

    @BindView(R.id.rvAddedServices)
    RecyclerView rvAddedServices;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.servicesProgressBar)
    ProgressBar servicesProgressBar;

    @BindView(R.id.tvNoServices)
    TextView tvNoServices;

    @BindView(R.id.addServiceLoading)
    LoadingView addServiceLoading;

    @BindView(R.id.btnAddService)
    Button btnAddService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_provider_services, container, false);
        unbinder = ButterKnife.bind(this,v);
        tvTitle.setText(getString(R.string.myServices));

        viewModel = ViewModelProviders.of(this).get(ProviderServicesViewModel.class);
        // The stored token is handed to the view model before any request; the empty default
        // applies when no token is saved.
        viewModel.setUserToken(PreferencesManager.getInstance(requireContext()).get("userToken",""));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment acts as both the picker's selection listener and its image-loading
        // delegate.
        pickImage = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider").build();

        // Each observer uses the view lifecycle owner, so its callbacks stop once the view is
        // destroyed and the bound views are cleared.
        mainServiceObserver();
        handleServiceRecycler();
        observeServices();
        viewModel.providerServices();
        observerAddService();
    }

    private void mainServiceObserver() {
        viewModel.mainServices().observe(getViewLifecycleOwner(), services -> {
            if (services.getThrowable() != null) {
                Log.e(TAG, "handleSpinners: " + services.getThrowable().toString());
            } else {

                // A placeholder with id 0 is always put at index 0, so the spinner shows a prompt
                // even when the request reports a false status and no sections are added.
                List<Department> mainSections = new ArrayList<>();
                Department section = new Department();
                section.setDepartmentName(getString(R.string.chooseMainSection));
                section.setDepartment_name_en(getString(R.string.chooseMainSection));
                section.setDepartmentId(0);
                mainSections.add(section);
                if (services.getStatus())
                    mainSections.addAll(services.getData());

                setMainSectionsSpinner(mainSections);
            }
        });
    }

    private void subServicesObserver() {

        subServiceProgressBar.setVisibility(View.VISIBLE);

        // Runs for every main-section selection, including the placeholder, when the request is
        // made with -1; the progress bar stays visible until the response arrives.
        viewModel.subServices(mainServiceId).observe(getViewLifecycleOwner(), subSection -> {
            subServiceProgressBar.setVisibility(View.GONE);
            if (subSection.getThrowable() != null) {
                Log.e(TAG, "handleSpinners: " + subSection.getThrowable().toString());
            } else {

                // Same placeholder pattern as the main list: index 0 has id 0, and real sub
                // sections follow only when the status is true.
                List<SubServiceModel> mainSections = new ArrayList<>();
                SubServiceModel section = new SubServiceModel();
                section.setName(getString(R.string.chooseSubSection));
                section.setId(0);
                mainSections.add(section);
                if (subSection.getStatus())
                    mainSections.addAll(subSection.getData());

                setSubSectionsSpinner(mainSections);
            }
        });

    }

    private void setMainSectionsSpinner(List<Department> services) {
        ArrayAdapter mainServiceAdapter = new ArrayAdapter<>
                (requireContext(), R.layout.item_spinner, services);
        spinnerMainService.setAdapter(mainServiceAdapter);

        spinnerMainService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder; choosing position 2, for example, stores
                // services.get(2).getDepartmentId(); then the sub sections are reloaded for the
                // new id.
                if (position != 0)
                    mainServiceId = services.get(position).getDepartmentId();
                else
                    mainServiceId = -1;
                subServicesObserver();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setSubSectionsSpinner(List<SubServiceModel> subSections) {
        ArrayAdapter subServiceAdapter = new ArrayAdapter<>
                (requireContext(), R.layout.item_spinner, subSections);
        spinnerSubService.setAdapter(subServiceAdapter);
        spinnerSubService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing the placeholder stores 0, which validate treats as no sub section.
                subServiceId = subSections.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void handleServiceRecycler() {
        serviceAdapter = new AddedServiceAdapter();

        serviceAdapter.setServicesListener(new AddedServiceAdapter.ServicesListener() {
            @Override
            public void addOffer(int productId, int position) {
                offerServicePosition = position;
                addNewOffer(productId);
            }

            @Override
            public void removeOffer(int departmentServiceId, int position) {

                offerServiceId = departmentServiceId;
                offerServicePosition = position;

                removeDialog(getString(R.string.removeOffer), getString(R.string.removeOfferConfirm), TYPE_OFFER);
            }

            @Override
            public void removeService(int productId, String productName, int position) {
                removedServicePosition = position;
                removeServiceId = productId;
                removeDialog(getString(R.string.removeService), getString(R.string.removeConfirmation) + " " + productName, TYPE_SERVICE);
            }
        });

        // The third argument turns on reverse layout, so item 0 is drawn at the bottom;
        // stackFromEnd keeps a short list pinned to the bottom edge.
        LinearLayoutManager llm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        llm.setStackFromEnd(true);

        rvAddedServices.setLayoutManager(llm);
        rvAddedServices.setAdapter(serviceAdapter);
    }

    private void observeServices() {
        viewModel.servicesObserver().observe(getViewLifecycleOwner(), servicesResponse -> {

            // The list spinner is hidden on every outcome, whether error, empty result or success.
            servicesProgressBar.setVisibility(View.GONE);

            if (servicesResponse.getThrowable() != null)
                Log.e(TAG, "observeServices: " + servicesResponse.getThrowable().toString());
            else {
                // A false status only shows the empty-list text and leaves any rows already in the
                // adapter as they were.
                if (servicesResponse.getStatus()) {
                    serviceAdapter.setServicesList(servicesResponse.getData());
                    tvNoServices.setVisibility(View.GONE);
                } else
                    tvNoServices.setVisibility(View.VISIBLE);
            }
        });
    }

    private void addService() {

        addServiceLoading.start();
        btnAddService.setVisibility(View.INVISIBLE);

        AddServiceModel addServiceModel = new AddServiceModel();
        // Every field travels as a form-data text part; ids are sent as decimal strings, so a main
        // section id of 5 becomes "5".
        addServiceModel.setDepartment_id(RequestBody.create(String.valueOf(mainServiceId), MultipartBody.FORM));
        addServiceModel.setSub_department_id(RequestBody.create(String.valueOf(subServiceId), MultipartBody.FORM));
        addServiceModel.setName(RequestBody.create(etServiceName.getText().toString().trim(), MultipartBody.FORM));
        addServiceModel.setNameEn(RequestBody.create(etServiceNameEn.getText().toString().trim(), MultipartBody.FORM));
        addServiceModel.setPrice(RequestBody.create(etServicePrice.getText().toString().trim(), MultipartBody.FORM));

        // The image part, named "image", is added only when a picture was picked.
        if (serviceImageUri != null)
            addServiceModel.setImage(CustomMethods.createImagePart(requireActivity(), serviceImageUri, "image"));

        viewModel.addService(addServiceModel);

    }

    private void observerAddService() {
        viewModel.addServiceObserver().observe(getViewLifecycleOwner(), baseResponse -> {

            addServiceLoading.stop();
            btnAddService.setVisibility(View.VISIBLE);

            if (baseResponse.getThrowable() != null)
                Log.e(TAG, "observerAddService: " + baseResponse.getThrowable());
            else {
                // The English name is cleared only on success, along with the other inputs
                // cleared by clearData.
                if (baseResponse.getStatus()) {
                    etServiceNameEn.setText("");
                    CustomMethods.messageDialog(requireContext(), getString(R.string.serviceAdded));
                    clearData();
                    // The progress bar is shown again and stays visible until observeServices
                    // receives the reloaded list.
                    servicesProgressBar.setVisibility(View.VISIBLE);
                    viewModel.providerServices();
                }
            }
        });
    }

    @OnClick({R.id.backBtn, R.id.btnAddService, R.id.picKImageCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btnAddService:
                // Connectivity is checked before validation, so with no network the form is
                // neither validated nor sent.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                } else validate();
                break;
            case R.id.picKImageCard:
                pickImage.show(getChildFragmentManager(), "");
                break;
        }
    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(requireContext())
                .load(imageFile)
                .into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {

        selectedServiceImage.setVisibility(View.VISIBLE);
        Glide.with(requireContext())
                .load(uri)
                .into(selectedServiceImage);
        serviceImageUri = uri;
    }

    /**
     * Checks run in order and stop at the first failure, showing a dialog or a field error; the
     * request is sent only when every check passes.
     */
    private void validate() {

        // no main section chosen: the placeholder item sets the id to -1
        if (mainServiceId <= 0)
            CustomMethods.messageDialog(requireContext(), getString(R.string.chooseMainSection));
        else if (subServiceId == 0)
            CustomMethods.messageDialog(requireContext(), getString(R.string.chooseSubSection));
        else if (etServiceName.getText().toString().trim().isEmpty())
            CustomMethods.setError(etServiceName, getString(R.string.insertServiceName));
        else if (etServiceNameEn.getText().toString().trim().isEmpty())
            CustomMethods.setError(etServiceNameEn, getString(R.string.insertServiceNameEn));
        else if (etServicePrice.getText().toString().trim().isEmpty())
            CustomMethods.setError(etServicePrice, getString(R.string.insertServicePrice));
        else {
            CustomMethods.hideSoftKeyboard(requireActivity());
            addServiceLoading.start();
            btnAddService.setVisibility(View.INVISIBLE);
            addService();
        }
    }


    /**
     * Resetting the main spinner to position 0 fires its listener, which sets mainServiceId to -1
     * and reloads the sub sections; the English name field is cleared by the caller.
     */
    private void clearData() {
        etServiceName.setText("");
        etServicePrice.setText("");
        spinnerMainService.setSelection(0);
        serviceImageUri = null;
        selectedServiceImage.setVisibility(View.GONE);
        serviceAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * A new dialog is built on each call and replaces removeServiceDialog, which the response
     * observers later cancel.
     */
    private void removeDialog(String title, String content, int type) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_remove_service, null);

        dialogBuilder.setView(dialogView);
        removeServiceDialog = dialogBuilder.create();
        removeServiceDialog.setCancelable(false);

        TextView tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvConfirmationText = dialogView.findViewById(R.id.tvConfirmationText);

        Button btnRemoveService = dialogView.findViewById(R.id.btnRemove);
        LoadingView loadingView = dialogView.findViewById(R.id.dialogLoadingView);

        // Cancelling only closes the dialog; the stored ids and positions stay until the next row
        // callback overwrites them.
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> removeServiceDialog.cancel());

        tvDialogTitle.setText(title);
        tvConfirmationText.setText(content);

        btnRemoveService.setOnClickListener(v -> {

            CustomMethods.hideSoftKeyboard(requireActivity());
            loadingView.start();
            btnRemoveService.setVisibility(View.GONE);

            // Removing a service attaches its observer before the request; removing an offer
            // reuses the offer request with a price of "0.00" and the stored offerServiceId.
            if (type == TYPE_SERVICE) {
                observeRemove(btnRemoveService, loadingView);
                viewModel.removeService(removeServiceId);
            } else {
                viewModel.addNewOffer("0.00", offerServiceId);
                observeAddNewOffer(btnRemoveService, loadingView, "0.00");
            }
        });

        removeServiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        removeServiceDialog.show();
    }

    /**
     * On success the row at removedServicePosition is dropped and the dialog closed; a false
     * status shows the server message, while a thrown error shows a generic connection message.
     */
    private void observeRemove(Button view, LoadingView loadingView) {
        viewModel.removeService().observe(getViewLifecycleOwner(), baseResponse -> {

            view.setVisibility(View.VISIBLE);
            loadingView.stop();

            if (baseResponse.getThrowable() == null) {
                if (baseResponse.getStatus()) {
                    serviceAdapter.removeService(removedServicePosition);
                    if (removeServiceDialog != null)
                        removeServiceDialog.cancel();
                } else
                    Toast.makeText(requireContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(requireContext(), getString(R.string.connectionError), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The product id is captured by the click lambda rather than stored in a field; the row
     * position was already stored by the adapter callback.
     */
    private void addNewOffer(int productId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_add_service_offer, null);

        dialogBuilder.setView(dialogView);
        addServiceOfferDialog = dialogBuilder.create();
        addServiceOfferDialog.setCancelable(false);

        EditText etOfferPrice = dialogView.findViewById(R.id.etOfferPrice);
        Button btnAddNewOffer = dialogView.findViewById(R.id.btnAddNewOffer);

        dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> addServiceOfferDialog.cancel());

        LoadingView loadingView = dialogView.findViewById(R.id.dialogLoadingView);

        btnAddNewOffer.setOnClickListener(v -> {

            // An empty or blank price only marks the field; otherwise the same trimmed text is
            // both sent and later written into the row.
            if (etOfferPrice.getText().toString().trim().isEmpty())
                CustomMethods.setError(etOfferPrice, getString(R.string.addOfferPrice));
            else {
                CustomMethods.hideSoftKeyboard(requireActivity());
                loadingView.start();
                btnAddNewOffer.setVisibility(View.INVISIBLE);
                viewModel.addNewOffer(etOfferPrice.getText().toString().trim(), productId);
                observeAddNewOffer(btnAddNewOffer, loadingView, etOfferPrice.getText().toString().trim());
            }
        });

        addServiceOfferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addServiceOfferDialog.show();
    }

    private void observeAddNewOffer(Button btnAddNewOffer, LoadingView loadingView, String newOffer) {
        Log.d(TAG, "observeAddNewOffer: " + newOffer);
        // Earlier observers from this view owner are removed first, so each response updates the
        // list once even after repeated clicks.
        viewModel.addOfferObserver().removeObservers(getViewLifecycleOwner());
        viewModel.addOfferObserver().observe(getViewLifecycleOwner(), offerResponse -> {

            loadingView.stop();
            btnAddNewOffer.setVisibility(View.VISIBLE);

            if (offerResponse.getThrowable() == null) {
                if (offerResponse.getStatus()) {
                    // This observer serves both the add-offer and remove-offer dialogs, so both
                    // are cancelled when they exist, whichever one sent the request.
                    if (addServiceOfferDialog != null)
                        addServiceOfferDialog.cancel();

                    if (removeServiceDialog != null)
                        removeServiceDialog.cancel();

                    // Writes the sent price into the row at offerServicePosition; for a removal
                    // this is "0.00".
                    serviceAdapter.setServiceOffer(offerServicePosition, newOffer);
                } else
                    CustomMethods.messageDialog(requireContext(), offerResponse.getMessage());
            } else {
                Log.e(TAG, "observeAddNewOffer: " + offerResponse.getThrowable().toString());
                Toast.makeText(requireContext(), getString(R.string.connectionError), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
