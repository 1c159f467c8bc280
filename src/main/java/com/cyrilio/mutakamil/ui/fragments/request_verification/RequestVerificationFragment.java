/*
 * Shows an identity-verification form where the user picks an ID image with a bottom-sheet picker
 * and enters a national or residence number. The fragment sends both, with the stored user token,
 * through VerificationViewModel. onCreateView binds the views, sets the title and creates the
 * picker and view model. onViewCreated then chooses between the form and the already-verified
 * label from a stored preference. The picker calls back into onSingleImageSelected, which fills
 * verifyImage, and the send branch of onViewClicked reads that file to build the multipart upload.
 */
package com.cyrilio.mutakamil.ui.fragments.request_verification;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;
import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.FileUtils;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements both picker interfaces so the picker can hand back the selected image and pass
 * thumbnail drawing to Glide through loadImage.
 */
public class RequestVerificationFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    private static final String TAG = "RequestVerificationFrag";
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.cardPickImage)
    CardView cardPickImage;
    @BindView(R.id.et_nationalId)
    EditText etNationalId;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tvVerified)
    TextView tvVerified;
    @BindView(R.id.verifyView)
    LinearLayout verifyView;
    @BindView(R.id.loadingView)
    LinearDotsLoader loadingView;
    /**
     * File resolved from the last picked image URI; it is null until an image is picked or after
     * removeImage, and while null, sending stops at the image-missing dialog.
     */
    private File verifyImage;
    private BSImagePicker bsImagePicker;
    private MainActivity parentActivity;
    private VerificationViewModel viewModel;
    /**
     * Kept so onDestroyView can release the view references bound in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_verification, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the host to be MainActivity; it supplies the fragment replacer for the title
        // and serves as the context for preferences, dialogs and Glide.
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.verificationsRequest));
        bsImagePicker = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider").build();
        // Scoped to this fragment, so the request fields set on it last as long as the fragment,
        // not the activity.
        viewModel = ViewModelProviders.of(this).get(VerificationViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The form shows only when the stored "verified" value equals the no_verify string; a
        // missing key falls back to that same string, so a user with nothing stored sees the form.
        String verified = PreferencesManager.getInstance(parentActivity).get("verified", getResources().getString(R.string.no_verify));
        if (verified.equals(getResources().getString(R.string.no_verify))) {
            verifyView.setVisibility(View.VISIBLE);
            tvVerified.setVisibility(View.GONE);
        } else {
            verifyView.setVisibility(View.GONE);
            tvVerified.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_send, R.id.cardPickImage, R.id.removeImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardPickImage:
                bsImagePicker.show(getChildFragmentManager(), "");
                break;
            case R.id.btn_send:
                // Connectivity is checked first, so no field validation message appears while
                // offline.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    return;
                }
                // The image is checked before the ID text, so with both missing only the image
                // dialog shows.
                if (verifyImage == null) {
                    CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.add_national_id_or_residence_image));
                    Log.i(TAG, "onViewClicked: Image Error");
                } else if (etNationalId.getText().toString().trim().isEmpty()) {
                    Log.i(TAG, "onViewClicked: National Id Error");
                    CustomMethods.setError(etNationalId, getResources().getString(R.string.add_national_id_or_residence_no));
                } else {
                    Log.i(TAG, "onViewClicked: Send Request");
                    // The button is swapped for the loader so the request cannot be sent again
                    // while it runs; the observer below restores both.
                    btnSend.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    RequestBody token = CustomMethods.createRequestBody(PreferencesManager.getInstance(parentActivity).get("userToken", "null"));
                    RequestBody nationalId = CustomMethods.createRequestBody(etNationalId.getText().toString().trim());
                    // The file goes in the image_identity part under its own file name, with a
                    // wildcard image media type.
                    MultipartBody.Part imageToUpload = MultipartBody.Part.createFormData("image_identity", verifyImage.getName(), RequestBody.create(verifyImage, MediaType.parse("image/*")));
                    viewModel.setApiToken(token);
                    viewModel.setIdentity_id(nationalId);
                    viewModel.setIdentityImage(imageToUpload);
                    // Each tap that passes validation calls verifyAccount, which builds a new
                    // LiveData, so each send gets its own observer for its own response.
                    viewModel.verifyAccount().observe(this, response -> {
                        Log.e(TAG, "onViewClicked: " + new Gson().toJson(response));
                        btnSend.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        // When a throwable is set, the button and loader are reset and a
                        // connection message is shown.
                        if (response.getThrowable() == null) {
                            // On success the dialog's button closes it and goes back, leaving this
                            // screen; a false status instead shows the serialized response.
                            if (response.getStatus()) {
                                CustomMethods.messageDialog(parentActivity, getString(R.string.verificationsRequestSent), (dialog, which) -> {
                                    dialog.cancel();
                                    parentActivity.onBackPressed();
                                });
                            } else {
                                CustomMethods.messageDialog(parentActivity, " False, " + new Gson().toJson(response));
                            }
                        } else {
                            CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
                        }
                    });
                }
                break;
            case R.id.removeImage:
                // Clearing the file is what blocks sending; the image view is only hidden and
                // keeps the last loaded picture.
                if (verifyImage != null) {
                    verifyImage = null;
                    imgSelectedImage.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a second call does not unbind again, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // Called by the picker to draw its thumbnails.
        Glide.with(parentActivity).load(imageFile).into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        imgSelectedImage.setVisibility(View.VISIBLE);
        Glide.with(parentActivity).load(uri).into(imgSelectedImage);
        // The preview loads straight from the URI, while the upload uses the File that FileUtils
        // resolves from it.
        verifyImage = FileUtils.getFile(parentActivity, uri);
    }
}
