// Stand-in for the device's location service (Google Play services' fused location provider),
// which cannot run under Robolectric: its client answers getCurrentLocation with the location that
// Robolectric's LocationManager holds (null when it holds none), as a phone's provider would
// answer with the device's fix. Applied with @Config(shadows = [ShadowLocationServices::class]).
package com.evdelia.clientportal.stubs

import android.app.Activity
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient {
            val locations = activity.getSystemService(LocationManager::class.java)
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
            ) { _, method, _ ->
                if (method.name != "getCurrentLocation") throw UnsupportedOperationException(method.name)
                // This ignores the request and cancellation-token arguments, which the real client
                // honours.
                Tasks.forResult(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            } as FusedLocationProviderClient
        }
    }
}
