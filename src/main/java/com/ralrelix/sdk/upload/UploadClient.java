/*
 * Holds the REST client and the credential source that FileUploader uses; the credentials are read
 * again for every uploaded file.
 */
package com.ralrelix.sdk.upload;

import com.ralrelix.sdk.http.RestClient;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;

public class UploadClient {
	public static final Logger2 log = new Logger2(UploadClient.class.getName());
	public RestClient httpClient;
	public CommunicationQueue credentialsProvider;
	
	public UploadClient(RestClient httpClient, CommunicationQueue credentialsProvider) {
		this.httpClient = httpClient;
		this.credentialsProvider = credentialsProvider;
	}
}
