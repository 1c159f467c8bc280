/*
 * Shows the terms text fetched from the server in a single TextView. onCreateView inflates and
 * binds the layout and keeps the host activity, which must be a MainActivity or the cast fails.
 * onViewCreated then sets the screen title through that activity and starts the asynchronous
 * request. The callback picks the Arabic or English body by the current Lingver language and
 * renders it as HTML, or shows a generic error text on an unsuccessful response, a false status or
 * a network failure.
 */
package com.cyrilio.mutakamil.ui.fragments.info;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.TermsModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.yariksoffice.lingver.Lingver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsFragment extends Fragment {
    private static final String TAG = "TermsAndConditionsFragment";

    @BindView(R.id.tvTermsAndConditions)
    TextView tvTermsAndConditions;

    private MainActivity parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        // Fills tvTermsAndConditions before onViewCreated starts the request that writes to it.
        ButterKnife.bind(this, view);

        parentActivity = (MainActivity) getActivity();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.terms));
        getTerms();
    }

    private void setHtmlText(String textData) {
        // Html.fromHtml(String, int) exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTermsAndConditions.setText(Html.fromHtml(textData, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTermsAndConditions.setText(Html.fromHtml(textData));
        }
    }

    private void getTerms() {
        RetrofitClass.getRetrofitInstance().termsCall().enqueue(new Callback<TermsModel>() {
            @Override
            public void onResponse(Call<TermsModel> call, Response<TermsModel> response) {
                // The response may arrive after the view was destroyed; returning early keeps
                // setText and getString away from a stale view and a detached fragment.
                if (getView() == null) return;
                // A successful HTTP code alone is not enough: the body's status flag must also be
                // true. Any language other than "ar" falls back to the English text.
                if (response.isSuccessful() && response.body().getStatus()) {
                    if (Lingver.getInstance().getLanguage().equals("ar")) {
                        setHtmlText(response.body().getData_ar());
                    } else {
                        setHtmlText(response.body().getData_en());
                    }
                } else {
                    tvTermsAndConditions.setText(getString(R.string.unknowError));
                }
            }

            @Override
            public void onFailure(Call<TermsModel> call, Throwable t) {
                if (getView() == null) return;
                tvTermsAndConditions.setText(getString(R.string.unknowError));
            }
        });
    }
}
