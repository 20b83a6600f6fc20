package com.solnedex.elearning.support.room;

import com.solnedex.elearning.support.model.token.TokenDataUtil;

import e.s.i_2;

/**
 * Kept as its own database, apart from ReportDatabase, so the token table has its own schema and
 * version.
 */
public abstract class TokenDatabase extends i_2 {
    public abstract TokenDataUtil.Dao tokenDao();
}
