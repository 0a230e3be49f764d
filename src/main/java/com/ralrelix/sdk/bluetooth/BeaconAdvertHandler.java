/*
 * Handles one received BLE advertisement. The manager's detector classifies the bytes, and the
 * result goes down one of two paths. Service adverts become a sighting from a factory chosen by
 * service id, which is tagged with the last location, cached and passed to the dispatcher. iBeacon
 * adverts are filtered by monitored UUID, turned into an iBeacon sighting, cached, and then
 * matched to cached regions or sent to the server to resolve. All collaborators come from the
 * manager; the handler keeps only the advert bytes and RSSI it was built with.
 */
package com.ralrelix.sdk.bluetooth;


import com.ralrelix.internal.ibeacon.SightingiBeacon;
import com.ralrelix.protocol.ibeacon.BeaconRegion;
import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.proximity.core.service.protocol.ResolveIBeaconRequest;
import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.sdk.error.SdkException;
import com.ralrelix.sdk.ibeacon.BeaconRegionCache;
import com.ralrelix.sdk.ibeacon.IBeaconAdvert;
import com.ralrelix.sdk.ibeacon.IBeaconProcessor;
import com.ralrelix.sdk.ibeacon.IBeaconUuidFilter;
import com.ralrelix.sdk.ibeacon.ResolveIBeaconCallback;
import com.ralrelix.sdk.ibeacon.ResolveIBeaconClient;
import com.ralrelix.sdk.location.LastLocation;
import com.ralrelix.sdk.network.UploadChannel;
import com.ralrelix.sdk.sighting.CacheSightingTask;
import com.ralrelix.sdk.sighting.SightingCreator;
import com.ralrelix.sdk.sighting.SightingDispatcher;
import com.ralrelix.sdk.sightingfactories.BeefSightingFactory;
import com.ralrelix.sdk.sightingfactories.DefaultSightingFactory;
import com.ralrelix.sdk.sightingfactories.FefdSightingFactory;
import com.ralrelix.sdk.sightingfactories.ServiceUuidSightingFactory;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import com.ralrelix.sdk.util.SdkUtils;

public class BeaconAdvertHandler implements Runnable {
    public final BluetoothScanManager manager;
    /**
     * Raw advertisement bytes as given to the detector; the fallback path also reads the company
     * id from indexes 5 and 6.
     */
    public final byte[] advertData;
    public final int rssi;

    public BeaconAdvertHandler(BluetoothScanManager manager, byte[] advertData, int rssi) {
        this.manager = manager;
        this.advertData = advertData;
        this.rssi = rssi;
    }

