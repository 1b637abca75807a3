package com.renrezo.bibf.module.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrezo.bibf.module.bean.LanguageMeta;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

@Dao
public interface LanguageMetaDao {

    /** Every fetch writes the list again, so existing ids are replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insert(List<LanguageMeta> metas);

    @Query("DELETE FROM LanguageMeta")
    int clearAll();

    /** Emits again whenever the LanguageMeta table changes. */
    @Query("SELECT * FROM LanguageMeta")
    Observable<List<LanguageMeta>> queryAll();

    /** Blocking; must not run on the main thread. */
    @Query("SELECT * FROM LanguageMeta")
    List<LanguageMeta> selectAll();
}
