package com.renrezo.bibf.module.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrezo.bibf.module.bean.PublishingMeta;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

@Dao
public interface PublishMetaDao {

    /** Every fetch writes the list again, so existing ids are replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insert(List<PublishingMeta> metas);

    @Query("DELETE FROM PublishingMeta")
    int clearAll();

    /** Emits again whenever the PublishingMeta table changes. */
    @Query("SELECT * FROM PublishingMeta")
    Observable<List<PublishingMeta>> queryAll();

    /** Blocking; must not run on the main thread. */
    @Query("SELECT * FROM PublishingMeta")
    List<PublishingMeta> selectAll();
}