    @Override
    public void run() {
        // Reused for two checks: the company id match in the fallback and the monitored UUID match
        // on the iBeacon path.
        boolean matched;
        BeaconTypeDetector beaconTypeDetector = this.manager.beaconTypeDetector;
        byte[] data = this.advertData;

        // Throws NullPointerException before any parsing if the manager has no detector.
        Objects.requireNonNull(beaconTypeDetector);
        BeaconDetectionResult beaconDetectionResult = null;
        // If detection fails, the handler does not give up; it checks the raw bytes for the
        // iBeacon company id.
        try {
            beaconDetectionResult = beaconTypeDetector.detect(data);
        } catch (SdkException e) {
            // Fall back to treating the advert as an iBeacon when it carries manufacturer id 0x004C
            boolean isIBeacon = false;
            // Only adverts longer than 7 bytes are checked, so indexes 5 and 6 exist; shorter ones
            // become UNKNOWN.
            if (data.length > 7) {
                byte companyIdLow = data[5];
                byte companyIdHigh = data[6];
                // Masking with 255 turns the signed bytes into 0..255. For example, data[5]=0x4C
                // and data[6]=0x00 give 76 and 0, a match; 0x4C followed by 0x01 gives 76 and 1,
                // no match.
                if ((companyIdLow & 255) == 76 && (companyIdHigh & 255) == 0) {
                    matched = true;
                } else {
                    matched = false;
                }
                if (matched) {
                    isIBeacon = true;
                }
            }
            if (isIBeacon) {
                // The whole byte array, not just a slice, goes to the IBeaconAdvert constructor.
                beaconDetectionResult = new BeaconDetectionResult(BeaconTypeDetector.BeaconType.IBEACON, null, new IBeaconAdvert(data));
            } else {
                beaconDetectionResult = new BeaconDetectionResult(BeaconTypeDetector.BeaconType.UNKNOWN, null, null);
            }
        }
        // The fallback always builds a result, so null here can only come from detect returning
        // null.
        if (beaconDetectionResult == null) {
            BluetoothScanManager.log.logger.trace("Received unknown beacon");
            return;
        }
        int ordinal = beaconDetectionResult.beaconType.ordinal();
        // Ordinal 0 is handled as a service advert and ordinal 2 as an iBeacon advert; any other
        // type only reaches the trace below.
        if (ordinal == 0) {
            BluetoothScanManager bluetoothScanManager = this.manager;
            int sightingRssi = this.rssi;
            ServiceAdvert serviceAdvert = beaconDetectionResult.serviceAdvert;

            BluetoothScanManager.log.logger.trace("Received advert data: {}", serviceAdvert);
            ((SightingCreator) bluetoothScanManager.sightingCreator).getClass();
            // The service id and each constant below go through the same SdkUtils.a
            // call, so the case-insensitive comparisons act on matching forms.
            String serviceId = ServiceIdFormatter.format(SdkUtils.a(serviceAdvert.serviceId));
            SightingCreator.log.logger.trace("Creating sighting for ServiceId[{}]", serviceId);
            // Ids are tested in order and the first match wins; an id that matches none uses the
            // default factory, so every service advert reaches a create call.
            Sighting sighting = (serviceId.equalsIgnoreCase(SdkUtils.a("0xBEEF")) ? new BeefSightingFactory()
                    : serviceId.equalsIgnoreCase(SdkUtils.a("960c4f80-244c-11e2-b299-00a0c60077ad")) ? new ServiceUuidSightingFactory()
                    : serviceId.equalsIgnoreCase(SdkUtils.a("FEFD")) ? new FefdSightingFactory()
                    : new DefaultSightingFactory()).create(serviceAdvert, sightingRssi);
            SightingProcessorImpl sightingProcessorImpl = (SightingProcessorImpl) bluetoothScanManager.processors.sightingProcessor;
            sightingProcessorImpl.getClass();
            SightingProcessorImpl.LOG.logger.trace("Received Sighting:" + sighting);
            // A null sighting or one without payload is dropped whole: it is neither cached nor
            // dispatched.
            if (sighting != null && sighting.getPayload() != null) {
                // Location is added only when a provider exists and location is both available and
                // allowed; a null last location leaves the coordinates unset. Values are stored as
                // strings via toString.
                if (sightingProcessorImpl.locationProvider != null && sightingProcessorImpl.locationState.isLocationAvailable() && sightingProcessorImpl.locationState.isLocationAllowed()) {
                    LastLocation lastLocation = sightingProcessorImpl.locationProvider.getLastLocation();
                    if (lastLocation != null) {
                        sighting.setLatitude(Double.toString(lastLocation.location.getLatitude()));
                        sighting.setLongitude(Double.toString(lastLocation.location.getLongitude()));
                        sighting.setAccuracy(Float.toString(lastLocation.location.getAccuracy()));
                        sighting.setFix_time(Long.toString(lastLocation.location.getTime()));
                    }
                }
                ExecutorService executorService = sightingProcessorImpl.executor;
                // Caching runs asynchronously and is skipped when there is no executor or it is
                // shut down, yet the sighting is still dispatched below.
                if (executorService != null && !executorService.isShutdown()) {
                    sightingProcessorImpl.executor.execute(new CacheSightingTask(sightingProcessorImpl, sighting));
                }
                SightingDispatcher sightingDispatcher = sightingProcessorImpl.sightingDispatcher;
                // The receiver UUID is read from the registration properties on every advert.
                String receiverUUID = sightingProcessorImpl.registrationManager.getRegistrationProperties().getReceiverUUID();
                // Locking the dispatcher serializes resolveAndNotify with any other code that
                // synchronizes on the same dispatcher.
                synchronized (sightingDispatcher) {
                    SightingDispatcher.LOG.logger.trace("Resolve and Notify Sighting [{}] with receiver UUID [{}]", sighting, receiverUUID);
                    sightingDispatcher.sightingResolver.resolveAndNotify(sighting, receiverUUID);
                }
            }
        } else if (ordinal != 2) {
            BluetoothScanManager.log.logger.trace("Received unknown beacon");
        } else {
            BluetoothScanManager bluetoothScanManager2 = this.manager;
            int beaconRssi = this.rssi;

            IBeaconAdvert iBeaconAdvert = beaconDetectionResult.iBeaconAdvert;
            BluetoothScanManager.log.logger.trace("Received advert data: {}", iBeaconAdvert.toString());
            IBeaconUuidFilter uuidFilter = bluetoothScanManager2.iBeaconUuidFilter;
            UUID uuid = iBeaconAdvert.uuid;
            Objects.requireNonNull(uuidFilter);
            // UUID.toString yields lowercase hex, and List.contains is case-sensitive, so
            // monitored entries must be lowercase to match.
            String uuidString = uuid.toString();
            List<String> monitoredUuids = uuidFilter.config.getMonitoredUuids();
            // The fixed UUID is rejected whatever its case. A null or empty monitored list matches
            // nothing, so no iBeacon is processed until UUIDs are configured.
            if (uuidString != null && (!"D77657C4-52A7-426F-B9D0-D71E10798C8A".equalsIgnoreCase(uuidString)) && monitoredUuids != null && monitoredUuids.size() != 0) {
                matched = monitoredUuids.contains(uuidString);
            } else {
                matched = false;
            }
            if (matched) {
                Objects.requireNonNull((SightingCreator) bluetoothScanManager2.sightingCreator);
                // The sighting is built only after the filter passes; identifier and uuid hold the
                // same string.
                SightingiBeacon sightingiBeacon = new SightingiBeacon();
                sightingiBeacon.setMajor(iBeaconAdvert.major);
                sightingiBeacon.setMinor(iBeaconAdvert.minor);
                sightingiBeacon.setRssi(beaconRssi);
                sightingiBeacon.setIdentifier(iBeaconAdvert.uuid.toString());
                sightingiBeacon.setUuid(iBeaconAdvert.uuid.toString());
                sightingiBeacon.setMeasuredPower(iBeaconAdvert.measuredPower);
                // Timezone id and date record the device state at handling time, not when the
                // advert was received.
                sightingiBeacon.setTimezone(TimeZone.getDefault().getID());
                sightingiBeacon.setDate(new Date());
                sightingiBeacon.toString();
                IBeaconProcessor iBeaconProcessor = bluetoothScanManager2.processors.iBeaconProcessor;
                Objects.requireNonNull(iBeaconProcessor);
                if (sightingiBeacon.getUuid() != null) {
                    String beaconUuid = sightingiBeacon.getUuid();
                    // Sightings and regions are independent flags, so one advert may be cached,
                    // region-processed, both, or neither.
                    if (iBeaconProcessor.features.sightingsEnabled.get()) {
                        SightingProcessorImpl beaconSightingProcessor = iBeaconProcessor.sightingProcessor;
                        // Same location rule as the service path: all three conditions must hold,
                        // and a null last location adds nothing.
                        if (!(beaconSightingProcessor.locationProvider == null || !beaconSightingProcessor.locationState.isLocationAvailable() || !beaconSightingProcessor.locationState.isLocationAllowed())) {
                            LastLocation lastLocation = beaconSightingProcessor.locationProvider.getLastLocation();
                            if (lastLocation != null) {
                                sightingiBeacon.setLatitude(Double.toString(lastLocation.location.getLatitude()));
                                sightingiBeacon.setLongitude(Double.toString(lastLocation.location.getLongitude()));
                                sightingiBeacon.setAccuracy(Float.toString(lastLocation.location.getAccuracy()));
                                sightingiBeacon.setFix_time(Long.toString(lastLocation.location.getTime()));
                            }
                        }
                        ExecutorService executorService2 = beaconSightingProcessor.executor;
                        if (!(executorService2 == null || executorService2.isShutdown())) {
                            beaconSightingProcessor.executor.execute(new CacheSightingTask(beaconSightingProcessor, sightingiBeacon));
                        }
                    }
                    if (iBeaconProcessor.features.regionsEnabled.get()) {
                        // The lock makes the pending check, cache lookup and pending add atomic
                        // per processor; while a UUID is in pendingUuids, adverts for it do
                        // nothing in this block, so at most one resolve request per UUID is sent.
                        synchronized (iBeaconProcessor) {
                            if (!iBeaconProcessor.pendingUuids.contains(beaconUuid)) {
                                BeaconRegionCache regionCache = iBeaconProcessor.regionCache;
                                Objects.requireNonNull(regionCache);
                                // Regions are looked up under keyFor(sighting); only a non-empty
                                // array counts as cached.
                                BeaconRegion[] beaconRegionArr = regionCache.store.get(regionCache.keyFor(sightingiBeacon), BeaconRegion[].class);
                                boolean hasRegions = false;
                                if (beaconRegionArr != null && beaconRegionArr.length != 0) {
                                    hasRegions = true;
                                }
                                if (hasRegions) {
                                    BeaconRegionCache regionCache2 = iBeaconProcessor.regionCache;
                                    Objects.requireNonNull(regionCache2);
                                    // The cache is read again to build the list; a null array is
                                    // passed on as a null list.
                                    BeaconRegion[] beaconRegionArr2 = regionCache2.store.get(regionCache2.keyFor(sightingiBeacon), BeaconRegion[].class);
                                    iBeaconProcessor.processRegions(sightingiBeacon, beaconRegionArr2 != null ? Arrays.asList(beaconRegionArr2) : null);
                                } else {
                                    // Regions for this UUID are not cached yet; ask the server once
                                    iBeaconProcessor.pendingUuids.add(beaconUuid);
                                    UploadChannel uploadChannel = iBeaconProcessor.uploadChannel;
                                    Integer major = sightingiBeacon.getMajor();
                                    Integer minor = sightingiBeacon.getMinor();
                                    // The callback holds the processor, UUID and sighting, so the
                                    // server response can be applied to this sighting.
                                    ResolveIBeaconCallback resolveCallback = new ResolveIBeaconCallback(iBeaconProcessor, beaconUuid, sightingiBeacon);
                                    Objects.requireNonNull(uploadChannel);
                                    ResolveIBeaconRequest resolveIBeaconRequest = new ResolveIBeaconRequest();
                                    resolveIBeaconRequest.setUuid(beaconUuid);
                                    resolveIBeaconRequest.setMajor(major);
                                    resolveIBeaconRequest.setMinor(minor);
                                    // Each request gets a new client built from the upload
                                    // channel's context, endpoint, headers and credentials, with
                                    // the channel's own callback and error handlers.
                                    new ResolveIBeaconClient(uploadChannel.context, uploadChannel.endpoint, uploadChannel.headers, uploadChannel.credentials).send(resolveIBeaconRequest, resolveCallback, uploadChannel.callbackHandler, uploadChannel.errorHandler);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
