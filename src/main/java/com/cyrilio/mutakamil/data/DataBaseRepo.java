/*
 * Wraps the Room DAO in a process-wide singleton. initDataBase must run once with a Context before
 * dataBaseRepoInstance is used, or that method returns null; each instance method then delegates
 * to the shared static servicesDao.
 */
package com.cyrilio.mutakamil.data;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;

import java.util.List;

public class DataBaseRepo {
    private static ServicesDao servicesDao;
    private  static DataBaseRepo instance;


    /**
     * Later calls do nothing, so the DAO always comes from the first Context passed.
     */
    public static void initDataBase (Context context){
        if (instance == null){
            instance = new DataBaseRepo();
            servicesDao = TechniciansDataBase.getInstance(context).servicesDao();
        }
    }





    public  static  DataBaseRepo dataBaseRepoInstance(){
        return  instance;
    }






    /**
     * The LiveData re-queries whenever the table changes; the other methods run synchronously on
     * the caller's thread.
     */
    public LiveData<List<SubDepartment>> reservedServices(){
        return servicesDao.reservedServices();
    }

    public void addService(SubDepartment subDepartment){
        servicesDao.insertService(subDepartment);
    }


    public void removeService(SubDepartment subDepartment){
        servicesDao.deleteService(subDepartment);
    }

    public boolean isServiceExist(int serviceId){
        return servicesDao.isServiceExist(serviceId);
    }


    public void clearDataBase(){
        servicesDao.deleteAll();
    }

}
