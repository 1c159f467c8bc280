/*
 * Forwards sub-department lookups to the single AllDepartmentsRepo instance returned by
 * departmentsRepoInstance. It hands the repository this class's CompositeDisposable to hold the
 * subscription.
 */
package com.cyrilio.mutakamil.viewModels.reserve;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ReserveServicesViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    private List<Department> reservedDepsList = new ArrayList<>();
    private List<Integer> reservedDepsIdList = new ArrayList<>();

    private MutableLiveData<List<Department>> reservedDeps = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> reservedDepsIds = new MutableLiveData<>();

    private AllDepartmentsRepo departmentsRepo = AllDepartmentsRepo.departmentsRepoInstance();

    public void addService() {
    }

    public void removeService() {

    }

    /**
     * Returns the LiveData the repository builds for depId; the request's subscription is placed
     * in this class's disposable.
     */
    public LiveData<BaseResponse<List<Department>>> getSubDeps(int depId) {
        return departmentsRepo.getSubDepartments(disposable, depId);
    }


}
