/*
 * Separate Room database holding only the token table, reached through its one DAO accessor.
 */
package com.solnedex.elearning.support.room;

import androidx.room.RoomDatabase;
import com.solnedex.elearning.support.model.token.TokenDataUtil;

import androidx.room.RoomDatabase;

public abstract class TokenDatabase extends RoomDatabase {
    public abstract TokenDataUtil.Dao tokenDao();
}
