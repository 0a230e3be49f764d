package com.ralrelix.proximity.core.service.protocol;

import com.ralrelix.proximity.core.sighting.Sighting;

import java.util.List;

/**
 * A batch of sightings for upload, with the receiver that made them.
 */
public class PostSightingsRequest {
    private List<Sighting> sightings;
    private String receiverUuid;

    public void setSightings(List<Sighting> sightings) { this.sightings = sightings; }
    public void setReceiverUuid(String receiverUuid) { this.receiverUuid = receiverUuid; }
}
