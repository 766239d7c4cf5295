package com.lanriza.kit.net;

/**
 * Marker for the Retrofit service interfaces. {@link BaseHttpMethods} creates the service named by
 * its type argument, which must extend this interface.
 */
public interface IHttpService {
}
