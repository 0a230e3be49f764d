package com.ralrelix.sdk.bluetooth;

/**
 * A beacon advert that carries service data: the service id and its data as hex.
 */
public class ServiceAdvert {
    public final String serviceId;
    public final String payload;

    public ServiceAdvert(String serviceId, String payload) {
        this.serviceId = serviceId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return serviceId + ":" + payload;
    }
}
