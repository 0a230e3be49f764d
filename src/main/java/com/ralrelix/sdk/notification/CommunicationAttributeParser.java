/*
 * Copies fields from a push data bundle onto an InternalCommunication: the COMM entry is parsed as
 * JSON, string-valued ATTRS entries become the attribute list, and expiry, title, description, URL
 * and the webview flag are updated. A missing COMM entry leaves the communication untouched, and
 * unparsable JSON is only logged.
 */
package com.ralrelix.sdk.notification;

import com.ralrelix.android.Communication;
import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.places.InternalAttribute;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util2.PropertySetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationAttributeParser
{
	public static final Logger2 logger = new Logger2(CommunicationAttributeParser.class.getName());

	static
	{
		// Sets up property access for Communication when the class is loaded
		new PropertySetter<Communication>(Communication.class);
	}

	public static void applyCommPayload(final Map<String, String> dataBundle, final InternalCommunication comm)
	{
		String js = dataBundle.get("COMM");

		if (js != null)
		{
			try
			{
				JSONObject obj = new JSONObject(js);
				JSONObject attrs = obj.optJSONObject("ATTRS");

				if (attrs != null)
				{
					List<InternalAttribute> attrList = new ArrayList<InternalAttribute>();
					Iterator<String> keyIterator = attrs.keys();
					while (keyIterator.hasNext())
					{
						String key = keyIterator.next();
						if (key != null)
						{
							Object value = attrs.opt(key);
							// Values that are not strings, such as numbers or nested objects, are
							// dropped, not converted.
							if (value instanceof String)
							{
								InternalAttribute attribute = new InternalAttribute();
								attribute.setKey(key);
								attribute.setValue((String)value);
								attrList.add(attribute);
							}
						}
					}
					// The attribute list is replaced only when ATTRS is present.
					comm.setAttributes(attrList);
				}

				// Each of these keys falls back to the current value, so missing keys keep it; for
				// example {"TL":"Hi"} changes only the title.
				comm.setExpiryTimeInMillis(obj.optLong("ED", comm.getExpiryTimeInMillis()));
				comm.setTitle(obj.optString("TL", comm.getTitle()));
				comm.setDescription(obj.optString("DESC", comm.getDescription()));
				comm.setContentUrl(obj.optString("URL", comm.getContentUrl()));
				// RW has no fallback: anything but "T", including a missing key, sets the flag to
				// false.
				comm.setRenderWebview("T".equals(obj.optString("RW")));
			}
			catch (JSONException e)
			{
				logger.logger.error("Unable to parse COMM field: {}", js);
			}
		}
	}
}
