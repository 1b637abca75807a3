package com.renrezo.bibf.module.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrezo.bibf.module.bean.Keyword;

import java.util.List;

import io.reactivex.Observable;

@Dao
public interface KeywordDao {

    /** Saving a word again replaces its row, which refreshes its searchTime. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Keyword keyword);

    @Query("DELETE FROM Keyword")
    int clearAll();

    /** Newest first; emits again whenever the Keyword table changes. */
    @Query("SELECT * FROM Keyword ORDER BY searchTime DESC")
    Observable<List<Keyword>> queryAll();
}
