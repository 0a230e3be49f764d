/*
 * Converts an InternalPlace into the public Place. It copies the name, the UUID as identifier, and
 * the key-value attributes, writing each field by name through a shared PropertySetter.
 */
package com.ralrelix.sdk.mapper;

import com.ralrelix.android.Place;
import com.ralrelix.internal.places.InternalAttribute;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.attributes.AttributeMap;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util2.PropertySetter;

import java.util.List;

public class PlaceMapper {

    public static final PropertySetter<Place> placeFields
            = new PropertySetter<Place>(Place.class);
    
    public static final Logger2 logger = new Logger2(PlaceMapper.class.getName());

    public static Place toPlace(InternalPlace internalPlace) {
        Place place = new Place();
        try {
            placeFields.setProperty(place, "name", internalPlace.getName());
            placeFields.setProperty(place, "identifier", internalPlace.getUuid());

            List<InternalAttribute> internalAttributes = internalPlace.getAttributes();
            // A null or empty attribute list leaves the attributes field unset rather than setting
            // an empty map.
            if (internalAttributes != null && internalAttributes.size() > 0) {
                AttributeMap attributeMap = new AttributeMap();

                for (InternalAttribute internalAttribute: internalAttributes) {
                    String key = internalAttribute.getKey();
                    String value = internalAttribute.getValue();
                    attributeMap.values.put(key, value);
                }
                placeFields.setProperty(place, "attributes", attributeMap);
            }
        }
        catch (Exception e) {
            // Any failure, including a null input, is logged, and the partly filled Place is still
            // returned, so callers never receive null.
            logger.logger.error("Attempting to map a NULL InternalPlace", new Object[0]);
        }
        return place;
    }
}
