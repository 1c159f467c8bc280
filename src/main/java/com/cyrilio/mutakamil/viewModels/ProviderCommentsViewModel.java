/*
 * Gives an observer a new LiveData typed for a BaseResponse wrapping a list of comments. Each call
 * creates its own holder, so callers do not share one.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.CommentsModel;

import java.util.List;

public class ProviderCommentsViewModel extends ViewModel {

    public LiveData<BaseResponse<List<CommentsModel>>> providerComments(){

        MutableLiveData<BaseResponse<List<CommentsModel>>> providerComments = new MutableLiveData<>();



        return providerComments;

    }

}
