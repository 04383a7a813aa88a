/*
 * One untyped field holds whatever the chosen constructor stored, and each method casts it to the
 * type it needs. A method therefore works only on an instance built with the matching constructor,
 * and any other instance gets a ClassCastException. zza(boolean) calls zzK on the stored zzl's zzd
 * when that is present. zza() copies a two-column cursor into a string map. readCachedSettings
 * parses the stored File as JSON.
 */
package androidx.lifecycle;

import android.database.Cursor;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcnx;
import com.google.android.gms.internal.measurement.zzha;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.play.core.internal.zzag;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MethodCallsLogger implements zzcnx, zzhd {
    /**
     * Depending on the constructor, holds a zzl, a new HashMap, any given object, an zzag's zza
     * field, a zzha, or a settings File.
     */
    public Object mCalledMethods;

    public MethodCallsLogger(zzl adOverlay) {
        this.mCalledMethods = adOverlay;
    }

    public MethodCallsLogger() {
        this.mCalledMethods = new HashMap();
    }

    public MethodCallsLogger(Object calledMethods) {
        this.mCalledMethods = calledMethods;
    }

    public MethodCallsLogger(zzag holder) {
        // Stores the holder's zza field, not the holder itself.
        this.mCalledMethods = holder.zza;
    }

    public MethodCallsLogger(zzha source) {
        this.mCalledMethods = source;
    }

    public MethodCallsLogger(FileStore fileStore) {
        // The file path is resolved once here, and readCachedSettings reads whatever is at that
        // path when it runs.
        this.mCalledMethods = fileStore.getCommonFile("com.crashlytics.settings.json");
    }

    @Override // com.google.android.gms.internal.ads.zzcnx
    public void zza(boolean z) {
        zzcml target = ((zzl) this.mCalledMethods).zzd;
        if (target != null) {
            target.zzK();
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzhd
    public Object zza() {
        zzha source = (zzha) this.mCalledMethods;
        // Queries the source's zzc with zzd and the static zzha.zza, passing null for the other
        // three arguments.
        Cursor query = source.zzc.query(source.zzd, zzha.zza, null, null, null);
        if (query == null) {
            // A null cursor and an empty result both return the immutable empty map without
            // allocating one.
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap sized to the count. Larger results use a HashMap with
            // load factor 1.0, so count entries fit without rehashing; 300 rows, for example, get
            // a 512-slot table.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                // Column 0 is the key and column 1 the value, so a duplicate key keeps the last
                // row's value.
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // Runs on every exit, including the early empty return and any exception.
            query.close();
        }
    }

    public JSONObject readCachedSettings() {
        JSONObject jSONObject = null;
        // Level 3 is Log.DEBUG and level 2 (below) is Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.mCalledMethods;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                jSONObject = null;
            } else {
                fileInputStream = new FileInputStream(file);
                // The whole file is read into one string before parsing, and malformed JSON ends
                // up in the catch.
                jSONObject = new JSONObject(CommonUtils.streamToString(fileInputStream));
            }
        } catch (Exception e) {
            // Any failure is logged and returns null, the same result as a missing file.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, so the stream is closed whether or not parsing succeeded.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }
}
