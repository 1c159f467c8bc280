/*
 * Room database with the SubDepartment table, built lazily as one shared instance that exposes
 * ServicesDao.
 */
package com.cyrilio.mutakamil.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;

/**
 * Changing the entity needs a higher version; with destructive fallback, an upgrade without a
 * migration drops and recreates the table, losing stored rows.
 */
@Database(entities = {SubDepartment.class}, version =23)
public abstract class TechniciansDataBase extends RoomDatabase {

    private static TechniciansDataBase instance;



    public abstract ServicesDao servicesDao();



    private static RoomDatabase.Callback callback = new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
        }

    };

    // synchronized stops two threads from building two instances; only the first call's Context is
    // used.
    static synchronized TechniciansDataBase getInstance(Context context){
        if (instance == null){
            instance = Room.databaseBuilder(context,TechniciansDataBase.class,"techniciansDb.db")
                    .fallbackToDestructiveMigration()
                   .addCallback(callback)
           .allowMainThreadQueries()
                    .build();
        }

        return  instance;
    }

}
