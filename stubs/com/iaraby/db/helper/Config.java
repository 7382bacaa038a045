/*
 * Stand-in for the com.iaraby.db.helper library, which no registry here serves; written from the
 * app's calls alone. Config names a database that ships in the app's assets.
 */
package com.iaraby.db.helper;

import android.content.Context;

public class Config {
    final String name;
    final int version;
    final Context context;

    public Config(String name, int version, Context context) {
        this.name = name;
        this.version = version;
        this.context = context;
    }
}
