/*
 * Immutable bundle of the identifiers, request, user agent and event list that DDTrackRequest
 * serializes. request, ua and events may be null, and getRequestBody replaces them with defaults.
 */
package co.ixbenia.sdk.internal;

import co.ixbenia.sdk.IxbeNiaEvent;

import java.util.List;

public class TrackingData {
  public final String cid;
  public final String ddk;
  public final String ddvc;
  public final String request;
  public final String ua;
  public final List<IxbeNiaEvent> events;

  public TrackingData(String cid, String ddk, String ddvc, String request, String ua, List<IxbeNiaEvent> events) {
    this.cid = cid;
    this.ddk = ddk;
    this.ddvc = ddvc;
    this.request = request;
    this.ua = ua;
    this.events = events;
  }
}
