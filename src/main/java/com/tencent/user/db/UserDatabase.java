package com.tencent.user.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tencent.user.UserModel;
import com.tencent.user.dao.UserModelDao;
import com.utils.Utils;

/**
 * Participants of the meeting open on this device. The database lives in memory only: its rows
 * describe who is in the room now, so nothing is kept for a later start of the app.
 */
@Database(entities = {UserModel.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {

    private static volatile UserDatabase instance;

    public static synchronized UserDatabase getInstance() {
        if (instance == null) {
            instance = Room.inMemoryDatabaseBuilder(Utils.getApp(), UserDatabase.class).build();
        }
        return instance;
    }

    public abstract UserModelDao getUserDao();
}
