package com.ralrelix.android;

import com.ralrelix.proguard.Keep;

import java.util.HashMap;

/**
 * <code>Pickup</code> is an item associated with a <code>Place</code>. It carries its own
 * identifier, the identifier of that <code>Place</code>, a map of attributes and its
 * arrival state.
 */
public class Pickup implements Keep {
	private String identifier;
	private String placeIdentifier;
	private HashMap<String, String> attributes;
	private boolean hasArrived = false;
	private boolean isAwaitingItem = false;
	
	/**
	 * Two pickups are equal when the identifiers match (both null counts as a match), the place
	 * identifiers match and every attribute key here maps to an equal value in the other. Keys
	 * only present in the other pickup are not checked, so the relation is not symmetric. The
	 * arrival and awaiting flags are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Pickup other = (Pickup) obj;
		if (identifier == null) {
			if (other.identifier != null) {
				return false;
			}
		} else if (!identifier.equals(other.identifier)) {
			return false;
		}

		// Throws NullPointerException when this pickup has no place identifier.
		if (!placeIdentifier.equals(other.placeIdentifier)) {
			return false;
		}
		// Throws NullPointerException when either attribute map is null, or when a value in this
		// map is null.
		for (String key : attributes.keySet()) {
			if (!attributes.get(key).equals(other.attributes.get(key))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the attributes of this <code>Pickup</code>
	 * 
	 * @return the attributes
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}
	
	/**
	 * @hide
	 */
	public boolean getHasArrived() {
        return hasArrived;
    }
	
	/**
	 * The identifier of the <code>Pickup</code>.
	 * 
	 * @return the <code>Pickup</code> identifier
	 * 
	 */
	public String getIdentifier() {
		return identifier;
	}
	
	/**
	 * @hide
	 */
	public boolean getIsAwaitingItem() {
        return isAwaitingItem;
    }
	
	/**
	 * The place identifier of the <code>Place</code> with which this Pickup 
	 * object is associated.
	 * 
	 * @return the identifier of the Place object with which this Pickup object is associated
	 */
	public String getPlaceIdentifier() {
		return placeIdentifier;
	}

	/**
	 * Sets the attributes for the <code>Pickup</code>
	 * 
	 * @param attributes the attributes of this <code>Pickup</code>
	 * 
	 */
	public void setAttributes(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	/**
	 * @hide
	 */
	public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

	/**
	 * The identifier of the <code>Pickup</code>
	 * 
	 * @param identifier the <code>Pickup</code> identifier
	 * 
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	/**
	 * @hide
	 */
	public void setIsAwaitingItem(boolean isAwaitingItem) {
        this.isAwaitingItem = isAwaitingItem;
    }

	/**
	 * Sets the <code>Place</code> identifier that this <code>Pickup</code> is related to
	 * 
	 * @param placeIdentifier the identifier of the <code>Place</code> with which this
	 *                        <code>Pickup</code> object is associated
	 * 
	 */
	public void setPlaceIdentifier(String placeIdentifier) {
		this.placeIdentifier = placeIdentifier;
	}

	/**
	 * The arrival and awaiting flags are left out of the text.
	 */
	@Override
	public String toString() {
		return "Pickup [identifier=" + identifier + ", placeIdentifier=" + placeIdentifier + ", attributes=" + attributes + "]";
	}
}
