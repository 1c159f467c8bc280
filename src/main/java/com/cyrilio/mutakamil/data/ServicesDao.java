/*
 * Room DAO for stored SubDepartment rows: insert, delete, clear, check by id, and observe the rows
 * or their count as LiveData.
 */
package com.cyrilio.mutakamil.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;

import java.util.List;

@Dao
public interface ServicesDao {


    /**
     * ABORT makes a conflicting insert throw instead of replacing the row, so callers can check
     * isServiceExist first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertService(SubDepartment subDepartment);

    @Delete
    void deleteService(SubDepartment subDepartment);

    @Query("DELETE FROM subdepartment")
    void deleteAll();


    @Query("SELECT * FROM subdepartment")
    LiveData<List<SubDepartment>> reservedServices();

    @Query ("SELECT EXISTS(SELECT * FROM subdepartment WHERE id = :serviceId)")
    boolean isServiceExist(int serviceId);

   @Query ("SELECT COUNT(*) FROM subdepartment")
    LiveData<Integer> getRowCount();
}
