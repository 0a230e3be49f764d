package com.ralrelix.sdk.error;

/**
 * This exception indicates that an error occurred in the SDK.
 */
public class SdkException extends RuntimeException {
	public ErrorInfo errorInfo;

	public SdkException(ErrorInfo errorInfo) {
		// Throws NullPointerException if errorInfo is null.
		super(errorInfo.message);
		this.errorInfo = errorInfo;
	}

	public SdkException(ErrorInfo errorInfo, Throwable cause) {
		super(errorInfo.message, cause);
		this.errorInfo = errorInfo;
	}

}
