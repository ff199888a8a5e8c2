/*
 * greenDAO open helper that creates every generated table on first creation; on any version change
 * it drops all tables and recreates them, so stored rows are lost on upgrade.
 */
package com.valvotro.moses2.support.database

import android.content.Context
import com.valvotro.moses2.gen.DaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

class DatabaseHelper(context: Context, name: String, version: Int) : DatabaseOpenHelper(context, name, version) {

    override fun onCreate(db: Database?) {
        DaoMaster.createAllTables(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        DaoMaster.dropAllTables(db, true)
        onCreate(db)
    }
}
