/*
 * Declares the Room database over three entity tables and hands out one shared instance plus one
 * DAO per table. getInstance builds the database lazily from the application context under the
 * class lock, so every caller gets the same object.
 */
package com.renrezo.bibf.module.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.db.dao.KeywordDao;
import com.renrezo.bibf.module.db.dao.LanguageMetaDao;
import com.renrezo.bibf.module.db.dao.PublishMetaDao;
import com.utils.Utils;

@Database(entities = {PublishingMeta.class, LanguageMeta.class, Keyword.class}, version = 1)
public abstract class BIBFDatabase extends RoomDatabase {

    private static volatile BIBFDatabase instance;

    // Synchronized on the class, so two threads calling for the first time cannot each build a
    // database. Room's build does not open the file itself; that happens on first use.
    public static synchronized BIBFDatabase getInstance() {
        if (instance == null) {
            instance = create();
        }
        return instance;
    }

    private static BIBFDatabase create() {
        return Room.databaseBuilder(Utils.getApp(), BIBFDatabase.class, DBConst.DATABASE_NAME)
                .build();
    }

    public abstract PublishMetaDao getPublishMeteDao();

    public abstract LanguageMetaDao getLanguageMetaDao();

    public abstract KeywordDao getKeywordDao();
}
