/*
 * Reads stored beacon fence visits from a persistent store named after an id and splits them by
 * beacon type. Each instance reads a separate store, "VisitRepository." followed by the id. Every
 * call loads all visits again from the store.
 */
package com.ralrelix.sdk.storage;

import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector.BeaconType;
import com.ralrelix.proximity.impl.InternalBeaconFenceVisit;
import com.ralrelix.sdk.cache2.LimitedPreferenceStore;
import com.ralrelix.sdk.cache2.Store;

import java.util.ArrayList;
import java.util.List;

public class VisitRepository {

    public Store<InternalBeaconFenceVisit> visits = null;

    public VisitRepository(String id) {
        visits = new LimitedPreferenceStore<InternalBeaconFenceVisit>("VisitRepository." + id);
    }

    public List<InternalBeaconFenceVisit> getGimbalVisits() {

        List<InternalBeaconFenceVisit> result = new ArrayList<InternalBeaconFenceVisit>();

        for(InternalBeaconFenceVisit visit : visits.getAll(InternalBeaconFenceVisit.class)) {
            // visits without a beacon type count as Gimbal visits
            if (visit.getBeaconType() == null || visit.getBeaconType().name().equals(BeaconType.GIMBAL.name()))
                result.add(visit);
        }

        return result;
    }

    public List<InternalBeaconFenceVisit> getIBeaconVisits() {

        List<InternalBeaconFenceVisit> result = new ArrayList<InternalBeaconFenceVisit>();

        for(InternalBeaconFenceVisit visit : visits.getAll(InternalBeaconFenceVisit.class)) {
            // A visit with a null type is excluded here; visits of any type other than GIMBAL or
            // IBEACON appear in neither list.
            if (visit.getBeaconType() != null && visit.getBeaconType().name().equals(BeaconType.IBEACON.name()))
                result.add(visit);
        }

        return result;
    }

}
