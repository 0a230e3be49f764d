package com.ralrelix.sdk.error;

/**
 * The SDK's error codes.
 */
public class SdkErrorCode {
    public static final ErrorInfo PROXIMITY_INTERNAL_JSONIFY_ERROR = new ErrorInfo(1001, "Unable to write JSON");
    public static final ErrorInfo PROXIMITY_INTERNAL_JSON_PARSE_ERROR = new ErrorInfo(1002, "Unable to parse JSON");
    public static final ErrorInfo PROXIMITY_UNKNOWN_ADVERT = new ErrorInfo(1003, "Advert of unknown type");
}
