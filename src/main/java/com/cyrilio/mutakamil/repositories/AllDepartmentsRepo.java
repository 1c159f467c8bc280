/*
 * Wraps the department calls of the Retrofit service for view models. Each method runs its request
 * on the io scheduler and switches back to the main thread before setting the value. Sub
 * departments arrive as SubServiceModel items and are rewritten into Department objects, so both
 * methods return the same list type. The single instance keeps no state of its own.
 */
package com.cyrilio.mutakamil.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.home.Department;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads departments. Each call returns a new LiveData that gets one value: the server reply, or a
 * BaseResponse wrapping the error. Subscriptions join the caller's CompositeDisposable.
 */
public class AllDepartmentsRepo {
    private static AllDepartmentsRepo instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AllDepartmentsRepo departmentsRepoInstance() {
        if (instance == null) {
            instance = new AllDepartmentsRepo();
        }
        return instance;
    }

    public LiveData<BaseResponse<List<Department>>> getAllDepartments(CompositeDisposable disposable) {
        MutableLiveData<BaseResponse<List<Department>>> departments = new MutableLiveData<>();
        // observeOn(mainThread) is needed because LiveData.setValue throws when it is called off
        // the main thread.
        RetrofitClass.getRetrofitInstance().allDepartmentsCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<Department>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Once the caller clears or disposes the CompositeDisposable, neither
                        // onSuccess nor onError runs, and the returned LiveData never gets a
                        // value.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Department>> listBaseResponse) {
                        departments.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures become a BaseResponse holding the Throwable,
                        // so observers handle errors through the same LiveData instead of a
                        // separate channel.
                        departments.setValue(new BaseResponse<>(e));
                    }
                });
        return departments;
    }

    /**
     * The sub departments of depId, from sub-departments/{id}. Each one is given as a Department
     * holding its id, name and image.
     */
    public LiveData<BaseResponse<List<Department>>> getSubDepartments(CompositeDisposable disposable, int depId) {
        MutableLiveData<BaseResponse<List<Department>>> subDepartments = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().subServicesCall(depId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SubServiceModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SubServiceModel>> listBaseResponse) {
                        List<Department> departments = new ArrayList<>();
                        // A reply with null data yields an empty list, not null, so observers can
                        // loop over it without a null check.
                        if (listBaseResponse.getData() != null) {
                            for (SubServiceModel subService : listBaseResponse.getData()) {
                                Department department = new Department();
                                department.setDepartmentId(subService.getId());
                                department.setDepartmentName(subService.getName());
                                // Both name fields take the same value, so the sub department
                                // shows the same text whatever the language.
                                department.setDepartment_name_en(subService.getName());
                                department.setImage(subService.getImage());
                                departments.add(department);
                            }
                        }
                        BaseResponse<List<Department>> response = new BaseResponse<>(departments);
                        // Only status is copied from the server reply onto the new envelope;
                        // nothing else from the reply's envelope is carried over.
                        response.setStatus(listBaseResponse.getStatus());
                        subDepartments.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subDepartments.setValue(new BaseResponse<>(e));
                    }
                });
        return subDepartments;
    }
}
