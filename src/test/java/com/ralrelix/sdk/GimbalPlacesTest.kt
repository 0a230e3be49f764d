/*
 * Starts the location SDK under Robolectric, with places written into its shared preferences
 * before Gimbal.setApiKey is called. It then checks place events, geofence selection and
 * notification preparation through SdkRegistry. Location fixes sent to the registry's fix acquirer
 * must record an arrival inside a place's circle and clear it once the device is well outside.
 * GeofenceSelector must keep every place, even places at equal distance and one with no fence. A
 * CommunicationListener that throws must not stop the event notifier from preparing its
 * notifications.
 */
package com.ralrelix.sdk

import android.app.Application
import android.content.Context
import com.ralrelix.android.Gimbal
import com.ralrelix.internal.protocol.UserLocationGeofenceMode
import com.ralrelix.internal.location.services.InternalPlaceEvent.InternalPlaceEventType
import com.ralrelix.sdk.core.SdkRegistry
import com.ralrelix.sdk.geofence.GeofenceSelector
import com.ralrelix.sdk.h.b
import com.ralrelix.sdk.listeners.n
import com.ralrelix.sdk.location.LocationFix
import com.ralrelix.sdk.notification.CommunicationListener
import com.ralrelix.sdk.notification.CommunicationNotification
import com.ralrelix.internal.communication.InternalCommunication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GimbalPlacesTest {

    @Test
    fun aFixInsideAPlaceIsAnArrivalAndAFixFarOutsideADeparture() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The SDK keeps the places it fetched as JSON; one store, 100 m around 40,-74, is given so.
        app.getSharedPreferences("com.ralrelix.sdk.places", Context.MODE_PRIVATE).edit().putString("Organization_Places",
            """[{"uuid":"p1","name":"Store","organizationId":7,
                "geoFenceCircle":{"location":{"latitude":40.0,"longitude":-74.0},"radius":100}}]""").commit()

        Gimbal.setApiKey(app, "YOUR_GIMBAL_API_KEY")
        (b.s().i.c as n).b("Status_Logs", true)
        assertTrue(b.s().N.c)

        val registry = SdkRegistry.getInstance()
        // 0.0002 degrees of latitude is about 22 m (0.0002 × 111 km), well inside the 100 m circle
        // around 40,-74, so this fix is an arrival.
        registry.locationComponent.fixAcquirer.onLocationFix(LocationFix(40.0002, -74.0, 10f, "gps", 1000L))
        assertEquals(InternalPlaceEventType.ARRIVE_EVENT, registry.placeState.getArrival("p1").eventType)

        // 0.01 degrees of latitude is about 1.1 km, far outside the circle, and this fix's later
        // timestamp of 2000 makes it the newer one, so the arrival for p1 is gone.
        registry.locationComponent.fixAcquirer.onLocationFix(LocationFix(40.01, -74.0, 10f, "gps", 2000L))
        assertNull(registry.placeState.getArrival("p1"))
    }

    @Test
    fun everyPlaceIsSelectedForAGeofenceAlsoAtEqualDistanceOrWithoutAFence() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Two stores share one circle, so they lie at the same distance; the third has no fence.
        app.getSharedPreferences("com.ralrelix.sdk.places", Context.MODE_PRIVATE).edit().putString("Organization_Places",
            """[{"uuid":"p1","name":"Store","organizationId":7,
                "geoFenceCircle":{"location":{"latitude":40.0,"longitude":-74.0},"radius":100}},
               {"uuid":"p2","name":"Annex","organizationId":7,
                "geoFenceCircle":{"location":{"latitude":40.0,"longitude":-74.0},"radius":100}},
               {"uuid":"p3","name":"Depot","organizationId":7}]""").commit()
        Gimbal.setApiKey(app, "YOUR_GIMBAL_API_KEY")

        val registry = SdkRegistry.getInstance()
        // The fix sits on the shared centre, so p1 and p2 are both at zero distance.
        val selector = GeofenceSelector(registry.geofenceUuidStore, LocationFix(40.0, -74.0, 10f, "gps", 1000L),
            UserLocationGeofenceMode.TIGHT_AND_SAFETY, true)
        // p1 and p2 tie on distance and p3 has no circle to measure, yet all three uuids must
        // still be keys.
        assertEquals(setOf("p1", "p2", "p3"), selector.places.keys)
    }

    @Test
    fun aListenerThatFailsToBuildANotificationDoesNotHoldUpThePreparation() {
        val app = RuntimeEnvironment.getApplication() as Application
        Gimbal.setApiKey(app, "YOUR_GIMBAL_API_KEY")
        // The dynamic proxy implements every CommunicationListener method by throwing, so any call
        // the notifier makes into this listener fails.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(CommunicationListener::class.java)) { _, _, _ -> throw IllegalStateException("no builder") } as CommunicationListener
        val notifier = SdkRegistry.getInstance().communicationManager.eventNotifier
        notifier.add(listener)
        val push = InternalCommunication().apply { identifier = "c1"; type = InternalCommunication.CommunicationType.INSTANT_PUSH }
        var prepared: List<CommunicationNotification>? = null
        // Preparation runs on its own thread so that a hang becomes a timeout. join waits at most
        // 5 s, interrupt then stops a stuck thread, and prepared stays null, which makes the final
        // assert fail.
        val preparing = Thread { prepared = notifier.prepareNotifications(listOf(push), null, 0) }
        preparing.start()
        preparing.join(5000)
        preparing.interrupt()
        // The notifier comes from the registry instance, so the throwing listener is removed
        // before it can reach other tests.
        notifier.remove(listener)
        // The single instant push must come back in exactly one notification despite the
        // listener's failure.
        assertEquals(listOf(push), prepared?.map { it.communication })
    }
}
