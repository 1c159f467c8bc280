/*
 * Loads the about text from the contact-info endpoint and renders it as HTML in a single TextView.
 * The request is subscribed on the RxJava io scheduler and observed on the Android main thread, so
 * setHtmlText can touch the view directly. onCreateView binds the view and starts the request, and
 * onViewCreated then sets the screen title through the hosting MainActivity's fragment replacer.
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
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ContactUsModel;
import com.cyrilio.mutakamil.ui.MainActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class AboutUsFragment extends Fragment {

    private static final String TAG = "AboutUsFragment";
    private MainActivity parentActivity;

    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;

    public AboutUsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        getAboutUs();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, once the inflated view exists to carry the title.
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.about_us));
    }

    /**
     * The response is used only when its data is non-null, and only its about_ar field is
     * rendered; an error leaves the text view as the layout set it.
     */
    private void getAboutUs() {
        RetrofitClass.getRetrofitInstance().contactUsInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse<ContactUsModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<ContactUsModel> contactUsModelBaseResponse) {
                if (contactUsModelBaseResponse.getData() != null) {
                    setHtmlText(contactUsModelBaseResponse.getData().getAbout_ar());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The two-argument Html.fromHtml with a mode flag exists from API 24 (N); older devices use
     * the one-argument form, which is deprecated on newer ones, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private void setHtmlText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAboutUs.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAboutUs.setText(Html.fromHtml(text));
        }
    }

}
