/*
 * Unchecked exception whose message comes from the ApiError's message field.
 */
package com.ralrelix.sdk.util;

import com.ralrelix.sdk.api.ApiError;

public class MappingException extends RuntimeException {

    public MappingException(ApiError e) {
        super(e.message);
    }
}
