/*
 * Two unrelated static helpers. One shifts a second count by a fixed offset and turns it into a
 * Date. The other reads configuration flags to decide whether to build an app-open ad loader. When
 * enabled, it wires the loader factory's request and a shared executor into a zzcx; otherwise it
 * returns a bare zzexd.
 */
package androidx.lifecycle.runtime;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzcxg;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzewp;
import com.google.android.gms.internal.ads.zzexa;
import com.google.android.gms.internal.ads.zzexd;
import com.google.android.gms.internal.ads.zzexe;
import com.google.android.gms.internal.ads.zzexo;
import com.google.android.gms.internal.ads.zzfby;
import com.google.android.gms.internal.ads.zzfcd;
import com.google.android.gms.internal.ads.zzfcg;
import com.google.android.gms.internal.ads.zzfcp;
import com.google.android.gms.internal.ads.zzfcq;
import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.gms.internal.ads.zzhc;

import java.util.Date;

public final class R$id {
    // Converts seconds counted from 1904-01-01 to a Date.
    public static Date zza(long seconds) {
        // An input equal to the offset's magnitude yields new Date(0), and each further unit adds
        // 1000 ms.
        return new Date((seconds + -2082844800L) * 1000);
    }

    public static <AppOpenAdRequestComponent extends zzdal<AppOpenAd>, AppOpenAd extends zzcxg> zzexo<AppOpenAdRequestComponent, AppOpenAd> zzc(Context context, zzfby adConfig, zzfcq loaderFactory) {
        boolean enabled;
        zzcfz settings;
        // The zzeF flag selects between the zzn() accessor and reading util.zzl while holding
        // util.zza's lock.
        if (zzbet.zza.zzd.zzc(zzbjl.zzeF).booleanValue()) {
            settings = ((zzj) zzt.zza.zzh.zzp()).zzn();
        } else {
            zzj util = (zzj) zzt.zza.zzh.zzp();
            synchronized (util.zza) {
                settings = util.zzl;
            }
        }
        // Null settings count as false.
        boolean settingsFlag = settings != null && settings.zzj;
        // Disabled when zzeV is 0 or less, or when zzeE is set and settingsFlag is false. For
        // example, zzeV = 1 with zzeE false enables the loader regardless of settings.
        if (zzbet.zza.zzd.zzc(zzbjl.zzeV).intValue() <= 0 || (zzbet.zza.zzd.zzc(zzbjl.zzeE).booleanValue() && !settingsFlag)) {
            enabled = false;
        } else {
            enabled = true;
        }
        if (enabled) {
            zzewp holder = new zzewp();
            // The request is built for zzfcg.AppOpen, with the fresh holder wrapped in a zzhc.
            zzfcp request = loaderFactory.zza(zzfcg.AppOpen, context, adConfig, new zzhc(holder));
            zzfsn executor = zzchg.zza;
            // zzchg.zza is passed twice, once to the zzexa and once to the zzcx. request.zza must
            // be a zzfcd for the zzb.zzf read.
            return new zzcx(new zzexe(new zzexd()), new zzexa(request.zza, executor), request.zzb, ((zzfcd) request.zza).zzb.zzf, executor);
        }
        return new zzexd();
    }
}
