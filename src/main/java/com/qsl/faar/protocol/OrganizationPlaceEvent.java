/*
 * Write-only holder: every field is set through a setter and none is read here.
 */
package com.qsl.faar.protocol;

/**
 * A place arrival or departure as the server takes it.
 */
public class OrganizationPlaceEvent {
    private Long organizationId;
    private String placeId;
    /**
     * A free string; nothing here restricts it to the PlaceEventType names.
     */
    private String eventType;
    /**
     * Primitive longs stay 0 when unset, while latitude and longitude remain null.
     */
    private long arrivalTime;
    private long departureTime;
    private Double latitude;
    private Double longitude;
    private String visitId;

    public void setOrganizationId(Long organizationId) { this.organizationId = organizationId; }
    public void setPlaceId(String placeId) { this.placeId = placeId; }
    public void setEventType(String eventType) { this.eventType = eventType; }
    public void setArrivalTime(long arrivalTime) { this.arrivalTime = arrivalTime; }
    public void setDepartureTime(long departureTime) { this.departureTime = departureTime; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public void setVisitId(String visitId) { this.visitId = visitId; }
}
