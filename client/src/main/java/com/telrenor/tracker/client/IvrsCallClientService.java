package com.telrenor.tracker.client;

/**
 * Client-side registration of the phone tracking web service base url.
 */
public interface IvrsCallClientService {

  /**
   * Registers the base url of the phone tracking end point
   *
   * @param url
   */
  void registerWebServiceUrl(String url);
}
