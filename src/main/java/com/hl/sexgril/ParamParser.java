/*
 * Turns the top-level members of a JSON object into a new map of strings, one entry per key, each
 * read with getString. Every call builds its own map, so callers such as PushTest may change the
 * result.
 */
package com.hl.sexgril;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the push_params online setting, a flat JSON object of strings. Null, empty or malformed
 * text gives an empty map.
 */
class ParamParser {

	static Map<String, String> parse(String data) {
		Map<String, String> params = new HashMap<String, String>();
		if (data == null || data.length() == 0) {
			return params;
		}
		try {
			JSONObject json = new JSONObject(data);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				params.put(key, json.getString(key));
			}
		} catch (JSONException e) {
			// malformed text: nothing was read, so the map stays empty
		}
		return params;
	}
}
