/*
 * Holds what registration returned, read-only: there are no setters, so the fields get values only
 * through reflection, as JsonMapper's readValue does. applicationId is a primitive that reads 0
 * when absent, unlike the boxed organizationId and registrationTimestamp, which read null.
 */
package com.ralrelix.internal.protocol;

/**
 * What the server returned on registration.
 */
public class RegistrationProperties {
    private boolean registered;
    private Long registrationTimestamp;
    private String applicationIdentifier;
    private String applicationInstanceIdentifier;
    private long applicationId;
    private Long organizationId;
    private String userId;
    private String receiverUUID;

    public Long getRegistrationTimestamp() { return registrationTimestamp; }
    public String getApplicationIdentifier() { return applicationIdentifier; }
    public String getApplicationInstanceIdentifier() { return applicationInstanceIdentifier; }
    public long getApplicationId() { return applicationId; }
    public Long getOrganizationId() { return organizationId; }
    public String getUserId() { return userId; }
    public String getReceiverUUID() { return receiverUUID; }

    /**
     * This getter has no is or get prefix and returns false when the property was absent.
     */
    public boolean registered() { return registered; }
}
